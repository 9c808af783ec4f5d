// Stand-in for library internals (not served): only what the app calls.
package util;

public final class Casts {
    public static Object cast(Object value) {
        return value;
    }
}
