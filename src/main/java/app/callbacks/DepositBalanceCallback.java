/*
 * Handles Retrofit results for the deposit screen, with mode choosing which request the callback
 * serves. Mode 0 expects a balance response: it stores the balance, bonus and cash figures through
 * AIOApplication and writes the count and text into the activity. Any other mode expects a list:
 * it hides the progress indicator and refills pgList before refreshing gridAdapter. Errors and
 * failures hide the progress indicator only in mode 1, and failures in other modes go to
 * ApiResponseCallback's own handling.
 */
package app.callbacks;

import android.content.Context;

import app.network.ApiResponseCallback;

import com.wd.games.DepositActivityNew;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public final class DepositBalanceCallback<T> extends ApiResponseCallback<T> {
    /**
     * A value of 0 selects balance handling in onSuccessResponse, and any other value selects list
     * handling.
     */
    public final int mode;
    public final DepositActivityNew activity;

    public DepositBalanceCallback(DepositActivityNew depositActivityNew, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.activity = depositActivityNew;
    }

    @Override
    public final void onErrorResponse(Response response) {
        // Only mode 1 hides the progress indicator, so an error response in mode 0 or any other
        // mode is dropped without effect.
        switch (mode) {
            case 1:
                DepositActivityNew currentActivity = activity.activity;
                AIOApplication.hideProgress();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        int mode = this.mode;
        DepositActivityNew depositActivityNew = activity;
        switch (mode) {
            case 0:
                // An unsuccessful balance response leaves the stored figures and the activity
                // unchanged.
                if (response.isSuccessful()) {
                    // The body is cast without a check, so the call must be typed to return
                    // JoshFetchBalanceResponseData or this throws ClassCastException.
                    JoshFetchBalanceResponseData joshFetchBalanceResponseData = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(joshFetchBalanceResponseData.getmCurrentBalanceBonusSum(), depositActivityNew.activity);
                    String currentBalanceBonusSumAmount = joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount();
                    AIOApplication.setCurrentBalanceAmount(depositActivityNew.activity, currentBalanceBonusSumAmount);
                    AIOApplication.setCurrentBonusMoney(joshFetchBalanceResponseData.getmTotalBonus(), depositActivityNew.activity);
                    AIOApplication.setCurrentCashMoney(joshFetchBalanceResponseData.getmTotalCash(), depositActivityNew.activity);
                    // The text shows the same sum amount that setCurrentBalanceAmount stored just
                    // above.
                    depositActivityNew.cashValueText.setText("" + joshFetchBalanceResponseData.getCurrentBalanceBonusSumAmount());
                    depositActivityNew.depositCount = joshFetchBalanceResponseData.getNumDeposits();
                    joshFetchBalanceResponseData.getLtd();
                    if (joshFetchBalanceResponseData.getLastDepositDate() != 0L) {
                        new Date(joshFetchBalanceResponseData.getLastDepositDate());
                    }
                    // A deposit count of zero sets depositInProgress to true, and a nonzero count
                    // leaves the flag as it was.
                    if (joshFetchBalanceResponseData.getNumDeposits() == 0) {
                        depositActivityNew.depositInProgress = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every nonzero mode reaches here and hides progress before the success check,
                // while onErrorResponse hides it only for mode 1.
                DepositActivityNew currentActivity = depositActivityNew.activity;
                AIOApplication.hideProgress();
                if (response.isSuccessful()) {
                    ArrayList pgList = depositActivityNew.pgList;
                    // Clearing first makes the response a full replacement of the list rather than
                    // an append, and the body must be a Collection for the cast to hold.
                    pgList.clear();
                    pgList.addAll((Collection) response.body());
                    // notifyDataSetChanged() runs only after pgList holds the new entries.
                    depositActivityNew.gridAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // In mode 1 a network failure only hides progress and skips the superclass handling.
        switch (mode) {
            case 1:
                DepositActivityNew currentActivity = this.activity.activity;
                AIOApplication.hideProgress();
                return;
            default:
                super.onFailure(call, t);
                return;
        }
    }
}
