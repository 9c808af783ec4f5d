package com.google.android.gms.internal.measurement;

import android.view.View;

import com.wd.games.DepositActivityNew;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.OffersResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App Retrofit callbacks that the build merged into this library package; kind picks the call.
 * Kind 19: a deposit coupon was applied (target DepositActivityNew, extra the OffersResponseData).
 */
public final class x5_2<T> implements Callback<T> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public x5_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        switch (kind) {
            case 19: {
                DepositActivityNew activity = (DepositActivityNew) target;
                OffersResponseData offer = (OffersResponseData) extra;
                activity.loaderDialog.dismiss();
                AIOApplyCouponResponse coupon = (AIOApplyCouponResponse) response.body();
                if (response.isSuccessful() && coupon != null && coupon.isCoupinValid()) {
                    activity.aioCouponResponse = coupon;
                    activity.couponApplied = true;
                    offer.setCouponSelected(true);
                    activity.couponAdapter.notifyDataSetChanged();
                    activity.amountStatusLayout.setVisibility(View.GONE);
                    activity.showBonusSection(1, offer.getmOfferCode());
                } else {
                    DepositActivityNew.onCouponFailed(activity);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("x5_2 kind " + kind);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        switch (kind) {
            case 19: {
                DepositActivityNew activity = (DepositActivityNew) target;
                activity.loaderDialog.dismiss();
                DepositActivityNew.onCouponFailed(activity);
                return;
            }
            default:
                throw new IllegalArgumentException("x5_2 kind " + kind);
        }
    }
}
