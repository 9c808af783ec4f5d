/*
 * Full-screen WebView that runs a game whose URL, display name and optional orientation arrive as
 * intent extras. setupWebView shows a progress message, installs the WebView and Chrome clients,
 * turns on JavaScript and storage, attaches the JavaScript bridge and loads the URL. The page
 * talks back through the GameEventListener methods. Only handleBackButton does anything, and it
 * sets exitAllowed. exitAllowed decides whether the back key can open the exit confirmation or
 * only shows a toast. The WebView is destroyed and released in onDestroy.
 */
package com.wd.games;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wd.games.util.AIOApplication;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.DrawableRes;
import app.callbacks.GameFinishDialogListener;
import app.callbacks.LayoutIds;
import app.callbacks.LoggingWebChromeClient;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WebviewClickListener;

import app.log.AppLogger;

import listeners.GameEventListener;

import ads.core.MultiTargetWebViewClient;

public class Mt11GameWebviewActivity extends AIOWebviewActivity implements GameEventListener {

    /**
     * Starts false and is set only by handleBackButton; nothing shown resets it. Until it is set,
     * back presses that cannot go back in the web history are refused with a toast.
     */
    public boolean exitAllowed;

    /**
     * Stays null when the intent lacks the "aio_gamelaunchurl" extra.
     */
    public String gameUrl;
    /**
     * Shown in the exit dialog title; stays "Game" when no name extra is given.
     */
    public String gameName = "Game";
    public boolean pendingFlag;

    public WebView gameWebView;
    public Mt11GameWebviewActivity activity;

    public ConstraintLayout topBar;
    public TextView toolTipText;
    public TextView gameNameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window feature and fullscreen flags are set before super.onCreate and setContentView,
        // because Android requires window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_game_webview);

        topBar = findViewById(ViewIds.webview_top_bar);
        toolTipText = findViewById(ViewIds.tool_tip_game);
        gameNameText = findViewById(ViewIds.txt_game_name);
        gameWebView = findViewById(ViewIds.turup_rummygame_webview);

        // The integer passed to WebviewClickListener selects its action: 0 for the back area, 1
        // for the refresh card.
        findViewById(ViewIds.btn_back_bg).setOnClickListener(new WebviewClickListener(this, 0));
        findViewById(ViewIds.card_refresh).setOnClickListener(new WebviewClickListener(this, 1));

        // Assigned before the first use of activity below, in applyFullScreenStyle and
        // showProgress.
        activity = this;

        if (getIntent().hasExtra("aio_gamelaunchurl")) {
            gameUrl = getIntent().getExtras().getString("aio_gamelaunchurl");
        }

        if (getIntent().hasExtra("aio_gamelaunchname")) {
            gameName = AppLogger.formatName(getIntent().getExtras().getString("aio_gamelaunchname"));
        }

        if (getIntent().hasExtra("aio_gamelaunchorientation")) {
            String orientation = getIntent().getExtras().getString("aio_gamelaunchorientation");
            // Only the value "portrait", in any letter case, forces portrait; any other value
            // leaves the orientation from the manifest or default.
            if (orientation.equalsIgnoreCase("portrait")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        AppLogger.log("com.wd.games.Mt11GameWebviewActivity", gameUrl);
        // Applied once here and again on every window focus change, since system bars can reappear
        // when focus is lost and regained.
        AIOApplication.applyFullScreenStyle(activity);
        setupWebView();
    }

    /**
     * Order matters: the clients, settings and bridge are all set up before loadUrl, so the first
     * page load already runs with them.
     */
    public final void setupWebView() {
        showProgress(activity.getResources().getString(StringResources.loading_game));

        gameWebView.setWebViewClient(new MultiTargetWebViewClient(this, 9));
        gameWebView.setWebChromeClient(new LoggingWebChromeClient());

        // Enable WebView debugging in debuggable builds
        if (0 != (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        gameWebView.getSettings().setJavaScriptEnabled(true);
        gameWebView.getSettings().setDomStorageEnabled(true);
        gameWebView.getSettings().setDatabaseEnabled(true);

        addJavascriptBridge(gameWebView);

        gameWebView.loadUrl(gameUrl);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AIOApplication.applyFullScreenStyle(activity);
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back first. The exit path is reached only once the WebView has no
        // earlier page.
        if (gameWebView.canGoBack()) {
            gameWebView.goBack();
        } else {
            if (exitAllowed) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(DrawableRes.alert);
                builder.setTitle("Closing " + gameName + " Game");
                builder.setMessage("Are you sure, you want to exit the game?");

                // The positive button delegates to GameFinishDialogListener with code 2. "No" has
                // no listener, so it just dismisses the dialog.
                builder.setPositiveButton("Yes", new GameFinishDialogListener(this, 2));
                builder.setNegativeButton("No", null);

                builder.show();
            } else
                AIOApplication.showShortToast(activity, "Cannot exit in middle of the game");
        }
    }

    @Override
    public void refreshGame() {

    }

    @Override
    public void handleBackButton() {
        // Called by the game to permit leaving; after this, back at the start of history opens the
        // confirmation dialog.
        exitAllowed = true;
    }

    @Override
    public void setOrientation(String gamePoints) {

    }

    @Override
    public void shareInvite() {

    }

    @Override
    public void onDestroy() {
        // The null check and the reset let this run safely even if the WebView was never found or
        // was already released.
        if (gameWebView != null) {
            gameWebView.destroy();
            gameWebView = null;
        }
        super.onDestroy();
    }
}
