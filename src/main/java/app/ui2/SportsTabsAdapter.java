/*
 * Fixed six-tab pager. getItem makes a new fragment for each position, passing page number
 * position + 1 and a section key. getPageTitle reads the titles array, which the caller must fill
 * with at least six entries.
 */
package app.ui2;

import android.os.Bundle;

import app.betby.GameWebFragment;
import app.betby.GameWebFragment2;
import app.betby.HomeFragment;

public final class SportsTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public String[] titles;

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        // Position 0 maps to "live_casino", 1 to "casino" and 5 to "home" through HomeFragment.
        // Positions 2 and 3 use GameWebFragment2 with different keys.
        if(position == 1){
            return HomeFragment.newInstance(position + 1, "casino");
        } else if (position == 2) {
            return GameWebFragment2.newInstance(position + 1, "seven_sports");
        } else if (position == 3) {
            return GameWebFragment2.newInstance(position + 1, "betby");
        } else if (position == 4) {
            // Position 4 sets the arguments by hand under "page" and "param2" instead of calling a
            // factory method.
            androidx.fragment.app.Fragment fragment = new GameWebFragment();
            Bundle bd = new Bundle();
            bd.putInt("page", position + 1);
            bd.putString("param2", "aviator");
            fragment.setArguments(bd);
            return fragment;
        } else if (position == 5) {
            return HomeFragment.newInstance(position + 1, "home");
        } else if (position == 0) {
            return HomeFragment.newInstance(position + 1, "live_casino");
        } else {
            return HomeFragment.newInstance(position + 1, "home");
        }

    }

    @Override
    public final int getCount() {
        return 6;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // A null titles array, or one shorter than six, throws when the tab strip asks for a
        // title.
        return titles[position];
    }

    public SportsTabsAdapter(androidx.fragment.app.FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


}
