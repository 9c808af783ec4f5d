/*
 * Builds one onboarding page fragment per list entry, passing each its zero-based position as the
 * column-count argument; the list itself is not handed to the pages.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.betby.OnboardingItemFragment;
import app.log.AppLogger;

import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must be assigned before the pager asks for the count, since getCount and getItem read its
     * size.
     */
    public List items;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        AppLogger.info("OnboardingPagerAdapter", " " + this.items.size());
        Fragment fragment = new OnboardingItemFragment();
        Bundle args = new Bundle();
        // Unlike the contest pager, numbering starts at zero: position 0 sends 0.
        args.putInt("column-count", position);
        fragment.setArguments(args);
        return fragment;
    }

    public OnboardingPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }
}
