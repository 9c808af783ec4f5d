package app.core.common;

import android.util.Log;

/**
 * The app's log switch: level is the lowest android.util.Log priority written (Log.VERBOSE by
 * default, so everything is written).
 */
public final class AppLog {
    public static int level = Log.VERBOSE;

    public static void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }
}
