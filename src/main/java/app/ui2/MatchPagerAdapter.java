/*
 * Supplies four player-selection pages, one fragment class per position. Each fragment gets its
 * 1-based page number and the teamA string as arguments. Both teamA and titles must be set before
 * the pager asks for pages or titles.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.betby.SelectAllRounderFragment;
import app.betby.SelectBatsmanFragment;
import app.betby.SelectBowlersFragment;
import app.betby.SelectWicketKeepersFragment;

public final class MatchPagerAdapter extends FragmentPagerAdapter {
    public String teamA;
    public String[] titles;

    public MatchPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        // The count is fixed at four, so titles needs at least four entries or getPageTitle
        // throws.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for a position, so a later
     * change to teamA does not reach pages that are already built.
     */
    @Override
    public Fragment getItem(int position) {
        // Position 0 builds SelectWicketKeepersFragment with page 1, and position 2, for example,
        // gives SelectAllRounderFragment with page 3. Any position from 3 up falls through to
        // SelectBowlersFragment.
        if (position == 0) {
            SelectWicketKeepersFragment selectWicketKeepersFragment = new SelectWicketKeepersFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", position + 1);
            bundle.putString("team_a", teamA);
            selectWicketKeepersFragment.setArguments(bundle);
            return selectWicketKeepersFragment;
        } else if (position == 1) {
            SelectBatsmanFragment selectBatsmanFragment = new SelectBatsmanFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", position + 1);
            bundle.putString("team_a", teamA);
            selectBatsmanFragment.setArguments(bundle);
            return selectBatsmanFragment;
        } else if (position == 2) {
            SelectAllRounderFragment selectAllRounderFragment = new SelectAllRounderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", position + 1);
            bundle.putString("team_a", teamA);
            selectAllRounderFragment.setArguments(bundle);
            return selectAllRounderFragment;
        } else {
            SelectBowlersFragment selectBowlersFragment = new SelectBowlersFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", position + 1);
            bundle.putString("team_a", teamA);
            selectBowlersFragment.setArguments(bundle);
            return selectBowlersFragment;
        }
    }
}
