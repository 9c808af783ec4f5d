/*
 * Routes Retrofit results to one of several screens, with kind choosing both the screen and the
 * cast applied to target. Kinds 0 and 1 fill a banner pager on RummyLobbyActivity or
 * SpecialContestDetailsActivity. Kind 2 completes an automatic sign-in on SplashScreenActivity,
 * and kind 3 completes phone login through a VerifyPhoneCallback's tasks activity. Any other kind
 * shows an offer on WalletFragment1. onResponse handles success and error bodies, and onFailure
 * handles transport failures for the same kind. The class also serves as a RefreshListener for a
 * TransactionHistory target and, when built with no arguments, as a pattern matcher; each role
 * needs target to have the type that role casts to.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.wd.games.RummyLobbyActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.SpecialContestDetailsActivity;
import com.wd.games.SplashScreenActivity;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.fragment.WalletFragment1;
import com.wd.games.transaction.TransactionHistory;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.AIORefreshTokenResponseData;
import com.wd.games.model.JoshLoginResponseData;
import com.wd.games.model.OffersResponseData;
import com.wd.games.util.AIOApplication;

import app.async2.SplashAsyncTask;
import app.auth.VerifyPhoneCallback;
import logging.ErrorLogger;
import app.log.AppLogger;
import app.scroll.EndlessScrollListener;
import app.search.SearchItem;
import app.storage.prefs.SharedPrefsManager;
import app.ui.RefreshListener;
import app.ui2.ContestPagerAdapter;
import text.font.ErrorResponseParser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// kind selects the screen this callback reports to; the no-argument form wraps a pattern cache
public final class ApiResponseCallback implements Callback, RefreshListener {
    /**
     * Fixed at construction; for each value, onResponse and onFailure cast target to one
     * particular type, so kind and target must agree or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * target is stored as a plain Object; nothing here checks it against kind.
     */
    public ApiResponseCallback(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    // Only a match of the whole input counts; an empty pattern never matches
    public final boolean matchesPattern(CharSequence charSequence, SearchItem searchItem) {
        String mText = searchItem.pattern;
        if (mText.length() == 0) {
            return false;
        }

        // The no-argument constructor puts a MultiResponseHandler in target, which is the type
        // this cast needs.
        MultiResponseHandler mta = (MultiResponseHandler) this.target;

        // Compilation goes through the handler's getCompiledPattern rather than a direct
        // Pattern.compile.
        Pattern pattern = mta.getCompiledPattern(mText);

        Matcher m = pattern.matcher(charSequence);

        // lookingAt tests the prefix first, and matches then requires the whole input. For pattern
        // "ab", input "abc" passes lookingAt but fails matches and gives false, while input "ab"
        // gives true.
        if (m.lookingAt()) {
            return m.matches();
        } else {
            return false;
        }
    }

    // Clears the list and reloads it from the start
    @Override
    public void refresh() {
        // The cast means this listener must have been built with a TransactionHistory as
        // target.
        TransactionHistory fragment = (TransactionHistory) this.target;
        fragment.transactions.clear();
        EndlessScrollListener scrollListener = fragment.scrollListener;
        if (scrollListener != null) {
            // With the list just cleared, this sets itemCount to 0 and loading to false, so the
            // scroll listener counts from scratch and is free to request the next page.
            scrollListener.itemCount = fragment.transactions.size();
            scrollListener.loading = false;
        }
        // The offset is the cleared size, 0, so the first page is fetched.
        fragment.loadPage(fragment.transactions.size());
        // Tells the adapter the rows are gone right away, before the new page arrives.
        fragment.adapter.notifyDataSetChanged();
        // Stops the swipe spinner here while the reload continues asynchronously.
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                // A kind 0 failure only shows the banner error view.
                RummyLobbyActivity rummyLobbyActivity = (RummyLobbyActivity) this.target;
                int i = RummyLobbyActivity.DEFAULT_INDEX;
                rummyLobbyActivity.showBannerError();
                return;
            case 1:
                SpecialContestDetailsActivity specialContestDetailsActivity = (SpecialContestDetailsActivity) this.target;
                int i2 = SpecialContestDetailsActivity.INITIAL_INDEX;
                specialContestDetailsActivity.showBannerError();
                return;
            case 2:
                int i3 = SplashScreenActivity.INITIAL_INDEX;
                // A kind 2 failure is logged and the splash then moves on through
                // goToNextActivity, so a network failure does not halt startup.
                ErrorLogger.logFailure(t, new StringBuilder("getRegisterLoginApiCall UnSuccessfull - "), "com.wd.games.SplashScreenActivity");
                ((SplashScreenActivity) this.target).goToNextActivity();
                return;
            case 3:
                VerifyPhoneCallback otpVerificationResponseCallback = (VerifyPhoneCallback) this.target;
                // For kind 3 the target is a VerifyPhoneCallback, and the activity is its tasks
                // field cast to VerifyPhoneActivity.
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) otpVerificationResponseCallback.tasks;
                verifyPhoneActivity.dismissProgress();
                int i4 = VerifyPhoneActivity.defaultFlag;
                ErrorLogger.logFailure(t, new StringBuilder("getRegisterLoginApiCall UnSuccessfull - "), "com.wd.games.VerifyPhoneActivity");
                VerifyPhoneActivity context = ((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context;
                String localizedMessage = t.getLocalizedMessage();
                // The failure is reported with the throwable's localized message and an empty
                // error code, because no HTTP response exists to supply one.
                AIOApplication.logLoginError(context, localizedMessage, "");
                VerifyPhoneActivity verifyPhoneActivity2 = (VerifyPhoneActivity) otpVerificationResponseCallback.tasks;
                String string = verifyPhoneActivity2.getResources().getString(StringResources.server_not_responding);
                VerifyPhoneActivity verifyPhoneActivity3 = (VerifyPhoneActivity) otpVerificationResponseCallback.tasks;
                verifyPhoneActivity3.getClass();
                // Returns to SignUpActivity with the server_not_responding text under
                // showerror_key, the same extra the HTTP-error path below uses.
                Intent intent = new Intent(verifyPhoneActivity3.context, (Class<?>) SignUpActivity.class);
                intent.addFlags(603979776);
                intent.putExtra("showerror_key", string);
                AIOApplication.startActivityWithoutAnimation(verifyPhoneActivity3.context, intent);
                return;
            default:
                ((WalletFragment1) this.target).specialCouponValue.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                if (response.isSuccessful()) {
                    int i = RummyLobbyActivity.DEFAULT_INDEX;
                    Log.d("com.wd.games.RummyLobbyActivity", "getAllBannersForPageApiCall Success - " + ((List) response.body()).toString());
                    List list = (List) response.body();
                    RummyLobbyActivity rummyLobbyActivity = (RummyLobbyActivity) this.target;
                    rummyLobbyActivity.getClass();
                    // An empty list still counts as success: the shimmer is hidden and the
                    // empty_banners message is shown in place of the pager.
                    if (list.size() > 0) {
                        // Banners are appended to the activity's list, but the new adapter is
                        // given only this reply's list.
                        rummyLobbyActivity.banners.addAll(list);
                        ContestPagerAdapter adapter = new ContestPagerAdapter(rummyLobbyActivity.getSupportFragmentManager(), list, "com.wd.games.RummyLobbyActivity", "Rummy Lobby Banner");
                        
                        rummyLobbyActivity.bannerPager.setAdapter(adapter);
                        rummyLobbyActivity.bannerShimmer.setVisibility(View.GONE);
                        rummyLobbyActivity.bannerErrorText.setVisibility(View.GONE);
                    } else {
                        rummyLobbyActivity.bannerShimmer.setVisibility(View.GONE);
                        rummyLobbyActivity.bannerErrorText.setVisibility(View.VISIBLE);
                        rummyLobbyActivity.bannerErrorText.setText(rummyLobbyActivity.activity.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    // The server message is shown only if the error body parses; showBannerError
                    // runs in either case.
                    AIOErrorResponse parsedErrorResponse = ErrorResponseParser.parse(response);
                    if (parsedErrorResponse != null) {
                        AIOApplication.showMessage(((RummyLobbyActivity) this.target).activity, parsedErrorResponse.getmMessage());
                    }
                    RummyLobbyActivity rummyLobbyActivity2 = (RummyLobbyActivity) this.target;
                    int i2 = RummyLobbyActivity.DEFAULT_INDEX;
                    rummyLobbyActivity2.showBannerError();
                }
                return;
            case 1:
                int i3 = SpecialContestDetailsActivity.INITIAL_INDEX;
                // Kind 1 logs the request URL for every response, success or not, before
                // branching.
                AppLogger.logRequest("com.wd.games.SpecialContestDetailsActivity", call.request().url().toString());
                if (response.isSuccessful()) {
                    Log.d("com.wd.games.SpecialContestDetailsActivity", "getAllBannersForPageApiCall Success - " + ((List) response.body()).toString());
                    List list2 = (List) response.body();
                    SpecialContestDetailsActivity specialContestDetailsActivity = (SpecialContestDetailsActivity) this.target;
                    specialContestDetailsActivity.getClass();
                    if (list2.size() > 0) {
                        specialContestDetailsActivity.extraItems.addAll(list2);
                        ContestPagerAdapter adapter2 = new ContestPagerAdapter(specialContestDetailsActivity.getSupportFragmentManager(), list2, "com.wd.games.SpecialContestDetailsActivity", "Leaderboard Details Banner");
                        
                        specialContestDetailsActivity.imagePager.setAdapter(adapter2);
                        specialContestDetailsActivity.bannerSpinner.setVisibility(View.GONE);
                        specialContestDetailsActivity.bannerErrorLabel.setVisibility(View.GONE);
                    } else {
                        specialContestDetailsActivity.bannerSpinner.setVisibility(View.GONE);
                        specialContestDetailsActivity.bannerErrorLabel.setVisibility(View.VISIBLE);
                        specialContestDetailsActivity.bannerErrorLabel.setText(specialContestDetailsActivity.activity.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    AIOErrorResponse parsedErrorResponse2 = ErrorResponseParser.parse(response);
                    if (parsedErrorResponse2 != null) {
                        AIOApplication.showMessage(((SpecialContestDetailsActivity) this.target).activity, parsedErrorResponse2.getmMessage());
                    }
                    ((SpecialContestDetailsActivity) this.target).showBannerError();
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    int i4 = SplashScreenActivity.INITIAL_INDEX;
                    StringBuilder sb = new StringBuilder("getRegisterLoginApiCall Success - ");
                    sb.append(((AIORefreshTokenResponseData) response.body()).toString());
                    Log.d("com.wd.games.SplashScreenActivity", sb.toString());
                    AIORefreshTokenResponseData tokenData = (AIORefreshTokenResponseData) response.body();
                    // Token, username and user id are all stored before the next stage starts, so
                    // SplashAsyncTask runs after they are saved.
                    String mServerAccessToken = tokenData.getmServerAccessToken();
                    SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                    AIOApplication.setAccessToken(splashScreenActivity.activity, mServerAccessToken);
                    String mUsername = tokenData.getmUsername();
                    AIOApplication.setUsername(splashScreenActivity.activity, mUsername);
                    int mUserId = tokenData.getmUserId();
                    AIOApplication.setUserId(splashScreenActivity.activity, mUserId);
                    // stage records the step reached. SplashAsyncTask is built with 5 and executed
                    // with 70, and the progress animation moves to the same 70.
                    splashScreenActivity.stage = "get_current_accesstoken_and_updateifchanged";
                    new SplashAsyncTask(splashScreenActivity, 5).execute(70);
                    splashScreenActivity.animateProgress(70);
                    AIOApplication.logLogin(splashScreenActivity.activity, "Auto SignIn");
                } else {
                    // The parsed error is discarded, and any HTTP error simply continues to the
                    // next activity, as onFailure does.
                    ErrorResponseParser.parse(response);
                    SplashScreenActivity splashScreenActivity2 = (SplashScreenActivity) this.target;
                    int i5 = SplashScreenActivity.INITIAL_INDEX;
                    splashScreenActivity2.goToNextActivity();
                }
                return;
            case 3:
                if (response.isSuccessful()) {
                    VerifyPhoneCallback otpVerificationResponseCallback = (VerifyPhoneCallback) this.target;
                    VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) otpVerificationResponseCallback.tasks;
                    verifyPhoneActivity.dismissProgress();
                    JoshLoginResponseData loginData = (JoshLoginResponseData) response.body();
                    // publicId comes from the VerifyPhoneCallback and is saved under
                    // aoi_auth_result_user_id_token before the login token is stored.
                    String str = otpVerificationResponseCallback.publicId;
                    VerifyPhoneActivity context2 = ((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context;
                    SharedPrefsManager.getInstance(context2);
                    SharedPrefsManager.putString("aoi_auth_result_user_id_token", str);
                    String mLoginToken = loginData.getmLoginToken();
                    AIOApplication.setAccessToken(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context, mLoginToken);
                    String mUsername2 = loginData.getmUsername();
                    AIOApplication.setUsername(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context, mUsername2);
                    int mUserId2 = loginData.getmUserId();
                    AIOApplication.setUserId(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context, mUserId2);
                    int i6 = VerifyPhoneActivity.defaultFlag;
                    Log.d("com.wd.games.VerifyPhoneActivity", "getRegisterLoginApiCall Success - " + ((JoshLoginResponseData) response.body()).toString());
                    AIOApplication.setAnalyticsUserProperties(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context);
                    AIOApplication.logLogin(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context, "Username & Password");
                    AIOApplication.logSignUp(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context);
                    // This runs after setUserId, so getUserId is read after the new id is stored;
                    // it is passed as a string, for example 42 becomes "42".
                    AIOApplication.logFinishRegistration(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context, "" + AIOApplication.getUserId(((VerifyPhoneActivity) otpVerificationResponseCallback.tasks).context));
                    // Login ends by handing off to fetchUpdateDetails on the activity; this
                    // callback does no navigation on success.
                    VerifyPhoneActivity.fetchUpdateDetails((VerifyPhoneActivity) otpVerificationResponseCallback.tasks);
                } else {
                    VerifyPhoneCallback otpVerificationResponseCallback2 = (VerifyPhoneCallback) this.target;
                    VerifyPhoneActivity verifyPhoneActivity2 = (VerifyPhoneActivity) otpVerificationResponseCallback2.tasks;
                    verifyPhoneActivity2.dismissProgress();
                    AIOErrorResponse parsedErrorResponse3 = ErrorResponseParser.parse(response);
                    String errorMessage;
                    String errorCode;
                    if (parsedErrorResponse3 != null) {
                        errorMessage = parsedErrorResponse3.getmMessage();
                        errorCode = parsedErrorResponse3.getmErrorCode();
                        int i7 = VerifyPhoneActivity.defaultFlag;
                        Log.d("com.wd.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                    } else {
                        // Without a parsable error body, the message falls back to
                        // server_not_responding and the code to the HTTP status, for example 503
                        // becomes "503".
                        errorMessage = ((VerifyPhoneActivity) otpVerificationResponseCallback2.tasks).getResources().getString(StringResources.server_not_responding);
                        errorCode = String.valueOf(response.code());
                    }
                    VerifyPhoneActivity context3 = ((VerifyPhoneActivity) otpVerificationResponseCallback2.tasks).context;
                    AIOApplication.logLoginError(context3, errorMessage, errorCode);
                    VerifyPhoneActivity verifyPhoneActivity3 = (VerifyPhoneActivity) otpVerificationResponseCallback2.tasks;
                    verifyPhoneActivity3.getClass();
                    // A failed login returns to SignUpActivity carrying the message chosen above
                    // for display.
                    Intent intent2 = new Intent(verifyPhoneActivity3.context, (Class<?>) SignUpActivity.class);
                    intent2.addFlags(603979776);
                    intent2.putExtra("showerror_key", errorMessage);
                    AIOApplication.startActivityWithoutAnimation(verifyPhoneActivity3.context, intent2);
                }
                return;
            default:
                if (response.isSuccessful()) {
                    List<OffersResponseData> list3 = (List) response.body();
                    // Offers are cached first, and the diwali offer is then read back from
                    // AIOApplication rather than from list3 directly.
                    AIOApplication.cacheOffers(list3);
                    if (AIOApplication.getDiwaliOffer() != null) {
                        WalletFragment1 walletFragment = (WalletFragment1) this.target;
                        walletFragment.specialCouponValue.setVisibility(View.VISIBLE);
                        OffersResponseData diwaliOffer = AIOApplication.getDiwaliOffer();
                        // The cashback is concatenated as returned, so a value that prints as 50
                        // gives "Get ₹50 Extra".
                        walletFragment.specialCouponValue.setText("Get ₹" + diwaliOffer.getCouponCashback() + " Extra");
                        return;
                    }
                    return;
                }
                ((WalletFragment1) this.target).specialCouponValue.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * This form is used for pattern matching: kind is set to 6 and target is a
     * MultiResponseHandler built with 100.
     */
    public ApiResponseCallback() {
        this.kind = 6;
        this.target = new MultiResponseHandler(100);
    }
}
