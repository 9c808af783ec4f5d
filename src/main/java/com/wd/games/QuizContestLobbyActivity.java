/*
 * Lists quiz contests under two tabs: live contests and the player's own contests. Both loaders
 * fill the same liveContests list, which backs the single adapter; each clears it, shows the
 * shimmer if needed, and queues a request whose reply goes to QuizLobbyCallback with 0 for live or
 * 1 for the player's own. The loaders set isLoading, and tab clicks are ignored while it is true;
 * selectedTab records which tab is active. onCreate also requests banners when the network is up,
 * otherwise it shows the banner error. It then attaches a scroll listener that onPause keeps in
 * step with the list size.
 */
package com.wd.games;

import app.ui2.QuizContestAdapter;
import app.callbacks.MultiResponseHandler;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.QuizLobbyCallback;
import app.dispatch.CallbackDispatcher;
import app.network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;

import retrofit2.Call;

public class QuizContestLobbyActivity extends AIOActivity implements View.OnClickListener {

    public ConstraintLayout liveMatchesLayout;
    public ConstraintLayout myMatchesLayout;
    public TextView liveTab;
    public TextView myMatchesTab;
    public ImageView backButton;
    public ShimmerFrameLayout bannerShimmer;
    public TextView bannerErrorText;
    public ConstraintLayout techIssueLayout;
    public ConstraintLayout emptyContestsLayout;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView liveMatchesRecycler;
    public CardView walletCard;
    public QuizContestAdapter quizContestAdapter;
    public QuizContestLobbyActivity activity;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayoutManager layoutManager;
    public OnScrollLoadMoreListener scrollListener;
    public WrapContentViewPager bannerPager;
    public TextView howToPlayText;
    /**
     * Both tabs display liveContests, since it is the list given to the adapter.
     */
    public final ArrayList myContests = new ArrayList<>();
    public final ArrayList liveContests = new ArrayList<>();
    public static final int DEFAULT_TAB = 0;
    /**
     * 0 for the live tab and 1 for the player's own contests; set by the tab branches in onClick.
     */
    public int selectedTab = 0;
    /**
     * Set true by both loaders; the tab branches in onClick do nothing while it is true.
     */
    public boolean isLoading = false;

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            super.onBackPressed();
        } else if (v == liveTab && !isLoading) {
            selectedTab = 0;
            liveTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            liveTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            myMatchesTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
            myMatchesTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));
            liveMatchesLayout.setVisibility(View.VISIBLE);
            myMatchesLayout.setVisibility(View.GONE);
            // loadLiveContests clears the list again itself, so this clear only empties it a step
            // earlier.
            if (liveContests.size() != 0) {
                liveContests.clear();
            }
            loadLiveContests();
        } else if (v == myMatchesTab && !isLoading) {
            selectedTab = 1;
            myMatchesTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            myMatchesTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            liveTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
            liveTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));
            emptyContestsLayout.setVisibility(View.GONE);
            techIssueLayout.setVisibility(View.GONE);
            // Clearing first means the size passed below is always 0, so the player's own contests
            // always reload from the first page with the shimmer shown.
            if (liveContests.size() != 0) {
                liveContests.clear();
            }
            loadMyContests(liveContests.size());
        } else if (v == walletCard) {
            Intent intent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == howToPlayText) {
            Intent i = new Intent(activity, WebVwHowtoplayActivity.class);
            i.putExtra("how_to_play_link", "https://www.quizhost.example/how-to-play-quiz-games?view=app");
            i.putExtra("how_to_play_title", "Quiz Guru");
            AIOApplication.startActivityWithoutAnimation(activity, i);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_contest_lobby);
        activity = this;
        backButton = findViewById(R.id.btn_back_bg);
        liveMatchesLayout = findViewById(R.id.live_matches_layout);
        myMatchesLayout = findViewById(R.id.my_matches_layout);
        liveTab = findViewById(R.id.label_live_matches);
        myMatchesTab = findViewById(R.id.label_mymatches);
        swipeRefresh = findViewById(R.id.swipeContainer);
        walletCard = findViewById(R.id.card_wallet);
        techIssueLayout = findViewById(R.id.tech_issue_layout);
        emptyContestsLayout = findViewById(R.id.empty_contests_layout);
        howToPlayText = findViewById(R.id.txtHowToPlay);
        howToPlayText.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        myMatchesTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        bannerPager = findViewById(R.id.image_pager);
        bannerPager.setClipToPadding(false);
        // With clipping off, 40 pixels of side padding let the neighbouring banners show at the
        // edges, and pages are spaced 20 pixels apart.
        bannerPager.setPadding(40, 0, 40, 0);
        bannerPager.setPageMargin(20);
        bannerShimmer = findViewById(R.id.spinner_banner);
        bannerErrorText = findViewById(R.id.lbl_loadingbanner);
        liveMatchesRecycler = findViewById(R.id.live_matches_recyclerview);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        QuizContestAdapter contestAdapter = new QuizContestAdapter();
        contestAdapter.context = activity;
        contestAdapter.contests = liveContests;
        quizContestAdapter = contestAdapter;
        liveMatchesRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(androidx.recyclerview.widget.RecyclerView.VERTICAL);
        liveMatchesRecycler.setLayoutManager(layoutManager);
        liveMatchesRecycler.setAdapter(quizContestAdapter);
        swipeRefresh.setOnRefreshListener(new MultiResponseHandler(this, 0));
        // The banner request is made only when a network is available; otherwise a long toast
        // appears and the banner area switches to its error text.
        if (AIOApplication.isNetworkAvailable(activity)) {
            bannerShimmer.setVisibility(View.VISIBLE);
            Call Call = AIOApplication.getBannersForPage2(activity.getResources().getString(R.string.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), "quiz");
            Call.enqueue(new CallbackDispatcher(this, 0));
        } else {
            AIOApplication.showLongToast(activity, activity.getResources().getString(R.string.no_internet_err));
            showBannerError();
        }
        // The first live load starts before the scroll listener exists, and the listener is built
        // on the same layout manager the recycler uses.
        loadLiveContests();
        scrollListener = new OnScrollLoadMoreListener(this, layoutManager, 6);
        liveMatchesRecycler.addOnScrollListener(scrollListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Keep the paging listener in step with the items already loaded
        if (scrollListener != null) {
            scrollListener.itemCount = liveContests.size();
            // Cleared here so the listener is not left marked as loading when the screen comes
            // back.
            scrollListener.loading = false;
        }
    }

    /**
     * Unlike loadMyContests, this request has no page size or offset, and the list is always
     * emptied first.
     */
    public final void loadLiveContests() {
        isLoading = true;

        if (liveContests.size() != 0) {
            liveContests.clear();
        }

        // The shimmer is shown only if it is currently hidden, so calls made while it is already
        // up change nothing here; any empty-state message is hidden with it.
        if (shimmerLayout.getVisibility() == View.GONE) {
            shimmerLayout.setVisibility(View.VISIBLE);
            liveMatchesRecycler.setVisibility(View.GONE);

            if (emptyContestsLayout.getVisibility() == View.VISIBLE)
                emptyContestsLayout.setVisibility(View.GONE);
        }

        Call call = ApiClient.getApiClient()
                .create(AIOServicesInterface.class)
                .getQuizContests(activity.getResources().getString(R.string.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(activity));

        call.enqueue(new QuizLobbyCallback(this, activity, 0));
    }

    /**
     * start is the offset of the first row to fetch and the page size is fixed at "10"; for
     * example, start = 10 asks for the second page. Only start = 0 brings up the shimmer, so later
     * pages leave the list on screen.
     */
    public final void loadMyContests(int start) {
        isLoading = true;
        if (start == 0) {
            if (shimmerLayout.getVisibility() == View.GONE) {
                shimmerLayout.setVisibility(View.VISIBLE);
                liveMatchesRecycler.setVisibility(View.GONE);

                if (emptyContestsLayout.getVisibility() == View.VISIBLE)
                    emptyContestsLayout.setVisibility(View.GONE);
            }
        }

        Call call = ApiClient.getApiClient()
                .create(AIOServicesInterface.class)
                .getQuizMyContests(activity.getResources().getString(R.string.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(activity),
                        "10",
                        String.valueOf(start)
                );

        call.enqueue(new QuizLobbyCallback(this, activity, 1));
    }

    /**
     * Replaces the banner shimmer with an error message.
     */
    public final void showBannerError() {
        bannerShimmer.setVisibility(View.GONE);
        bannerErrorText.setVisibility(View.VISIBLE);
        bannerErrorText.setText(activity.getResources().getString(R.string.error_loading_banners));
    }
}
