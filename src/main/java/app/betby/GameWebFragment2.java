/*
 * Hosts a sports-betting WebView inside a lobby or history activity, with tab buttons for exchange
 * and sportsbook providers. The page type given to newInstance is read in onCreate, and
 * onCreateView turns it into product and provider strings; the "support" page loads a fixed chat
 * URL at once, and the "betby" page triggers its own tab click. loadGameDetails highlights the
 * matching tab, shows the host's progress and requests a game URL whose answer goes to
 * PokerGameUrlCallback. setupWebView configures the WebView and loads the url field, so url must
 * be set before it runs. onResume shows a cached count of pending withdrawals.
 */
package app.betby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import com.wd.games.GameHistoryActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.util.AIOApplication;

import app.analytics.AnalyticsLogger;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.Drawables;
import app.callbacks.FeatureFlags;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.ViewIds;
import imagelisteners.GifLoadListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.storage.prefs.SharedPrefsManager;
import tasks.BackgroundInitTask;
import ads.core.MultiTargetWebViewClient;

import retrofit2.Call;

public class GameWebFragment2 extends Fragment {

    public static final int DEFAULT_PAGE = 0;
    public WebView webView;
    public Context context;
    public Button fairExchangeButton, betExchangeButton, dreamSportsButton, betbyButton, lotusExchangeButton;
    public ConstraintLayout loaderLayout;
    public ImageView loaderImage;
    /**
     * These defaults of "WD" and "" stay in effect for page types that onCreateView does not map,
     * such as "exchange" or "support".
     */
    public String productType = "WD";
    public String providerType = "";
    /**
     * Comes from the "page_type" argument; onCreateView calls equalsIgnoreCase on it without a
     * null check, so it must be non-null by then.
     */
    public String pageType;
    /**
     * Only set for the "support" page in this class; setupWebView loads whatever it holds.
     */
    public String url;
    public View rootView;
    public LinearLayout exchangeTitleLayout, sportsbookTitleLayout;
    public int loadAttempts = 0;
    public final TypedCountDownTimer retryPolicy = new TypedCountDownTimer(14, 1200L, 50L, this);
    public ProgressBar progressBar;
    public RelativeLayout pendingWithdrawLayout;
    public TextView withdrawalMsgText;

    /**
     * Puts the page index and page type into the argument Bundle so they come back when the
     * fragment is recreated; onCreate reads the page type from it.
     */
    public static GameWebFragment2 newInstance(int page, String page_type) {
        GameWebFragment2 fragment = new GameWebFragment2();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putString("page_type", page_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the progress dialog of whichever of the two host activity types loadGameDetails showed
     * it on; any other host is left alone.
     */
    public static void refreshParentActivity(GameWebFragment2 gameWebFragment) {
        Context context = gameWebFragment.context;
        if (context instanceof WDLobbyActivity) {
            ((WDLobbyActivity) context).hideProgressDialog();
        } else if (context instanceof GameHistoryActivity) {
            ((GameHistoryActivity) context).hideProgressDialog();
        }
    }

    public final void loadGameDetails() {
        // Two groups of page types choose which tab row to set up; a null or unmatched page type
        // skips both, but the request below is still sent.
        if (pageType != null && (pageType.equalsIgnoreCase("exchange")
                || pageType.equalsIgnoreCase("dc_sportsexchange") || pageType.equalsIgnoreCase("seven_sports"))) {
            // Provider picks the tab: "dreamsports" highlights Fair Exchange, "sevens" highlights
            // Lotus Exchange, any other value, null included, highlights Bet Exchange. For example
            // "dc_sportsexchange" maps to provider "dreamsports" in onCreateView, so Fair Exchange
            // is lit.
            if (providerType != null && providerType.equalsIgnoreCase("dreamsports")) {
                highlightFairExchange();
            } else if (providerType != null && providerType.equalsIgnoreCase("sevens")) {
                highlightLotusExchange();
            } else {
                highlightBetExchange();
            }
            // The title row is only ever made visible here, never hidden.
            if (exchangeTitleLayout.getVisibility() == View.GONE) {
                exchangeTitleLayout.setVisibility(View.VISIBLE);
            }
        } else if (pageType != null && (pageType.equalsIgnoreCase("sports") || pageType.equalsIgnoreCase("dc_sportsbook")
                || pageType.equalsIgnoreCase("betby"))) {
            // For example "sports" maps to provider "atlas", which is not "betby", so the
            // Sportsbook tab is lit.
            if (providerType != null && providerType.equalsIgnoreCase("betby")) {
                highlightBetby();
            } else {
                highlightSportsbook();
            }
            if (sportsbookTitleLayout.getVisibility() == View.GONE) {
                sportsbookTitleLayout.setVisibility(View.VISIBLE);
            }
        }
        // Progress is shown on the host before the request; refreshParentActivity is the matching
        // call that hides it.
        if (context instanceof WDLobbyActivity)
            ((WDLobbyActivity) context).showProgress(context.getResources().getString(StringResources.loading_details));
        else if (context instanceof GameHistoryActivity)
            ((GameHistoryActivity) context).showProgress(context.getResources().getString(StringResources.loading_details));
        // The request carries the product and provider strings that onCreateView derived from the
        // page type, plus the stored login token.
        Call call = AIOApplication.requestRwitcGameUrl(getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(context), productType, providerType);
        // Only "dc_sportsbook" gets the Sports Book label; every other page type, "sports" and
        // "betby" included, is logged as Sports Exchange.
        if (pageType != null && pageType.equalsIgnoreCase("dc_sportsbook")) {
            AnalyticsLogger.logGameLaunch(context, pageType, "Sports Book", productType, providerType, 0);
        } else {
            AnalyticsLogger.logGameLaunch(context, pageType, "Sports Exchange", productType, providerType, 0);
        }
        // The call runs asynchronously, so this method returns before the URL arrives; the
        // callback gets both this fragment and the context.
        call.enqueue(new PokerGameUrlCallback(GameWebFragment2.this, context));
    }

    /**
     * Holds the WebView's pending file chooser result callback between the chooser opening and
     * onActivityResult.
     */
    public ValueCallback fileChooserCallback;

    // Hands the picked files back to the WebView's pending file chooser
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 100 is handled; results for any other code are ignored.
        if (requestCode == 100) {
            if (null == fileChooserCallback) return;
            // parseResult turns the result code and data intent into the URI array the WebView
            // expects; a cancelled pick gives null.
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Clearing it makes each callback receive at most one result.
            fileChooserCallback = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here and used by every later method, so nothing that reads context may run
        // before onCreate.
        context = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
            pageType = getArguments().getString("page_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutIds.activity_game_webview, container, false);
        webView = (WebView) rootView.findViewById(ViewIds.turup_rummygame_webview);

        exchangeTitleLayout = (LinearLayout) rootView.findViewById(ViewIds.exchange_title_layout);
        fairExchangeButton = (Button) rootView.findViewById(ViewIds.btn_fair_exchange);
        betExchangeButton = (Button) rootView.findViewById(ViewIds.btn_bet_exchange);
        sportsbookTitleLayout = (LinearLayout) rootView.findViewById(ViewIds.sportsbook_title_layout);
        dreamSportsButton = (Button) rootView.findViewById(ViewIds.btn_dream_sports);
        betbyButton = (Button) rootView.findViewById(ViewIds.btn_betby);
        lotusExchangeButton = (Button) rootView.findViewById(ViewIds.btn_lotus_exchange);

        // All tabs share SportsTabClickListener and are told apart by the integer passed: 1 to 5
        // for the tabs here, 0 for the pending-withdraw banner further down.
        fairExchangeButton.setOnClickListener(new SportsTabClickListener(GameWebFragment2.this, 1));
        betExchangeButton.setOnClickListener(new SportsTabClickListener(GameWebFragment2.this, 2));
        lotusExchangeButton.setOnClickListener(new SportsTabClickListener(GameWebFragment2.this, 3));
        dreamSportsButton.setOnClickListener(new SportsTabClickListener(GameWebFragment2.this, 4));
        betbyButton.setOnClickListener(new SportsTabClickListener(GameWebFragment2.this, 5));

        pendingWithdrawLayout = (RelativeLayout)rootView.findViewById(ViewIds.pending_withdraw);
        withdrawalMsgText = (TextView) rootView.findViewById(ViewIds.withdrawal_msg);

        webView.setBackgroundColor(context.getResources().getColor(ColorIds.white));
        // Support loads its page straight away without the game-URL request; for other page types
        // url must be set before setupWebView runs.
        if (pageType.equalsIgnoreCase("support")) {
            url = "https://direct.lc.chat/LIVECHAT_LICENSE_ID/";
            setupWebView();
        }

        // Each branch rewrites pageType to one lower-case spelling and fills product and provider;
        // for example "DC_SPORTSBOOK" becomes "dc_sportsbook" with product "sportsbook" and
        // provider "dreamsports", so later comparisons and analytics see one form.
        if (pageType.equalsIgnoreCase("dc_sportsbook")) {
            pageType = "dc_sportsbook";
            productType = "sportsbook";
            providerType = "dreamsports";
        }

        if (pageType.equalsIgnoreCase("dc_sportsexchange")) {
            pageType = "dc_sportsexchange";
            productType = "sportsexchange";
            providerType = "dreamsports";
        }

        if (pageType.equalsIgnoreCase("sports")) {
            pageType = "sports";
            productType = "sportsbook";
            providerType = "atlas";
        }

        pageType.equalsIgnoreCase("exchange");

        if (pageType.equalsIgnoreCase("seven_sports")) {
            pageType = "seven_sports";
            productType = "sevens";
            providerType = "sevens";
        }

        // The betby page simulates a tap on its tab, so it goes through the same path as a user
        // click.
        if (pageType.equalsIgnoreCase("betby")) {
            betbyButton.callOnClick();
        }

        pendingWithdrawLayout.setOnClickListener(new SportsTabClickListener(GameWebFragment2.this, 0));

        return rootView;
    }

    @Override
    public final void onDestroy() {
        // After destroy the field is set to null, so setupWebView's null check skips a destroyed
        // view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Makes sure the shared preferences are loaded before reading them
        SharedPrefsManager.getInstance(context);
        // Read on every resume, so changes made while the screen was away show up; 0 hides the
        // banner, and any other value, e.g. 3, shows it with the text "3".
        int cachedPendingCount = SharedPrefsManager.preferences.getInt("current_withdraw_pending_txns_count", 0);
        if (cachedPendingCount == 0) {
            pendingWithdrawLayout.setVisibility(View.GONE);
        } else {
            pendingWithdrawLayout.setVisibility(View.VISIBLE);
            withdrawalMsgText.setText(String.valueOf(cachedPendingCount));
        }
    }

    /**
     * Needs rootView inflated and url set; it shows the loader overlay before starting the GIF and
     * the page load.
     */
    public final void setupWebView() {

        loaderImage = (ImageView) rootView.findViewById(ViewIds.loader_gif);
        loaderLayout = (ConstraintLayout) rootView.findViewById(ViewIds.loader);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.updateProgressBar);
        loaderLayout.setVisibility(View.VISIBLE);

        // The animated loader is cached on disk with every strategy, and its load events go to
        // GifLoadListener with this fragment.
        Glide.with(context)
                .asGif()
                .load(Drawables.tez_loader)

                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .dontTransform()
                .listener(new GifLoadListener(this, 4))
                .into(loaderImage);
        if (webView != null) {
            // The "Android" JavaScript bridge is added only for the betby page.
            if (pageType != null && pageType.equalsIgnoreCase("betby")) {
                webView.addJavascriptInterface(new GameJsInterface(GameWebFragment2.this), "Android");
            } else {
                webView.addJavascriptInterface(null, null);
            }

            // Page-loading events go to MultiTargetWebViewClient and browser-chrome events to
            // GameWebChromeClient, each built with this fragment.
            webView.setWebViewClient(new MultiTargetWebViewClient(this, 16));

            webView.setWebChromeClient(new GameWebChromeClient(GameWebFragment2.this));

            // This setting is static and applies to every WebView in the process, not just this
            // one, and here it is switched on only when FeatureFlags.enabledFlag is set.
            if (FeatureFlags.enabledFlag) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            // All settings are applied before loadUrl, so the first page load already runs with
            // them.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.loadUrl(url);
        }
    }

    /**
     * Selected tab gets the filled drawable, pink tint and white text; its siblings get the border
     * drawable, no tint and black text. The exchange row has three buttons and the sportsbook row
     * two, and each highlight method touches only its own row.
     */
    public final void highlightBetExchange() {
        betExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_selected_24));
        betExchangeButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_pink));
        betExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));

        fairExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        fairExchangeButton.setBackgroundTintList(null);
        fairExchangeButton.setTextColor(context.getResources().getColor(ColorIds.black));

        lotusExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        lotusExchangeButton.setBackgroundTintList(null);
        lotusExchangeButton.setTextColor(context.getResources().getColor(ColorIds.black));
    }

    /**
     * Fires when the fragment's visibility as a page changes, for example as a pager shows it.
     */
    @Override
    public final void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // A Handler made without a Looper uses the calling thread's, so the task runs after
            // the current visibility change returns instead of inside it.
            Handler handler = new Handler();
            handler.post(new BackgroundInitTask(GameWebFragment2.this, 21));
        }
    }

    /**
     * Sportsbook row: Betby selected, Dream Sports reset.
     */
    public final void highlightBetby() {
        betbyButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_selected_24));
        betbyButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_pink));
        betbyButton.setTextColor(context.getResources().getColor(ColorIds.white));

        dreamSportsButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        dreamSportsButton.setBackgroundTintList(null);
        dreamSportsButton.setTextColor(context.getResources().getColor(ColorIds.black));
    }

    /**
     * Sportsbook row: Dream Sports selected, Betby reset.
     */
    public final void highlightSportsbook() {
        dreamSportsButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_selected_24));
        dreamSportsButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_pink));
        dreamSportsButton.setTextColor(context.getResources().getColor(ColorIds.white));

        betbyButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        betbyButton.setBackgroundTintList(null);
        betbyButton.setTextColor(context.getResources().getColor(ColorIds.black));
    }

    /**
     * Exchange row: Fair Exchange selected, Bet and Lotus reset.
     */
    public final void highlightFairExchange() {
        fairExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_selected_24));
        fairExchangeButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_pink));
        fairExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));

        betExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        betExchangeButton.setBackgroundTintList(null);
        betExchangeButton.setTextColor(context.getResources().getColor(ColorIds.black));

        lotusExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        lotusExchangeButton.setBackgroundTintList(null);
        lotusExchangeButton.setTextColor(context.getResources().getColor(ColorIds.black));
    }

    /**
     * Exchange row: Lotus selected, Fair and Bet reset.
     */
    public final void highlightLotusExchange() {
        lotusExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_selected_24));
        lotusExchangeButton.setBackgroundTintList(ContextCompat.getColorStateList(context, ColorIds.primary_pink));
        lotusExchangeButton.setTextColor(context.getResources().getColor(ColorIds.white));

        fairExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        fairExchangeButton.setBackgroundTintList(null);
        fairExchangeButton.setTextColor(context.getResources().getColor(ColorIds.black));

        betExchangeButton.setBackground(context.getResources().getDrawable(DrawableRes.button_orange_border_24));
        betExchangeButton.setBackgroundTintList(null);
        betExchangeButton.setTextColor(context.getResources().getColor(ColorIds.black));
    }
}
