/*
 * Shows a referral leaderboard as a vertical RecyclerView list. onCreate binds the views and backs
 * the list with leaderboardItems through a MultiTypeAdapter. It attaches an
 * OnScrollLoadMoreListener and enqueues a request for the leaderboard details. The static
 * loadLeaderboard hides the message text, then requests one page of leader data and hands the
 * response to a ReferralLeaderboardCallback. onPause brings the scroll listener's item count in
 * line with the list and clears its loading flag.
 */
package com.wd.games;

import app.log.AppLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.ReferralLeaderboardCallback;

import app.network.ApiClient;

import retrofit2.Call;

import app.ui2.MultiTypeAdapter;

import app.scroll.EndlessScrollListener;

public class ReferralLeaderboardActivity extends AIOActivity implements View.OnClickListener {

    public ImageView backButton;
    public ReferralLeaderboardActivity activity;
    public static final int DEFAULT_PAGE = 0;
    public RecyclerView leaderboardRecycler;
    public final ArrayList entries = new ArrayList();
    public MultiTypeAdapter adapter;
    public OnScrollLoadMoreListener scrollListener;
    public final ArrayList leaderboardItems = new ArrayList();
    public LinearLayoutManager layoutManager;
    public TextView messageText;

    /**
     * Static, so the activity is passed in explicitly; it reads messageText and the activity
     * field, so it must only run after onCreate has assigned them. The page number is sent as a
     * string built with String.valueOf, for example page 2 becomes "2".
     */
    public static void loadLeaderboard(ReferralLeaderboardActivity referralLeaderboardActivity, int page) {
        // Hides any message left from an earlier response before the next page is requested.
        if (referralLeaderboardActivity.messageText.getVisibility() == View.VISIBLE) {
            referralLeaderboardActivity.messageText.setVisibility(View.GONE);
        }
        String apiKey = referralLeaderboardActivity.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(referralLeaderboardActivity.activity);
        String pageValue = String.valueOf(page);
        AIOServicesInterface service = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        Call call = service.getRAFLeaderBoardLeaderData(apiKey, authToken, "10", pageValue);
        AppLogger.log(
                "com.wd.games.ReferralLeaderboardActivity",
                call.request().url().toString());
        // The callback gets both the instance and its activity field; the response is handled
        // there, not in this class.
        call.enqueue(new ReferralLeaderboardCallback(referralLeaderboardActivity, referralLeaderboardActivity.activity, 1));
    }

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_referral_leaderboard);
        // Assigned before anything else reads it, because the auth token lookup below and
        // loadLeaderboard both pass this field.
        this.activity = this;
        this.backButton = (ImageView) findViewById(ViewIds.btn_back_bg);
        this.backButton.setOnClickListener(this);
        this.leaderboardRecycler = findViewById(ViewIds.leaderboard_recyclerview);
        this.messageText = findViewById(ViewIds.txt_msg_ldb);
        // Orientation 1 is LinearLayoutManager.VERTICAL; the setter below sets the same value
        // again.
        this.layoutManager = new LinearLayoutManager(this, 1, false);
        this.layoutManager.setOrientation(1);
        this.leaderboardRecycler.setLayoutManager(this.layoutManager);
        this.leaderboardRecycler.setHasFixedSize(true);
        // The adapter is given the final leaderboardItems list itself, so the adapter and onPause
        // always refer to the same list instance.
        this.adapter = new MultiTypeAdapter(this.activity, this.leaderboardItems, 8);
        this.leaderboardRecycler.setAdapter(this.adapter);
        this.scrollListener = new OnScrollLoadMoreListener(this, this.layoutManager, 7);
        this.leaderboardRecycler.addOnScrollListener(this.scrollListener);
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);
        // The first request asks for the leaderboard details, a different endpoint from the paged
        // leader data that loadLeaderboard requests.
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getRAFLeaderBoardDetails(apiKey, authToken).enqueue(new ReferralLeaderboardCallback(this, activity, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The OnScrollLoadMoreListener field is read through its EndlessScrollListener type to
        // reach the itemCount and loading fields.
        EndlessScrollListener loadMoreListener = this.scrollListener;
        if (loadMoreListener != null) {
            // Records the current list size as the listener's item count and clears its loading
            // flag, so the listener does not stay marked as loading after the pause.
            loadMoreListener.itemCount = this.leaderboardItems.size();
            loadMoreListener.loading = false;
        }
    }
}
