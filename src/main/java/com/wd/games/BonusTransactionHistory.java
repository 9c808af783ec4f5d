/*
 * Shows the user's bonus transactions as a paged list. onCreate inflates the screen, connects an
 * adapter over the transactions list and attaches a scroll listener, then requests the first page.
 * loadTransactions2 asks for ten records starting at the given offset and passes the reply to a
 * history callback. onPause brings the scroll listener's item count and loading flag back in line
 * with the list.
 */
package com.wd.games;

import app.callbacks.HistoryCallback;
import app.callbacks.OnScrollLoadMoreListener;
import app.network.ApiClient;
import app.ui2.MultiTypeAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import retrofit2.Call;

public class BonusTransactionHistory extends MainActivity implements View.OnClickListener {
    /**
     * Backing list shared with the adapter. Its size is used as the offset when the first page is
     * requested and as the listener's item count on pause.
     */
    public final ArrayList transactions = new ArrayList<>();
    public RecyclerView historyRecyclerView;
    public MultiTypeAdapter historyAdapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public OnScrollLoadMoreListener paginationListener;
    public ImageView backButton;
    public ConstraintLayout shimmerLayout;
    public TextView messageText;
    public TextView issuesText;
    public TextView titleText;
    public BonusTransactionHistory activity;

    /**
     * current is sent as the offset, together with a fixed page size of "10". The shimmer appears
     * only for offset 0, so only the first load shows it and later pages do not.
     */
    public final void loadTransactions2(int current) {
        if (current == 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        String apiKey = getResources().getString(R.string.aoi_server_api_key);
        String token = AIOApplication.getLoginAuthToken(activity);
        Call callToHistory = ApiClient.getLegacyApiClient().
                create(AIOServicesInterface.class)
                .getBonusTransactionsApi(apiKey,
                        token, String.valueOf(current), "10");
        callToHistory.enqueue(new HistoryCallback(this, activity, current, 1));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Content is inflated through inflateStubLayout before the view lookups that depend on it.
        inflateStubLayout(R.layout.activity_bonus_transaction_history);
        historyRecyclerView = findViewById(R.id.historyTransactionRv);
        backButton = findViewById(R.id.navigateBack);
        messageText = findViewById(R.id.text_view_message);
        ProgressBar progressBar = findViewById(R.id.loadDataPb);
        shimmerLayout = findViewById(R.id.shimmer_animation);
        issuesText = findViewById(R.id.txtIssues);
        titleText = findViewById(R.id.tvTitle);
        swipeRefreshLayout = findViewById(R.id.transactionHistoryRvLayout);

        backButton.setOnClickListener(this);

        titleText.setText("Bonus History");
        // The adapter wraps the same transactions list object, so entries added to that list are
        // the ones it displays.
        historyAdapter = new MultiTypeAdapter(activity, transactions, 0);
        historyRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);

        paginationListener = new OnScrollLoadMoreListener(this, layoutManager, 2);
        historyRecyclerView.addOnScrollListener(paginationListener);
        // The list is still empty at this point, so the first request uses offset 0 and shows the
        // shimmer.
        loadTransactions2(transactions.size());
        swipeRefreshLayout.setOnRefreshListener(new r8_2(this, 24));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sets the listener's count to the current list size and clears its loading flag. This
        // keeps the paging state matched to the list if the pause happens while a page is still
        // loading.
        if (null != paginationListener) {
            paginationListener.itemCount = transactions.size();
            paginationListener.loading = false;
        }
    }
}
