/*
 * Retrofit response handler for GameHistoryActivity that serves two requests, chosen by mode. Mode
 * 0 handles the token refresh: a successful body is stored through AIOApplication as the session's
 * access token, username, user id and an "Auto SignIn" login type, and a 401 sends the user to
 * sign-up. Any other mode fills the day, month and year bet-count texts for casino, live casino
 * and sports. That mode hides betCountLayout when the call returns an error or fails.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.wd.games.GameHistoryActivity;
import com.wd.games.model.AIORefreshTokenResponseData;
import com.wd.games.model.UserBetData;
import com.wd.games.util.AIOApplication;

import app.log.AppLogger;
import app.network.ApiResponseCallback;
import logging.ErrorLogger;

import retrofit2.Call;
import retrofit2.Response;

public final class GameHistoryCallback extends ApiResponseCallback {

    public final GameHistoryActivity activity;
    /**
     * 0 selects the token-refresh handling; any other value selects the bet-count handling.
     */
    public final int mode;


    public GameHistoryCallback(GameHistoryActivity activity, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(Response response) {
        switch (mode) {
            case 0:
                // The status code is read up front so that the 401 check in the else branch can
                // use it.
                int statusCode = response.code();
                if (response.isSuccessful()) {
                    AppLogger.log("com.wd.games.GameHistoryActivity", AIOApplication.getSessionInfo(activity.mActivity));
                    Log.d("com.wd.games.GameHistoryActivity", "getRegisterLoginApiCall Success - " + ((AIORefreshTokenResponseData) response.body()).toString());
                    AIORefreshTokenResponseData refreshTokenResponseData = (AIORefreshTokenResponseData) response.body();
                    String mServerAccessToken = refreshTokenResponseData.getmServerAccessToken();
                    // Each value is saved through AIOApplication, with activity.mActivity as the
                    // context.
                    AIOApplication.setAccessToken(activity.mActivity, mServerAccessToken);
                    String mUsername = refreshTokenResponseData.getmUsername();
                    AIOApplication.setUsername(activity.mActivity, mUsername);
                    int mUserId = refreshTokenResponseData.getmUserId();
                    AIOApplication.setUserId(activity.mActivity, mUserId);
                    AIOApplication.setLoginType(activity.mActivity, "Auto SignIn");
                } else {
                    // Only 401 leads to sign-up; every other failing code is just logged.
                    if (statusCode == 401) {
                        activity.openSignUp();
                    } else {
                        Log.d("com.wd.games.GameHistoryActivity", "getRegisterLoginApiCall UnSuccessfull - ");
                    }
                }
                break;
            default:
                // The layout is made visible before its nine texts are filled: three categories,
                // each by day, month and year.
                activity.betCountLayout.setVisibility(View.VISIBLE);
                UserBetData betCount = (UserBetData) response.body();
                activity.casinoTodayText.setText(String.valueOf(betCount.getDailyCasinoBetCount()));
                activity.casinoMonthText.setText(String.valueOf(betCount.getMonthlyCasinoBetCount()));
                activity.casinoYearText.setText(String.valueOf(betCount.getYearlyCasinoBetCount()));
                activity.liveCasinoTodayText.setText(String.valueOf(betCount.getDailyLiveCasinoBetCount()));
                activity.liveCasinoMonthText.setText(String.valueOf(betCount.getMonthlyLiveCasinoBetCount()));
                activity.liveCasinoYearText.setText(String.valueOf(betCount.getYearlyLiveCasinoBetCount()));
                activity.sportsTodayText.setText(String.valueOf(betCount.getDailySportsBetCount()));
                activity.sportsMonthText.setText(String.valueOf(betCount.getMonthlySportsBetCount()));
                activity.sportsYearText.setText(String.valueOf(betCount.getYearlySportsBetCount()));
                break;
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        switch (mode) {
            case 0:
                // Mode 0 reacts only to 401; other error codes are ignored.
                if (response.code() == 401) {
                    activity.openSignUp();
                }
                break;
            default:
                // The bet-count section is hidden whenever the counts could not be loaded, both
                // here and in onFailure.
                activity.betCountLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                // Network failures in mode 0 are only logged, with the same message prefix as the
                // unsuccessful-response log.
                ErrorLogger.logFailure(t, new StringBuilder("getRegisterLoginApiCall UnSuccessfull - "), "com.wd.games.GameHistoryActivity");
                break;
            default:
                activity.betCountLayout.setVisibility(View.GONE);
                break;
        }
    }
}
