/*
 * Shows a how-to-play page in a WebView. onCreate inflates its layout through the MainActivity
 * stub, turns on JavaScript, shows a progress message and loads the URL from the how_to_play_link
 * extra if it is present. Back presses step through the WebView's history before leaving the
 * screen, and onDestroy releases the WebView.
 */
package com.wd.games;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import ads.core.MultiTargetWebViewClient;

import app.games.click.ClickHandler;

public class WebVwHowtoplayActivity extends MainActivity {
    public WebVwHowtoplayActivity activity;
    public WebView webView;
    public ImageView closeButton;

    @Override
    public final void onBackPressed() {
        // Leaves the activity only when the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateStubLayout(LayoutIds.activity_web_vw_howtoplay);
        activity = this;
        webView = findViewById(ViewIds.webView);
        closeButton = findViewById(ViewIds.btnClose);

        // The client is a MultiTargetWebViewClient built with code 13, and the close button uses a
        // ClickHandler with code 14.
        webView.setWebViewClient(new MultiTargetWebViewClient(this, 13));
        webView.getSettings().setJavaScriptEnabled(true);
        showProgress(getResources().getString(StringResources.loading_details));

        if (getIntent().hasExtra("how_to_play_link")) {
            String link = getIntent().getExtras().getString("how_to_play_link");
            webView.loadUrl(link);
        }

        closeButton.setOnClickListener(new ClickHandler(this, 14));
    }

    @Override
    public final void onDestroy() {
        // The null check and reset make a second call harmless. The WebView is destroyed before
        // super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
