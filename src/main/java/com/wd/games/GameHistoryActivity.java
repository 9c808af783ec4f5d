/*
 * Shows one of three screens depending on the launching intent's extras. A "support" extra hosts a
 * GameWebFragment2, and a "raf" extra hosts a ReferEarnFragment. Without either, it shows the game
 * history list, requesting the user's bet data once and winnings transactions in pages of 10 that
 * grow as the list scrolls. The callbacks are handed this activity plus a number (0, 1 or 3)
 * telling them which response they handle, and they fill historyList and the views. onPause syncs
 * the scroll listener with the list size, and onResume refreshes the login token whenever the user
 * is logged in.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.GameHistoryCallback;
import app.callbacks.HistoryCallback;
import app.callbacks.LayoutIds;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.GameListAdapter;

import app.betby.GameWebFragment2;
import app.betby.ReferEarnFragment;

public class GameHistoryActivity extends MainActivity implements View.OnClickListener {
    public AppCompatTextView casinoTodayText;
    public AppCompatTextView casinoMonthText;
    public AppCompatTextView casinoYearText;
    public AppCompatTextView liveCasinoTodayText;
    public AppCompatTextView liveCasinoMonthText;
    public AppCompatTextView liveCasinoYearText;
    public AppCompatTextView sportsTodayText;
    public AppCompatTextView sportsMonthText;
    public AppCompatTextView sportsYearText;
    public TextView txtIssues;
    public ConstraintLayout shimmerLayout;
    public LinearLayout betCountLayout;
    public RecyclerView historyRecyclerView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Set to this in onCreate so the callbacks and helpers receive the activity as a context.
     */
    public GameHistoryActivity mActivity;
    public GameListAdapter historyAdapter;

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Raw list handed to GameListAdapter; refresh clears it and the paging offset is taken from
     * its size.
     */
    public final ArrayList historyList = new ArrayList<>();
    public ImageView navigateBack;
    public TextView txtEmptyGames;
    /**
     * Only created in the plain history branch, so it stays null on the support and refer screens.
     */
    public OnScrollLoadMoreListener scrollListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // "support" is tested before "raf", so an intent carrying both extras opens the support
        // screen.
        if (getIntent().hasExtra("support")) {
            setContentView(LayoutIds.activity_game_history);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            backStackRecord.add(ViewIds.nav_host_fragment, GameWebFragment2.newInstance(0, "support"), null);
            backStackRecord.commit();
        } else if (getIntent().hasExtra("raf")) {
            inflateStubLayout(LayoutIds.activity_game_history);
            ReferEarnFragment terms = new ReferEarnFragment();
            Bundle bundle = new Bundle();
            // The refer-and-earn fragment reads its page number from this "page" argument.
            bundle.putInt("page", 0);
            terms.setArguments(bundle);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            backStackRecord.add(ViewIds.nav_host_fragment, terms, null);
            backStackRecord.commit();
        } else {
            // The history branch is the only one that looks up the views below, so the view fields
            // stay null on the other two screens.
            inflateStubLayout(LayoutIds.game_history);
            casinoTodayText = findViewById(ViewIds.casino_today_tv);
            casinoMonthText = findViewById(ViewIds.casino_month_tv);
            casinoYearText = findViewById(ViewIds.casino_year_tv);
            liveCasinoTodayText = findViewById(ViewIds.live_casino_today_tv);
            liveCasinoMonthText = findViewById(ViewIds.live_casino_month_tv);
            liveCasinoYearText = findViewById(ViewIds.live_casino_year_tv);
            sportsTodayText = findViewById(ViewIds.sports_today_tv);
            sportsMonthText = findViewById(ViewIds.sports_month_tv);
            sportsYearText = findViewById(ViewIds.sports_year_tv);
            betCountLayout = findViewById(ViewIds.bet_count_ll);
            historyRecyclerView = findViewById(ViewIds.historyTransactionRv);
            navigateBack = findViewById(ViewIds.navigateBack);
            txtEmptyGames = findViewById(ViewIds.txtEmptyGames);
            shimmerLayout = findViewById(ViewIds.shimmer_animation);
            txtIssues = findViewById(ViewIds.txtIssues);
            ((TextView) findViewById(ViewIds.tvTitle)).setText("Game History");
            navigateBack.setOnClickListener(this);

            // The adapter receives historyList itself, which is the same list that refresh clears
            // before notifying it.
            historyAdapter = new GameListAdapter(mActivity, historyList, 1);
            historyRecyclerView.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            historyRecyclerView.setLayoutManager(mLayoutManager);
            historyRecyclerView.setAdapter(historyAdapter);
            scrollListener = new OnScrollLoadMoreListener(this, mLayoutManager, 5);
            historyRecyclerView.addOnScrollListener(scrollListener);
            if (AIOApplication.isNetworkConnected(mActivity)) {
                String server_api_key = getResources().getString(StringResources.aoi_server_api_key);
                // Concatenating with "" turns whatever getUserId returns into the String the API
                // method takes.
                String user_id = "" + AIOApplication.getUserId(mActivity);
                // Kind 1 marks this as the bet-count response, unlike the token refresh in
                // onResume, which uses kind 0.
                ApiClient.getClient().create(AIOServicesInterface.class).getUserBetData(server_api_key, user_id).enqueue(new GameHistoryCallback(GameHistoryActivity.this, mActivity, 1));
            } else
                AIOApplication.showToast(GameHistoryActivity.this, mActivity.getResources().getString((StringResources.no_internet_err)));
            // The bet-data request is only enqueued, so historyList is still empty here and this
            // first call normally passes offset 0, which shows the shimmer.
            loadWinningsTransactions(historyList.size());
        }
    }

    /**
     * Shows the history again from its first page, after a game started from this screen ends.
     */
    public final void refresh() {
        // Clearing and notifying before the reload stops the adapter from showing old rows, and
        // the offset restarts at 0.
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        loadWinningsTransactions(0);
    }

    /**
     * offset counts items already loaded and each request asks for 10 more, so after two full
     * pages the next call sends offset 20.
     */
    public final void loadWinningsTransactions(int offset) {
        // The shimmer placeholder is shown only for the first page, because later pages append
        // below rows that are already visible.
        if (offset == 0)
            shimmerLayout.setVisibility(View.VISIBLE);
        // Despite the name, this is the same API key string that the bet-data request sends.
        String adminId = mActivity.getResources().getString(StringResources.aoi_server_api_key);
        String userId = "" + AIOApplication.getUserId(mActivity);
        ApiClient.getClient().create(AIOServicesInterface.class).getWinningsTransactionsApi(adminId, userId, String.valueOf(offset), "10")
                .enqueue(new HistoryCallback(GameHistoryActivity.this, mActivity, offset, 3));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other view is ignored.
        if (v == navigateBack) onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reset paging state so loading continues from the current list size
        if (scrollListener != null) {
            // Without this reset, a load that was still pending when the screen paused could leave
            // loading true and block further pages.
            scrollListener.itemCount = historyList.size();
            scrollListener.loading = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged-out users make no token request.
        if (AIOApplication.isLoggedIn(mActivity)) {
            String server_api_key = getResources().getString(StringResources.aoi_server_api_key);
            // The login-token refresh of AIOActivity.onResume; GameHistoryCallback kind 0 reads
            // its AIORefreshTokenResponseData.
            String authToken = AIOApplication.getLoginAuthToken(mActivity);
            String authUserId = AIOApplication.getAuthResultUserIdToken(mActivity);
            String credential = AIOApplication.getAuthResultCredential(mActivity);
            String installKey = AIOApplication.getInstallKey(mActivity);
            // Kind 0 tells GameHistoryCallback to treat the reply as a refreshed login token
            // rather than history data.
            AIOApplication.refreshAuthToken(server_api_key, authToken, authUserId, credential, installKey)
                    .enqueue(new GameHistoryCallback(GameHistoryActivity.this, mActivity, 0));
        }
    }
}
