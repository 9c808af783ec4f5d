/*
 * Supplies one pager page per entry in a shared list, building a new banner slide fragment for
 * each position. Each page gets its one-based position, the slider tag and the event name as
 * Bundle arguments, and the whole list on a fragment field.
 */
package app.ui2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import app.betby.BannerSlideFragment;

import java.util.ArrayList;
import java.util.List;

public final class ContestPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Shared by reference with the caller and every created page; its size sets the page count.
     */
    public final List items;
    public final String sliderTag;
    public final String eventName;

    public ContestPagerAdapter(FragmentManager fm, List items, String sliderTag, String eventName) {
        super(fm);
        new ArrayList<>();
        this.items = items;
        this.sliderTag = sliderTag;
        this.eventName = eventName;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        Fragment fragment = new BannerSlideFragment();
        Bundle args = new Bundle();
        // Pages are numbered from one here, so position 0 becomes column-count 1.
        args.putInt("column-count", position + 1);
        args.putString("slider-tag", this.sliderTag);
        args.putString("event-name", this.eventName);
        fragment.setArguments(args);
        ((BannerSlideFragment) fragment).banners = this.items;
        return fragment;
    }
}
