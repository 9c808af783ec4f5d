/*
 * Runs a web game full screen inside a WebView. onCreate reads the page address, display name and
 * launch type from the intent, falling back to a built-in address and the name Poker, then
 * setupWebView configures and loads the page. The other overrides answer game events: orientation
 * requests, reloads and back presses, where back steps through page history before a confirmation
 * dialog. onDestroy releases the WebView and clears the field.
 */
package com.wd.games;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ApiCallback;
import app.callbacks.DrawableRes;
import app.callbacks.GameFinishDialogListener;
import app.callbacks.GLPokerWebviewClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.LoggingWebChromeClient;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import androidx.appcompat.app.AlertDialog;

import listeners.GameEventListener;

import app.log.AppLogger;

import com.wd.games.util.AIOApplication;

import tasks.BackgroundInitTask;

import ads.core.MultiTargetWebViewClient;

public class GLPokerGameWebviewActivity extends AIOWebviewActivity implements GameEventListener {

    public static final int NO_FLAGS = 0;
    public WebView webView;
    public GLPokerGameWebviewActivity activity;
    public String gameUrl;
    public String gameName = "Poker";
    public String gameLaunchType;
    public boolean pageLoaded;
    public ConstraintLayout topBar;
    public TextView gameNameText,toolTipText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, which is why this comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_game_webview);

        topBar = findViewById(ViewIds.webview_top_bar);
        toolTipText = findViewById(ViewIds.tool_tip_game);
        gameNameText = findViewById(ViewIds.txt_game_name);
        webView = findViewById(ViewIds.turup_rummygame_webview);

        ((ImageView) findViewById(ViewIds.btn_back_bg)).setOnClickListener(new GLPokerWebviewClickListener(this, 0));
        ((CardView) findViewById(ViewIds.card_refresh)).setOnClickListener(new GLPokerWebviewClickListener(this, 1));
        // Assigned before applyFullScreenStyle and setupWebView are called, since both use it;
        // setupWebView reads the loading message through its resources.
        activity = this;
        if (getIntent().hasExtra("aio_pokergameurl")) {
            gameUrl = getIntent().getExtras().getString("aio_pokergameurl");
        }else{
            // Used when the intent has no address extra, so a page is still loaded when the caller
            // passes no address.
            gameUrl = "https://launcher.example/games-launcher/proxy/html5mobile/client.37.0/index.html";
        }

        if (getIntent().hasExtra("poker_game_name")) {
            gameName = getIntent().getExtras().getString("poker_game_name");
        }

        // gameLaunchType stays null without this extra; onResume checks for null before comparing
        // it.
        if (getIntent().hasExtra("aio_launch_in_game_type")) {
            gameLaunchType = getIntent().getExtras().getString("aio_launch_in_game_type");
        }

        AppLogger.log(GLPokerGameWebviewActivity.class.getName(), gameUrl);
        AIOApplication.applyFullScreenStyle(activity);
        setupWebView();
    }

    public final void setupWebView() {
        // The bridge and all settings are applied before loadUrl, so the first page load already
        // has them.
        addJavascriptBridge(webView);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setLoadsImagesAutomatically(true);
        s.setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        s.setAllowFileAccess(true);

        // Cache, form data and history are wiped before loading, so history begins at the game
        // page and onBackPressed shows the exit dialog once the player steps back past it.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();

        showProgress(activity.getResources().getString(StringResources.loading_game));
        webView.setWebViewClient(new MultiTargetWebViewClient(this, 5));
        webView.setWebChromeClient(new LoggingWebChromeClient());
        webView.loadUrl(gameUrl);

        // Remote inspection of page content is enabled only when the application's debuggable flag
        // bit is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Override
    public final void setOrientation(String _orientation) {
        // Case-insensitive match on portrait; any other string requests landscape.
        if (_orientation.equalsIgnoreCase("portrait")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void refreshGame() {
        // Posted to the WebView's message queue, so the task runs on the UI thread after current
        // work instead of inside this call.
        webView.post(new BackgroundInitTask(this, 8));
    }

    @Override
    public final void handleBackButton() {
    }

    // Asks for confirmation before leaving the game once the page history is exhausted.
    @Override
    public final void onBackPressed() {
        // Back first walks the page history; the exit dialog appears only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(DrawableRes.alert);
        builder.setTitle("Closing " + gameName + " Game");
        builder.setMessage("Are you sure, you want to exit the game?");
        builder.setPositiveButton("Yes", new GameFinishDialogListener(this, 0));
        // A null listener just closes the dialog and leaves the game running.
        builder.setNegativeButton("No", null);
        builder.show();
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed and the field cleared before super.onDestroy, so the field no
        // longer refers to the destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    // Lets the rummy page know the activity has come back to the foreground.
    @Override
    public final void onResume() {
        super.onResume();
        // The null check comes first because the launch type is optional; the page's onResume
        // script function is called only when the launch type is glrummy.
        if (gameLaunchType != null && gameLaunchType.equalsIgnoreCase("glrummy")) {
            webView.loadUrl("javascript:onResume();");
        }
    }

    @Override
    public final void shareInvite() {
        gameNameText.getText().toString();
    }

    public final void loadGameDetails(String gameId) {
        showProgress("Loading game details..");
        // The progress message is shown first, and the request's result goes to ApiCallback
        // together with this activity.
        AIOApplication.requestGameUrl(getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), gameId, "")
                .enqueue(new ApiCallback(this, activity, 6));
    }

}
