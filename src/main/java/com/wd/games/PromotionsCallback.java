/*
 * Loads DepositActivity's shared offers list and reveals the form by hiding shimmerLayout and
 * showing parentLayout, on success and on failure alike.
 */
package com.wd.games;

import android.view.View;

import com.wd.games.model.OffersResponseData;
import com.wd.games.util.AIOApplication;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The deposit offers of DepositActivity: they are cached by promotion id and shown newest first;
 * the form shows once they are in, with or without offers.
 */
public final class PromotionsCallback implements Callback<List<OffersResponseData>> {
    public final DepositActivity activity;

    public PromotionsCallback(DepositActivity activity) {
        this.activity = activity;
    }

    private void showForm() {
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.parentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<OffersResponseData>> call, Response<List<OffersResponseData>> response) {
        showForm();
        // Cleared before filling, so a refused answer leaves no offers, and the sort below still
        // runs on the empty list.
        activity.offers.clear();
        if (response.isSuccessful() && response.body() != null) {
            // Only a successful answer with a body reaches the cache.
            AIOApplication.cacheOffers(response.body());
            activity.offers.addAll(response.body());
        }
        DepositActivity.SortOfferByCreateDatePriority(activity);
    }

    @Override
    public void onFailure(Call<List<OffersResponseData>> call, Throwable t) {
        showForm();
        // A transport failure keeps any offers already held but hides their list behind the
        // empty-offers text.
        activity.offersRecycler.setVisibility(View.GONE);
        activity.emptyOffersText.setVisibility(View.VISIBLE);
    }
}
