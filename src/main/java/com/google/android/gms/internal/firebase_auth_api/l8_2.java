/*
 * Routes the answer of a single Retrofit call to one screen. Both onResponse and onFailure switch
 * on kind, cast target to that kind's activity, and update its views, lists or the app-wide lobby
 * cache. Kinds outside 20 to 29 do nothing. Retrofit calls onResponse for every HTTP answer,
 * including error codes, so each case checks isSuccessful itself. onFailure handles calls that got
 * no usable answer, and for most kinds it repeats the error branch of onResponse. Cases 22, 26 and
 * 28 share errorMessage for server text, and case 29 ends both paths in goToSignIn.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.util.Log;
import android.view.View;

import com.wd.games.BingoActivity;
import com.wd.games.ChangePasswordActivity;
import com.wd.games.DepositActivityNew;
import com.wd.games.FantasyMatchesActivity;
import com.wd.games.GamezopLobbyActivity;
import com.wd.games.PromotionsActivity;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.SplashScreenActivity;
import com.wd.games.WalletActivity;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;

import app.async2.SplashAsyncTask;
import app.callbacks.ColorIds;
import app.callbacks.StringResources;
import app.storage.prefs.SharedPrefsManager;
import app.ui2.ContestPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * App Retrofit callbacks that the build merged into this library package; kind picks the screen
 * (the type target is cast to) and what the answer updates.
 * 20 WalletActivity: coupon applied to the amount. 23 DepositActivityNew: the coupons of the
 * coupon sheet. 21 BingoActivity, 24 FantasyMatchesActivity,
 * 25 GamezopLobbyActivity: lobby banners. 22 ChangePasswordActivity: password changed.
 * 26 PromotionsActivity: promotion banners. 27 RummyLobbyActivity: tables.
 * 28 SignUpActivity: password set after "forgot password". 29 SplashScreenActivity: first install
 * reported.
 */
public final class l8_2<T> implements Callback<T> {
    /**
     * The screen to update. It must be the class that the kind's case casts to, or the first
     * callback throws ClassCastException.
     */
    public final Object target;
    /**
     * Chooses the case in every callback. There is no check here, so a mismatch with target only
     * shows when the answer arrives.
     */
    public final int kind;

    public l8_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // Shows the server's message when the error body parses, else the given text.
    private static String errorMessage(Response response, String fallback) {
        // The parser may return null, and that is checked before use. A present but empty message
        // also falls back, so an error body with message "" shows the fallback text.
        AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
        if (errorResponse != null && errorResponse.getmMessage() != null && !errorResponse.getmMessage().isEmpty()) {
            return errorResponse.getmMessage();
        }
        return fallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 23: {
                DepositActivityNew deposit = (DepositActivityNew) target;
                // The loader is hidden before the success check, so it also goes away on HTTP
                // errors and on a null body.
                AIOApplication.hideLoader();
                if (response.isSuccessful() && response.body() != null) {
                    List list = (List) response.body();
                    // Clearing before addAll replaces the old coupons instead of appending them.
                    // On failure the previous list stays, because this block is skipped.
                    deposit.getCouponList().clear();
                    deposit.getCouponList().addAll(list);
                    deposit.setAvailableCoupons(deposit.getAvailableCoupons() + list.size());
                    // The adapter is notified only after the list has changed, so the sheet
                    // redraws from the new contents.
                    deposit.couponAdapter.notifyDataSetChanged();
                    // The extra-bonus area shows only when at least one coupon arrived. For
                    // example, 0 coupons gives GONE and 2 gives VISIBLE.
                    deposit.extraBonusLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                    deposit.updateCouponCount();
                }
                return;
            }
            case 20: {
                WalletActivity wallet = (WalletActivity) target;
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    // The body is stored even when it is null. The null check and isCoupinValid
                    // then decide between the applied message and showInvalidCoupon.
                    wallet.appliedCoupon = (AIOApplyCouponResponse) response.body();
                    if (wallet.appliedCoupon != null && wallet.appliedCoupon.isCoupinValid()) {
                        wallet.couponErrorText.setVisibility(View.VISIBLE);
                        wallet.couponErrorText.setTextColor(wallet.getResources().getColor(ColorIds.valid_green));
                        // The text is the coupon_applied string, then ". ", then the server's
                        // winMessage, shown in the valid colour.
                        wallet.couponErrorText.setText(wallet.getResources().getString(StringResources.coupon_applied) + ". " + wallet.appliedCoupon.winMessage());
                    } else {
                        WalletActivity.showInvalidCoupon(wallet);
                    }
                } else {
                    // On an HTTP error, the server message is appended to invalid_coupon after a
                    // space when it is non-empty. If the body can't be parsed, the generic
                    // invalid-coupon path is used instead.
                    AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                    if (errorResponse != null) {
                        String string = wallet.getResources().getString(StringResources.invalid_coupon);
                        wallet.couponErrorText.setVisibility(View.VISIBLE);
                        wallet.couponErrorText.setTextColor(wallet.getResources().getColor(ColorIds.invalid_red));
                        wallet.couponErrorText.setText(errorResponse.getmMessage() != null && !errorResponse.getmMessage().isEmpty()
                                ? string + " " + errorResponse.getmMessage() : string);
                    } else {
                        WalletActivity.showInvalidCoupon(wallet);
                    }
                }
                return;
            }
            case 21: {
                BingoActivity bingo = (BingoActivity) target;
                // The shimmer is hidden only on this success path. A failed or bodiless answer
                // goes to the screen's own banner-error method.
                if (response.isSuccessful() && response.body() != null) {
                    List list = (List) response.body();
                    bingo.bannerShimmerLayout.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        // The pager adapter gets the screen's class name and a banner label along
                        // with the banner list. An empty list shows empty_banners in the error
                        // label instead.
                        bingo.bannerPager.setAdapter(new ContestPagerAdapter(bingo.getSupportFragmentManager(), list,
                                "com.wd.games.BingoActivity", "Bingo Lobby Banner"));
                        bingo.bannerErrorText.setVisibility(View.GONE);
                    } else {
                        bingo.bannerErrorText.setVisibility(View.VISIBLE);
                        bingo.bannerErrorText.setText(bingo.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    bingo.showBannerError2();
                }
                return;
            }
            case 22: {
                ChangePasswordActivity changePassword = (ChangePasswordActivity) target;
                changePassword.dismissProgress();
                if (response.isSuccessful()) {
                    // On success the screen confirms with a toast and closes itself through
                    // finish.
                    AIOApplication.showShortToast(changePassword.activity, "Password changed successfully");
                    changePassword.finish();
                } else {
                    changePassword.errorText.setVisibility(View.VISIBLE);
                    // The server's message is shown when it parses, otherwise
                    // server_not_responding.
                    changePassword.errorText.setText(errorMessage(response,
                            changePassword.getResources().getString(StringResources.server_not_responding)));
                }
                return;
            }
            case 24: {
                // Same banner flow as case 21, using this screen's pager and label.
                FantasyMatchesActivity fantasy = (FantasyMatchesActivity) target;
                if (response.isSuccessful() && response.body() != null) {
                    List list = (List) response.body();
                    fantasy.bannerShimmer.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        fantasy.imagePager.setAdapter(new ContestPagerAdapter(fantasy.getSupportFragmentManager(), list,
                                "com.wd.games.FantasyMatchesActivity", "Fantasy Lobby Banner"));
                        fantasy.bannerErrorLabel.setVisibility(View.GONE);
                    } else {
                        fantasy.bannerErrorLabel.setVisibility(View.VISIBLE);
                        fantasy.bannerErrorLabel.setText(fantasy.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    fantasy.showBannerError();
                }
                return;
            }
            case 25: {
                // Same banner flow as case 21. Here the loading label doubles as the empty
                // message.
                GamezopLobbyActivity gamezop = (GamezopLobbyActivity) target;
                if (response.isSuccessful() && response.body() != null) {
                    List list = (List) response.body();
                    gamezop.spinnerBanner.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        gamezop.bannerViewPager.setAdapter(new ContestPagerAdapter(gamezop.getSupportFragmentManager(), list,
                                "com.wd.games.GamezopLobbyActivity", "Gamezop Lobby Banner"));
                        gamezop.lbl_loadingBanner.setVisibility(View.GONE);
                    } else {
                        gamezop.lbl_loadingBanner.setVisibility(View.VISIBLE);
                        gamezop.lbl_loadingBanner.setText(gamezop.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    gamezop.showBannerError();
                }
                return;
            }
            case 26: {
                PromotionsActivity promotions = (PromotionsActivity) target;
                // The shimmer is hidden and the list cleared before any check, so stale promotions
                // disappear on every answer. That is why the adapter is notified in both branches.
                promotions.shimmerLayout.setVisibility(View.GONE);
                promotions.promotionList.clear();
                if (response.isSuccessful() && response.body() != null && ((List) response.body()).size() > 0) {
                    promotions.promotionList.addAll((List) response.body());
                    promotions.adapter.notifyDataSetChanged();
                    promotions.promotionsRecyclerView.setVisibility(View.VISIBLE);
                    promotions.infoText.setVisibility(View.GONE);
                } else {
                    promotions.adapter.notifyDataSetChanged();
                    promotions.infoText.setVisibility(View.VISIBLE);
                    // A successful answer that is null or empty shows empty_banners. An HTTP error
                    // shows the server message, falling back to error_loading_banners.
                    promotions.infoText.setText(response.isSuccessful()
                            ? promotions.getResources().getString(StringResources.empty_banners)
                            : errorMessage(response, promotions.getResources().getString(StringResources.error_loading_banners)));
                }
                return;
            }
            case 27: {
                RummyLobbyActivity rummy = (RummyLobbyActivity) target;
                // The loading flag is reset and the shown cards cleared first, whatever the
                // outcome.
                rummy.isLoading = false;
                rummy.rummyShimmer.setVisibility(View.GONE);
                rummy.lobbyCards.clear();
                if (response.isSuccessful()) {
                    // A null body is treated like an empty list.
                    if (response.body() != null && ((List) response.body()).size() > 0) {
                        rummy.lobbyCards.addAll((List) response.body());
                        // The same cards go into the app cache, and the currently selected
                        // category is applied again to the refreshed list.
                        AIOApplication.cacheLobbyCards((List) response.body());
                        rummy.emptyTablesMessage.setVisibility(View.GONE);
                        rummy.loadCategoryCards(rummy.selectedCategory);
                    } else {
                        // An empty list replaces the cache on an empty answer or an error, so
                        // cached cards never outlive a failed or empty reload.
                        AIOApplication.cacheLobbyCards(new ArrayList<>());
                        rummy.emptyTablesMessage.setVisibility(View.VISIBLE);
                    }
                } else {
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    rummy.techIssueLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 28: {
                SignUpActivity signUp = (SignUpActivity) target;
                // The progress indicator is dismissed before branching, so it closes on both
                // outcomes.
                signUp.dismissProgress();
                if (response.isSuccessful()) {
                    AIOApplication.showShortToast(signUp.activity, "Password set successfully. Please log in.");
                    // Back to the password login, with the phone number kept.
                    signUp.switchMode(2);
                } else {
                    signUp.changePasswordErrorText.setVisibility(View.VISIBLE);
                    // Same fallback rule as case 22, written to the password-reset error field.
                    signUp.changePasswordErrorText.setText(errorMessage(response,
                            signUp.getResources().getString(StringResources.server_not_responding)));
                }
                return;
            }
            case 29: {
                SplashScreenActivity splash = (SplashScreenActivity) target;
                if (response.isSuccessful()) {
                    // The install is reported once.
                    SharedPrefsManager.getInstance(splash.activity);
                    SharedPrefsManager.putBoolean("aoi_first_install", false);
                } else {
                    // Only the HTTP code is logged, and the first-install flag is left as it was.
                    Log.d("com.wd.games.SplashScreenActivity", "sendInstallData UnSuccessfull - " + response.code());
                }
                // Sign-in continues on success and on HTTP error alike.
                goToSignIn(splash);
                return;
            }
            default:
                return;
        }
    }

    // After the install report, whatever its outcome, the splash goes on to sign-in at 50.
    private static void goToSignIn(SplashScreenActivity splash) {
        // The stage is set before the task starts and the progress animates to 50. onResponse and
        // onFailure of case 29 both end here.
        splash.stage = "register_sign_into_app";
        new SplashAsyncTask(splash, 5).execute(50);
        splash.animateProgress(50);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Runs when no HTTP answer arrived, for example on a network or conversion error. There is
        // no body to parse, so fixed strings are used.
        switch (kind) {
            case 23:
                // Only the loader is hidden. The coupon list and its views keep their previous
                // state.
                AIOApplication.hideLoader();
                return;
            case 20: {
                AIOApplication.dismissProgressDialog();
                // Dismisses the progress dialog and marks the coupon invalid, as when no error
                // body can be parsed.
                WalletActivity.showInvalidCoupon((WalletActivity) target);
                return;
            }
            case 21:
                ((BingoActivity) target).showBannerError2();
                return;
            case 22: {
                ChangePasswordActivity changePassword = (ChangePasswordActivity) target;
                changePassword.dismissProgress();
                changePassword.errorText.setVisibility(View.VISIBLE);
                // With no response body, server_not_responding is shown directly instead of going
                // through errorMessage.
                changePassword.errorText.setText(changePassword.getResources().getString(StringResources.server_not_responding));
                return;
            }
            case 24:
                ((FantasyMatchesActivity) target).showBannerError();
                return;
            case 25:
                ((GamezopLobbyActivity) target).showBannerError();
                return;
            case 26: {
                PromotionsActivity promotions = (PromotionsActivity) target;
                // Unlike onResponse, promotionList is not cleared here, so promotions from an
                // earlier load stay in the adapter under the error text.
                promotions.shimmerLayout.setVisibility(View.GONE);
                promotions.infoText.setVisibility(View.VISIBLE);
                promotions.infoText.setText(promotions.getResources().getString(StringResources.error_loading_banners));
                return;
            }
            case 27: {
                RummyLobbyActivity rummy = (RummyLobbyActivity) target;
                // The flag is reset and the cache emptied, as in the HTTP-error branch. The shown
                // lobbyCards are not cleared here.
                rummy.isLoading = false;
                rummy.techIssueLayout.setVisibility(View.VISIBLE);
                AIOApplication.cacheLobbyCards(new ArrayList<>());
                rummy.rummyShimmer.setVisibility(View.GONE);
                return;
            }
            case 28: {
                SignUpActivity signUp = (SignUpActivity) target;
                signUp.dismissProgress();
                signUp.changePasswordErrorText.setVisibility(View.VISIBLE);
                signUp.changePasswordErrorText.setText(signUp.getResources().getString(StringResources.server_not_responding));
                return;
            }
            case 29:
                // The throwable is logged, and the splash still moves on to sign-in.
                Log.d("com.wd.games.SplashScreenActivity", "sendInstallData UnSuccessfull - " + t);
                goToSignIn((SplashScreenActivity) target);
                return;
            default:
                return;
        }
    }
}
