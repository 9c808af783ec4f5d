package app.games.core;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wd.games.TxnHistoryActivity;

import app.games.core.pagination.PaginationState;

/**
 * Asks TxnHistoryActivity for the next page of its bonuses tab when the list nears its end; the page
 * starts at the number of rows already held.
 */
public final class BonusPaginationListener extends PaginationState {
    public final TxnHistoryActivity activity;

    public BonusPaginationListener(TxnHistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int totalItemCount) {
        if (!activity.loading) {
            activity.loadBonuses(totalItemCount);
        }
    }
}
