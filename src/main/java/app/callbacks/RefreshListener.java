package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on a history list; kind picks the screen. 4: WithdrawHistoryFragment, whose
 * payments are loaded again from the first page.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 4:
            default: {
                WithdrawHistoryFragment fragment = (WithdrawHistoryFragment) target;
                fragment.transactions.clear();
                fragment.adapter.notifyDataSetChanged();
                if (fragment.scrollListener != null) {
                    fragment.scrollListener.itemCount = 0;
                    fragment.scrollListener.loading = false;
                }
                fragment.loadPayments(0);
                fragment.refreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
