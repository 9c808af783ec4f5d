/*
 * Shows a paged history of the user's games for one game name and requests the first page as soon
 * as the view is built. loadGameHistory sends at most one request at a time, guarded by loading,
 * and passes the response to ApiCallback. The items list is shared with the MultiTypeAdapter, and
 * the OnScrollLoadMoreListener attached to the list keeps its own itemCount and loading, which
 * onPause resets to match the list.
 */
package com.wd.games.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import app.ui2.MultiTypeAdapter;

import tasks.BackgroundInitTask;

public class MyMatchesGameHistoryFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public RecyclerView historyRecycler;
    /**
     * Final and handed to the adapter, so it must be changed in place and never replaced.
     */
    public final ArrayList items = new ArrayList<>();
    public Context context;
    public LinearLayoutManager historyLayoutManager;
    public OnScrollLoadMoreListener historyScrollListener;
    public Button playGameButton;
    public ConstraintLayout emptyLayout;
    public ShimmerFrameLayout shimmerLayout;
    public TextView transactionHistoryText;
    /**
     * Set to true just before a request is enqueued; while it is true, loadGameHistory sends
     * nothing.
     */
    public boolean loading = false;
    /**
     * Sent as the game filter of every history request.
     */
    public String gameName = "cricket_battle";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        Bundle args = getArguments();
        if (args != null) {
            // The page argument is read but not used.
            args.getInt("page");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_my_matches_game_history, container, false);

        TextView pageTitle = rootView.findViewById(ViewIds.label_page_title);
        pageTitle.setText("My Game History");
        transactionHistoryText = rootView.findViewById(ViewIds.txt_transaction_history);
        playGameButton = rootView.findViewById(ViewIds.btn_play_game);
        transactionHistoryText.setOnClickListener(this);
        playGameButton.setOnClickListener(this);

        shimmerLayout = rootView.findViewById(ViewIds.shimmerLayout);

        emptyLayout = rootView.findViewById(ViewIds.empty_mymatches_layout);

        historyRecycler = rootView.findViewById(ViewIds.mymatches_recyclerview);
        historyRecycler.setHasFixedSize(true);
        historyLayoutManager = new LinearLayoutManager(context, 1, false);
        historyRecycler.setLayoutManager(historyLayoutManager);

        MultiTypeAdapter historyAdapter = new MultiTypeAdapter(context, items, 4, 0);
        historyRecycler.setAdapter(historyAdapter);
        historyScrollListener = new OnScrollLoadMoreListener(this, historyLayoutManager, 11);
        historyRecycler.addOnScrollListener(historyScrollListener);

        // Requesting offset 0 here means the shimmer replaces the empty list before the first
        // response arrives.
        loadGameHistory(0);
        return rootView;
    }

    @Override
    public final void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // Queues the task on the calling thread's looper, so it runs after this method
            // returns.
            new Handler().post(new BackgroundInitTask(this,19));
        }
    }

    /**
     * Offset 0 swaps the list and the empty state for the shimmer; larger offsets leave the
     * current list visible while the next page loads.
     */
    public final void loadGameHistory(int offset) {
        if (!loading) {
            if (offset == 0){
                emptyLayout.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                historyRecycler.setVisibility(View.GONE);
            }
            loading = true;

            ApiClient.getGamesClient().create(AIOServicesInterface.class).getGameHistory(
                    getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(context),
                    gameName,
                    "10",
                    String.valueOf(offset)
            ).enqueue(new ApiCallback(this, context, 15));
        }
    }

    @Override
    public final void onClick(View view) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reset the paging state of the scroll listener.
        if (historyScrollListener != null) {
            // Matches the listener's count to the loaded items and clears its in-flight flag, so
            // paging is not left blocked after a pause.
            historyScrollListener.itemCount = items.size();
            historyScrollListener.loading = false;
        }
    }
}
