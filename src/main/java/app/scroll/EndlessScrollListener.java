package app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for a list: when the last rows come into view and no page is on its way, onLoadMore is
 * called with the number of rows the list holds. itemCount is the count of the last page seen and
 * loading is true while a page is awaited; screens reset both after they reload a list.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // A new page is asked for when fewer than this many rows are left below the last visible one.
    public int visibleThreshold = 5;
    public int itemCount = 0;
    public boolean loading = true;
    public final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int totalItemCount);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        // The list shrank (it was cleared or reloaded): start counting again.
        if (totalItemCount < itemCount) {
            itemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        // More rows than before: the awaited page has arrived.
        if (loading && totalItemCount > itemCount) {
            loading = false;
            itemCount = totalItemCount;
        }
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            loading = true;
            onLoadMore(totalItemCount);
        }
    }

    public void resetState() {
        itemCount = 0;
        loading = true;
    }
}
