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

import sa.m_2;
import sa.o_2;
import sa.p_2;

public final class PhoneVerificationCallbacks extends p_2 {
    public final VerifyPhoneActivity activity;

    public PhoneVerificationCallbacks(VerifyPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull String verificationId) {
        Object[] formatArgs = new Object[0];
        r7.a_2 logger = p_2.a;
        Log.i(logger.a, logger.d("Sms auto retrieval timed-out.", formatArgs));
    }

    @Override
    public void b(@NonNull String verificationId,
                           @NonNull o_2 forceResendingToken) {
        Log.d("com.wd.games.VerifyPhoneActivity", "onCodeSent:" + verificationId);
        VerifyPhoneActivity context = activity.context;
        activity.dismissProgress();

        // Save verification ID and resending token
        activity.sessionCode = verificationId;
        activity.resendToken = forceResendingToken;

        VerifyPhoneActivity.startResendTimer(activity);
        Bundle bundle = new Bundle();
        bundle.putString("start_registration_mobileno", activity.phoneNumber);
        AIOApplication.logAnalyticsEvent(activity.context, "start_registration", bundle);
        AIOApplication.showShortToast(activity.context, activity.getResources().getString(StringResources.code_sent));
    }

    @Override
    public void c(@NonNull m_2 credential) {
        Log.d("com.wd.games.VerifyPhoneActivity", "onVerificationCompleted:" + credential);
        VerifyPhoneActivity context = activity.context;
        Bundle bundle = new Bundle();
        bundle.putString("continue_registration_mobileno", activity.phoneNumber);
        AIOApplication.logAnalyticsEvent(context, "continue_registration", bundle);
        activity.verifyCredential(credential);
    }

    @Override
    public void d(@NonNull FirebaseException e) {
        Log.d("com.wd.games.VerifyPhoneActivity", "onVerificationFailed", e);

        VerifyPhoneActivity context = activity.context;
        activity.dismissProgress();

        String errorMessage = "";
        Intent intent;
        if (e.getMessage() != null) {
            errorMessage = e.getMessage();
        }
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            // Invalid request
            if (activity.sourceActivity.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.invalid_mobile_no) : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            // The SMS quota for the project has been exceeded
            if (activity.sourceActivity.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.quota_exceeded) : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseAuthException) {
            // Authentication error
            if (activity.sourceActivity.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? activity.getResources().getString(StringResources.invalid_mobile_no) : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (e instanceof FirebaseNetworkException) {
            // Network Error
            if (activity.sourceActivity.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
                intent = new Intent(context, SignUpActivity.class);
            } else {
                intent = new Intent(context, SignInActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showerror_key", errorMessage.isEmpty() ? "Check your internet connection.!" : errorMessage);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else {
            if (activity.sourceActivity.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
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
