package app.games.core;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wd.games.TxnHistoryActivity;

import app.games.core.pagination.PaginationState;

/**
 * Asks TxnHistoryActivity for the next page of its all transactions tab when the list nears its end; the page
 * starts at the number of rows already held.
 */
public final class AllTxnPaginationListener extends PaginationState {
    public final TxnHistoryActivity activity;

    public AllTxnPaginationListener(TxnHistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int totalItemCount) {
        if (!activity.loading) {
            activity.loadAllTransactions(totalItemCount);
        }
    }
}
