/*
 * Handles the replies to two chained requests from the add-bank screen, and action picks which
 * reply is being handled. Action 0 follows the add-bank call. On success it closes the progress
 * dialog and fetches the linked payment methods, queuing a new instance with action 1 for that
 * reply. Action 1 opens the withdraw-cash screen only when that reply holds a non-empty list.
 */
package app.callbacks;

import android.content.Intent;

import app.network.ApiResponseCallback;
import com.wd.games.AddBankDetailsActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.util.AIOApplication;

import java.util.List;

import retrofit2.Response;

import text.font.ErrorResponseParser;

public final class AddBankCallback extends ApiResponseCallback {
    /**
     * 0 marks the add-bank reply and any other value marks the payment-methods reply; it picks the
     * branch in both response methods.
     */
    public final int action;
    public final AddBankDetailsActivity activity;

    public AddBankCallback(AddBankDetailsActivity activity, AddBankDetailsActivity context, int action) {
        super(context, 0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {
        // Only action 0 does anything on error, so a failed payment-methods fetch is ignored.
        switch (this.action) {
            case 0:
                AIOErrorResponse errorResponse = null;
                AIOApplication.dismissProgressDialog();
                // The body is parsed only when present, so errorResponse stays null for an error
                // reply that has no body.
                if (response.errorBody() != null) {
                    errorResponse = ErrorResponseParser.parse(response);
                }
                if (errorResponse != null && errorResponse.getmError() != null) {
                    errorResponse.getmError();
                }
                if (errorResponse == null || errorResponse.getmMessage() == null) {
                    if (errorResponse != null && errorResponse.getmErrorString() != null) {
                        errorResponse.getmErrorString();
                        return;
                    }
                    return;
                }
                errorResponse.getmMessage();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (this.action) {
            case 0:
                AIOApplication.dismissProgressDialog();
                // The follow-up call takes the API key string and the login token read through
                // selfActivity. Its reply comes back to a new instance with action 1, which lands
                // in the default branch below.
                AIOApplication.getLinkedPaymentMethods2(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(this.activity.selfActivity)).enqueue(new AddBankCallback(this.activity, this.activity.selfActivity, 1));
                return;
            default:
                // The body is cast to a List, so a missing or empty list leaves the user on the
                // add-bank screen.
                if (response.body() != null && ((List) response.body()).size() > 0) {
                    this.activity.startActivity(new Intent(this.activity, WithdrawCashActivity1.class));
                    return;
                }
                return;
        }
    }
}
