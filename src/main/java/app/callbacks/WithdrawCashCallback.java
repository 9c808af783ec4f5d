/*
 * Handles responses for several withdraw-screen requests, with the request picked by an integer
 * type fixed at construction, and writes the results into the WithdrawCashActivity's fields and
 * views. onSuccessResponse, onErrorResponse and onFailure each switch on the same type. Type 0
 * reports an email-update status, 1 completes a withdrawal, 2 loads the winnings balance, 3 starts
 * a payment-method fetch, 4 shows the first linked bank account, and any other type applies
 * profile details such as KYC state and email. Types without their own failure case use the
 * ApiResponseCallback base behaviour.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiResponseCallback;
import app.events.BusEvent;
import text.font.ErrorResponseParser;
import app.storage.prefs.SharedPrefsManager;

import com.wd.games.WithdrawCashActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshGenericOnlyStatusResponseData;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.util.AIOApplication;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class WithdrawCashCallback
extends ApiResponseCallback {
    /**
     * Selects the branch in all three callback methods; values 0 to 4 have their own cases, and
     * other values reach the profile-details code.
     */
    public final int type;
    public final WithdrawCashActivity activity;

    public WithdrawCashCallback(WithdrawCashActivity withdrawCashActivity, Context context, int type) {
        super(context, 0);
        this.type = type;
        this.activity = withdrawCashActivity;
    }

    @Override
    public final void onErrorResponse(Response response) {
        WithdrawCashActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                WithdrawCashActivity currentActivity = activity.activity;
                // Only the progress dialog is closed; no message is shown for a failed email
                // update.
                AIOApplication.dismissProgressDialog();
                return;
            }
            case 1: {
                WithdrawCashActivity currentActivity = activity.activity;
                AIOApplication.dismissProgressDialog();
                activity.showMainLayout();
                return;
            }
            case 3: {
                WithdrawCashActivity currentActivity = activity.activity;
                AIOApplication.dismissProgressDialog();
                if (response.errorBody() != null) {
                    AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                    if (errorResponse != null && errorResponse.getmError() != null) {
                        errorResponse.getmError();
                    }
                    if (errorResponse != null && errorResponse.getmMessage() != null) {
                        errorResponse.getmMessage();
                    } else if (errorResponse != null && errorResponse.getmErrorString() != null) {
                        errorResponse.getmErrorString();
                    }
                }
                return;
            }
            case 4: {
                // Whatever the outcome, type 4 swaps the loading shimmer for the payment view, the
                // same as in onFailure and onSuccessResponse.
                activity.paymentView.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        WithdrawCashActivity activity = this.activity;
        switch (this.type) {
            case 1: {
                Context context = activity.activity;
                AIOApplication.showShortToast(context, context.getString(StringResources.tech_issue_msg));
                activity.showMainLayout();
                return;
            }
            case 4: {
                activity.paymentView.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                // Types 0, 2, 3 and the profile type use the base class's failure handling.
                super.onFailure(call, throwable);
                return;
            }
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        WithdrawCashActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                WithdrawCashActivity currentActivity = activity.activity;
                AIOApplication.dismissProgressDialog();
                // The status body is read only for HTTP 2xx. The success toast appears only when
                // the status equals "ok" ignoring case; any other status gives a generic error
                // toast.
                if (!response.isSuccessful()) return;
                JoshGenericOnlyStatusResponseData statusData = (JoshGenericOnlyStatusResponseData)response.body();
                if (statusData.getmStatus() != null && statusData.getmStatus().equalsIgnoreCase("ok")) {
                    AIOApplication.showShortToast(activity.activity, "Email Update Successful!");
                    return;
                }
                AppCompatActivity appCompatActivity = activity.activity;
                AIOApplication.showShortToast(appCompatActivity, appCompatActivity.getResources().getString(StringResources.something_went_wromg));
                return;
            }
            case 1: {
                WithdrawCashActivity currentActivity = activity.activity;
                AIOApplication.dismissProgressDialog();
                int noFlags = WithdrawCashActivity.NO_FLAGS;
                BusEvent busEvent = new BusEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.wd.games.WithdrawCashActivity");
                org.greenrobot.eventbus.EventBus.getDefault().post(busEvent);
                // The balance is lowered locally rather than refetched. For example, a balance of
                // 2500.0 minus a 1200 withdrawal displays the rupee sign followed by " 1300.0".
                activity.balanceAmount -= (float)activity.withdrawAmount;
                activity.winningAmountLabel.setText((CharSequence)(activity.activity.getResources().getString(StringResources.rupee_sign) + " " + activity.balanceAmount));
                SharedPrefsManager.getInstance(activity.activity);
                // The first-withdrawal flag is written only while it is unset, so it turns true on
                // the first success and stays true.
                if (!SharedPrefsManager.preferences.getBoolean("aio_firstwithdrawal_alreadylogged", false)) {
                    SharedPrefsManager.getInstance(activity.activity);
                    SharedPrefsManager.putBooleanPref("aio_firstwithdrawal_alreadylogged", true);
                }
                // The withdrawn integer amount is formatted into the success text; then the form
                // and processing layouts are hidden and only the success layout is shown.
                activity.transactionNumberText.setText((CharSequence)activity.activity.getResources().getString(StringResources.withdrawal_successfull, Integer.valueOf(activity.withdrawAmount)));
                activity.withdrawCashLayout.setVisibility(View.GONE);
                activity.processingLayout.setVisibility(View.GONE);
                activity.successLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                if (!response.isSuccessful()) return;
                // Replaces the balance with the winning cash from the body; the amount checks in
                // WithdrawCashTextWatcher compare against this value.
                activity.balanceAmount = ((JoshFetchBalanceResponseData)response.body()).getmWinningCash();
                activity.winningAmountLabel.setText((CharSequence)(activity.activity.getResources().getString(StringResources.rupee_sign) + " " + activity.balanceAmount));
                return;
            }
            case 3: {
                WithdrawCashActivity currentActivity = activity.activity;
                AIOApplication.dismissProgressDialog();
                // Success closes the dialog and starts a payment-method fetch on the activity.
                activity.fetchPaymentMethod();
                return;
            }
            case 4: {
                activity.paymentView.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                // A missing or empty list leaves the add-bank controls as they were; otherwise
                // only the first entry is used.
                if (response.body() == null) return;
                if (((List)response.body()).size() <= 0) return;
                AIOLinkPaymentMethodRequestData paymentMethod = activity.linkedPaymentMethod = (AIOLinkPaymentMethodRequestData)((List)response.body()).get(0);
                activity.accountHolderNameText.setText((CharSequence)paymentMethod.accountHolderName);
                String accountNumber = activity.linkedPaymentMethod.accountNumber;
                // Only the last four digits of the account number are shown
                String lastDigits = accountNumber.length() > 4 ? accountNumber.substring(accountNumber.length() - 4) : accountNumber;
                // For example, "123456789012" becomes "9012", while a number of four characters or
                // fewer is shown whole; the result fills the bank_ac_xxxxx format string.
                activity.accountNumberText.setText((CharSequence)String.format(activity.activity.getResources().getString(StringResources.bank_ac_xxxxx), lastDigits));
                activity.addBankDetailsButton.setVisibility(View.GONE);
                activity.addBankGroup.setVisibility(View.GONE);
                activity.noteLabel.setVisibility(View.GONE);
                activity.noteLabel.setVisibility(View.GONE);
                // With a linked account, the bank card and withdraw button replace the link and
                // add-bank controls.
                activity.bankDetailsCard.setVisibility(View.VISIBLE);
                activity.linkNetbankingButton.setVisibility(View.GONE);
                activity.withdrawCashButton.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                break;
            }
        }
        // Only the profile type reaches here. The body is stored on the activity, where
        // WithdrawCashTextWatcher reads it for the KYC and email checks.
        JoshProfileDetailsResponseData profileDetails = (JoshProfileDetailsResponseData)response.body();
        activity.profileDetails = profileDetails;
        // A null profile is treated like an unverified one.
        if (profileDetails != null && profileDetails.ismIsKycVerified()) {
            activity.completeKycLabel.setVisibility(View.GONE);
            activity.completedKycLabel.setVisibility(View.VISIBLE);
            activity.kycButton.setImageDrawable(activity.activity.getResources().getDrawable(Drawables.tick_green_icon));
        } else {
            activity.completedKycLabel.setVisibility(View.GONE);
            activity.completeKycLabel.setVisibility(View.VISIBLE);
            activity.kycButton.setImageDrawable(activity.activity.getResources().getDrawable(DrawableRes.arrow_right));
        }
        // A stored non-empty email is shown in the edit field with editing disabled until the text
        // differs. Otherwise the add-email button appears and withdrawal stays disabled.
        if (activity.profileDetails != null && activity.profileDetails.getmEmail() != null && !activity.profileDetails.getmEmail().isEmpty()) {
            activity.addEmailButton.setVisibility(View.GONE);
            activity.contactEmailEdit.setVisibility(View.VISIBLE);
            activity.emailLabel.setVisibility(View.VISIBLE);
            activity.editButton.setVisibility(View.VISIBLE);
            activity.emailLabel.setText(StringResources.email_withdraw);
            activity.contactEmailEdit.setText((CharSequence)activity.profileDetails.getmEmail());
            activity.editButton.setEnabled(false);
            return;
        }
        activity.addEmailButton.setVisibility(View.VISIBLE);
        activity.contactEmailEdit.setVisibility(View.GONE);
        activity.emailLabel.setVisibility(View.GONE);
        activity.editButton.setVisibility(View.GONE);
        activity.editButton.setEnabled(false);
        activity.withdrawCashButton.setEnabled(false);
    }
}
