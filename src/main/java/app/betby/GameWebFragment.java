/*
 * Hosts a full-screen game page in a WebView and connects that page to native screens. onCreate
 * reads the game key from the arguments, and onCreateView inflates the layout and picks the game
 * scheme and title from that key. setupWebView then attaches a JsBridge, the loader GIF, the web
 * clients and the JavaScript settings before loading url. Becoming visible posts a background
 * task, and becoming hidden blanks the page. The static navigation helpers take the fragment as an
 * argument, so the bridge and other callers can open the lobby or add-cash screen, or refresh the
 * host activity.
 */
package app.betby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wd.games.AIOActivity;
import com.wd.games.DepositActivityNew;
import com.wd.games.GameHistoryActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.util.AIOApplication;

import app.callbacks.ColorIds;
import app.callbacks.Drawables;
import app.callbacks.FeatureFlags;
import app.callbacks.LayoutIds;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.ViewIds;

import app.games.click.ClickHandler;

import app.log.AppLogger;

import ads.core.MultiTargetWebViewClient;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import imagelisteners.GifLoadListener;

import com.bumptech.glide.request.RequestOptions;

import listeners.GameEventListener;

import tasks.BackgroundInitTask;

public class GameWebFragment extends Fragment implements GameEventListener {

   public static final int NONE = 0;

   public final TypedCountDownTimer retryHandler;
   public int retryCount = 0;

   public View rootView;
   public WebView webView;
   public FirebaseAnalytics analytics;
   public String gameKey;
   public String url = "";
   public String title = "WD";
   public String brand = "";
   public String gameScheme = "WD";
   public TextView titleText;
   public ImageView loaderGif;
   public Context context;
   public GameWebFragment self;
   public ConstraintLayout topBar;
   public TextView tipText;
   public ProgressBar progressBar;
   public ConstraintLayout loaderLayout;
   public boolean pageLoaded;

   public GameWebFragment() {
      // The timer is created once for each fragment, with this fragment as its target, and its
      // timing arguments are fixed here.
      this.retryHandler = new TypedCountDownTimer(15, 1200L, 50L, this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // getArguments() must be non-null, so the fragment has to be created with a bundle or this
      // line throws. A missing "param2" entry leaves gameKey null, which keeps the default scheme
      // and title.
      this.gameKey = this.getArguments().getString("param2");
      // Cached because the static helpers and the bridge read fragment.context instead of calling
      // getContext().
      this.context = this.getContext();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(LayoutIds.fragment_aviator, container, false);
      RelativeLayout pendingWithdrawLayout = this.rootView.findViewById(ViewIds.pending_withdraw);
      this.topBar = this.rootView.findViewById(ViewIds.webview_top_bar);
      this.tipText = this.rootView.findViewById(ViewIds.tool_tip_game);
      this.titleText = this.rootView.findViewById(ViewIds.txt_game_name);
      this.progressBar = this.rootView.findViewById(ViewIds.updateProgressBar);
      TextView subtextText = this.rootView.findViewById(ViewIds.withdrawal_msg);
      this.webView = this.rootView.findViewById(ViewIds.turup_rummygame_webview);
      this.webView.setBackgroundColor(this.context.getResources().getColor(ColorIds.white));
      CardView cardRefresh = this.rootView.findViewById(ViewIds.card_refresh);
      cardRefresh.setOnClickListener(new ClickHandler(this, 18));
      // Matching ignores case, so "AVIATOR" and "aviator" both select the first branch. A null key
      // or any other key keeps "WD" as both scheme and title.
      if (this.gameKey != null && this.gameKey.equalsIgnoreCase("aviator")) {
         this.gameScheme = "dreamcasino:spribe_aviator";
         this.title = "Aviator";
      } else if (this.gameKey != null && this.gameKey.equalsIgnoreCase("aviatrix")) {
         this.gameScheme = "dreamcasino:avx_nft_aviatrix";
         this.title = "Aviatrix";
      }

      // Unlike gameScheme and title, brand gets the same value whatever the key is.
      this.brand = "dreamcasino";
      AppLogger.log("te.c", this.url);
      AIOApplication.applyFullScreenStyle(this.context);
      return this.rootView;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The null check covers a fragment whose view was never created. Clearing the field
      // afterwards makes setMenuVisibility skip loading about:blank into a destroyed WebView.
      if (this.webView != null) {
         this.webView.destroy();
         this.webView = null;
      }

   }

   /**
    * Reads rootView, webView and context, so it must run after onCreate and onCreateView have both
    * populated them.
    */
   public static void setupWebView(GameWebFragment fragment) {
      WebView webView = fragment.webView;
      // JsBridge checks self before calling refreshGame or shareInvite, so bridge messages of
      // those kinds do nothing until this assignment has run.
      fragment.self = fragment;
      // The current user agent is read first so that the suffix is appended instead of replacing
      // it: a value X becomes "X, NativeWebView".
      String userDefinedUA = webView.getSettings().getUserAgentString();
      // Exposes JsBridge's @JavascriptInterface methods to page scripts as window.Android.
      webView.addJavascriptInterface(new JsBridge(fragment, fragment.context), "Android");
      webView.getSettings().setUserAgentString(userDefinedUA + ", NativeWebView");
      fragment.loaderGif = fragment.rootView.findViewById(ViewIds.loader_gif);
      fragment.loaderLayout = fragment.rootView.findViewById(ViewIds.loader);
      // The loader overlay is shown before loading starts. The GIF listener and the WebView client
      // both receive the fragment, so they can act on its views.
      fragment.loaderLayout.setVisibility(View.VISIBLE);
      ((com.bumptech.glide.RequestBuilder) Glide.with(fragment.context).asGif().load(Drawables.tez_loader)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).dontTransform())
            .listener(new GifLoadListener(fragment, 3))
            .into(fragment.loaderGif);
      fragment.webView.setWebViewClient(new MultiTargetWebViewClient(fragment, 14));
      fragment.webView.setWebChromeClient(new ConsoleLogChromeClient());
      // Remote debugging of WebView contents is a process-wide static setting, and it is turned on
      // only while FeatureFlags.enabledFlag is set.
      if (FeatureFlags.enabledFlag) {
         WebView.setWebContentsDebuggingEnabled(true);
      }

      // JavaScript must be on for the bridge and the page scripts to run. DOM storage and database
      // support let the page keep state in the browser.
      fragment.webView.getSettings().setJavaScriptEnabled(true);
      fragment.webView.getSettings().setDomStorageEnabled(true);
      fragment.webView.getSettings().setDatabaseEnabled(true);
      // Loads url as it stands at this call, so callers assign it first.
      fragment.webView.loadUrl(fragment.url);
   }

   @Override
   public void refreshGame() {
   }

   @Override
   public void handleBackButton() {
   }

   @Override
   public void setOrientation(String message) {
   }

   @Override
   public void shareInvite() {
      AIOActivity activity = (AIOActivity) this.context;
      this.titleText.getText().toString();
   }

   /**
    * Opens the lobby with "te.c" as its origin extra. setFlags replaces any existing flags and
    * addFlags then adds one more on top of them.
    */
   public static void goToLobby(GameWebFragment fragment) {
      Intent intent = new Intent(fragment.context, WDLobbyActivity.class);
      intent.putExtra("intent_from_activiy", "te.c");
      intent.setFlags(335577088);
      intent.addFlags(65536);
      fragment.startActivity(intent);
      // Passing 0 for both animations suppresses the transition. The fragment must still be
      // attached, because getActivity() is dereferenced without a check.
      fragment.getActivity().overridePendingTransition(0, 0);
   }

   /**
    * Opens the deposit screen with a boolean extra and a bundle recording a launch from the game
    * web view. putExtras merges that bundle into the same intent's extras.
    */
   public static void launchAddCash(GameWebFragment fragment) {
      Intent intent = new Intent(fragment.context, DepositActivityNew.class);
      intent.putExtra("is_coming_from_addcash", true);
      Bundle bundle = new Bundle();
      bundle.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
      intent.putExtras(bundle);
      intent.addFlags(65536);
      fragment.startActivity(intent);
      fragment.getActivity().overridePendingTransition(0, 0);
   }

   /**
    * Only a host that is one of these two activity types is refreshed; any other context is left
    * alone.
    */
   public static void goBackToActivity(GameWebFragment fragment) {
      Context hostContext = fragment.context;
      if (hostContext instanceof WDLobbyActivity) {
         ((WDLobbyActivity) hostContext).refresh();
      } else if (hostContext instanceof GameHistoryActivity) {
         ((GameHistoryActivity) hostContext).refresh();
      }

   }

   /**
    * Pagers call this as a page becomes visible or hidden. When visible, a BackgroundInitTask is
    * posted through a new Handler on the current thread's looper, so it runs after this call
    * returns. When hidden, about:blank replaces the game page but keeps the WebView.
    */
   @Override
   public void setMenuVisibility(boolean menuVisible) {
      super.setMenuVisibility(menuVisible);
      if (menuVisible) {
         (new Handler()).post(new BackgroundInitTask(this, 16));
      } else if (this.webView != null) {
         this.webView.loadUrl("about:blank");
      }

   }
}
