/*
 * Sends the transaction history screens' page views to the app's analytics.
 */
package app.games.core.analytics;

import android.content.Context;
import android.os.Bundle;

import com.wd.games.util.AIOApplication;

/**
 * Page-view events of the transaction history screens.
 */
public final class AnalyticsTracker {

    public static void trackEvent(Context context, String category, String action, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("event_category", category);
        bundle.putString("event_action", action);
        bundle.putString("event_label", label);
        // The event name is fixed, so every call logs page_view and only the three bundle values
        // under event_category, event_action and event_label differ.
        AIOApplication.logAnalyticsEvent(context, "page_view", bundle);
    }
}
