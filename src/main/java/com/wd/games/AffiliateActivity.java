/*
 * Shows an affiliate web page inside the parent screen's stub layout, with JavaScript, DOM storage
 * and file access enabled. Leaving the screen wipes the page's local storage and destroys the
 * WebView. clearWebView runs on both back and destroy, so it has to handle a WebView that is
 * already gone.
 */
package com.wd.games;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import ads.core.MultiTargetWebViewClient;

public class AffiliateActivity extends MainActivity implements View.OnClickListener
{
    public TextView titleText;
    public WebView webView;
    public AppCompatImageView navigateBackButton;
    public AffiliateActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inflateStubLayout(LayoutIds.activity_affiliate);
        activity = this;
        titleText = findViewById(ViewIds.tvTitle);
        webView = findViewById(ViewIds.activity_webview);
        navigateBackButton = findViewById(ViewIds.navigateBack);
        navigateBackButton.setOnClickListener(this);

        titleText.setText("Affiliate Program");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Remote debugging of web contents follows the app's debuggable flag, so it is on only in
        // debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setBackgroundColor(getResources().getColor(ColorIds.blue_chalk));

        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl
        ("https://games-portal.example/affiliates/");

        // Replaces the plain WebViewClient set before loadUrl, so this client, built with the
        // activity and a tag of 1, handles the page from here on.
        webView.setWebViewClient(new MultiTargetWebViewClient(AffiliateActivity.this,
        1));
    }


    // Clears the page's local storage and tears down the WebView.
    public void clearWebView()
    {
        try{
            // The script removes every localStorage key. It runs before the null check, so on a
            // second call the null webView throws and the catch absorbs it.
            webView.loadUrl("javascript:Object.keys(localStorage).forEach(e => localStorage.removeItem(e))");
        }catch (Exception e){
            e.getMessage();
        }
        // After destroy the field is set to null, so a later call, such as onDestroy after
        // onBackPressed, skips the teardown.
        if(webView!=null)
        {
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroy()
    {
        clearWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        clearWebView();
        super.onBackPressed();
    }
    @Override
    public void onClick(View view)
    {
        if(view == navigateBackButton)
        {
            onBackPressed();
        }
    }
}
