package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.e1_2;

import app.betby.OnboardingItemFragment;
import app.log.AppLogger;

import java.util.List;

/**
 * Pager adapter whose pages are all OnboardingItemFragment instances, told their page by a
 * zero-based index.
 */
public final class OnboardingPagerAdapter extends e1_2 {

    public List items;

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final androidx.fragment.app.c0_2 l(int position) {
        AppLogger.info("OnboardingPagerAdapter", " " + this.items.size());
        c0_2 fragment = new OnboardingItemFragment();
        Bundle args = new Bundle();
        // Zero-based here: page 0 gets 0, unlike ContestPagerAdapter which stores position + 1.
        args.putInt("column-count", position);
        fragment.setArguments(args);
        return fragment;
    }

    public OnboardingPagerAdapter(androidx.fragment.app.v0_2 fm) {
        super(fm);
    }
}
