/*
 * Retrofit callback that writes the body of a successful response into the activity's bankDetails
 * field for later use. Only the success branch touches state, so an error answer or a network
 * failure keeps whatever value the field already held.
 */
package com.wd.games;

import android.content.Context;

import com.wd.games.model.ManualPGBankDetailsObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bank details for manual deposits (getManualBankDetailsCall); DepositActivity hands them to
 * DepositManualActivity. A failed request leaves them unset.
 */
public final class BankDetailsCallback implements Callback<ManualPGBankDetailsObject> {
    public final DepositActivity activity;
    public final Context context;

    public BankDetailsCallback(DepositActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ManualPGBankDetailsObject> call, Response<ManualPGBankDetailsObject> response) {
        // isSuccessful covers 2xx codes only; the body can still be null (for example on a 204),
        // and then bankDetails becomes null.
        if (response.isSuccessful()) {
            activity.bankDetails = response.body();
        }
    }

    /**
     * Network errors are dropped without a toast or retry.
     */
    @Override
    public void onFailure(Call<ManualPGBankDetailsObject> call, Throwable t) {
    }
}
