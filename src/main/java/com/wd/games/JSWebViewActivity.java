/*
 * Hosts a WebView that loads an HTML page bundled in the app's assets, exposes a toast bridge to
 * the page's scripts, and lets page file inputs pick images. onCreate sets up the view, its
 * settings and both clients. The Chrome client's file chooser stores the page's callback in
 * filePathCallback and launches a content picker. onActivityResult hands the picked result back
 * through that same field and then clears it. Leaving through the close button or a back press
 * first runs clearLocalStorage, which removes every localStorage key of the loaded page.
 */
package com.wd.games;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.wd.games.util.AIOApplication;

public class JSWebViewActivity extends AIOActivity {
    public Context context;
    public WebView webView;
    public ImageView closeButton;
    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and
     * onActivityResult. It is null when no chooser is open, and it is reset to null after each
     * delivery so the same callback is not answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final static String className = JSWebViewActivity.class.getName();
    public class AndroidBridge {
        public Context context;

        public AndroidBridge(Context context){
            this.context=context;
        }
        @JavascriptInterface
        public void showToast(String message){
            Toast.makeText(this.context,message,Toast.LENGTH_SHORT).show();
        }
    }

    public final void clearLocalStorage(){
        try {
            // Runs a script through a javascript: URL, so it acts on the storage of whatever page
            // is loaded at that moment; callers go straight on to finish the activity without
            // waiting for it.
            webView.loadUrl("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))");
        }
        catch (Exception e){
            // Uses the exception message when there is one and a fixed fallback text otherwise, so
            // the toast is never built from null.
            if (e.getMessage() != null)
                AIOApplication.showToast(context, "" + e.getMessage());
            else
                AIOApplication.showToast(context, "Caught an Exception");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches the one passed to startActivityForResult in onShowFileChooser;
        // results for other codes are left to the superclass call above.
        if (requestCode == 100) {
            // A null callback means no chooser is pending, for example after the launch failed, so
            // there is nothing to answer.
            if (filePathCallback == null) {
                return;
            }
            // parseResult turns the result code and intent into the Uri array the page expects,
            // and a cancelled pick goes through it as well, so the page still gets an answer.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Page storage is cleared before the normal back handling closes the activity.
        clearLocalStorage();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.js_activity_web_view);
        webView = (WebView) findViewById(R.id.webView);
        closeButton = (ImageView) findViewById(R.id.btn_close_confirmentry);
        context=JSWebViewActivity.this;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearLocalStorage();
                finish();
            }
        });
        // The bridge is attached before the page is loaded further down, so scripts can reach
        // AndroidFunction from the first load.
        webView.addJavascriptInterface(new AndroidBridge(this), "AndroidFunction");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        // Remote debugging of page content is enabled only when the app carries the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                consoleMessage.message();
                consoleMessage.lineNumber();
                consoleMessage.sourceId();
                return true;
            }

            // Only one chooser can be pending: an older callback is first answered with null, so
            // the page behind it is not left waiting, and then it is replaced by the new one.
            @Override
            public boolean onShowFileChooser(WebView mWebview, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // make sure there is no existing message
                if (JSWebViewActivity.this.filePathCallback != null) {
                    JSWebViewActivity.this.filePathCallback.onReceiveValue(null);
                    JSWebViewActivity.this.filePathCallback = null;
                }

                JSWebViewActivity.this.filePathCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Only images are offered, whatever accept types the page passes in
                // fileChooserParams.
                intent.setType("image/*");

                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // On launch failure the callback is dropped without a value and false is
                    // returned, telling the WebView the chooser was not handled.
                    JSWebViewActivity.this.filePathCallback = null;
                    Toast.makeText(context, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.v("MyGamewebview", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
                super.onConsoleMessage(message, lineNumber, sourceID);

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        int color_transprent = getResources().getColor(R.color.transparent);
        webView.setBackgroundColor(color_transprent);
        webView.setWebViewClient(new WebViewClient());
        Uri url = Uri.parse("file:///android_asset/index.2022042811.html");
        webView.loadUrl(url.toString());
        // The dialog opened here is closed by onPageFinished in the client installed just below,
        // which replaces the plain WebViewClient set above.
        AIOApplication.showProgressDialog(JSWebViewActivity.this, "Loading");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                AIOApplication.dismissProgressDialog();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors appear as a toast carrying the WebView's own description text.
                AIOApplication.showToast(JSWebViewActivity.this, description);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                request.getUrl().toString();
                // HTTP errors show the status code followed by a fixed suffix.
                AIOApplication.showToast(JSWebViewActivity.this, errorResponse.getStatusCode() + "Tik");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel:, whatsapp: and tg: links go to another app through ACTION_VIEW, and true is
                // returned so the WebView does not load them. If no app takes the intent, the
                // exception is swallowed and the tap does nothing. Every other URL returns false
                // and loads inside the WebView.
                if (url.startsWith("tel:") || url.startsWith("whatsapp:") || url.startsWith("tg:")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                    return true;
                }
                return false;
            }
        });
    }
}
