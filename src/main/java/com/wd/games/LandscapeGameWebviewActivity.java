/*
 * Runs a web game full-screen inside a WebView. onCreate reads the launch URL, a display name and
 * an optional portrait orientation from the intent extras, then setupWebView enables JavaScript
 * and DOM and database storage, adds a JavaScript bridge and loads the URL. Back presses walk the
 * WebView's history first and ask for confirmation only at its start. The full-screen style is
 * applied again whenever window focus changes.
 */
package com.wd.games;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wd.games.util.AIOApplication;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.LandscapeWebviewClickListener;
import app.callbacks.ViewIds;
import app.callbacks.LoggingWebChromeClient;
import app.callbacks.LayoutIds;
import app.callbacks.WebGameJsBridge;
import app.callbacks.StringResources;
import app.callbacks.GameFinishDialogListener;
import app.callbacks.DrawableRes;

import ads.core.MultiTargetWebViewClient;

import app.log.AppLogger;

public class LandscapeGameWebviewActivity extends AIOActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Shown in the exit dialog title; stays "Game" when no name extra is passed.
     */
    public String gameName = "Game";
    public LandscapeGameWebviewActivity activity;
    public ConstraintLayout topBarLayout;
    public TextView toolTipText;
    public TextView gameNameText;
    public boolean isLoaded;
    public WebView gameWebView;
    public String gameUrl;

    /**
     * Needs activity and gameUrl from onCreate. A progress dialog is shown before loading, and web
     * contents debugging is switched on only for debuggable builds.
     */
    public final void setupWebView() {
        showProgress(activity.getResources().getString(StringResources.loading_game));
        gameWebView.setWebViewClient(new MultiTargetWebViewClient(this, 7));
        gameWebView.setWebChromeClient(new LoggingWebChromeClient());
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        gameWebView.getSettings().setJavaScriptEnabled(true);
        gameWebView.getSettings().setDomStorageEnabled(true);
        gameWebView.getSettings().setDatabaseEnabled(true);
        // The page's scripts reach the WebGameJsBridge object under this fixed name, so the name
        // must stay in step with what the game page calls.
        gameWebView.addJavascriptInterface(new WebGameJsBridge(this), "GamezopBridge");
        gameWebView.loadUrl(gameUrl);

    }

    /**
     * Steps back through the game's page history first. Only at the first page does it ask before
     * leaving, and "Yes" is handled by GameFinishDialogListener with tag 1.
     */
    @Override
    public final void onBackPressed() {
        if (gameWebView.canGoBack()) {
            gameWebView.goBack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(DrawableRes.alert);
            builder.setTitle("Closing " + gameName + " Game");
            builder.setMessage("Are you sure, you want to exit the game?");
            builder.setPositiveButton("Yes", new GameFinishDialogListener(this, 1));
            builder.setNegativeButton("No", null);
            builder.show();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // full screen without title bar
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_game_webview);
        topBarLayout = (ConstraintLayout) findViewById(ViewIds.webview_top_bar);
        toolTipText = (TextView) findViewById(ViewIds.tool_tip_game);
        gameNameText = (TextView) findViewById(ViewIds.txt_game_name);
        gameWebView = (WebView) findViewById(ViewIds.turup_rummygame_webview);
        ImageView backGroundImage = (ImageView) findViewById(ViewIds.btn_back_bg);
        backGroundImage.setOnClickListener(new LandscapeWebviewClickListener(this, 0));
        CardView refreshView = (CardView) findViewById(ViewIds.card_refresh);
        refreshView.setOnClickListener(new LandscapeWebviewClickListener(this, 1));
        // Set before setupWebView, which reads resources through it.
        activity = this;
        // Without this extra gameUrl stays null, and that is what loadUrl receives.
        if (getIntent().hasExtra("aio_gamelaunchurl")) {
            gameUrl = getIntent().getExtras().getString("aio_gamelaunchurl");

        }
        if (getIntent().hasExtra("aio_gamelaunchname")) {
            gameName = AppLogger.formatName(getIntent().getExtras().getString("aio_gamelaunchname"));
        }

        // Only "portrait", in any case, changes the orientation; any other value leaves it as it
        // is.
        if (getIntent().hasExtra("aio_gamelaunchorientation")) {
            if (getIntent().getExtras().getString("aio_gamelaunchorientation").equalsIgnoreCase("portrait")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        AppLogger.logDebug("com.wd.games.LandscapeGameWebviewActivity", gameUrl);
        AIOApplication.applyFullScreenStyle(activity);

        setupWebView();

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, in either direction, so the full-screen style is
        // restored after dialogs or other windows take focus.
        AIOApplication.applyFullScreenStyle(
                activity);
    }
}
