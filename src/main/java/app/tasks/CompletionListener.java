package app.tasks;

import analytics.AnalyticsProperties;

/**
 * Receives a finished task; ListenerDispatcher in mode 0 keeps one as its callback.
 */
public interface CompletionListener {
    void onComplete(AnalyticsProperties result);
}
