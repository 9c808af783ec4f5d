// Stand-in for Play services internals (Preconditions; not served under this name): only what the app calls.
package common;

public final class Checks {
    // Rejects an empty or null string, returning it otherwise.
    public static String checkString(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
