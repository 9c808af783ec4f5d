package app.listeners;

/**
 * A screen that shows the games of one category or provider when it is picked from a strip or
 * filter ("All Games" shows every category again).
 */
public interface CategorySelectionListener {
    void filterByProvider(String category);
}
