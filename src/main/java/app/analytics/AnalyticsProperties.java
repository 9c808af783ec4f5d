package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes of one analytics event, collected in the order they are added. Every adder takes
 * the value first and the attribute name second; adding a name again replaces its value. kind is
 * the event kind the callers pass (7 everywhere).
 */
public class AnalyticsProperties {
    public final int kind;
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    public AnalyticsProperties(int kind) {
        this.kind = kind;
    }

    public AnalyticsProperties put(Object value, String name) {
        attributes.put(name, value);
        return this;
    }

    public AnalyticsProperties putProperty(Object value, String name) {
        return put(value, name);
    }

    public AnalyticsProperties add(Object value, String name) {
        return put(value, name);
    }
}
