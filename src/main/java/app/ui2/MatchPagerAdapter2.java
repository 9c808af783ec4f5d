/*
 * Supplies the two pages of a scoreboard pager. Each page is a new ScoreboardFragment when the
 * context is a FantasyCricketScoreboardActivity and a new ScoreboardAllInningsFragment otherwise.
 * Both kinds receive a page number and an item position as arguments.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.betby.ScoreboardAllInningsFragment;
import app.betby.ScoreboardFragment;
import com.wd.games.FantasyCricketScoreboardActivity;

public final class MatchPagerAdapter2 extends FragmentPagerAdapter {

    public final Context context;
    /**
     * Indexed by page position in getPageTitle, so it needs at least two entries to match
     * getCount.
     */
    public final String[] tabTitles;
    public final int itemPosition;

    public MatchPagerAdapter2(FragmentManager fm, Context ctx, String[] titles, int pos) {
        // With behaviour 0, pages that are off screen are not held back in their lifecycle, and
        // visibility is reported to fragments through setUserVisibleHint.
        super(fm, 0 /* BEHAVIOR_SET_USER_VISIBLE_HINT */);
        this.context = ctx;
        this.tabTitles = titles;
        this.itemPosition = pos;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // The page argument is position plus one, so 1 or 2. item_position is itemPosition for the
        // first page and itemPosition + 1 for the second; for example, pos 4 gives pages (1, 4)
        // and (2, 5).
        if (position == 0) {
            if (context instanceof FantasyCricketScoreboardActivity) {
                fragment = new ScoreboardFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("page", position + 1);
                bundle.putInt("item_position", itemPosition);
                fragment.setArguments(bundle);
            } else {
                fragment = new ScoreboardAllInningsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("page", position + 1);
                bundle.putInt("item_position", itemPosition);
                fragment.setArguments(bundle);
            }
        } else if (context instanceof FantasyCricketScoreboardActivity) {
            fragment = new ScoreboardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", position + 1);
            bundle.putInt("item_position", itemPosition + 1);
            fragment.setArguments(bundle);
        } else {
            fragment = new ScoreboardAllInningsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page", position + 1);
            bundle.putInt("item_position", itemPosition + 1);
            fragment.setArguments(bundle);
        }

        return fragment;
    }
}
