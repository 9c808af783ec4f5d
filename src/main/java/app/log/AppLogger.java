package app.log;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * The app's static log helpers (debug, info, error and the named variants the screens use, all
 * taking a tag and a message), plus the formatting of game names for titles.
 */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logRequest(String tag, String url) {
        Log.d(tag, String.valueOf(url));
    }

    public static void logRequestUrl(String tag, String url) {
        Log.d(tag, String.valueOf(url));
    }

    public static void logSession(String tag, String token) {
        Log.d(tag, String.valueOf(token));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logState(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logEvent(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logPayload(Bundle payload) {
        Log.d("PushPayload", String.valueOf(payload));
    }

    public static String statusCodeString(int statusCode) {
        return CommonStatusCodes.getStatusCodeString(statusCode);
    }

    /**
     * A game name as a title: underscores become spaces and each word starts with a capital, so
     * "teen_patti" gives "Teen Patti". A null name gives "".
     */
    public static String toDisplayName(String name) {
        if (name == null) {
            return "";
        }
        String[] words = name.replace('_', ' ').trim().split(" ");
        StringBuilder title = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) {
                continue;
            }
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }

    public static String formatTitle(String name) {
        return toDisplayName(name);
    }

    public static String formatGameTitle(String name) {
        return toDisplayName(name);
    }

    public static String formatName(String name) {
        return toDisplayName(name);
    }
}
