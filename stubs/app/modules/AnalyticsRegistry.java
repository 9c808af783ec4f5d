// Stand-in for MoEngage internals (not served): only what the app calls.
package app.modules;

import java.util.LinkedHashMap;
import java.util.Map;

/** The SDK's user-attribute registry, read (and not used) where the app sets profile attributes. */
public final class AnalyticsRegistry {
    public static final Map<String, Object> attributes = new LinkedHashMap<>();

    private AnalyticsRegistry() {
    }
}
