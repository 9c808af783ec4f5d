package com.wd.games.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off through swipeLocked. The field is a boxed Boolean,
 * so setting it to null makes both touch methods throw when they unbox it.
 */
public class CustomSwipeviewPager extends ViewPager {

    // Store toggle of swipe locked true or false
    public Boolean swipeLocked = Boolean.FALSE;

    // Constructor for when the view is created in code
    public CustomSwipeviewPager(Context context) {
        super(context);
    }

    // Constructor for when the view is inflated from XML
    public CustomSwipeviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {

        // If swipe is locked we never intercept the touch
        // else we intercept.
        // If we don't intercept the touch then the child view WILL get the touch event
        if (swipeLocked) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // If swipe is locked the pager does not handle the touch,
        // otherwise the swipe is processed as usual
        if (swipeLocked) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
