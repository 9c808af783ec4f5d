/*
 * Lists the games of one category in a two-column grid, loaded page by page. The launching intent
 * must carry args_cat_name, args_page_type and args_cat_id. The first page is requested as "0",
 * and a scroll listener built from this activity and the grid layout tracks paging. Each request
 * asks for 10 games, and the callback tagged 3 receives this activity; the adapter reads the
 * shared games list. onPause brings the listener's count and loading flag back in line with that
 * list.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ApiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.HomeCategoriesAdapter;

public class AllGamesActivity extends AIOActivity implements View.OnClickListener {
    public RecyclerView gamesRecyclerView;
    /**
     * A raw ArrayList passed to gamesAdapter by reference; its size is what onPause copies into
     * the paging listener's item count.
     */
    public final ArrayList games = new ArrayList<>();
    public HomeCategoriesAdapter gamesAdapter;
    public GridLayoutManager gridLayoutManager;
    public AllGamesActivity activity;
    public ImageView backButton;
    public OnScrollLoadMoreListener paginationListener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_rv);
        activity = this;
        backButton = findViewById(ViewIds.navigateBack);
        backButton.setVisibility(View.VISIBLE);
        TextView categoryText = findViewById(ViewIds.tvTitle);
        // getExtras() is read without a null check here and below, so the activity must be started
        // with extras.
        categoryText.setText(getIntent().getExtras().getString("args_cat_name"));

        gamesRecyclerView = findViewById(ViewIds.promotions_recyclerView);
        ShimmerFrameLayout shimmerLayout = findViewById(ViewIds.shimmerLayout);
        // The shared layout's shimmer placeholder is hidden at once, so this screen shows no
        // loading skeleton.
        shimmerLayout.setVisibility(View.GONE);
        gridLayoutManager = new GridLayoutManager(this, 2);
        gamesRecyclerView.setLayoutManager(gridLayoutManager);
        gamesRecyclerView.setHasFixedSize(true);

        gamesAdapter = new HomeCategoriesAdapter(activity, games, getIntent().getExtras().getString("args_page_type"), 0);
        gamesRecyclerView.setAdapter(gamesAdapter);
        backButton.setOnClickListener(this);

        paginationListener = new OnScrollLoadMoreListener(this, gridLayoutManager, 1);
        gamesRecyclerView.addOnScrollListener(paginationListener);

        loadGamesByCategory(getIntent().getExtras().getInt("args_cat_id"), "0");
    }


    /**
     * Builds a new service from the legacy client on every call and sends categoryId and the page
     * number string with a fixed page size of "10".
     */
    public void loadGamesByCategory(int categoryId, String pageNumber) {
        String aioServerApiKey = getResources().getString(StringResources.aoi_server_api_key);
        String loginAuthToken = AIOApplication.getLoginAuthToken(activity);
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getGamesByCategoryId(aioServerApiKey, loginAuthToken, categoryId, "10", pageNumber).enqueue(new ApiCallback(this, activity, 3));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keep the pagination state in line with the items already loaded.
        if (paginationListener != null) {
            // For example, 20 loaded games set itemCount to 20. Clearing loading lets the listener
            // request again after resume, even if a load was still pending when the screen paused.
            paginationListener.itemCount = games.size();
            paginationListener.loading = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }
}
