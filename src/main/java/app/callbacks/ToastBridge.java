/*
 * Lets page JavaScript in a WebView show a short toast through the context field.
 */
package app.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public final class ToastBridge {
    public Context context;

    @JavascriptInterface public void showToast(final String message) {
        Toast.makeText(this.context, message, 0).show();
    }
}
