// Stand-in for web-view SDK internals (not served): only what the app calls.
package webview;

import android.util.Log;

public final class WebLog {
    public static void logException(Exception e) {
        Log.e("WebLog", "exception", e);
    }
}
