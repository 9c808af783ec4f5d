// Stand-in for the MoEngage Core SDK (not served): only what the app calls.
package com.moengage.core.analytics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class MoEAnalyticsHelper {

    /** The attributes of the current user; the SDK would sync them to its backend, there is none here. */
    public static final Map<String, Object> userAttributes = new LinkedHashMap<>();

    public static void setUserAttribute(Context context, String attributeName, Object attributeValue) {
        userAttributes.put(attributeName, attributeValue);
    }

    public static void setUniqueId(Context context, Object uniqueId) {
        userAttributes.put("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    /** The events tracked; the SDK would send them to its backend, there is none here. */
    public static final java.util.List<String> trackedEvents = new java.util.ArrayList<>();

    public static void trackEvent(Context context, String eventName, com.moengage.core.Properties properties) {
        trackedEvents.add(eventName);
    }
}
