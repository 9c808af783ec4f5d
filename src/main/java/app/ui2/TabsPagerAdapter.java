/*
 * Pager over two lists that the caller fills in parallel, with fragment i shown under tabTitles
 * entry i. The count comes from fragments, so tabTitles needs at least as many entries.
 */
package app.ui2;

import java.util.ArrayList;

public final class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();

    public TabsPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page is resumed.
        super(fm, 1);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

}
