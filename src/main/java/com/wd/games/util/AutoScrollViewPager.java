package com.wd.games.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that turns to the next page by itself. A screen starts it by sending message 0
 * to scrollHandler (after the first delay); each page change then schedules the next one,
 * interval ms later. With cycle set, the last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {
    public long interval = 1500L;
    public boolean cycle = true;
    public double autoScrollFactor = 1.0d;
    public double swipeScrollFactor = 1.0d;
    // Gives the length of one page turn, which the screens add to the first delay.
    public Scroller scroller;
    public final Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                scrollOnce();
                sendEmptyMessageDelayed(0, interval + scroller.getDuration());
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        this.scroller = new Scroller(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (cycle) {
                setCurrentItem(0, true);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }
}
