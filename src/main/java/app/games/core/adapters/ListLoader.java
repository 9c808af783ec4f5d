package app.games.core.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The load-more state of a transaction list: when a page has been added to the list, finishLoading
 * redraws it.
 */
public final class ListLoader {
    public final RecyclerView.Adapter adapter;

    public ListLoader(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void finishLoading() {
        adapter.notifyDataSetChanged();
    }
}
