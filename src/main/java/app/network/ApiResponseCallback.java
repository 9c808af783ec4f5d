/*
 * Base Retrofit callback that logs each request URL with its outcome and routes responses to two
 * abstract hooks. With responseType 0 it first parses any error body and shows toasts or a deposit
 * prompt dialog, then dispatches. Any other type only dispatches. onFailure only logs, so neither
 * hook runs when the call itself fails.
 */
package app.network;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.wd.games.model.AIOErrorResponse;
import com.wd.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.delegate.ErrorInfo;

import app.log.AppLogger;

import text.font.ErrorResponseParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiResponseCallback<T> implements Callback<T> {
    /**
     * The value 0 turns on the toast-and-dialog handling; every other value skips it.
     */
    public final int responseType;
    /**
     * Used for toasts, string lookup and the dialog, and read by DialogClickListener to start the
     * deposit screen.
     */
    public final Context context;

    public ApiResponseCallback(Context context, int type) {
        this.responseType = type;
        this.context = context;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The throwable text goes into ErrorInfo, and its message, or a placeholder when it is
        // null, is logged against the URL.
        ErrorInfo errorInfo = new ErrorInfo(call.request().url().toString(), throwable.toString(), 1);
        AppLogger.log(
                call.request().url().toString(),
                errorInfo.message != null ? errorInfo.message : "No Error Msg");
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (responseType) {
            case 0: {
                AppLogger.log(
                        call.request().url().toString(),
                        "Status Code " + response.code());
                // The parsing below runs only when there is an error body; it does not run for a
                // plain successful response.
                if (response.errorBody() != null) {
                    AIOErrorResponse error = ErrorResponseParser.parse(response);
                    Context context = this.context;
                    // The mError text is toasted first, and the mMessage branch below may toast a
                    // second time.
                    if (!(error == null
                            || error.getmError() == null)) {
                        AIOApplication.showShortToast(context, error.getmError());
                    }
                    if (error != null && error.getmMessage() != null) {
                        // Compared case-insensitively with the localized string; a match opens a
                        // dialog the user cannot cancel, in place of a toast.
                        String withdraw_need_first_deposit_err = context.getResources().getString(StringResources.withdraw_need_first_deposit_err);
                        if (error.getmMessage().equalsIgnoreCase(withdraw_need_first_deposit_err)) {
                            Dialog dialog = new Dialog(context);
                            // Must come before setContentView, as Android requires for window
                            // features.
                            dialog.requestWindowFeature(1);
                            dialog.setCancelable(false);
                            dialog.setContentView(LayoutIds.dialog);
                            Button yesBtn = (Button) dialog.findViewById(ViewIds.btn_dialog);
                            ImageView closeButton = (ImageView) dialog.findViewById(ViewIds.button_close);
                            // Action 0 sends the yes button to the deposit screen, and action 1
                            // makes the close icon only dismiss the dialog.
                            yesBtn.setOnClickListener(new DialogClickListener(this, dialog, 0));
                            closeButton.setOnClickListener(new DialogClickListener(this, dialog, 1));
                            dialog.show();
                        } else if (error.getmErrorString() != null
                                && error
                                        .getmErrorString()
                                        .equalsIgnoreCase("bnk_only_one_withdrawal_allowed")) {
                            AIOApplication.showShortToast(context, "");
                        } else if (error.getmMessage() == null
                                || !error
                                        .getmMessage()
                                        .equalsIgnoreCase("Supplied withdrawal id is invalid")) {
                            // Any other message is toasted unchanged; only the
                            // invalid-withdrawal-id message is swapped for the completion notice
                            // below.
                            AIOApplication.showShortToast(context, error.getmMessage());
                        } else {
                            AIOApplication.showShortToast(
                                    context, "your request is already completed");
                        }
                    } else if (error != null && error.getmErrorString() != null) {
                        // With no message but an error string, two known codes are matched by
                        // substring and given readable text; any other string is shown raw.
                        String errorStr = error.getmErrorString();
                        String string = errorStr.contains("BANK_ACCT_ALREADY_EXISTS")
                                ? "This Bank Account is already in use. Please add new details."
                                : (errorStr.contains("bnk_payment_method_info_invalid")
                                        ? "Please Enter Valid Bank Account Details" : errorStr);
                        AIOApplication.showShortToast(context, string);
                    }
                }
                // Codes 400 through 598 go to onErrorResponse. Anything else goes to
                // onSuccessResponse only when isSuccessful, that is 200 to 299. So 404 goes to
                // error, 200 to success, and 302 and 599 both fall through to error.
                int statusCode = response.code();
                if (400 <= statusCode && statusCode < 599) {
                    onErrorResponse(response);
                } else {
                    if (response.isSuccessful()) {
                        onSuccessResponse(response);
                        return;
                    }
                    onErrorResponse(response);
                }
                return;
            }
            default: {
                AppLogger.log(
                        call.request().url().toString(),
                        "Status Code " + response.code());
                int statusCode = response.code();
                // In this mode a 4xx or 5xx reaches onErrorResponse only if an error body exists;
                // for example, a 500 with no body calls neither hook.
                if (400 <= statusCode && statusCode < 599) {
                    if (response.errorBody() != null) {
                        onErrorResponse(response);
                    }
                } else {
                    if (response.isSuccessful()) {
                        onSuccessResponse(response);
                        return;
                    }
                    onErrorResponse(response);
                }
                return;
            }
        }
    }

    /**
     * Receives the raw response, after any toast or dialog from mode 0 has already been shown.
     */
    public abstract void onErrorResponse(Response response);

    public abstract void onSuccessResponse(Response response);
}
