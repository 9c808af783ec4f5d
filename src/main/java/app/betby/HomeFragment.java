/*
 * Builds one lobby tab whose sections depend on the page_type argument: "home" loads the ticker, a
 * sportsbook URL and a two-column category-banner grid, while "casino" and "live_casino" load the
 * ticker, a category strip and provider search. onCreateView binds views and adapters.
 * loadPageContent resolves the page id from the game-pages list and requests banners and
 * categories, and loadGamePages fetches that list first when the application cache is empty.
 * Replies come back through HomeApiCallback, BannersCallback, TeenPattiCallback and
 * PokerUrlCallback, each given a mode number. The static page_id is shared by every instance.
 */
package app.betby;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.y1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.material.imageview.ShapeableImageView;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.GamePagesList;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.AutoScrollViewPager;

import app.banners.BannersCallback;
import app.callbacks.ColorIds;
import app.callbacks.FeatureFlags;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.TeenPattiCallback;
import app.callbacks.ViewIds;
import app.carousel.PageChangeHandler;
import app.listeners.CategorySelectionListener;
import app.log.AppLogger;
import app.network.ApiClient;
import app.session.SessionStore;
import app.storage.prefs.SharedPrefsManager;
import tasks.BackgroundInitTask;
import app.ui2.CasinoCategoryAdapter;
import app.ui2.HomeCategoriesAdapter;
import app.ui2.ItemFragmentStateAdapter;
import app.ui2.LobbyAdapter;
import ads.core.MultiTargetWebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

@SuppressWarnings({"deprecation", "deprecation"})
public class HomeFragment extends Fragment implements CategorySelectionListener {
    // Shared by every instance. Holds the last page id resolved by loadPageContent or
    // onCreateView, and is sent with provider lookups and with game searches that have no provider
    // argument.
    public static int page_id = 1;
    public View rootView;
    public View bannersAreaView;
    public CasinoCategoryAdapter categoryAdapter;
    public HomeCategoriesAdapter categoryBannersAdapter;
    public RecyclerView categoryBannersRecycler;
    public LobbyAdapter lobbyAdapter;
    public RecyclerView categoryListRecycler;
    public TextView providerTypeText;
    public TextView errorMessageText;
    public boolean[] flags;
    public LinearLayout searchLayout;
    public LinearLayout sportsLayout;
    public ImageView searchIcon;
    public ImageView affiliateImage;
    public ShapeableImageView sportsbookButton;
    public ShapeableImageView sportsExchangeButton;
    public EditText searchEdit;
    public String selectedProvider;
    public TextView marqueeText;
    public Context context;
    public ConstraintLayout shimmerLayout;
    public AutoScrollViewPager bannerPager;
    public ConstraintLayout contentLayout;
    public RelativeLayout pendingWithdrawLayout;
    public LinearLayout pagerDots;
    public WebView betbyWebView;
    public ShimmerFrameLayout bannerShimmer;
    public TextView loadingBannerLabel;
    public TextView withdrawalMessage;
    // Banner items for the slider pager, handed to ItemFragmentStateAdapter in onCreateView.
    public final ArrayList banners = new ArrayList<>();
    // Items for the home page's two-column grid adapter.
    public final ArrayList categoryBannerList = new ArrayList<>();
    // Full category list. The casino strip adapter is given this same list object, and "All Games"
    // copies it back into categoryList.
    public final ArrayList categories = new ArrayList<>();
    // Filtered categories shown by lobbyAdapter.
    public final ArrayList categoryList = new ArrayList<>();
    // Default used when no arguments are set. onCreate replaces it with page_type, which must then
    // be non-null because it is compared with equalsIgnoreCase throughout.
    public String pageType = "home";
    public final ArrayList providers = new ArrayList<>();
    // Indices of the providers checked in the filter dialog, row 0 being "All Providers".
    public final ArrayList<Integer> providerList = new ArrayList<>();
    public String providerFilter = "";
    // Local asset page loaded by setupWebView.
    public String bannerUrl = "file:///android_asset/betbybanners.html";

    // Uses the application-level cache of game pages when it has entries; otherwise it requests
    // them and hands the reply to HomeApiCallback in mode 1. It reads fragment.context, so it must
    // run after onCreate.
    public static void loadGamePages(HomeFragment fragment) {
        ArrayList gamePagesList = AIOApplication.listCache;
        if (gamePagesList.size() == 0) {
            String apiKey = fragment.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(fragment.context);
            ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getGamePages(apiKey, authToken)
                    .enqueue(new HomeApiCallback(fragment, fragment.context, 1));
        } else {
            fragment.loadPageContent(gamePagesList);
        }
    }

    // Swaps the shimmer placeholder for the content; INVISIBLE keeps the shimmer's space in the
    // layout. The sports row is shown only on the home page.
    public static void showContent(HomeFragment fragment) {
        fragment.shimmerLayout.setVisibility(View.INVISIBLE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
        if (fragment.pageType.equalsIgnoreCase("home")) {
            fragment.sportsLayout.setVisibility(View.VISIBLE);
        }
    }

    // The page counter is stored in the arguments, but onCreate does not keep it; only page_type
    // shapes the fragment.
    public static HomeFragment newInstance(int counter, String tabname) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("page", counter);
        args.putString("page_type", tabname);
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadPageContent(List gamePages) {
        int pageId;
        if (gamePages.size() > 0) {
            pageId = 0;
            // Scans every page, so the last matching name wins. "live_casino" matches the page
            // named "Live Casino"; other types match their own name case-insensitively; no match
            // leaves 0. For example, pageType "casino" with pages Home/1 and Casino/3 gives 3.
            for (int i = 0; i < gamePages.size(); i++) {
                GamePagesList gamePagesResponse = (GamePagesList) gamePages.get(i);
                if (this.pageType.equalsIgnoreCase("live_casino")) {
                    if (gamePagesResponse.getPageName().equalsIgnoreCase("Live Casino")) {
                        pageId = gamePagesResponse.getPageId();
                    }
                } else if (this.pageType.equalsIgnoreCase(gamePagesResponse.getPageName())) {
                    pageId = gamePagesResponse.getPageId();
                }
                // Written on each pass, so after the loop page_id equals the resolved pageId; an
                // empty list leaves page_id unchanged.
                page_id = pageId;
            }
        } else {
            pageId = 0;
        }
        String pageIdText = String.valueOf(pageId);
        // Banners are requested only when the network is available; otherwise the banner area is
        // collapsed and a toast is shown instead.
        if (AIOApplication.isNetworkAvailable(this.context)) {
            this.bannerShimmer.setVisibility(View.VISIBLE);
            String apiKey = this.context.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(this.context);
            ApiClient.getApiClient().create(AIOServicesInterface.class).getBannersByPageId(apiKey, authToken, pageIdText)
                    .enqueue(new BannersCallback(this, 5));
        } else {
            showBannerError();
            Context context = this.context;
            AIOApplication.showToast(context, context.getResources().getString(StringResources.no_internet_err));
        }
        // The home page also requests a second banner set with a fixed page id, independent of
        // pageId.
        if (this.pageType.equalsIgnoreCase("home")) {
            String apiKey = this.context.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(this.context);
            ApiClient.getApiClient().create(AIOServicesInterface.class).getBannersByPageId(apiKey, authToken, "12")
                    .enqueue(new TeenPattiCallback(this, 2));
        }
        // This local name refers to the categories field, not the categoryList field.
        ArrayList categoryList = this.categories;
        // An empty list triggers a category request (HomeApiCallback mode 2) with the shimmer
        // shown; otherwise the existing adapters are refreshed. categoryAdapter exists only for
        // the casino page types, hence the null check.
        if (categoryList.size() == 0) {
            this.shimmerLayout.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.INVISIBLE);
            this.sportsLayout.setVisibility(View.GONE);
            String apiKey = getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(this.context);
            ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getCategoriesByPagesId(apiKey, authToken, pageId, "true")
                    .enqueue(new HomeApiCallback(this, this.context, 2));
        } else {
            this.lobbyAdapter.notifyDataSetChanged();
            SessionStore.update(this.context, this.rootView);
            CasinoCategoryAdapter adapter = this.categoryAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Decided from the list at this moment, so an empty list shows the error text and hides
        // the search row even while categories are being fetched.
        if (categoryList.size() > 0) {
            this.errorMessageText.setVisibility(View.GONE);
            this.searchLayout.setVisibility(View.VISIBLE);
        } else {
            this.errorMessageText.setVisibility(View.VISIBLE);
            this.searchLayout.setVisibility(View.GONE);
        }
    }

    // Collapses the banner area when banners can't be loaded and puts the error text in the
    // loading label.
    public final void showBannerError() {
        this.bannerShimmer.setVisibility(View.GONE);
        this.bannersAreaView.setVisibility(View.GONE);
        this.bannerPager.setVisibility(View.GONE);
        this.loadingBannerLabel.setText(this.context.getResources().getString(StringResources.error_loading_banners));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        if (getArguments() != null) {
            // Reuses the parameter to hold the arguments; the "page" value is read but not kept.
            savedInstanceState = getArguments();
            savedInstanceState.getInt("page");
            this.pageType = getArguments().getString("page_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentRootView = this.rootView = inflater.inflate(LayoutIds.activity_home, container, false);
        this.searchEdit = fragmentRootView.findViewById(ViewIds.edt_search);
        this.searchIcon = fragmentRootView.findViewById(ViewIds.icon_search);
        this.searchEdit.addTextChangedListener(new m2_2(this, 11));
        // NavigationClickListener modes used here: 0 for the search icon, 1 for the
        // pending-withdraw row, 2 for exchange, 3 for sportsbook and 4 for the affiliate image.
        this.searchIcon.setOnClickListener(new NavigationClickListener(this, 0));
        this.bannerShimmer = fragmentRootView.findViewById(ViewIds.home_spinner_banner);
        this.loadingBannerLabel = fragmentRootView.findViewById(ViewIds.home_lbl_loadingbanner);
        this.bannersAreaView = fragmentRootView.findViewById(ViewIds.home_banners_area_view);
        this.shimmerLayout = fragmentRootView.findViewById(ViewIds.shimmer_animation);
        this.marqueeText = fragmentRootView.findViewById(ViewIds.marqueeText);
        this.contentLayout = fragmentRootView.findViewById(ViewIds.layout_one);
        this.withdrawalMessage = fragmentRootView.findViewById(ViewIds.withdrawal_msg);
        this.pendingWithdrawLayout = fragmentRootView.findViewById(ViewIds.pending_withdraw);
        // The marquee text scrolls only while the view is selected.
        this.marqueeText.setSelected(true);
        this.searchLayout = fragmentRootView.findViewById(ViewIds.search_layout);
        this.sportsLayout = fragmentRootView.findViewById(ViewIds.sports_layout);
        this.sportsbookButton = fragmentRootView.findViewById(ViewIds.sportsbook_btn);
        this.sportsExchangeButton = fragmentRootView.findViewById(ViewIds.sportsexchange_btn);
        this.affiliateImage = fragmentRootView.findViewById(ViewIds.imgAffiliate);
        this.errorMessageText = fragmentRootView.findViewById(ViewIds.txt_errormsg);
        this.sportsExchangeButton.setOnClickListener(new NavigationClickListener(this, 2));
        this.sportsbookButton.setOnClickListener(new NavigationClickListener(this, 3));
        this.affiliateImage.setOnClickListener(new NavigationClickListener(this, 4));
        // Fades the ticker text between two ARGB colors every 500 ms, reversing each time and
        // repeating indefinitely (repeat count -1).
        ObjectAnimator objAnimColorText = ObjectAnimator.ofInt(this.marqueeText, "textColor", -13312, -921103);
        objAnimColorText.setDuration(500);
        objAnimColorText.setEvaluator(new ArgbEvaluator());
        objAnimColorText.setRepeatCount(-1);
        objAnimColorText.setRepeatMode(ValueAnimator.REVERSE);
        objAnimColorText.start();
        // The page type decides which sections are built. Any type other than these three gets
        // only the lobby list and the banner pager, which leaves categoryAdapter and
        // providerTypeText null.
        if (this.pageType.equalsIgnoreCase("home")) {
            loadTickerText();
            loadSportsbookWidget();
            this.searchLayout.setVisibility(View.GONE);
            Context obj = this.context;
            ArrayList arrayList = this.categoryBannerList;
            String tabname = this.pageType;
            this.categoryBannersAdapter = new HomeCategoriesAdapter(obj, arrayList, tabname, 1);
            this.categoryBannersRecycler = fragmentRootView.findViewById(ViewIds.category_banners_rv);
            getActivity();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            this.categoryBannersRecycler.setLayoutManager(gridLayoutManager);
            this.categoryBannersRecycler.setAdapter(this.categoryBannersAdapter);
        } else if (this.pageType.equalsIgnoreCase("casino") || this.pageType.equalsIgnoreCase("live_casino")) {
            loadTickerText();
            this.searchLayout.setVisibility(View.VISIBLE);
            ArrayList gamePagesList = AIOApplication.listCache;
            if (gamePagesList.size() > 0) {
                // Same lookup as in loadPageContent, done here so loadSearchProviders below uses
                // this tab's page id; page_id is reset only when the cache has entries.
                page_id = 0;
                for (int i = 0; i < gamePagesList.size(); i++) {
                    GamePagesList gamePagesResponse = (GamePagesList) gamePagesList.get(i);
                    if (this.pageType.equalsIgnoreCase("live_casino")) {
                        if (gamePagesResponse.getPageName().equalsIgnoreCase("Live Casino")) {
                            page_id = gamePagesResponse.getPageId();
                        }
                    } else if (this.pageType.equalsIgnoreCase(gamePagesResponse.getPageName())) {
                        page_id = gamePagesResponse.getPageId();
                    }
                }
            }
            Context obj2 = this.context;
            // Fields are set directly: the adapter shares the categories list, and its listener is
            // this fragment as a CategorySelectionListener.
            CasinoCategoryAdapter casinoCategoryAdapter = new CasinoCategoryAdapter();
            casinoCategoryAdapter.pinkHighlight = true;
            casinoCategoryAdapter.selectedPosition = -1;
            casinoCategoryAdapter.items = this.categories;
            casinoCategoryAdapter.context = obj2;
            casinoCategoryAdapter.listener = this;
            this.categoryAdapter = casinoCategoryAdapter;
            this.categoryBannersRecycler = fragmentRootView.findViewById(ViewIds.category_banners_rv);
            AppHelpers.setLinearLayout(0, this.categoryBannersRecycler);
            this.categoryBannersRecycler.setAdapter(this.categoryAdapter);
            this.providerTypeText = fragmentRootView.findViewById(ViewIds.spinner_provider_type);
            loadSearchProviders();
        }
        Context obj3 = this.context;
        ArrayList arrayList3 = this.categoryList;
        String tabname3 = this.pageType;
        // Built for every page type. It shows categoryList, not the full category list.
        this.lobbyAdapter = new LobbyAdapter(obj3, arrayList3, tabname3);
        this.categoryListRecycler = fragmentRootView.findViewById(ViewIds.category_list_rv);
        AppHelpers.setLinearLayout(1, this.categoryListRecycler);
        this.categoryListRecycler.setAdapter(this.lobbyAdapter);
        ((NestedScrollView) fragmentRootView.findViewById(ViewIds.layout_main_home_fragment)).setOnTouchListener(new y1_2(this, 6));
        this.bannerPager = fragmentRootView.findViewById(ViewIds.slider);
        this.pagerDots = fragmentRootView.findViewById(ViewIds.pager_dots);
        // With clipping off, the 20-pixel side padding lets neighbouring banners show at the
        // edges, and the page margin spaces them apart.
        this.bannerPager.setClipToPadding(false);
        this.bannerPager.setPadding(20, 0, 20, 0);
        this.bannerPager.setPageMargin(20);
        AutoScrollViewPager autoScrollViewPager = this.bannerPager;
        Scroller scroller = autoScrollViewPager.scroller;
        if (scroller != null) {
            // Reschedule the next auto-scroll step using the scaled scroll duration.
            double interval = autoScrollViewPager.interval;
            // For example, a 250 ms scroll with both factors at 1 and an interval of 1500 gives a
            // 1750 ms delay. This runs before setInterval(4000), so it uses the pager's earlier
            // interval.
            long delay = (long) (scroller.getDuration() / autoScrollViewPager.autoScrollFactor * autoScrollViewPager.swipeScrollFactor + interval);
            autoScrollViewPager.scrollHandler.removeMessages(0);
            autoScrollViewPager.scrollHandler.sendEmptyMessageDelayed(0, delay);
        }
        this.bannerPager.setInterval(4000L);
        this.bannerPager.setCycle(true);
        FragmentManager fragmentManager = getChildFragmentManager();
        ArrayList arrayList4 = this.banners;
        String tabname4 = this.pageType;
        // Uses the child fragment manager because the banner pages are fragments nested inside
        // this one.
        ItemFragmentStateAdapter rummysliderPagerAdapter = new ItemFragmentStateAdapter(fragmentManager, arrayList4, tabname4);
        this.bannerPager.setAdapter(rummysliderPagerAdapter);
        this.bannerPager.addOnPageChangeListener(new PageChangeHandler(this, 2));
        SwipeRefreshLayout swipeContainer = fragmentRootView.findViewById(ViewIds.swipe_to_get_more_data);
        swipeContainer.setOnRefreshListener(new b5_2(this, swipeContainer, 25));
        this.pendingWithdrawLayout.setOnClickListener(new NavigationClickListener(this, 1));
        return fragmentRootView;
    }

    // Sets up the web view that shows the local banner page: a white background, a BannerJsBridge
    // exposed to the page's scripts as "Android", and MultiTargetWebViewClient in mode 15.
    // Everything is configured before loadUrl, so the first page load already has the bridge and
    // settings. It needs rootView and context, so it must run after onCreateView.
    public final void setupWebView() {
        this.betbyWebView = this.rootView.findViewById(ViewIds.betby_webview);
        this.betbyWebView.setBackgroundColor(context.getResources().getColor(ColorIds.white));
        this.betbyWebView.addJavascriptInterface(new BannerJsBridge(this), "Android");
        this.betbyWebView.setWebViewClient(new MultiTargetWebViewClient(this, 15));
        // Debugging of web contents is switched on only when FeatureFlags.DEBUG is set.
        if (FeatureFlags.DEBUG) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.betbyWebView.getSettings().setJavaScriptEnabled(true);
        this.betbyWebView.getSettings().setAllowFileAccess(true);
        this.betbyWebView.getSettings().setAllowContentAccess(true);
        this.betbyWebView.getSettings().setDomStorageEnabled(true);
        this.betbyWebView.getSettings().setDatabaseEnabled(true);
        this.betbyWebView.loadUrl(this.bannerUrl);
    }

    @Override
    public final void onDestroy() {
        // Destroys the web view before the fragment itself, and clears the field so a second call
        // or later use finds null.
        if (this.betbyWebView != null) {
            this.betbyWebView.destroy();
            this.betbyWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.context;
        AIOApplication application = AIOApplication.instance;
        SharedPrefsManager.getInstance(context);
        // Count of pending withdrawals, 0 when the key is missing. Zero hides the row; any other
        // count is shown as text, for example 3 shows "3".
        int pendingWithdrawTxns = SharedPrefsManager.preferences.getInt("current_withdraw_pending_txns_count", 0);
        if (pendingWithdrawTxns == 0) {
            this.pendingWithdrawLayout.setVisibility(View.GONE);
            return;
        }
        this.pendingWithdrawLayout.setVisibility(View.VISIBLE);
        this.withdrawalMessage.setText(String.valueOf(pendingWithdrawTxns));
    }

    // Requests the provider list for page_id, adding selectedProvider when it is non-empty; the
    // reply goes to HomeApiCallback mode 0.
    public final void loadSearchProviders() {
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(this.context);
        int i = page_id;
        String str = this.selectedProvider;
        AIOServicesInterface apiService = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        Call call = (str != null && !str.isEmpty())
                ? apiService.getSearchProviderDetails(apiKey, authToken, i, str)
                : apiService.getSearchProviderDetails(apiKey, authToken, i);
        call.enqueue(new HomeApiCallback(this, this.context, 0));
    }

    // Stores the chosen provider and refetches providers with it first, so "All Games" is sent in
    // that request before being reset to "". "All Games" restores categoryList from the full
    // categories; any other value, null included, runs a game search with the provider and the
    // current search text.
    public final void filterByProvider(String str) {
        this.selectedProvider = str;
        loadSearchProviders();

        if (str != null && str.equalsIgnoreCase("All Games")) {
            this.selectedProvider = "";
            this.categoryList.clear();
            this.categoryList.addAll(this.categories);
            this.lobbyAdapter.notifyDataSetChanged();
        }
        else {
            searchGames(str, this.searchEdit.getText().toString());
        }
    }

    // Puts the page in its loading state (shimmer on, content hidden) and requests the sportsbook
    // game URL; PokerUrlCallback receives the reply.
    public final void loadSportsbookWidget() {
        this.sportsLayout.setVisibility(View.GONE);
        this.shimmerLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.INVISIBLE);
        AIOApplication.requestRwitcGameUrl(getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(this.context), "betby:sportsbook", "betby").enqueue(new PokerUrlCallback(this, this.context));
    }

    // Requests ticker text for this page type, spelling "live_casino" as "live-casino" in the
    // request; the reply goes to HomeApiCallback mode 4.
    public final void loadTickerText() {
        String pageType = this.pageType;
        if (Objects.equals(pageType, "live_casino")) {
            pageType = "live-casino";
        }
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(this.context);
        AIOServicesInterface apiService = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        Call call = apiService.getEventTickerText(apiKey, authToken, pageType);
        call.enqueue(new HomeApiCallback(this, this.context, 4));
    }

    // Searches games by provider (str) and search text (str2). selectedProvider is added as a
    // third filter unless it is one of the two placeholder labels.
    public final void searchGames(String str, String str2) {
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(this.context);
        String str3 = (Objects.equals(this.selectedProvider, "All Providers") || Objects.equals(this.selectedProvider, "Search by Providers")) ? "" : this.selectedProvider;
        int i = page_id;
        AIOServicesInterface apiService = ApiClient.getApiClient().create(AIOServicesInterface.class);

        // Empty strings become null so the request omits them. For example, selectedProvider "All
        // Providers", str "" and str2 "abc" give getSearchGamesDetails(key, token, "abc", null,
        // page_id).
        if (str != null && str.length() == 0) {
            str = null;
        }

        if (str2 != null && str2.length() == 0) {
            str2 = null;
        }

        if (str3 != null && str3.length() == 0) {
            str3 = null;
        }
        Call call;

        // With a provider argument the request carries str, str2 and str3 but no page id; without
        // one it sends str2, str3 and page_id.
        if(str != null && !str.isEmpty()){

            call = apiService.getSearchGamesDetails(apiKey, authToken,str,str2,str3);
        }
        else {
            call = apiService.getSearchGamesDetails(apiKey, authToken,str2,str3,i);
        }


        // call.request() builds the request so its URL can be logged before the call is enqueued
        // with HomeApiCallback mode 3.
        AppLogger.debug("te.k", call.request().url().toString());
        call.enqueue(new HomeApiCallback(this, this.context, 3));
    }

    @Override
    public final void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        // The work runs only when the fragment becomes visible, and it is posted to a Handler so
        // it starts after this call returns.
        if (z) {
            new Handler().post(new BackgroundInitTask(this, 17));
        }
    }
}
