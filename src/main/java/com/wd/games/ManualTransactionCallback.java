/*
 * Turns the server's answer to a manual deposit into steps on DepositManualActivity, reading its
 * context, pgCode, paymentType and submitButton fields directly. The amount given at construction
 * is used only for tracking. A transport failure (onFailure) re-enables submit and shows the
 * generic server message, and it makes no tracking call.
 */
package com.wd.games;

import android.content.Intent;
import android.widget.Toast;

import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshInitiateTransactionResponseData;
import com.wd.games.util.AIOApplication;

import app.callbacks.StringResources;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * Answer to a manual deposit (its bank reference) from DepositManualActivity: accepted, the
 * deposit waits for review and the wallet opens; refused, the reason shows and submit is enabled
 * again. Both outcomes are tracked.
 */
public final class ManualTransactionCallback implements Callback<JoshInitiateTransactionResponseData> {
    public final DepositManualActivity activity;
    public final String amount;
    public final String couponCode;

    public ManualTransactionCallback(DepositManualActivity activity, String amount, String couponCode) {
        this.activity = activity;
        this.amount = amount;
        this.couponCode = couponCode;
    }

    @Override
    public void onResponse(Call<JoshInitiateTransactionResponseData> call, Response<JoshInitiateTransactionResponseData> response) {
        if (response.isSuccessful()) {
            // Tracked as pending with an empty message, because the credit still waits for
            // verification.
            DepositManualActivity.trackAddCashTransaction(activity, activity.pgCode, activity.paymentType, amount, "pending", "");
            Toast.makeText(activity.context, "Deposit request submitted. It will be credited after verification.", Toast.LENGTH_LONG).show();
            // Opens the wallet first and then finishes this screen, so back does not return to the
            // form that was already submitted.
            AIOApplication.startActivityWithoutAnimation(activity.context, new Intent(activity.context, WalletActivity.class));
            activity.finish();
        } else {
            // Re-enabled before anything else, so the reference can be sent again after a refusal.
            activity.submitButton.setEnabled(true);
            AIOErrorResponse error = ErrorResponseParser.parse(response);
            // Uses the server's message when the error body parses and carries one, and otherwise
            // the server_not_responding text. The same text is both tracked and shown.
            String message = error != null && error.getmMessage() != null
                    ? error.getmMessage() : activity.getResources().getString(StringResources.server_not_responding);
            DepositManualActivity.trackAddCashTransaction(activity, activity.pgCode, activity.paymentType, amount, "failed", message);
            Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<JoshInitiateTransactionResponseData> call, Throwable t) {
        activity.submitButton.setEnabled(true);
        Toast.makeText(activity.context, activity.getResources().getString(StringResources.server_not_responding), Toast.LENGTH_SHORT).show();
    }
}
