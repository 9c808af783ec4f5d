// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package measurement;

public final class Flags {
    public static final Object TRIGGER_REGISTRATION = new Object();
}
