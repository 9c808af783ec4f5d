/*
 * Hosts the support chat page in a WebView with JavaScript, DOM storage and a bridge object named
 * AndroidFunction. File picks started by the page come back through onActivityResult with request
 * code 100 and are handed to the stored filePathCallback. Leaving through back runs a script that
 * empties the page's localStorage before the activity closes.
 */
package com.wd.games;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.wd.games.util.AIOApplication;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.WebChatChromeClient;
import app.callbacks.JsToastBridge;
import app.callbacks.ColorIds;

import ads.core.MultiTargetWebViewClient;

import app.games.click.ClickHandler;

public class ChatWidgetActivity extends AIOActivity {
    public ChatWidgetActivity activity;
    public ImageView closeButton;
    public WebView webView;
    /**
     * Holds the page's pending file-chooser callback until onActivityResult delivers a result for
     * request code 100.
     */
    public ValueCallback filePathCallback;
    public static final int defaultCode = 0;


    public final void clearLocalStorage() {
        try {
            // Runs the script inside the current page, removing every localStorage key; a failure
            // is reported as a toast instead of being thrown.
            webView.loadUrl("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                AIOApplication.showShortToast(activity, e.getMessage());
            } else
                AIOApplication.showShortToast(activity, "Caught an Exception");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            ValueCallback valueCallback = filePathCallback;
            if (valueCallback == null) {
                return;
            }
            // parseResult turns the result into the selected URIs, or null when the pick was
            // cancelled. Clearing the field afterwards keeps a later result from reaching an
            // already-answered callback.
            valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        clearLocalStorage();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.js_activity_web_view);
        webView = (WebView) findViewById(ViewIds.webView);
        closeButton = findViewById(ViewIds.btn_close_confirmentry);
        this.activity = ChatWidgetActivity.this;
        // The progress shown here is left for the web clients or the close handler to dismiss.
        showProgress("Loading chat support");
        this.closeButton.setOnClickListener(new ClickHandler(this, 11));
        JsToastBridge bridge = new JsToastBridge();
        bridge.context = this;
        this.webView.addJavascriptInterface(bridge, "AndroidFunction");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        (this.webView.getSettings()).setAllowContentAccess(true);
        // Remote WebView debugging is turned on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.webView.setWebChromeClient(new WebChatChromeClient(this));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setWebViewClient(new MultiTargetWebViewClient(this, 2));
        this.webView.loadUrl("https://chat.support-desk.example/chat-widget");
    }

}
