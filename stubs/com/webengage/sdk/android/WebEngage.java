// Stand-in for WebEngage (not served by a registry): only what the app calls.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Keeps the tracked event names in memory. */
public class WebEngage {
    private static final WebEngage instance = new WebEngage();
    private final Analytics analytics = new Analytics();

    public static WebEngage get() {
        return instance;
    }

    public Analytics analytics() {
        return analytics;
    }

    public static class Analytics {
        public final List<String> events = new ArrayList<>();

        public void track(String name) {
            events.add(name);
        }

        public void track(String name, Map<String, Object> attributes) {
            events.add(name);
        }
    }
}
