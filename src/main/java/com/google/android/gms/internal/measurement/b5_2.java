package com.google.android.gms.internal.measurement;

import android.view.View;

import com.wd.games.DepositActivityNew;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.ApplyPgCouponResponse;
import com.wd.games.model.JoshInitiateTransactionResponseData;
import com.wd.games.model.PgOffersResponseData;
import com.wd.games.util.AIOApplication;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.betby.HomeFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * App Retrofit callbacks that the build merged into this library package; kind picks the call.
 * Kind 21: a deposit gateway (PG) coupon was applied (target DepositActivityNew, extra the
 * PgOffersResponseData). Kind 22: an online deposit was initiated (target DepositActivityNew,
 * extra the amount text); the answer's txnToken is the payment page to open.
 * Kind 25: pull to refresh on a lobby tab (target HomeFragment, extra its SwipeRefreshLayout): the
 * tab's categories and banners are loaded again.
 */
public final class b5_2<T> implements Callback<T>, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public b5_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public b5_2(Object target, Object extra, int kind) {
        this(kind, target, extra);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        switch (kind) {
            case 21: {
                DepositActivityNew activity = (DepositActivityNew) target;
                PgOffersResponseData offer = (PgOffersResponseData) extra;
                activity.loaderDialog.dismiss();
                ApplyPgCouponResponse coupon = (ApplyPgCouponResponse) response.body();
                if (response.isSuccessful() && coupon != null && coupon.isCoupinValid()) {
                    activity.pgCouponResponse = coupon;
                    activity.couponApplied = true;
                    offer.setPgCouponSelected(true);
                    activity.pgCouponAdapter.notifyDataSetChanged();
                    activity.amountStatusLayout.setVisibility(View.GONE);
                    activity.showBonusSection(1, offer.getmPgOfferCode());
                } else {
                    DepositActivityNew.onPgCouponFailed(activity);
                }
                return;
            }
            case 22: {
                DepositActivityNew activity = (DepositActivityNew) target;
                String amount = (String) extra;
                activity.logoLoaderDialog.dismiss();
                JoshInitiateTransactionResponseData data = (JoshInitiateTransactionResponseData) response.body();
                if (response.isSuccessful() && data != null && data.getmTxnToken() != null) {
                    activity.paymentUrl = data.getmTxnToken();
                    activity.showStep(6);
                } else {
                    AIOErrorResponse error = ErrorResponseParser.parse(response);
                    DepositActivityNew.showFailure(activity, amount,
                            error != null && error.getmMessage() != null ? error.getmMessage() : "");
                }
                return;
            }
            default:
                throw new IllegalArgumentException("b5_2 kind " + kind);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        switch (kind) {
            case 21: {
                DepositActivityNew activity = (DepositActivityNew) target;
                activity.loaderDialog.dismiss();
                DepositActivityNew.onPgCouponFailed(activity);
                return;
            }
            case 22: {
                DepositActivityNew activity = (DepositActivityNew) target;
                activity.logoLoaderDialog.dismiss();
                DepositActivityNew.showFailure(activity, (String) extra, "");
                return;
            }
            default:
                throw new IllegalArgumentException("b5_2 kind " + kind);
        }
    }

    @Override
    public void onRefresh() {
        // Kind 25. Emptied lists make loadPageContent request categories and banners again.
        HomeFragment fragment = (HomeFragment) target;
        fragment.categories.clear();
        fragment.categoryList.clear();
        fragment.banners.clear();
        HomeFragment.loadGamePages(fragment);
        ((SwipeRefreshLayout) extra).setRefreshing(false);
    }
}
