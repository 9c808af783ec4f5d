/*
 * Holds NONE, a zero passed as both animation ids to overridePendingTransition for no transition.
 */
package app.constants;

import java.util.LinkedHashMap;

public abstract class Constants {
    /** 值为0的常量 */
    public static final int NONE;

    static {
        NONE = 0;
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
    }
}
