/*
 * Declares two no-argument callbacks, one for refresh start, one for stop.
 */
package ads.core;

public interface RefreshListener {
    void onRefreshStarted();

    void onRefreshStopped();
}
