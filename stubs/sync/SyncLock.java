// Stand-in for library internals (not served): only what the app calls.
package sync;

public final class SyncLock {
    public static final Object lock = new Object();
}
