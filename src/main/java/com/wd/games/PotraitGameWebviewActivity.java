/*
 * Opens a game's launch page in a full-screen WebView. onCreate reads the buy-in and launch extras
 * into fields, settles the game type, and records it as the app-wide current game. For Ludo it
 * also sets the title label from the table type. loadGame then shows a progress message,
 * configures the WebView and bridge, and loads the URL that buildLaunchUrl assembles from those
 * fields, so every field has to be set before loadGame runs. Back, pause and resume are forwarded
 * to JavaScript functions on the page instead of being handled natively.
 */
package com.wd.games;

import app.log.AppLogger;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wd.games.util.AIOApplication;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.LoggingWebChromeClient;
import app.callbacks.WebviewActionListener;
import app.callbacks.FeatureFlags;

import listeners.GameEventListener;

import tasks.BackgroundInitTask;

import ads.core.MultiTargetWebViewClient;

public class PotraitGameWebviewActivity extends AIOWebviewActivity implements GameEventListener {
    public WebView webView;
    public ConstraintLayout topBar;
    public TextView toolTipText, gameNameText;
    /**
     * These are filled in onCreate and read by buildLaunchUrl; any that stay null are concatenated
     * into the URL as the text "null".
     */
    public String baseUrl, tableType, ticketId, wagerId, gameType, launchFrom, contestId, contestDetailsId;
    public PotraitGameWebviewActivity activity;
    public boolean isReady;
    public static final int defaultFlag = 0;

    @Override
    public final void shareInvite() {
        gameNameText.getText().toString();
    }

    @Override
    public final void setOrientation(String data) {

    }

    @Override
    public final void refreshGame() {
        // Posting to the WebView queues the task on the UI thread behind any pending view work.
        webView.post(new BackgroundInitTask(this, 12));
    }

    @Override
    public final void handleBackButton() {

    }

    @Override
    public final void onBackPressed() {
        // Back never closes the activity here; the decision is left entirely to the page's
        // onBackButtonPressed function.
        webView.loadUrl("javascript:onBackButtonPressed();");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The content view is set before any findViewById call, so the lookups below resolve
        // against this layout.
        setContentView(LayoutIds.activity_game_webview);
        webView = findViewById(ViewIds.turup_rummygame_webview);

        topBar = findViewById(ViewIds.webview_top_bar);
        toolTipText = findViewById(ViewIds.tool_tip_game);
        gameNameText = findViewById(ViewIds.txt_game_name);

        ((ImageView) findViewById(ViewIds.btn_back_bg)).setOnClickListener(new WebviewActionListener(this, 0));
        ((CardView) findViewById(ViewIds.card_refresh)).setOnClickListener(new WebviewActionListener(this, 1));

        activity = this;
        AIOApplication.applyFullScreenStyle(this);

        // The flag picks which of two API hosts the launch URL is built on.
        if (!FeatureFlags.enabledFlag) {
            baseUrl = "https://api.launcher.example";
        } else {
            baseUrl = "https://qa-api.launcher.example";
        }

        Bundle bundle = getIntent().getExtras();
        ticketId = bundle.getString("aio_buy_in_table_ticketid");
        wagerId = bundle.getString("aio_buy_in_table_wagerid");

        if(bundle.getString("aio_launch_in_game_from") != null){
            launchFrom = bundle.getString("aio_launch_in_game_from");
        }

        // getInt returns 0 for a missing key, so 0 is treated as "not supplied" and the matching
        // id field stays null.
        if (bundle.getInt("aio_launch_in_quiz_contest_details_id") != 0) {
            contestDetailsId = String.valueOf(bundle.getInt("aio_launch_in_quiz_contest_details_id"));
        }
        if (bundle.getInt("aio_launch_in_quiz_contest_id") != 0) {
            contestId = String.valueOf(bundle.getInt("aio_launch_in_quiz_contest_id"));
        }
        // A supplied game type is stored both for the activity and as the app-wide current game.
        if(bundle.getString("aio_launch_in_game_type") != null) {
            gameType = bundle.getString("aio_launch_in_game_type");
            AIOApplication.setCurrentGameWebviewOpened(activity, gameType);
            AIOApplication.currentGame = gameType;
        }
        // This test reads the app-wide value, so when the extra is absent, a "ludo" left over from
        // an earlier launch still takes this branch.
        if (AIOApplication.currentGame.equalsIgnoreCase("ludo")) {
            if(bundle.getString("tableType") != null) {
                tableType = bundle.getString("tableType");
                // The label is set only when tableType is present: "ninja", compared without case,
                // shows "Brainy Ludo", and any other value shows "Classic Ludo".
                if (tableType.equalsIgnoreCase("ninja")) {
                    gameNameText.setText("Brainy Ludo");
                } else {
                    gameNameText.setText("Classic Ludo");
                }
            }
            // In the Ludo branch the game type becomes "ludo" whatever the extra said, so the
            // launch URL always carries gameType=ludo.
            gameType = "ludo";
            AIOApplication.setCurrentGameWebviewOpened(activity, "ludo");
        } else {
            if(bundle.getString("tableType") != null) {
                tableType = bundle.getString("tableType");
            }
            if(bundle.getString("aio_gamelaunchname") != null) {
                gameNameText.setText(bundle.getString("aio_gamelaunchname"));
            }
            // gameType may still be null at this point and is recorded as it stands.
            AIOApplication.setCurrentGameWebviewOpened(activity, gameType);
        }

        // true requests the progress message during the first load.
        loadGame(true);
    }

    /**
     * Builds the launch URL by plain string concatenation, with values appended as they stand. The
     * open-games launch source is tested first and adds ticketId. A quiz adds contestId and
     * contestDetailsId, and every other game gets only the common parameters. Example: a quiz with
     * wagerId "w1", contestId "5" and contestDetailsId null gives
     * base/launch?wagerId=w1&accessToken=…&skinId=aio&apiKey=…&gameType=quiz&contestId=5&contestDetailsId=null&goToLobbyPostMsg=1.
     */
    public final String buildLaunchUrl() {
        String param = "";
        // Because this branch is checked first, a quiz launched from open games uses this shape,
        // not the quiz one.
        if (launchFrom != null && launchFrom.equalsIgnoreCase("opengameslaunchgame")) {
            param = baseUrl + "/launch" + "?"
                    + "wagerId=" + wagerId + "&"
                    + "ticketId=" + ticketId + "&"
                    + "accessToken=" + AIOApplication.getLoginAuthToken(activity) + "&"
                    + "skinId=" + "aio" + "&"
                    + "apiKey=" + getResources().getString(StringResources.aoi_server_api_key) + "&"
                    + "gameType=" + gameType;

        } else if (gameType != null && gameType.equalsIgnoreCase("quiz")) {
            param = baseUrl + "/launch" + "?"
                    + "wagerId=" + wagerId + "&"
                    + "accessToken=" + AIOApplication.getLoginAuthToken(activity) + "&"
                    + "skinId=" + "aio" + "&"
                    + "apiKey=" + getResources().getString(StringResources.aoi_server_api_key) + "&"
                    + "gameType=" + gameType + "&"
                    + "contestId=" + contestId + "&"
                    + "contestDetailsId=" + contestDetailsId;
        } else {
            param = baseUrl + "/launch" + "?"
                    + "wagerId=" + wagerId + "&"
                    + "accessToken=" + AIOApplication.getLoginAuthToken(activity) + "&"
                    + "skinId=" + "aio" + "&"
                    + "apiKey=" + getResources().getString(StringResources.aoi_server_api_key) + "&"
                    + "gameType=" + gameType;
        }

        // tableType is added only when an extra supplied it.
        if (tableType != null) {
            param += "&" + "tableType=" + tableType;
        }
        // Every URL ends with goToLobbyPostMsg=1.
        param += "&" + "goToLobbyPostMsg=" + "1";
        // The log records only the base host and game type, leaving the token and key out of it.
        AppLogger.log("com.wd.games.PotraitGameWebviewActivity", baseUrl + "/launch gameType=" + gameType);
        return param;
    }

    /**
     * loader only controls the progress message; the WebView is configured and the page loaded
     * either way.
     */
    public final void loadGame(boolean loader) {
        if (loader) {
            showProgress(activity.getResources().getString(StringResources.loading_game));
        }
        webView.setWebViewClient(new MultiTargetWebViewClient(this, 11));
        webView.setWebChromeClient(new LoggingWebChromeClient());
        if (FeatureFlags.enabledFlag) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        addJavascriptBridge(webView);

        // Every branch loads the result of buildLaunchUrl, which applies the same launch-source
        // and quiz precedence itself.
        if (launchFrom != null && launchFrom.equalsIgnoreCase("opengameslaunchgame")) {
            /*
             * WebView starting method for OpenGames.
             *
             * */
            webView.loadUrl(buildLaunchUrl());
        } else if (gameType != null && gameType.equalsIgnoreCase("quiz")) {
            webView.loadUrl(buildLaunchUrl());
        } else {
            String url = buildLaunchUrl();
            webView.loadUrl(url);
        }

        // A one-shot flag: the event is logged on the first load that sees it set, then cleared,
        // so later loads skip it unless something sets it again.
        if (AIOApplication.isLoaded) {
            Bundle bundle = new Bundle();
            bundle.putString("install_key", AIOApplication.getInstallKey(activity));
            bundle.putString("user_id", "" + AIOApplication.getUserId(this.activity));
            AIOApplication.logAnalyticsEvent(activity, "reached_webviewgame_on_firsttimeopen_session", bundle);
            AIOApplication.isLoaded = false;
        }

        // The in-app review request is made after the page load has been started.
        requestInAppReview();
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        // The WebView is released before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onResume only forward the lifecycle event to the page's same-named
        // JavaScript functions.
        webView.loadUrl("javascript:onPause();");
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.loadUrl("javascript:onResume();");
    }

}
