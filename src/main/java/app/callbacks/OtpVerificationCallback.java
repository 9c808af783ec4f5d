/*
 * Handles the replies of two phone-verification API calls for VerifyPhoneActivity, with mode
 * choosing between them. In mode 0, a success means an OTP was sent: it starts the resend timer,
 * logs a start_registration analytics event and shows a toast. In any other mode, a success means
 * the OTP was verified: it takes the token from the VerifySASOtpResponse body and, when the
 * network is up, sends a SASSignup request whose reply goes to VerifyPhoneCallback. Error replies
 * mostly return the user to SignUpActivity or SignInActivity with a message in the showerror_key
 * extra, and transport failures show server_not_responding in errorText.
 */
package app.callbacks;

import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.auth.VerifyPhoneCallback;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.SignInActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshRegisterRequestData;
import com.wd.games.model.VerifySASOtpResponse;
import com.wd.games.util.AIOApplication;

import java.util.HashMap;
import java.util.Set;

import logging.ErrorLogger;
import app.network.ApiClient;
import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;
import text.font.ErrorResponseParser;

public final class OtpVerificationCallback extends ApiResponseCallback
{
	public final VerifyPhoneActivity activity;
	/**
	 * mode selects the branch in all three callbacks; 0 is the send step and any other value is
	 * the verify step.
	 */
	public final int mode;

	public OtpVerificationCallback(VerifyPhoneActivity activity, Context context, int mode)
	{
		super(context, 1);
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onSuccessResponse(@NonNull Response response)
	{
		switch (mode)
		{
			case 0:
				VerifyPhoneActivity thisContext = activity.context;
				activity.dismissProgress();

				VerifyPhoneActivity.startResendTimer(activity);
				Bundle bundle = new Bundle();
				bundle.putString("start_registration_mobileno", activity.phoneNumber);
				AIOApplication.logAnalyticsEvent(activity.context, "start_registration", bundle);
				AIOApplication.showShortToast(activity.context, activity.getResources().getString(StringResources.code_sent));
				break;
			default:
                // The cast expects the call's body type to be VerifySASOtpResponse; its token
                // becomes the credential for the signup request.
                String sasToken = ((VerifySASOtpResponse) response.body()).getToken();
                // Without a network nothing is sent; the progress dialog closes and
                // no_internet_err appears in errorText.
                if (AIOApplication.isNetworkAvailable(activity.context)) {
                    // The progress dialog stays open with a new message while the signup call is
                    // pending.
                    activity.setDialogMessage(activity.getResources().getString(StringResources.logging_in_progress));
                    String apiKey = activity.context.getResources().getString(StringResources.aoi_server_api_key);
                    String promoCode = activity.promoCode;
                    String randomCode = VerifyPhoneActivity.generateRandomCode();
                    String requestId = AIOApplication.getFingerprintRequestId(activity.context);
                    String requestId2 = AIOApplication.getFingerprintRequestId2(activity.context);
                    String fingerprintVisitorId = AIOApplication.getUniqueAdId(activity.context);
                    AIOServicesInterface servicesInterface = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
                    JoshRegisterRequestData registerRequest;
                    // A promo code that is blank after trimming is sent as null. Example: "  "
                    // becomes null, while " AB1 " is sent as is, untrimmed.
                    if (!promoCode.trim().equalsIgnoreCase("")) {
                        registerRequest = new JoshRegisterRequestData(sasToken, "", "", true, promoCode, randomCode);
                    } else {
                        registerRequest = new JoshRegisterRequestData(sasToken, "", "", true, null, randomCode);
                    }
                    // Entries of mapCache whose key or value is null are skipped; the rest are
                    // copied into the request's utm data.
                    if (AIOApplication.mapCache != null) {
                        HashMap map = new HashMap<>();
                        for (String key : (Set<String>) AIOApplication.mapCache.keySet()) {
                            if (key != null && AIOApplication.mapCache.get(key) != null) {
                                map.put(key, AIOApplication.mapCache.get(key));
                                // A key equal to "stag" in any letter case also sets the stag
                                // field from the value's toString, and it still stays in the map.
                                if (key.equalsIgnoreCase("stag")) {
                                    registerRequest.setStag(AIOApplication.mapCache.get(key).toString());
                                }
                            }
                        }
                        registerRequest.setUtm_data(map);
                    }
                    // The same sasToken is handed to VerifyPhoneCallback, which handles the signup
                    // reply.
                    servicesInterface.SASSignup(apiKey, requestId, requestId2, fingerprintVisitorId, registerRequest).enqueue(new VerifyPhoneCallback(activity, sasToken, ""));
                } else {
                    activity.dismissProgress();
                    activity.errorText.setVisibility(VISIBLE);
                    activity.errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
                }
				break;
		}
	}

	@Override
	public final void onErrorResponse(@NonNull Response errorResponse)
	{
		Intent intent;
		switch (mode)
		{
			case 0:
				VerifyPhoneActivity thisContext = activity.context;
				activity.dismissProgress();

				String errorMessage = "";
				AIOErrorResponse err;
				// errorMessage starts empty; when the parser returns null, server_not_responding
				// replaces it.
				err = ErrorResponseParser.parse(errorResponse);
				if (err!=null) {
					errorMessage = err.getmMessage();
					String errorCode = err.getmErrorCode();
					Log.d("com.wd.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + errorResponse
                            .errorBody());
				}
				else {
					errorMessage = activity.getResources().getString(StringResources.server_not_responding);
					String.valueOf(errorResponse.code());
				}

				// Any fromScreen other than the SignUpActivity name returns the user to
				// SignInActivity.
				if (activity.fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
					intent = new Intent(thisContext, SignUpActivity.class);
				} else {
					intent = new Intent(thisContext, SignInActivity.class);
				}
				// SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity and
				// removes the activities above it, instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// A null or empty message falls back to invalid_ph_no_try_again, so the target
				// screen always gets text.
				intent.putExtra("showerror_key", (errorMessage == null || errorMessage.isEmpty()) ? activity.getResources().getString(StringResources.invalid_ph_no_try_again) : errorMessage);
				AIOApplication.startActivityWithoutAnimation(thisContext, intent);
				break;
			default:
				thisContext = activity.context;
				activity.dismissProgress();

				errorMessage = "";
				err = ErrorResponseParser.parse(errorResponse);
				if (err!=null) {
					errorMessage = err.getmMessage();
					String errorCode = err.getmErrorCode();
					Log.d("com.wd.games.VerifyPhoneActivity", "getRegisterLoginApiCall UnSuccessfull - " + errorResponse
                            .errorBody());
				}
				else {
					errorMessage = activity.getResources().getString(StringResources.server_not_responding);
					String.valueOf(errorResponse.code());
				}

				// Only this exact message, ignoring case, keeps the user on the screen with
				// invalid_otp shown and verifyButton disabled. Any other message, including
				// server_not_responding after a failed parse, leads back to sign-up or sign-in.
				if (errorMessage != null && errorMessage.equalsIgnoreCase("Invalid OTP, Try Again.")) {
					activity.errorText.setText(activity.getResources().getString(StringResources.invalid_otp));
					activity.errorText.setVisibility(VISIBLE);
					activity.verifyButton.setEnabled(false);
				} else {
					if (activity.fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
						intent = new Intent(thisContext, SignUpActivity.class);
					} else {
						intent = new Intent(thisContext, SignInActivity.class);
					}

					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent = intent.putExtra("showerror_key", (errorMessage == null || errorMessage.isEmpty()) ? activity.getResources().getString(StringResources.invalid_ph_no_try_again) : errorMessage);
					AIOApplication.startActivityWithoutAnimation(thisContext, intent);
				}
				break;
		}
	}

	@Override
	public final void onFailure(@NonNull Call call, @NonNull Throwable t)
	{
		// Both modes do the same here: log the throwable through ErrorLogger and logLoginError,
		// then stay on screen showing server_not_responding.
		switch (mode)
		{
			case 0:
				VerifyPhoneActivity thisContext = activity.context;
				activity.dismissProgress();
				ErrorLogger.logError(t, new StringBuilder("getRegisterLoginApiCall UnSuccessfull - "), "com.wd.games.VerifyPhoneActivity");
				AIOApplication.logLoginError(thisContext, t.getLocalizedMessage(), "");
				activity.errorText.setVisibility(VISIBLE);
				activity.errorText.setText(activity.getResources().getString(StringResources.server_not_responding));
				break;
			default:
				thisContext = activity.context;
				activity.dismissProgress();
				ErrorLogger.logError(t, new StringBuilder("getRegisterLoginApiCall UnSuccessfull - "), "com.wd.games.VerifyPhoneActivity");
				AIOApplication.logLoginError(thisContext, t.getLocalizedMessage(), "");
				activity.errorText.setVisibility(VISIBLE);
				activity.errorText.setText(activity.getResources().getString(StringResources.server_not_responding));
				break;
		}
	}
}
