/*
 * Feeds a fragment pager in one of two modes chosen by the constructor. Type 1 takes a
 * LoyaltyProgramActivity and a list, and type 0 takes a list and a String. getItem builds a new
 * fragment for every page with "column-count" set to position + 1 and hands it the shared list
 * plus either the String tag or the activity as a context. Both modes count pages by list size.
 * Type 0 returns null from saveState, and type 1 keeps the superclass behaviour.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import app.betby.LobbySliderFragment;
import app.betby.LoyaltyPrivilegesFragment;
import app.betby.OnItemSelectedListener;
import com.wd.games.LoyaltyProgramActivity;

import java.util.ArrayList;
import java.util.List;

public final class ItemFragmentStateAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * Raw list shared by reference with every fragment this adapter creates.
     */
    public final List items;
    /**
     * Holds the activity in type 1 and the String in type 0; getItem casts it back according to
     * type.
     */
    public final Object arg;
    public final int type;

    public ItemFragmentStateAdapter(androidx.fragment.app.FragmentManager fm, LoyaltyProgramActivity listener, List items) {
        super(fm);
        this.type = 1;
        this.items = items;
        this.arg = listener;
    }

    public ItemFragmentStateAdapter(androidx.fragment.app.FragmentManager fm, List listener, String items) {
        super(fm);
        this.type = 0;
        ArrayList<String> arrayList = new ArrayList<>();
        this.items = listener;
        this.arg = items;
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        switch (this.type) {
            case 0:
                LobbySliderFragment fragment = new LobbySliderFragment();
                Bundle bundle = new Bundle();
                // Example: the page at position 0 gets column-count 1, and position 3 gets 4.
                bundle.putInt("column-count", position + 1);
                fragment.setArguments(bundle);
                fragment.banners = this.items;
                fragment.tag = (String) this.arg;
                return fragment;
            default:
                LoyaltyPrivilegesFragment fragment_ = new LoyaltyPrivilegesFragment();
                Bundle bd = new Bundle();
                bd.putInt("column-count", position + 1);
                fragment_.setArguments(bd);
                fragment_.privilegeItems = this.items;
                fragment_.context = (Context) this.arg;
                // The activity's interface is checked only when a page is built, so an activity
                // that is not an OnItemSelectedListener fails at getItem with a RuntimeException,
                // not at construction.
                if (fragment_.context instanceof OnItemSelectedListener) {
                    fragment_.adapter = (OnItemSelectedListener) fragment_.context;
                } else {
                    throw new RuntimeException(fragment_.context.toString() + "must implement OnItemSelectedListener");
                }
                return fragment_;
        }

    }

    @Override
    public final Parcelable saveState() {
        switch (this.type) {
            case 0:
                // Type 0 returns no state, so its pages are rebuilt through getItem instead of
                // being restored.
                return null;
            default:
                return super.saveState();

        }
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return this.items.size();

            default:
                return this.items.size();
        }
    }
}
