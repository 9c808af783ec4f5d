/*
 * Shows a fixed help page in a WebView with JavaScript, DOM storage and file access enabled, and
 * exposes a ToastBridge to the page as "AndroidFunction". The page's localStorage is wiped on back
 * press and again on destroy.
 */
package com.wd.games;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;

import com.wd.games.util.AIOApplication;

import app.games.click.ClickHandler;
import app.callbacks.LayoutIds;
import app.callbacks.ToastBridge;
import app.callbacks.ViewIds;
import app.callbacks.ColorIds;

import ads.core.MultiTargetWebViewClient;

public class DepositFlowActivity extends MainActivity {

    public DepositFlowActivity activity;
    public WebView webView;

    /**
     * Runs a javascript: URL in the loaded page that removes every localStorage key. Any exception
     * is shown through AIOApplication.showMessage, with fixed text when it has no message.
     */
    public final void clearLocalStorage() {
        try {
            this.webView.loadUrl("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))");
        } catch (Exception e) {
            if (e.getMessage() != null) {
                AIOApplication.showMessage(this.activity, e.getMessage());
            } else {
                AIOApplication.showMessage(this.activity, "Caught an Exception");
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // The storage is cleared before super.onBackPressed, while the WebView is still alive.
        this.clearLocalStorage();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_deposit_flow);
        this.activity = this;
        this.webView = (WebView)this.findViewById(ViewIds.deposit_flow_webview);
        AppCompatImageView navigateBack = (AppCompatImageView)this.findViewById(ViewIds.navigate_back);
        navigateBack.setOnClickListener(new ClickHandler(this, 12));
        ToastBridge bridge = new ToastBridge();
        bridge.context = this;
        this.webView.addJavascriptInterface(bridge, "AndroidFunction");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        // Remote debugging of web contents is turned on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.webView.setBackgroundColor(this.getResources().getColor(ColorIds.transparent));
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.loadUrl("https://games.example/how-to-deposit");
        // This replaces the plain client set just before loadUrl. Page callbacks reach whichever
        // client is installed when they are dispatched.
        this.webView.setWebViewClient(new MultiTargetWebViewClient(this, 4));
    }

    @Override
    public final void onDestroy() {
        // The storage is cleared before super.onDestroy tears down the activity.
        this.clearLocalStorage();
        super.onDestroy();
    }
}
