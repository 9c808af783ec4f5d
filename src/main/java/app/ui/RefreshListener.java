package app.ui;

/**
 * Something that reloads its list from the start when asked (pull to refresh).
 */
public interface RefreshListener {
    void refresh();
}
