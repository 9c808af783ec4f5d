package shared.games.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wd.games.TxnHistoryActivity1;

import app.games.core.pagination.PaginationState;

/**
 * Asks TxnHistoryActivity1 for the next page of its all transactions tab when the list nears its end; the page
 * starts at the number of rows already held.
 */
public final class AllTxnScrollListener extends PaginationState {
    public final TxnHistoryActivity1 activity;

    public AllTxnScrollListener(TxnHistoryActivity1 activity, LinearLayoutManager layoutManager) {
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
