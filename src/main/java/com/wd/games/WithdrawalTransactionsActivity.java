/*
 * Shows the player's withdrawal history and lets a withdrawal be cancelled. onCreate shows the
 * shimmer placeholder and requests the list, whose answer goes to an ApiCallback with code 12.
 * cancelWithdrawal sends a cancel request and, when any HTTP answer comes back, clears the
 * transactions list and requests it again.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshCancelWithdrawRequestData;
import com.wd.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ApiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.TransactionListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawalTransactionsActivity extends AIOActivity implements View.OnClickListener {
    public RecyclerView transactionsRecyclerView;
    public View backButton;
    public WithdrawalTransactionsActivity activity;

    public TransactionListAdapter transactionsAdapter;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Final, so a reload empties it in place with clear instead of replacing it.
     */
    public final ArrayList transactions = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setContentView(LayoutIds.activity_withdrawal_history);
        backButton = findViewById(ViewIds.btn_back);
        transactionsRecyclerView = findViewById(ViewIds.withdraw_history_recyclerview);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);
        backButton.setOnClickListener(this);
        // The shimmer is visible before the request starts, so the screen shows a placeholder
        // until the answer arrives.
        shimmerLayout.setVisibility(View.VISIBLE);

        fetchWithdrawRequests();
    }

    public final void fetchWithdrawRequests() {
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getWithdrawRequestListApi(apiKey, authToken)
                .enqueue(new ApiCallback(this,activity,12));
    }

    /** Cancels the pending withdrawal and, on any answer, loads the list again. */
    public final void cancelWithdrawal(int txnId) {
        shimmerLayout.setVisibility(View.VISIBLE);
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                .getCancelWithdrawRequestApi(apiKey, AIOApplication.getAccessToken(activity), new JoshCancelWithdrawRequestData(txnId))
                .enqueue(new Callback<JoshWithdrawRaiseOrcancelResponse>() {
                    @Override
                    public void onResponse(Call<JoshWithdrawRaiseOrcancelResponse> call, Response<JoshWithdrawRaiseOrcancelResponse> response) {
                        // The list is emptied before the reload is requested.
                        transactions.clear();
                        fetchWithdrawRequests();
                    }

                    @Override
                    public void onFailure(Call<JoshWithdrawRaiseOrcancelResponse> call, Throwable t) {
                        shimmerLayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }
}
