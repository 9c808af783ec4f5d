/*
 * Shows a fantasy cricket match lobby with three tabs: a paged list of matches requested with
 * status "not_started", a tournaments fragment and a special contests fragment. It also has a
 * banner pager and shortcut cards that open other activities. onCreate binds the views, sends
 * every registered click to onClick, asks for banners when a network is available, and then either
 * opens the special contests tab or fetches the first page of matches. loadMatches sends each page
 * request to ApiCallback, while the adapter reads upcomingMatches directly. The size of
 * loadedMatches is used as the next page number, and isLoading keeps a second request from
 * starting while one is already under way.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.callbacks.ApiCallback;
import app.callbacks.DrawableRes;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import retrofit2.Call;

import app.ui2.MatchAdapter;

import app.betby.MyMatchesFragment2;
import app.betby.SpecialContestsFragment;

/**
 * The activity registers itself as the click listener of each tappable view, so onClick tells the
 * views apart by comparing references.
 */
public class FantasyMatchesActivity extends AIOActivity implements View.OnClickListener {

    /**
     * This is used for activity instance
     */
    public FantasyMatchesActivity activity;
    /**
     * This is used for backButton used for close activity
     */
    public ImageView backButton;
    /**
     * This is used for upcoming layout used for showing upcoming matches
     */
    public ConstraintLayout upcomingLayout;
    /**
     * This is tournaments layout shown when the tournaments tab is selected
     */
    public ConstraintLayout tournamentsLayout;
    /**
     * This is RecyclerView used for showing all matches list
     */
    public RecyclerView upcomingMatchesRecycler;
    /**
     * This is label empty message used for if match list is empty showing message
     */
    public TextView emptyMessageLabel;
    /**
     * This is layout manager used for show recyclerview data in linear way
     */
    public LinearLayoutManager layoutManager;
    /**
     * This is adapter used for show all matches in recyclerview
     */
    public MatchAdapter matchAdapter;
    /**
     * This is used for set pagination in recyclerview
     */
    public OnScrollLoadMoreListener scrollListener;
    /**
     * This is label for the upcoming matches tab
     */
    public TextView labelUpcomingMatches;
    /**
     * This is label for the tournaments tab
     */
    public TextView labelTournaments;

    /**
     * Tab label and container for the special contests tab, which is the third tab (index 2 in
     * selectTab).
     */
    public TextView labelSpecialContests;
    public ConstraintLayout specialContestsLayout;

    /**
     * Table id read from the "deeplink_tableId" extra; it is kept across recreation by
     * onSaveInstanceState and onRestoreInstanceState.
     */
    public String deeplinkTableId;
    /**
     * This is used for wallet layout
     */
    public CardView walletCard;
    /**
     * Card that opens FantasyPointSystemActivity; the label below it opens WebVwHowtoplayActivity.
     */
    public CardView bellCard;
    public TextView howToPlayLabel;
    /**
     * This is banner shimmer used for showing if banner loading
     */
    public ShimmerFrameLayout bannerShimmer;
    /**
     * This is label used for showing a message when banners can't be loaded
     */
    public TextView bannerErrorLabel;
    /**
     * This is wrapcontentviewpager used for showing banners in viewpager
     */
    public WrapContentViewPager imagePager;
    /**
     * This is shimmer layout used for showing if Recycerview data loading
     */
    public ShimmerFrameLayout matchesShimmer;
    /**
     * This is used for swiperefreshlayout used for refreshment
     */
    public SwipeRefreshLayout refreshLayout;

    /**
     * Page number of the first request. Swipe refresh uses it, and a request for this page is the
     * only one that shows the shimmer.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Its size is passed to loadMatches as the page number. onPause also copies it into the scroll
     * listener.
     */
    public final ArrayList loadedMatches = new ArrayList();
    /**
     * The same list instance is given to matchAdapter.items, so a change made here is what the
     * recycler shows. While it is empty, showUpcomingMatches triggers a load.
     */
    public final ArrayList upcomingMatches = new ArrayList();
    public final ArrayList specialContests = new ArrayList();
    /**
     * This class only ever sets the flag to true. While it is true, every call to loadMatches
     * returns at once.
     */
    public boolean isLoading = false;

    /**
     * Builds and queues one page request. For example, page 0 is sent as "0" with a page size of
     * "10".
     */
    public final void loadMatches(int page) {
        if (isLoading) return;
        // Only a first-page request swaps the list for the shimmer, and only when the shimmer is
        // not already showing. Requests for later pages leave the visible list where it is.
        if (page == INITIAL_PAGE && matchesShimmer.getVisibility() == View.GONE) {
            matchesShimmer.setVisibility(View.VISIBLE);
            upcomingMatchesRecycler.setVisibility(View.GONE);
        }
        // The flag is set before the call is queued, so a refresh or scroll during the request is
        // ignored.
        isLoading = true;
        String aoi_server_key = activity.getResources().getString(StringResources.aoi_server_api_key);
        String auth_token = AIOApplication.getLoginAuthToken(activity);
        AIOServicesInterface i = ApiClient.getApiClient().create(AIOServicesInterface.class);
        String ppl = "10";
        String pn = String.valueOf(page);
        String s = "not_started";
        Call call = i.getAllMatchesList(aoi_server_key, auth_token, ppl, pn, s);
        // The response is handled by ApiCallback, which gets this activity and the code 5.
        call.enqueue(new ApiCallback(FantasyMatchesActivity.this, activity, 5));
    }

    public final void selectTab(int index) {
        // The array order fixes the indexes: 0 is upcoming, 1 is tournaments and 2 is special
        // contests. For example, selectTab(1) styles the tournaments label as selected and the
        // other two as unselected. An index outside 0 to 2 leaves all three unselected.
        TextView[] tabs = new TextView[]{labelUpcomingMatches, labelTournaments, labelSpecialContests};
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Showing error message on imagepager
     */
    public final void showBannerError() {
        // Hides the banner shimmer and shows the error label in its place.
        bannerShimmer.setVisibility(View.GONE);
        bannerErrorLabel.setVisibility(View.VISIBLE);
        String errorMsg = activity.getResources().getString(StringResources.error_loading_banners);
        bannerErrorLabel.setText(errorMsg);
    }

    /**
     * Showing upcoming tab
     */
    public final void showUpcomingMatches() {
        selectTab(0);
        upcomingLayout.setVisibility(View.VISIBLE);
        tournamentsLayout.setVisibility(View.GONE);
        specialContestsLayout.setVisibility(View.GONE);
        emptyMessageLabel.setVisibility(View.GONE);
        // Fetches only when nothing is listed yet, so switching back to this tab does not reload a
        // list that is already filled. With an empty loadedMatches the request is for page 0.
        if (upcomingMatches.size() == 0) {
            loadMatches(loadedMatches.size());
        }
    }

    /**
     * Showing special contests tab
     */
    public final void selectSpecialContests() {
        selectTab(2);
        emptyMessageLabel.setVisibility(View.GONE);
        tournamentsLayout.setVisibility(View.GONE);
        upcomingLayout.setVisibility(View.GONE);
        specialContestsLayout.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new fragment is built on every call, but it is added only when no fragment is
        // registered under this tag. Repeated tab switches therefore keep the first one.
        SpecialContestsFragment fragment = SpecialContestsFragment.newInstance("fantasy");
        if (fragmentManager.findFragmentByTag("com.wd.games.FantasyMatchesActivity") == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(ViewIds.frame_special_contests, fragment, "com.wd.games.FantasyMatchesActivity");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            // Calls the superclass back handling directly, bypassing any override in this class.
            super.onBackPressed();
        } else if (view == labelUpcomingMatches) {
            showUpcomingMatches();
        } else if (view == labelTournaments) {
            // As with the special contests tab, a new MyMatchesFragment2 is committed into
            // ViewIds.frame only when none is present under this tag.
            selectTab(1);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            String fragmentKey = "Fantasy";
            if (fragmentManager.findFragmentByTag(fragmentKey) == null) {
                fragmentTransaction.add(ViewIds.frame, new MyMatchesFragment2(), fragmentKey);
                fragmentTransaction.commit();
            }
            tournamentsLayout.setVisibility(View.VISIBLE);
            upcomingLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            emptyMessageLabel.setVisibility(View.GONE);
        } else if (view == labelSpecialContests) {
            selectSpecialContests();
        } else if (view == walletCard) {
            // Each shortcut card or label opens its screen through
            // AIOApplication.startActivityWithoutAnimation.
            Intent walletIntent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, walletIntent);
        } else if (view == howToPlayLabel) {
            Intent intent = new Intent(activity, WebVwHowtoplayActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (view == bellCard) {
            Intent intent = new Intent(activity, FantasyPointSystemActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both lists are emptied so that showUpcomingMatches sees no matches and requests page 0
        // again. Extras in the new intent are not read here.
        if (loadedMatches.size() != 0) {
            loadedMatches.clear();
        }
        if (upcomingMatches.size() != 0) {
            upcomingMatches.clear();
        }
        showUpcomingMatches();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fantasy_macthes);
        this.activity = FantasyMatchesActivity.this;
        // Views are bound before any listener or request below uses them. loadMatches and
        // showBannerError assume the shimmer, recycler and label fields are already set.
        backButton = (ImageView) findViewById(ViewIds.btn_back_bg);
        // This view is bound but given no listener here.
        CircleImageView homeBtn = (CircleImageView) findViewById(ViewIds.aio_icon);
        upcomingLayout = (ConstraintLayout) findViewById(ViewIds.upcoming_matches_layout);
        tournamentsLayout = (ConstraintLayout) findViewById(ViewIds.tournaments);
        specialContestsLayout = (ConstraintLayout) findViewById(ViewIds.special_contests_layout);
        labelUpcomingMatches = (TextView) findViewById(ViewIds.label_upcoming_matches);
        labelTournaments = (TextView) findViewById(ViewIds.label_tournaments);
        labelSpecialContests = (TextView) findViewById(ViewIds.label_special_contests);
        refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.swipeContainer);
        walletCard = (CardView) findViewById(ViewIds.card_wallet);
        bellCard = (CardView) findViewById(ViewIds.card_bell);
        howToPlayLabel = (TextView) findViewById(ViewIds.txtHowToPlay);
        labelUpcomingMatches.setOnClickListener(this);
        labelTournaments.setOnClickListener(this);
        labelSpecialContests.setOnClickListener(this);
        backButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        bellCard.setOnClickListener(this);
        howToPlayLabel.setOnClickListener(this);
        bannerShimmer = (ShimmerFrameLayout) findViewById(ViewIds.spinner_banner);
        bannerErrorLabel = (TextView) findViewById(ViewIds.lbl_loadingbanner);
        // Below code is used for banner's
        imagePager = (WrapContentViewPager) findViewById(ViewIds.image_pager);
        // With clipping off, the 40-pixel side padding lets the edges of the neighbouring banner
        // pages show. setPageMargin(20) adds a 20-pixel gap between pages.
        imagePager.setClipToPadding(false);
        imagePager.setPadding(40, 0, 40, 0);
        imagePager.setPageMargin(20);
        //End of banner's layout
        // Below code is used for match list showing
        upcomingMatchesRecycler = (RecyclerView) findViewById(ViewIds.upcoming_matches_recyclerview);
        matchesShimmer = (ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout);
        // The adapter is given the shared upcomingMatches list rather than a copy.
        matchAdapter = new MatchAdapter();
        matchAdapter.context = activity;
        matchAdapter.items = upcomingMatches;
        upcomingMatchesRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        upcomingMatchesRecycler.setLayoutManager(layoutManager);
        upcomingMatchesRecycler.setAdapter(matchAdapter);
        // A pull-to-refresh always asks for page 0, whatever has already been loaded. It does
        // nothing if a request is still running, because of isLoading.
        refreshLayout.setOnRefreshListener(() -> loadMatches(INITIAL_PAGE));
        emptyMessageLabel = (TextView) findViewById(ViewIds.label_empty_msg);
        FloatingActionButton btnShareFantasy = (FloatingActionButton) findViewById(ViewIds.btnShareFantasy);
        btnShareFantasy.setOnClickListener(this);
        // The listener is built with this activity, the layout manager and the value 4, then
        // attached so it can react to scrolling of the match list.
        scrollListener = new OnScrollLoadMoreListener(this, layoutManager, 4);
        upcomingMatchesRecycler.addOnScrollListener(scrollListener);
        // Below code is used call server for getting banner images from server
        if (AIOApplication.isNetworkAvailable(activity)) {
            bannerShimmer.setVisibility(View.VISIBLE);
            String key = activity.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(activity);
            String type = "fantasy";
            Call call = AIOApplication.getBannersForPage2(key, authToken, type);
            // The banner response goes to l8_2, which gets this activity and the value 24.
            call.enqueue(new l8_2(this, 24));
        } else {
            AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));
            showBannerError();
        }
        // EndIf of banner's code
        if (getIntent().hasExtra("deeplink_tableId")) {
            deeplinkTableId = getIntent().getExtras().getString("deeplink_tableId");
        }

        // When opened from SpecialContestLobbyActivity, the special contests tab is shown and
        // onCreate returns early. No match page is fetched until the upcoming tab is chosen.
        if (getIntent().hasExtra("intent_from_activiy")) {
            String fromScn = getIntent().getExtras().getString("intent_from_activiy");
            if (fromScn.equalsIgnoreCase("com.wd.games.SpecialContestLobbyActivity")) {
                selectSpecialContests();
                return;
            }
        }
        // On first creation loadedMatches is empty, so this requests page 0.
        loadMatches(loadedMatches.size());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Copies the loaded count into the scroll listener and clears its loading field. This
        // keeps the listener's view of the list in line with loadedMatches when the screen comes
        // back.
        if (scrollListener != null) {
            scrollListener.itemCount = loadedMatches.size();
            scrollListener.loading = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the table id, which may be null if no deeplink extra was given, so a recreated
        // activity keeps it.
        outState.putString("deeplink_tableId", deeplinkTableId);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back whatever was saved; if the key is missing, getString returns null.
        deeplinkTableId = savedInstanceState.getString("deeplink_tableId");
    }
}
