package app.storage.prefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.messaging.d0_2;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.SendSasEmailOtpRequestData;
import com.wd.games.util.AIOApplication;

import app.callbacks.FeatureFlags;
import app.callbacks.StringResources;
import app.network.ApiClient;

/**
 * The e-mail OTP popup of EditProfileActivity (item_otp_verify_popup). EditProfileActivity fills
 * the views and state; requestOtp sends the code to email (answer: OtpCallback mode 0, which starts
 * the resend countdown), OtpClickListener verifies (0), resends (1) or closes (2), and
 * OtpTextWatcher moves between the six boxes.
 */
public final class OtpDialog {
    public Activity activity;
    public Dialog dialog;
    public String email;
    /** The screen's OTP callback; its b is the EditProfileActivity that opened the dialog. */
    public d0_2 holder;
    /** Seconds left before the code may be resent; TypedCountDownTimer kind 16 counts it down. */
    public int resendSeconds;
    public CountDownTimer countDownTimer;

    public AppCompatImageView backImageView;
    public AppCompatEditText otpEditText1;
    public AppCompatEditText otpEditText2;
    public AppCompatEditText otpEditText3;
    public AppCompatEditText otpEditText4;
    public AppCompatEditText otpEditText5;
    public AppCompatEditText otpEditText6;
    public FrameLayout otpFrame1;
    public FrameLayout otpFrame2;
    public FrameLayout otpFrame3;
    public FrameLayout otpFrame4;
    public FrameLayout otpFrame5;
    public FrameLayout otpFrame6;
    public AppCompatTextView timerText;
    /** The "resend" label beside the timer. */
    public AppCompatTextView resendButton;
    public AppCompatTextView errorText;
    public AppCompatButton verifyButton;

    public Context getContext() {
        return activity;
    }

    /** Links a box to its neighbours; next and previous are null at the ends of the row. */
    public void setupOtpField(AppCompatEditText field, AppCompatEditText next, AppCompatEditText previous) {
        field.addTextChangedListener(new OtpTextWatcher(this, next, previous));
    }

    public void refreshViews() {
        updateVerifyState();
    }

    /** Verify is enabled only when all six boxes hold a digit. */
    public void updateVerifyState() {
        boolean complete = true;
        for (AppCompatEditText field : new AppCompatEditText[]{otpEditText1, otpEditText2, otpEditText3, otpEditText4, otpEditText5, otpEditText6}) {
            if (field.getText() == null || field.getText().length() == 0) {
                complete = false;
            }
        }
        verifyButton.setEnabled(complete);
    }

    /**
     * Shows the countdown at its start value with resend locked. The ticking timer is started by
     * OtpCallback once the code has been sent.
     */
    public void startCountDown() {
        resendButton.setClickable(false);
        timerText.setText(String.format(activity.getResources().getString(StringResources.otp_countdowntimer), String.valueOf(resendSeconds)));
    }

    public void setTimerVisible(Boolean visible) {
        timerText.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setResendEnabled(Boolean enabled) {
        resendButton.setEnabled(enabled);
        resendButton.setClickable(enabled);
    }

    public void clearFields() {
        otpEditText1.setText("");
        otpEditText2.setText("");
        otpEditText3.setText("");
        otpEditText4.setText("");
        otpEditText5.setText("");
        otpEditText6.setText("");
        otpEditText1.requestFocus();
    }

    /** Resend: the running countdown stops and a new code is requested. */
    public void startResendTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startCountDown();
        requestOtp();
    }

    /** Sends a code to email; the answer goes to OtpCallback mode 0. */
    public void requestOtp() {
        if (!AIOApplication.isNetworkAvailable(activity)) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(activity.getResources().getString(StringResources.no_internet_err));
            return;
        }
        AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.request_otp));
        // The same project name as the verify call in OtpClickListener.
        String brand = "";
        if (!FeatureFlags.enabledFlag.booleanValue()) {
            brand = "ExampleBrand";
        }
        ApiClient.getSasClient().create(AIOServicesInterface.class)
                .sendSasEmailOtp(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), new SendSasEmailOtpRequestData(email, brand))
                .enqueue(new OtpCallback(this, activity, 0));
    }
}
