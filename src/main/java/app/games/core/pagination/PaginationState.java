package app.games.core.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.scroll.EndlessScrollListener;

/**
 * Paging of one transaction tab: itemCount is the number of rows the tab held when the last page
 * was asked for, loading is true while a page is awaited.
 */
public abstract class PaginationState extends EndlessScrollListener {
    public PaginationState(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
