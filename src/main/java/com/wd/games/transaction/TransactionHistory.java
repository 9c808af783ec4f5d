/*
 * Shows transaction history as a vertical list that loads in pages. onCreate wires the views, the
 * adapter and the load-more scroll listener, then requests the first page. loadPage sends each
 * request with the API key and the auth token, and HistoryCallback receives the result together
 * with the page value. The shared transactions list backs the adapter, and its size is the page
 * value for the next request. onResume refreshes the auth token when logged in, and onPause syncs
 * the scroll listener with the list.
 */
package com.wd.games.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.MainActivity;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ApiCallback;
import app.callbacks.HistoryCallback;
import app.callbacks.LayoutIds;
import app.callbacks.MultiResponseHandler;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.GameListAdapter;

public class TransactionHistory extends MainActivity implements View.OnClickListener {

	public ImageView backButton;
	public static final int FIRST_PAGE = 0;
	
	/**
	 * Shared with the adapter. Its size is passed as the page value, so 0 items means page 0.
	 */
	public final ArrayList transactions = new ArrayList<>();
	public GameListAdapter adapter;
	public TextView messageView , issuesView , titleView ;
	public OnScrollLoadMoreListener scrollListener;
	public TransactionHistory activity;
	public SwipeRefreshLayout refreshLayout;
	public ConstraintLayout shimmerLayout;
	public RecyclerView historyRv;
	public LinearLayoutManager linearLayoutManager;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		inflateStubLayout(LayoutIds.activity_transaction_history);
		
		historyRv = findViewById(ViewIds.historyTransactionRv);
		backButton = findViewById(ViewIds.navigateBack);
		messageView = findViewById(ViewIds.text_view_message);
		ProgressBar loadPb = findViewById(ViewIds.loadDataPb);
	    shimmerLayout=findViewById(ViewIds.shimmer_animation);
	    issuesView = findViewById(ViewIds.txtIssues);
	    titleView = findViewById(ViewIds.tvTitle);
	    refreshLayout = findViewById(ViewIds.transactionHistoryRvLayout);

		backButton.setOnClickListener(this);
		titleView.setText("Transaction History");
		
		adapter = new GameListAdapter(activity, transactions, 6);
		historyRv.setHasFixedSize(true);
		// Orientation 1 is LinearLayoutManager.VERTICAL, with items not reversed.
		linearLayoutManager = new LinearLayoutManager(this, 1, false);
		linearLayoutManager.setOrientation(1);
		historyRv.setLayoutManager(linearLayoutManager);
		historyRv.setAdapter(adapter);

		scrollListener = new OnScrollLoadMoreListener(this, linearLayoutManager, 12);
		historyRv.addOnScrollListener(scrollListener);
		// The list is still empty here, so this requests page 0 and shows the shimmer.
		loadPage(transactions.size());
		refreshLayout.setOnRefreshListener(new MultiResponseHandler(this, 6));
		
	}

	public final void loadPage(int page) {
	    // The shimmer placeholder is only shown while the first page loads
	    if (page == FIRST_PAGE) shimmerLayout.setVisibility(View.VISIBLE);
		// Asks for 10 entries per request, with page sent as a string. The callback receives the
		// same page value.
		ApiClient
			.getLegacyApiClient()
			.create(AIOServicesInterface.class)
			.getAllTransactionsApi(
				getResources().getString(StringResources.aoi_server_api_key),
				AIOApplication.getLoginAuthToken(activity),
				String.valueOf(page),
				"10")
				.enqueue(new HistoryCallback(this, activity, page, 5));
	}

	@Override
	public void onClick(View v) {
		if (v == backButton)
			onBackPressed();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Refreshes the token only when logged in; the response goes to ApiCallback with kind 19.
		if (AIOApplication.isLoggedIn(activity)) {
			AIOApplication.refreshAuthToken(getResources().getString(StringResources.aoi_server_api_key),
				AIOApplication.getLoginAuthToken(activity),
				AIOApplication.getAuthResultUserIdToken(activity),
				AIOApplication.getAuthResultCredential(activity),
				AIOApplication.getInstallKey(activity))
				.enqueue(new ApiCallback(this, activity, 19));
		}

	}
	
	@Override
	public final void onPause() {
		super.onPause();
		if (scrollListener != null) {
			// Sets the listener's item count to the current list size and clears its loading flag.
			scrollListener.itemCount = transactions.size();
			scrollListener.loading = false;
		}
	}

}
