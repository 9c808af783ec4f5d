package com.wd.games;

import app.log.AppLogger;

import android.content.pm.ActivityInfo;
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
import app.callbacks.WebviewClickListener3;
import app.callbacks.FeatureFlags;

import listeners.GameEventListener;

import ads.core.MultiTargetWebViewClient;

/**
 * Landscape game page for the table games (call break, rummy, teen patti, landscape games of the
 * games lobby, and open tables rejoined from my matches). The table bought into comes in the
 * extras; the page is loaded from the game launcher with the wager, the login token and the API
 * key. MultiTargetWebViewClient kind 6 hides the loader and shows the top bar when the page
 * fails; the top bar's back and refresh buttons are WebviewClickListener3 0 and 1.
 */
public class GameWebviewActivity extends AIOWebviewActivity implements GameEventListener {
    public WebView webView;
    public ConstraintLayout topBar;
    public TextView toolTipText, gameNameText;
    public String baseUrl, tableType, ticketId, wagerId, tableId, gameType, launchFrom;
    public float buyInAmount;
    public GameWebviewActivity activity;
    /**
     * Set when the launch page fails to load; the refresh button clears it and loads again.
     */
    public boolean loadFailed;

    @Override
    public final void refreshGame() {
        // Called from the page's JS thread; the WebView is used on its own thread.
        webView.post(() -> loadGame(false));
    }

    @Override
    public final void shareInvite() {
    }

    @Override
    public final void setOrientation(String orientation) {
        if (orientation.equalsIgnoreCase("portrait")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void handleBackButton() {
        // The page allows leaving: back to the lobby without an animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        // The page decides; it answers with goToLobby or the backButton message.
        webView.loadUrl("javascript:onBackButtonPressed();");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(LayoutIds.activity_game_webview);
        webView = findViewById(ViewIds.turup_rummygame_webview);

        topBar = findViewById(ViewIds.webview_top_bar);
        toolTipText = findViewById(ViewIds.tool_tip_game);
        gameNameText = findViewById(ViewIds.txt_game_name);

        ((ImageView) findViewById(ViewIds.btn_back_bg)).setOnClickListener(new WebviewClickListener3(this, 0));
        ((CardView) findViewById(ViewIds.card_refresh)).setOnClickListener(new WebviewClickListener3(this, 1));

        activity = this;
        AIOApplication.applyFullScreenStyle(this);

        if (!FeatureFlags.enabledFlag) {
            baseUrl = "https://api.launcher.example";
        } else {
            baseUrl = "https://qa-api.launcher.example";
        }

        Bundle bundle = getIntent().getExtras();
        ticketId = bundle.getString("aio_buy_in_table_ticketid");
        wagerId = bundle.getString("aio_buy_in_table_wagerid");
        tableId = bundle.getString("aio_buy_in_tableid");
        buyInAmount = bundle.getFloat("aio_buy_in_table_amount");
        launchFrom = bundle.getString("aio_launch_in_game_from");
        tableType = bundle.getString("tableType");

        if (bundle.getString("aio_launch_in_game_type") != null) {
            gameType = bundle.getString("aio_launch_in_game_type");
            AIOApplication.currentGame = gameType;
        } else {
            gameType = AIOApplication.currentGame;
        }
        AIOApplication.setCurrentGameWebviewOpened(activity, gameType);
        if (bundle.getString("aio_gamelaunchname") != null) {
            gameNameText.setText(bundle.getString("aio_gamelaunchname"));
        }

        loadGame(true);
    }

    /**
     * The launcher URL of the table: open tables (rejoined from my matches) also pass their
     * ticket id.
     */
    public final String buildLaunchUrl() {
        String param = baseUrl + "/launch" + "?"
                + "wagerId=" + wagerId + "&";
        if (launchFrom != null && launchFrom.equalsIgnoreCase("opengameslaunchgame")) {
            param += "ticketId=" + ticketId + "&";
        }
        param += "accessToken=" + AIOApplication.getLoginAuthToken(activity) + "&"
                + "skinId=" + "aio" + "&"
                + "apiKey=" + getResources().getString(StringResources.aoi_server_api_key) + "&"
                + "gameType=" + gameType;
        if (tableType != null) {
            param += "&" + "tableType=" + tableType;
        }
        param += "&" + "goToLobbyPostMsg=" + "1";
        AppLogger.log("com.wd.games.GameWebviewActivity", baseUrl + "/launch gameType=" + gameType);
        return param;
    }

    public final void loadGame(boolean loader) {
        if (loader) {
            showProgress(activity.getResources().getString(StringResources.loading_game));
        }
        webView.setWebViewClient(new MultiTargetWebViewClient(this, 6));
        webView.setWebChromeClient(new LoggingWebChromeClient());
        if (FeatureFlags.enabledFlag) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        addJavascriptBridge(webView);

        webView.loadUrl(buildLaunchUrl());

        if (AIOApplication.isLoaded) {
            Bundle bundle = new Bundle();
            bundle.putString("install_key", AIOApplication.getInstallKey(activity));
            bundle.putString("user_id", "" + AIOApplication.getUserId(this.activity));
            AIOApplication.logAnalyticsEvent(activity, "reached_webviewgame_on_firsttimeopen_session", bundle);
            AIOApplication.isLoaded = false;
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        webView.loadUrl("javascript:onPause();");
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.loadUrl("javascript:onResume();");
    }
}
