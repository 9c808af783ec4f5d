/*
 * Every outcome of the linking request first dismisses the wait dialog shown while it ran, then
 * either moves on or tells the user through a short toast; the error path falls back to the
 * generic server-not-responding text whenever no usable message can be read.
 */
package shared.payment.api;

import android.content.Context;
import android.content.Intent;

import com.wd.games.WithdrawBankDetailsActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.util.AIOApplication;

import app.callbacks.StringResources;
import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * Answer to linking a bank account (linkPaymentMethod) from WithdrawBankDetailsActivity: on
 * success the withdraw screen opens in its place; an error shows the server's message.
 */
public final class LinkPaymentMethodCallback extends ApiResponseCallback {
    public final WithdrawBankDetailsActivity activity;

    public LinkPaymentMethodCallback(WithdrawBankDetailsActivity activity, Context context) {
        super(context, 0);
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {
        AIOApplication.dismissProgressDialog();
        // The body is parsed only when there is one; the parser also gives null for malformed
        // JSON, so both cases reach the fallback text.
        AIOErrorResponse errorResponse = response.errorBody() != null ? ErrorResponseParser.parse(response) : null;
        // A parsed error whose message is null also gets the fallback text.
        AIOApplication.showShortToast(activity.context, errorResponse != null && errorResponse.getmMessage() != null
                ? errorResponse.getmMessage() : activity.getResources().getString(StringResources.server_not_responding));
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // The base class's failure handling still runs before the dialog is closed and the toast
        // is shown.
        super.onFailure(call, throwable);
        AIOApplication.dismissProgressDialog();
        AIOApplication.showShortToast(activity.context, activity.getResources().getString(StringResources.server_not_responding));
    }

    @Override
    public final void onSuccessResponse(Response response) {
        AIOApplication.dismissProgressDialog();
        activity.startActivity(new Intent(activity, WithdrawCashActivity1.class));
        // Finishing the bank details screen keeps it off the back stack, so back from the withdraw
        // screen does not return to the filled form.
        activity.finish();
    }
}
