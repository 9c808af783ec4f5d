/*
 * ViewPager whose height follows the child at the current item index instead of the given height
 * spec. Both constructors attach an IndexedIntConsumer as a page change listener.
 */
package com.wd.games.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.callbacks.IndexedIntConsumer;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context) {
        super(context);

        addOnPageChangeListener(new IndexedIntConsumer(this, 1));
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        addOnPageChangeListener(new IndexedIntConsumer(this, 1));
    }

    // Sizes the pager to the height of the child at the current item index
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        View firstChild = getChildAt(getCurrentItem());
        // If there is no child at that index, the incoming height spec is passed on unchanged.
        if (firstChild != null) {
            // Measuring with an UNSPECIFIED height lets the child report its natural height. For
            // example, a child that measures 300px makes the pager exactly 300px tall.
            firstChild.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = firstChild.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
