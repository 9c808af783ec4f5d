/*
 * Asks a MyMatchesFragment for its next page as the RecyclerView nears its end. Type 0 pages the
 * my-matches list and any other type pages the games list, each time passing the current list size
 * as the offset.
 */
package app.betby;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wd.games.fragment.MyMatchesFragment;

import listeners.EndlessScrollListener;

/**
 * Loads the next page of data when the user is close to the end.
 */
public final class MyMatchesScrollListener extends EndlessScrollListener {

    public final int type;

    public final MyMatchesFragment fragment;


    public MyMatchesScrollListener(MyMatchesFragment fragment, LinearLayoutManager layoutManager, int type) {
        super(layoutManager);
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public final void onScrolled(int previousTotalItemCount) {
        switch (type) {
        case 0:
            // No load is requested while the previous item count is 0 or 1. Otherwise, with 20
            // open matches held, the next request is given 20.
            if (previousTotalItemCount > 1) {
                fragment.loadMyMatches(fragment.openMatches.size());
            }
            break;

        default:
            if (previousTotalItemCount > 1) {
                fragment.loadOpenGames(fragment.gameMatches.size());
            }
            break;
        }
    }


    @Override
    public final void onScrollStarted() {
    }
}
