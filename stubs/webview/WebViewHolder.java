// Stand-in for web-view SDK internals (not served): only what the app calls.
package webview;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
