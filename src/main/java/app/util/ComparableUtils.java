package app.util;

/**
 * Null-safe comparison helpers; null sorts before any other value.
 */
public class ComparableUtils {

    /**
     * Two identical references, including two nulls, count as equal before any null check.
     */
    public static int compareNullable(final Comparable first, final Comparable second) {
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        } else {
            // Only reached when both are non-null; for example (null, 5) gives -1 and (5, null)
            // gives 1.
            return first.compareTo(second);
        }
    }
}
