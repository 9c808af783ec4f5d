package shared.games.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wd.games.TxnHistoryActivity1;

import app.games.core.pagination.PaginationState;

/**
 * Asks TxnHistoryActivity1 for the next page of its bonuses tab when the list nears its end; the page
 * starts at the number of rows already held.
 */
public final class BonusScrollListener extends PaginationState {
    public final TxnHistoryActivity1 activity;

    public BonusScrollListener(TxnHistoryActivity1 activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int totalItemCount) {
        if (!activity.loading) {
            activity.loadBonusTransactions(totalItemCount);
        }
    }
}
