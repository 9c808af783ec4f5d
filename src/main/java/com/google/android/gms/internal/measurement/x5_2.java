package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.View;

import com.wd.games.DepositActivityNew;
import com.wd.games.SplashScreenActivity;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.OffersResponseData;

import app.async2.SplashAsyncTask;
import app.dispatch.CallbackDispatcher;
import app.tasks.DispatchRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App Retrofit callbacks that the build merged into this library package; kind picks the call.
 * Kind 19: a deposit coupon was applied (target DepositActivityNew, extra the OffersResponseData).
 * Kind 21: the splash screen's push token was sent (target the CallbackDispatcher, extra the token).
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
            case 20:
                // Kind 20 (j1): a new push token was sent to the server (target AIOFcmService,
                // extra the token); the outcome is only logged.
                Log.d("FcmService", "sendFcmTokenUpdateData " + response.code() + " for token " + extra);
                return;
            case 21:
                // Kind 21 (k1): the push token was sent from the splash screen (target the
                // CallbackDispatcher that fetched it, extra the token). Either way the splash
                // goes on to the next screen.
                Log.d("com.wd.games.SplashScreenActivity", "sendFcmTokenUpdateData " + response.code());
                goToNextActivity();
                return;
            default:
                throw new IllegalArgumentException("x5_2 kind " + kind);
        }
    }

    // Kind 21: the splash stage after the token upload, at full progress.
    private void goToNextActivity() {
        DispatchRunnable runnable = (DispatchRunnable) ((CallbackDispatcher<?>) target).getTarget();
        SplashScreenActivity activity = (SplashScreenActivity) runnable.owner;
        activity.stage = "go_to_next_activity";
        new SplashAsyncTask(activity, 5).execute(100);
        activity.animateProgress(100);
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
            case 20:
                Log.e("FcmService", "sendFcmTokenUpdateData failed: " + t);
                return;
            case 21:
                Log.w("com.wd.games.SplashScreenActivity", "sendFcmTokenUpdateData failed", t);
                goToNextActivity();
                return;
            default:
                throw new IllegalArgumentException("x5_2 kind " + kind);
        }
    }
}
