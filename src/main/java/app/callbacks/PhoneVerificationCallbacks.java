/*
 * Receives Firebase phone-auth events for a VerifyPhoneActivity and writes the results into its
 * fields. onCodeSent stores the verification id and resend token and starts the resend timer.
 * onVerificationCompleted passes the credential straight to verifyCredential. onVerificationFailed
 * closes progress and returns the user to SignUpActivity or SignInActivity, chosen by fromScreen,
 * with error text in the showerror_key extra. Timeouts of automatic SMS retrieval are only logged.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.wd.games.SignInActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.util.AIOApplication;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final VerifyPhoneActivity activity;

    public PhoneVerificationCallbacks(VerifyPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
        Object[] formatArgs = new Object[0];
        // String.format with no arguments returns the text unchanged.
        Log.i("PhoneAuthProvider", String.format("Sms auto retrieval timed-out.", formatArgs));
    }

    @Override
    public void onCodeSent(@NonNull String verificationId,
                           @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        Log.d("com.wd.games.VerifyPhoneActivity", "onCodeSent:" + verificationId);
        VerifyPhoneActivity context = activity.context;
        activity.dismissProgress();

        // Save verification ID and resending token
        activity.sessionCode = verificationId;
        // Both fields are overwritten on each send, so the activity keeps only the most recent
        // pair.
        activity.resendToken = forceResendingToken;

        VerifyPhoneActivity.startResendTimer(activity);
        Bundle bundle = new Bundle();
        bundle.putString("start_registration_mobileno", activity.phoneNumber);
        AIOApplication.logAnalyticsEvent(activity.context, "start_registration", bundle);
        AIOApplication.showShortToast(activity.context, activity.getResources().getString(StringResources.code_sent));
    }

    @Override
    public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
        // Firebase calls this when it verifies without the user typing the code, as with instant
        // verification or SMS auto-retrieval; progress is not dismissed here and verifyCredential
        // takes over.
        Log.d("com.wd.games.VerifyPhoneActivity", "onVerificationCompleted:" + credential);
        VerifyPhoneActivity context = activity.context;
        Bundle bundle = new Bundle();
        bundle.putString("continue_registration_mobileno", activity.phoneNumber);
        AIOApplication.logAnalyticsEvent(context, "continue_registration", bundle);
        activity.verifyCredential(credential);
    }

    @Override
    public void onVerificationFailed(@NonNull FirebaseException e) {
        Log.d("com.wd.games.VerifyPhoneActivity", "onVerificationFailed", e);

        VerifyPhoneActivity context = activity.context;
        activity.dismissProgress();

        // errorMessage stays empty when the exception has no message, which lets each branch
        // choose its own fallback.
        String errorMessage = "";
        Intent intent;
        if (e.getMessage() != null) {
            errorMessage = e.getMessage();
        }
        // The order of checks matters: FirebaseAuthInvalidCredentialsException is a subclass of
        // FirebaseAuthException, so testing the general type first would catch it there.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // Invalid request
            if (activity.fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            // SINGLE_TOP with CLEAR_TOP reuses an existing target instance and clears the
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Example: an invalid-credentials exception with a null message leaves "", so the
            // extra holds invalid_mobile_no; when a message is present, it is passed on.
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.invalid_mobile_no) : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            // The SMS quota for the project has been exceeded
            if (activity.fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.quota_exceeded) : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseAuthException) {
            // Authentication error
            if (activity.fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.invalid_mobile_no) : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseNetworkException) {
            // Network Error
            if (activity.fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A network failure with no message falls back to a fixed English string instead of a
            // resource.
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? "Check your internet connection.!" : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else {
            // Any other FirebaseException always shows invalid_mobile_no and ignores its own
            // message.
            if (activity.fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", activity.getResources().getString(StringResources.invalid_mobile_no));
            AIOApplication.startActivityWithoutAnimation(context, intent);
        }
    }
}
