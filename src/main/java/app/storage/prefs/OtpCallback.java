/*
 * Handles replies for the OTP dialog's network calls, switching on mode. Mode 0 success starts the
 * resend countdown and toasts code_sent, while any other mode (OtpClickListener passes 1) follows
 * OTP verification. Every path first dismisses the shared progress dialog, except a success in the
 * other mode, which instead chains an email-update call whose reply goes to an ApiCallback.
 * Results are written straight into the owning OtpDialog's views, timer and resend state.
 */
package app.storage.prefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshUpdateEmailRequest;
import com.wd.games.util.AIOApplication;

import app.callbacks.ApiCallback;
import app.callbacks.StringResources;
import app.callbacks.TypedCountDownTimer;
import app.log.AppLogger;
import app.network.ApiClient;
import app.network.ApiResponseCallback;
import text.font.ErrorResponseParser;

import retrofit2.Call;
import retrofit2.Response;

public final class OtpCallback extends ApiResponseCallback {

    public final OtpDialog owner;
    public final int mode;

    public OtpCallback(OtpDialog owner, Activity activity, int mode) {
        super(activity, 1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(Response response) {
        int mode1 = this.mode;
        OtpDialog owner1 = this.owner;
        switch (mode1) {
            case 0:
                final Activity activity = owner1.activity;
                AIOApplication.dismissProgressDialog();
                final AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                final Context ctx = owner1.activity;
                String mMessage;
                // With a parsed error the server message is used; otherwise the
                // server_not_responding text is used.
                if (errorResponse != null) {
                    mMessage = errorResponse.getmMessage();
                    errorResponse.getmErrorCode();
                    AppLogger.error(OtpDialog.class.getName(), "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody());
                } else {
                    mMessage = ctx.getResources().getString(StringResources.server_not_responding);
                    String.valueOf(response.code());
                }
                // A null or empty message falls back to the invalid_ph_no_try_again text. For
                // example, a parsed error with no message shows that text, while an unparsed error
                // shows server_not_responding.
                AIOApplication.showShortToast(ctx, mMessage == null || mMessage.isEmpty() ? ctx.getResources().getString(StringResources.invalid_ph_no_try_again) : mMessage);
                // Mode 0 errors end by cancelling the owner's dialog when it is non-null; both
                // branches return either way.
                Dialog dialog = owner1.dialog;
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            default:
                final Activity activity1 = owner1.activity;
                AIOApplication.dismissProgressDialog();
                final AIOErrorResponse errorResponse1 = ErrorResponseParser.parseError(response);
                final Context context = owner1.activity;
                final String mMessage1;
                if (errorResponse1 != null) {
                    mMessage1 = errorResponse1.getmMessage();
                } else {
                    mMessage1 = context.getResources().getString(StringResources.server_not_responding);
                }

                // Errors in the other mode keep the dialog open and show the message inline
                // instead.
                owner1.errorText.setVisibility(View.VISIBLE);

                // Only the exact text Invalid OTP, Try Again. (case ignored) locks verification:
                // the invalid_otp string is shown and the verify button and resend are disabled.
                // Any other message, or a null one through the invalid_email_try_again fallback,
                // is shown with the controls left as they are.
                if (mMessage1 == null || !mMessage1.equalsIgnoreCase("Invalid OTP, Try Again.")) {
                    String string = mMessage1 == null || mMessage1.isEmpty() ? context.getResources().getString(StringResources.invalid_email_try_again) : mMessage1;
                    owner1.errorText.setText(string);
                    return;
                } else {
                    owner1.errorText.setText(context.getResources().getString(StringResources.invalid_otp));
                    owner1.verifyButton.setEnabled(false);
                    owner1.setResendEnabled(Boolean.FALSE);
                    return;
                }
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        int mode1 = this.mode;
        OtpDialog owner1 = this.owner;
        switch (mode1) {
            case 0:
                final Activity activity = owner1.activity;
                AIOApplication.dismissProgressDialog();
                // The countdown lasts 60 seconds with a tick each second, and resendSeconds starts
                // at the same 60; the resend button is made unclickable here.
                owner1.timerText.setVisibility(View.VISIBLE);
                owner1.resendButton.setClickable(false);
                owner1.resendSeconds = 60;
                owner1.countDownTimer = new TypedCountDownTimer(16, 60 * 1000L, 1000L, owner1);
                owner1.countDownTimer.start();

                Context context = owner1.activity;
                AIOApplication.showShortToast(context, context.getResources().getString(StringResources.code_sent));
                return;
            default:
                // A verified OTP immediately triggers the update-email call on the legacy client
                // with the owner's email, the API key and the login token. Its result goes to
                // ApiCallback, not back here, and the progress dialog is left as is.
                final Context appContext = owner1.activity;
                final AIOServicesInterface legacyApiCall = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
                legacyApiCall.getUpdateEmailApi(appContext.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(appContext), new JoshUpdateEmailRequest(owner1.email)).enqueue(new ApiCallback(owner1, appContext, 20));
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Transport failures are handled the same way in both modes: progress is dismissed and
        // server_not_responding is shown inline, with the dialog left open.
        int mode1 = this.mode;
        OtpDialog owner1 = this.owner;
        switch (mode1) {
            case 0:
                final Activity activity = owner1.activity;
                AIOApplication.dismissProgressDialog();
                owner1.errorText.setVisibility(View.VISIBLE);
                owner1.errorText.setText(owner1.activity.getResources().getString(StringResources.server_not_responding));
                return;
            default:
                final Activity activity1 = owner1.activity;
                AIOApplication.dismissProgressDialog();
                owner1.errorText.setVisibility(View.VISIBLE);
                owner1.errorText.setText(owner1.activity.getResources().getString(StringResources.server_not_responding));
        }
    }
}
