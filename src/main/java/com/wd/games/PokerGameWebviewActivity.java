/*
 * Runs a poker game inside a full-screen WebView. onCreate inflates the layout, binds the views
 * and picks the game URL and display name from intent extras, with built-in defaults. It then
 * calls loadGame, which shows an animated loader, wires the WebView clients, settings and
 * JavaScript bridge, and loads the URL. The same loadGame runs again when a new intent reports a
 * completed add-cash. Back presses walk the WebView history before an exit confirmation is shown,
 * and onDestroy releases the WebView and any user channel subscription.
 */
package com.wd.games;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wd.games.util.AIOApplication;

import listeners.LeaderboardClickListener;

import com.pusher.client.Pusher;

import androidx.appcompat.app.AlertDialog;

import app.log.AppLogger;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import imagelisteners.GifLoadListener;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.Drawables;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LoggingWebChromeClient;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.WebviewClickListener2;
import app.callbacks.FeatureFlags;
import app.callbacks.GameFinishDialogListener;

import listeners.GameEventListener;

import tasks.BackgroundInitTask;

import ads.core.MultiTargetWebViewClient;

public class PokerGameWebviewActivity extends AIOWebviewActivity implements GameEventListener {

    public String gameUrl;
    public WebView webView;
    public boolean isLoading;
    public LeaderboardClickListener popupHelper;
    public ConstraintLayout topBar;
    public TextView toolTipText, gameNameText;
    public final TypedCountDownTimer loadRetryHelper = new TypedCountDownTimer(6, 1200L, 50L, this);

    /**
     * Read only in onDestroy, behind a null check, so teardown works whether or not a session was
     * ever set.
     */
    public Pusher userSession;
    public PokerGameWebviewActivity activity;
    public ImageView loaderGif;
    public ProgressBar progressBar;
    public ConstraintLayout loaderLayout;
    public int loadState = 0;
    public static final int defaultFlag = 0;
    /**
     * Defaults to "Poker" unless the launching intent supplies a name, and is shown in the exit
     * dialog title.
     */
    public String gameName = "Poker";

    @Override
    public final void setOrientation(String data) {

    }

    @Override
    public final void refreshGame() {

    }

    @Override
    public final void handleBackButton() {

    }

    @Override
    public final void shareInvite() {
        gameNameText.getText().toString();
    }

    @Override
    public final void onBackPressed() {
        // Page history takes priority, so the confirmation appears only once the WebView has no
        // earlier page to return to.
        if (webView.canGoBack()) {
            webView.goBack(); // Go back in the WebView history
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setIcon(DrawableRes.alert);
            alert.setTitle("Closing "+gameName+" Game");
            alert.setMessage("Are you sure, you want to exit the game?");
            // Passing null as the negative listener makes "No" simply dismiss the dialog and keep
            // the game running.
            alert.setPositiveButton("Yes", new GameFinishDialogListener(this, 3));
            alert.setNegativeButton("No", null);
            alert.show();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and before any content is added,
        // or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        activity = this;

        // Handler() binds to the main thread's looper here, so the task runs on the UI thread one
        // second later, after this onCreate has finished inflating and binding the views.
        new Handler().postDelayed(new BackgroundInitTask(this, 11), 1000);

        // The stub layout must be inflated before the findViewById calls below, which would
        // otherwise return null.
        inflateStubLayout(LayoutIds.activity_game_webview);

        topBar = findViewById(ViewIds.webview_top_bar);
        toolTipText = findViewById(ViewIds.tool_tip_game);
        gameNameText = findViewById(ViewIds.txt_game_name);
        progressBar = findViewById(ViewIds.updateProgressBar);
        loaderLayout = findViewById(ViewIds.loader);
        loaderGif = findViewById(ViewIds.loader_gif);
        webView = findViewById(ViewIds.turup_rummygame_webview);
        // Gives the WebView the theme's secondary color behind the page while it has not painted
        // yet.
        webView.setBackgroundColor(getResources().getColor(ColorIds.wdsecondary));
        findViewById(ViewIds.btn_back_bg).setOnClickListener(new WebviewClickListener2(this, 0));
        findViewById(ViewIds.card_refresh).setOnClickListener(new WebviewClickListener2(this, 1));

        // With no URL extra from the caller, a built-in default launch address is used.
        if (getIntent().hasExtra("aio_pokergameurl")) {
            gameUrl = getIntent().getExtras().getString("aio_pokergameurl");
        } else {
            gameUrl = "https://poker.launcher.example/proxy/html5mobile/index.html";
        }

        if (getIntent().hasExtra("poker_game_name")) {
            gameName = getIntent().getExtras().getString("poker_game_name");
        }

        AppLogger.log("com.wd.games.PokerGameWebviewActivity", gameUrl);

        AIOApplication.applyFullScreenStyle(activity);

        // Runs last, because loadGame reads gameUrl and the views bound above.
        loadGame();
    }

    public final void loadGame() {
        // The bridge is attached before loadUrl so that its objects are available to the page's
        // scripts from this load onward.
        addJavascriptBridge(webView);
        // The loader views are looked up again because loadGame is also reached from onNewIntent,
        // not only from onCreate.
        loaderGif = (ImageView) findViewById(ViewIds.loader_gif);
        loaderLayout = findViewById(ViewIds.loader);
        // The loader overlay is made visible on every call, including reloads, before the page
        // request starts.
        loaderLayout.setVisibility(View.VISIBLE);
        ((RequestBuilder) Glide.with(activity).asGif().load(Drawables.tez_loader)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .dontTransform())
                .listener(new GifLoadListener(
                        this, 2
                ))
                .into(loaderGif);

        // A fresh client is installed on each call; the WebView keeps only the most recent one.
        webView.setWebViewClient(new MultiTargetWebViewClient(this, 10));
        webView.setWebChromeClient(new LoggingWebChromeClient());
        if (FeatureFlags.enabledFlag) {
            // setWebContentsDebuggingEnabled is a static, process-wide switch, so it affects every
            // WebView in the app, not only this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.loadUrl(gameUrl);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying this extra triggers a full reload; any other new intent just
        // reaches the superclass.
        if (intent.hasExtra("is_add_cash_succeess")) {
            loadGame();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check and the reset keep a second pass from calling destroy on a WebView that
        // has already been released.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (userSession != null) {
            // The channel name is "user-" followed by the stored user id, for example "user-42".
            userSession.unsubscribe("user-" + AIOApplication.getUserId(activity));
        }
        super.onDestroy();
    }
}
