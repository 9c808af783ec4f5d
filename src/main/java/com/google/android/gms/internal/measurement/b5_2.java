/*
 * Turns Retrofit answers for deposit coupons, deposit starts, the device fingerprint switch, table
 * buy-ins and phone-verified login into changes on the screen that asked, and reloads a lobby tab
 * on pull to refresh. One object serves one purpose: kind, fixed at construction, chooses the
 * branch in onResponse, onFailure or onRefresh, and target and extra are cast to whatever that
 * branch expects. Each answer branch tests the HTTP status and the parsed body together and sends
 * misses to a failure branch. onFailure repeats that handling for calls that got no answer, and
 * kind 25 is only a refresh listener.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wd.games.AIOActivity;
import com.wd.games.DepositActivityNew;
import com.wd.games.GamezopLobbyActivity;
import com.wd.games.LandscapeGameWebviewActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.ApplyPgCouponResponse;
import com.wd.games.model.FingerprintActivation;
import com.wd.games.model.JoshBuyInCallResponseData;
import com.wd.games.model.JoshInitiateTransactionResponseData;
import com.wd.games.model.JoshLoginResponseData;
import com.wd.games.model.PgOffersResponseData;
import com.wd.games.util.AIOApplication;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.betby.HomeFragment;
import app.callbacks.StringResources;
import app.storage.prefs.SharedPrefsManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * App Retrofit callbacks that the build merged into this library package; kind picks the call.
 * Kind 21: a deposit gateway (PG) coupon was applied (target DepositActivityNew, extra the
 * PgOffersResponseData). Kind 22: an online deposit was initiated (target DepositActivityNew,
 * extra the amount text); the answer's txnToken is the payment page to open.
 * Kind 24: login after phone verification (target VerifyPhoneActivity, extra the ID token).
 * Kind 25: pull to refresh on a lobby tab (target HomeFragment, extra its SwipeRefreshLayout): the
 * tab's categories and banners are loaded again.
 */
public final class b5_2<T> implements Callback<T>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Picks the branch, so it must match how the caller built the object: target and extra carry
     * no type of their own, and a mismatch shows up only as a ClassCastException when the answer
     * arrives.
     */
    public final int kind;
    public final Object target;
    /**
     * The per-kind companion value: the offer for 21, the amount text for 22, a Context for 20,
     * the game name for 23, the ID token for 24 and the SwipeRefreshLayout for 25.
     */
    public final Object extra;

    public b5_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Builds the same object as the other constructor with the arguments in another order, so
     * b5_2(t, e, 21) equals b5_2(21, t, e).
     */
    public b5_2(Object target, Object extra, int kind) {
        this(kind, target, extra);
    }

    /**
     * Retrofit calls this for any HTTP answer, 4xx and 5xx included, so each branch checks
     * isSuccessful itself; calls that never got an answer go to onFailure instead.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        switch (kind) {
            case 21: {
                DepositActivityNew activity = (DepositActivityNew) target;
                PgOffersResponseData offer = (PgOffersResponseData) extra;
                // Dismissed before the body is looked at, so the loader closes on success and
                // failure alike.
                activity.loaderDialog.dismiss();
                ApplyPgCouponResponse coupon = (ApplyPgCouponResponse) response.body();
                // A 2xx answer is not enough: the body must exist and report the coupon valid, so
                // a 200 with isCoupinValid() false still takes the coupon-failed path.
                if (response.isSuccessful() && coupon != null && coupon.isCoupinValid()) {
                    activity.pgCouponResponse = coupon;
                    activity.couponApplied = true;
                    // The offer is marked selected before notifyDataSetChanged, so the redrawn
                    // list shows it as chosen.
                    offer.setPgCouponSelected(true);
                    activity.pgCouponAdapter.notifyDataSetChanged();
                    activity.amountStatusLayout.setVisibility(View.GONE);
                    // The bonus section gets the offer's own code, not a code from the answer.
                    activity.showBonusSection(1, offer.getmPgOfferCode());
                } else {
                    DepositActivityNew.onPgCouponFailed(activity);
                }
                return;
            }
            case 22: {
                DepositActivityNew activity = (DepositActivityNew) target;
                String amount = (String) extra;
                // Kind 22 closes logoLoaderDialog, not loaderDialog, before any outcome is
                // decided.
                activity.logoLoaderDialog.dismiss();
                JoshInitiateTransactionResponseData data = (JoshInitiateTransactionResponseData) response.body();
                // A 2xx answer without txnToken is handled as a failure, so paymentUrl is never
                // set to null here.
                if (response.isSuccessful() && data != null && data.getmTxnToken() != null) {
                    activity.paymentUrl = data.getmTxnToken();
                    // paymentUrl is assigned before showStep(6) runs.
                    activity.showStep(6);
                } else {
                    // The server's message, when one can be parsed, is shown with the amount;
                    // otherwise the failure gets an empty string.
                    AIOErrorResponse error = ErrorResponseParser.parse(response);
                    DepositActivityNew.showFailure(activity, amount,
                            error != null && error.getmMessage() != null ? error.getmMessage() : "");
                }
                return;
            }
            case 20: {
                // Kind 20 (j1): the device fingerprint switch of the platform (target the screen
                // that asked, extra its context). When it is on, a fingerprint request id is
                // fetched with the fingerprint public key; otherwise "false" is stored as the id.
                AIOActivity activity = (AIOActivity) target;
                FingerprintActivation activation = (FingerprintActivation) response.body();
                // A non-2xx answer or an empty body leads to the same "false" id as a switch that
                // is off.
                if (response.isSuccessful() && activation != null && activation.getPlayer360()) {
                    AIOActivity.fetchRequestId(activity, activation.getFingerPrintKey(), null, (Context) extra);
                } else {
                    AIOApplication.setFingerprintRequestId2((Context) extra, "false");
                }
                return;
            }
            case 23: {
                // Kind 23 (j1): buy-in at a Gamezop table (target GamezopLobbyActivity, extra the
                // game's name); the answer's url is the game, opened in the landscape game page.
                GamezopLobbyActivity activity = (GamezopLobbyActivity) target;
                // Closed first so that each outcome below leaves the progress dismissed.
                activity.dismissProgress();
                JoshBuyInCallResponseData data = (JoshBuyInCallResponseData) response.body();
                // A missing or empty url counts as no game; only then is the status code looked
                // at.
                if (response.isSuccessful() && data != null && data.getUrl() != null && !data.getUrl().isEmpty()) {
                    Intent intent = new Intent(activity.activity, LandscapeGameWebviewActivity.class);
                    intent.putExtra("aio_gamelaunchurl", data.getUrl());
                    intent.putExtra("aio_gamelaunchname", (String) extra);
                    if (activity.lobbyCarddata != null) {
                        // The orientation extra is added only when lobby card data is held;
                        // otherwise the game page gets url and name alone.
                        intent.putExtra("aio_gamelaunchorientation", activity.lobbyCarddata.getGameOrientation());
                    }
                    AIOApplication.startActivityWithoutAnimation(activity.activity, intent);
                } else if (response.code() == 403) {
                    if (activity.alert403_popup != null) {
                        activity.alert403_popup.setVisibility(View.VISIBLE);
                    }
                } else {
                    AIOErrorResponse error = ErrorResponseParser.parse(response);
                    // Falls back to the server_not_responding string when the error body gives no
                    // message.
                    AIOApplication.showShortToast(activity.activity, error != null && error.getmMessage() != null
                            ? error.getmMessage() : activity.getResources().getString(StringResources.server_not_responding));
                }
                return;
            }
            case 24: {
                // Kind 24 (k1): login after phone verification (target VerifyPhoneActivity, extra
                // the Firebase ID token sent). Like the register-then-login answer: the token,
                // user name and id are stored, then the update check leads to the lobby; an error
                // goes back to sign-up with the server's message.
                VerifyPhoneActivity activity = (VerifyPhoneActivity) target;
                activity.dismissProgress();
                // Only a 2xx with a body counts as logged in; the body is cast after that check.
                if (response.isSuccessful() && response.body() != null) {
                    JoshLoginResponseData loginData = (JoshLoginResponseData) response.body();
                    // Its return value is discarded; it runs before the static putString below.
                    SharedPrefsManager.getInstance(activity.context);
                    // The ID token that was sent is stored, not one taken from the answer.
                    SharedPrefsManager.putString("aoi_auth_result_user_id_token", (String) extra);
                    AIOApplication.setAccessToken(activity.context, loginData.getmLoginToken());
                    AIOApplication.setUsername(activity.context, loginData.getmUsername());
                    AIOApplication.setUserId(activity.context, loginData.getmUserId());
                    AIOApplication.setAnalyticsUserProperties(activity.context);
                    AIOApplication.logLogin(activity.context, "OTP");
                    // Runs only after token, user name and user id have been stored.
                    VerifyPhoneActivity.fetchUpdateDetails(activity);
                } else {
                    AIOErrorResponse error = ErrorResponseParser.parse(response);
                    String message = error != null && error.getmMessage() != null ? error.getmMessage()
                            : activity.getResources().getString(StringResources.server_not_responding);
                    // The code falls back to the HTTP status, so a 500 without an error body is
                    // logged as "500".
                    String code = error != null && error.getmErrorCode() != null ? error.getmErrorCode() : String.valueOf(response.code());
                    AIOApplication.logLoginError(activity.context, message, code);
                    Intent intent = new Intent(activity.context, SignUpActivity.class);
                    // With these flags an existing SignUpActivity in the task is brought to the
                    // top and the activities above it are finished, instead of a new copy stacking
                    // on the verification screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("showerror_key", message);
                    AIOApplication.startActivityWithoutAnimation(activity.context, intent);
                }
                return;
            }
            default:
                // Kind 25 also ends up here, since it is used only as a refresh listener.
                throw new IllegalArgumentException("b5_2 kind " + kind);
        }
    }

    /**
     * Runs when no HTTP answer arrived, such as on a network error, so there is no status or body
     * to read.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        switch (kind) {
            case 21: {
                DepositActivityNew activity = (DepositActivityNew) target;
                activity.loaderDialog.dismiss();
                // Same handling as an answer that rejected the coupon.
                DepositActivityNew.onPgCouponFailed(activity);
                return;
            }
            case 22: {
                DepositActivityNew activity = (DepositActivityNew) target;
                activity.logoLoaderDialog.dismiss();
                // No server message exists here, so the failure text is empty.
                DepositActivityNew.showFailure(activity, (String) extra, "");
                return;
            }
            case 20:
                // Stores the same "false" id as a switch that is off.
                AIOApplication.setFingerprintRequestId2((Context) extra, "false");
                return;
            case 23: {
                GamezopLobbyActivity activity = (GamezopLobbyActivity) target;
                activity.dismissProgress();
                // Without a status no 403 check is possible, so every failure here is the generic
                // toast.
                AIOApplication.showShortToast(activity.activity, activity.getResources().getString(StringResources.server_not_responding));
                return;
            }
            case 24: {
                VerifyPhoneActivity activity = (VerifyPhoneActivity) target;
                activity.dismissProgress();
                String message = activity.getResources().getString(StringResources.server_not_responding);
                // The throwable's localized message is logged with an empty code, while the user
                // sees the generic string.
                AIOApplication.logLoginError(activity.context, t.getLocalizedMessage(), "");
                Intent intent = new Intent(activity.context, SignUpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("showerror_key", message);
                AIOApplication.startActivityWithoutAnimation(activity.context, intent);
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
        // The refresh spinner is stopped as soon as this call returns.
        HomeFragment.loadGamePages(fragment);
        ((SwipeRefreshLayout) extra).setRefreshing(false);
    }
}
