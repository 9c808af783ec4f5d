package app.ui2;

import java.util.ArrayList;

public final class TabsPagerAdapter extends androidx.fragment.app.b1_2 {
    /**
     * fragments and tabTitles are parallel lists: add to both in the same order. The count comes
     * from fragments alone.
     */
    public final ArrayList<androidx.fragment.app.c0_2> fragments = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();

    public TabsPagerAdapter(androidx.fragment.app.v0_2 fm) {
        super(fm, 1);
    }

    @Override
    public final int c() {
        return fragments.size();
    }

    @Override
    public final androidx.fragment.app.c0_2 l(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence d(int position) {
        return tabTitles.get(position);
    }

}
