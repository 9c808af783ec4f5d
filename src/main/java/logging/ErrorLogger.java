package logging;

import android.util.Log;

/**
 * Log lines for failed calls: the caller's message prefix followed by the error's message,
 * under the screen's tag.
 */
public final class ErrorLogger {

    public static void logFailure(Throwable t, StringBuilder message, String tag) {
        message.append(t.getMessage());
        Log.d(tag, message.toString());
    }

    public static void logError(Throwable t, StringBuilder message, String tag) {
        message.append(t.getMessage());
        Log.e(tag, message.toString());
    }

    // A builder holding text followed by prefix, for the caller to append the next part to.
    public static StringBuilder withPrefix(String text, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(prefix);
        return sb;
    }
}
