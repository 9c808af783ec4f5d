package app.search;

/**
 * A pattern to match text against whole (see ApiResponseCallback.matchesPattern); an empty pattern
 * matches nothing.
 */
public class SearchItem {
    public String pattern = "";
}
