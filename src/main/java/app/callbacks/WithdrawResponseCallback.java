/*
 * Retrofit callback for a withdraw request made from WithdrawCashActivity1; the three overrides
 * handle an error reply, a successful reply and a transport failure. Every path dismisses the
 * activity's progress. Error and failure paths show the bank details layout again and re-enable
 * the proceed button. Success refreshes requests and wallet data, deducts the amount locally,
 * shows the transaction id and clears the amount field. Error and success are both logged to
 * AnalyticsLogger with the latest KYC entry.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsLogger;
import org.greenrobot.eventbus.EventBus;
import app.network.DialogClickListener;
import app.events.BusEvent;
import app.network.ApiResponseCallback;
import text.font.ErrorResponseParser;

import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.model.JoshWithdrawRaiseOrcancelResponse;
import com.wd.games.util.AIOApplication;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public final class WithdrawResponseCallback extends ApiResponseCallback {
    public final WithdrawCashActivity1 activity;

    /**
     * target is the activity every callback updates; parent is passed to the superclass.
     */
    public WithdrawResponseCallback(WithdrawCashActivity1 target, WithdrawCashActivity1 parent) {
        super(parent, 1);
        this.activity = target;
    }

    @Override
    public final void onErrorResponse(Response response) {
        JoshWithdrawRaiseOrcancelResponse body = (JoshWithdrawRaiseOrcancelResponse) response.body();
        WithdrawCashActivity1 activity2 = this.activity;
        WithdrawCashActivity1 parentActivity = activity2.activity;
        activity2.dismissProgress();
        WithdrawCashActivity1.showBankDetailsLayout(activity2);
        ResponseBody errorBody = response.errorBody();
        AIOErrorResponse errorResponse;
        String errorMessage;
        // The error body is parsed only when present; a missing body or message leaves
        // errorMessage empty, and the failure popup below still opens with blank details.
        if (errorBody != null && (errorResponse = ErrorResponseParser.parseError(response)) != null && errorResponse.getmMessage() != null) {
            // A message equal, ignoring case, to the withdraw_need_first_deposit_err string opens
            // the non-cancelable custom dialog; any other message is shown as a short toast.
            if (errorResponse.getmMessage().equalsIgnoreCase(this.activity.activity.getResources().getString(StringResources.withdraw_need_first_deposit_err))) {
                Dialog dialog2 = new Dialog(this.activity.activity);
                dialog2.requestWindowFeature(1);
                dialog2.setCancelable(false);
                dialog2.setContentView(LayoutIds.dialog);
                Button dialogButton = (Button) dialog2.findViewById(ViewIds.btn_dialog);
                ImageView closeButton = (ImageView) dialog2.findViewById(ViewIds.button_close);
                dialogButton.setOnClickListener(new DialogClickListener(this, dialog2, 0));
                closeButton.setOnClickListener(new DialogClickListener(this, dialog2, 1));
                dialog2.show();
            } else {
                AIOApplication.showShortToast(this.activity.activity, errorResponse.getmMessage());
            }
            errorMessage = errorResponse.getmMessage().toString();
        } else {
            errorMessage = "";
        }
        // The failure popup is shown on every error reply, including after the first-deposit
        // dialog, with close (kind 3) and retry (kind 4) handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity, StyleResources.CustomAlertDialog);
        ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this.activity.activity).inflate(LayoutIds.withdrawal_faile_popup, viewGroup, false);
        builder.setView(dialogView);
        AlertDialog alertDialog1 = builder.create();
        ImageView closeV = (ImageView) dialogView.findViewById(ViewIds.button_close);
        Button btnRetry = (Button) dialogView.findViewById(ViewIds.btnRetry);
        ((TextView) dialogView.findViewById(ViewIds.text_details)).setText(errorMessage);
        closeV.setOnClickListener(new WithdrawDialogClickListener(this.activity, alertDialog1, 3));
        btnRetry.setOnClickListener(new WithdrawDialogClickListener(this.activity, alertDialog1, 4));
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog1.show();
        this.activity.proceedButton.setEnabled(true);
        JoshProfileDetailsResponseData profile = this.activity.profileDetails;
        // The KYC value is the last element of the profile's KYC list, or an empty string when the
        // profile or list is null or empty; failures are logged with transaction id 0.
        String kyc = profile != null && profile.getmKycs() != null && !this.activity.profileDetails.getmKycs().isEmpty() ? (String) this.activity.profileDetails.getmKycs().get(this.activity.profileDetails.getmKycs().size() - 1) : "";
        AnalyticsLogger.logWithdrawStatus(this.activity.activity, kyc, this.activity.withdrawAmount, "Failed", String.valueOf(this.activity.selectedBankId), 0);
    }

    @Override
    public final void onSuccessResponse(Response response) {
        JoshWithdrawRaiseOrcancelResponse body = (JoshWithdrawRaiseOrcancelResponse) response.body();
        WithdrawCashActivity1 activity2 = this.activity;
        WithdrawCashActivity1 parentActivity = activity2.activity;
        activity2.dismissProgress();
        // Withdraw requests are fetched again and an UPDATE_WALLET_BALANCE_AND_BONUS event is
        // posted on the default EventBus for its subscribers.
        this.activity.fetchWithdrawRequests2();
        int defaultValue = WithdrawCashActivity1.defaultValue;
        BusEvent event = new BusEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.wd.games.WithdrawCashActivity1");
        EventBus.getDefault().post(event);
        // The shown balance is updated locally; for example, winningBalance 250.0 and
        // withdrawAmount 100 give 150.0, shown after the rupee sign as 150.00.
        this.activity.winningBalance -= (float) this.activity.withdrawAmount;
        this.activity.winningAmountLabel.setText(this.activity.activity.getString(StringResources.rupee_sign) + String.format("%.2f", Float.valueOf(this.activity.winningBalance)));
        this.activity.fetchPaymentMethods();
        this.activity.setupPriorityAdapter();
        // A missing body or balance data falls back to transaction id 0, both for the popup text
        // and for the Raised log entry.
        String transactionId = String.valueOf(body != null && body.getmCurrentBalanceData() != null ? body.getmCurrentBalanceData().getMtxnId() : 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity, StyleResources.CustomAlertDialog);
        View dialogView = LayoutInflater.from(this.activity.activity).inflate(LayoutIds.withdrawal_request_raising_popup, (ViewGroup) this.activity.findViewById(android.R.id.content), false);
        builder.setView(dialogView);
        AlertDialog alertDialog1 = builder.create();
        ImageView closeV = (ImageView) dialogView.findViewById(ViewIds.button_close);
        ((TextView) dialogView.findViewById(ViewIds.text_transaction_id)).setText(transactionId);
        closeV.setOnClickListener(new WithdrawDialogClickListener(this.activity, alertDialog1, 2));
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog1.show();
        JoshProfileDetailsResponseData profile = this.activity.profileDetails;
        String kyc = profile != null && profile.getmKycs() != null && !this.activity.profileDetails.getmKycs().isEmpty() ? (String) this.activity.profileDetails.getmKycs().get(this.activity.profileDetails.getmKycs().size() - 1) : "";
        AnalyticsLogger.logWithdrawStatus(this.activity.activity, kyc, this.activity.withdrawAmount, "Raised", String.valueOf(this.activity.selectedBankId), body != null && body.getmCurrentBalanceData() != null ? body.getmCurrentBalanceData().getMtxnId() : 0);
        // The amount field is cleared as the final step, after withdrawAmount has been used for
        // the balance and the log.
        this.activity.amountEdit.setText("");
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        WithdrawCashActivity1 activity2 = this.activity;
        Context context = activity2.activity;
        // A transport failure gets a generic tech_issue_msg toast; unlike onErrorResponse, no
        // popup is shown and nothing is logged.
        AIOApplication.showShortToast(context, context.getString(StringResources.tech_issue_msg));
        activity2.dismissProgress();
        WithdrawCashActivity1.showBankDetailsLayout(activity2);
        this.activity.proceedButton.setEnabled(true);
    }
}
