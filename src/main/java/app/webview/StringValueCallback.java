/*
 * Casts each value handed to this ValueCallback to String; a null passes the cast, a non-String
 * throws ClassCastException, and nothing else happens.
 */
package app.webview;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    public final int mode;
    public final Object target;

    public StringValueCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
