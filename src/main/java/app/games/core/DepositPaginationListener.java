package app.games.core;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wd.games.TxnHistoryActivity;

import app.games.core.pagination.PaginationState;

/**
 * Asks TxnHistoryActivity for the next page of its deposits tab when the list nears its end; the page
 * starts at the number of rows already held.
 */
public final class DepositPaginationListener extends PaginationState {
    public final TxnHistoryActivity activity;

    public DepositPaginationListener(TxnHistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int totalItemCount) {
        if (!activity.loading) {
            activity.loadDeposits(totalItemCount);
        }
    }
}
