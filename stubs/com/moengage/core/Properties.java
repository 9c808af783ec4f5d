// Stand-in for the MoEngage Core SDK (not served): only what the app calls.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes of one tracked event. */
public class Properties {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties addAttribute(String attributeName, Object attributeValue) {
        attributes.put(attributeName, attributeValue);
        return this;
    }
}
