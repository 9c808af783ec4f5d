package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for a list: onScrollStarted when the user starts dragging it, and onScrolled(count)
 * when the last rows come into view and no page is on its way, with the number of rows the list
 * holds. itemCount is the count of the last page seen and loading is true while a page is awaited.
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

    public abstract void onScrolled(int totalItemCount);

    public abstract void onScrollStarted();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            onScrollStarted();
        }
    }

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
        if (!loading && lastVisible + visibleThreshold >= totalItemCount) {
            loading = true;
            onScrolled(totalItemCount);
        }
    }
}
