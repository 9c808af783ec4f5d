/*
 * Runs the phone-number OTP screen, picking one of two routes through
 * AIOApplication.isSasOtpEnabled. On the server route, requestOtp posts a send request through
 * Retrofit, and the verify button posts the typed code back as an integer. On the Firebase route,
 * onCreate and resend call PhoneAuthProvider.verifyPhoneNumber, and the verify button builds a
 * credential from sessionCode and the typed code, then signs in. Results arrive asynchronously in
 * OtpVerificationCallback, PhoneVerificationCallbacks, CallbackDispatcher and
 * MultiResponseHandler, each handed this activity. That is why state such as sessionCode,
 * isVerifying and countDownTimer sits in public fields, and why the static helpers take the
 * activity as a parameter. onCreate must run first, since it sets context, the phone extras and
 * every view reference the other methods use.
 */
package com.wd.games;

import app.log.BaseOptionsHelper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.m2_2;
import androidx.constraintlayout.widget.Group;

import app.analytics.AnalyticsLogger;
import app.callbacks.FeatureFlags;
import app.callbacks.LayoutIds;
import app.callbacks.MultiResponseHandler;
import app.callbacks.OtpVerificationCallback;
import app.callbacks.PhoneVerificationCallbacks;
import app.callbacks.StringResources;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.ViewIds;
import app.deposit.ImageLoader;
import app.dispatch.CallbackDispatcher;
import app.network.ApiClient;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.SendSasOtpRequestData;
import com.wd.games.model.VerifySasOtpRequestData;
import com.wd.games.util.AIOApplication;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class VerifyPhoneActivity extends AIOActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Passed as both the enter and exit animation to overridePendingTransition, where 0 means no
     * animation resource.
     */
    public static final int defaultFlag = 0;
    /**
     * Set to this in onCreate; the static helpers read target.context, so they depend on onCreate
     * having run.
     */
    public VerifyPhoneActivity context;
    public TextView otpSentMessage, errorText, timerText,timerLabel;
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6;
    public Button verifyButton;
    public TypedCountDownTimer countDownTimer;
    public String countryCode, fullPhoneNumber, phoneNumber, fromScreen;
    /**
     * Guard for verifyCredential; it is set to true there and nothing in this class sets it back.
     */
    public boolean isVerifying = false;
    public PhoneVerificationCallbacks authCallbacks;
    public String storedVerificationId,promoCode;
    public AuthCredential verificationRecord;
    /**
     * Handed to setForceResendingToken when the Firebase route resends the code.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public View resendButton;
    public View backButton;
    public Group resendGroup;
    /**
     * Reset to 60 each time startResendTimer runs, matching the 60-second timer it starts.
     */
    public int resendSeconds=60;
    /**
     * Used as the verification id in PhoneAuthProvider.getCredential on the Firebase route.
     */
    public String sessionCode;
    /**
     * One watcher instance is shared by all six digit fields.
     */
    public final m2_2 otpTextWatcher = new m2_2(this,9);

    /**
     * Shows the countdown text and label, makes the label unclickable, resets resendSeconds, and
     * starts a 60 000 ms timer ticking every 1000 ms, so about 60 ticks. The new timer replaces
     * the reference that onDestroy cancels.
     */
    public static void startResendTimer(VerifyPhoneActivity target) {
        target.timerText.setVisibility(View.VISIBLE);
        target.timerLabel.setVisibility(View.VISIBLE);
        target.timerLabel.setClickable(false);
        target.resendSeconds=60;
        target.countDownTimer = new TypedCountDownTimer(12, (long) (60 * 1000), 1000L, target);
        target.countDownTimer.start();
    }



    /**
     * Builds a 9-character string: 3 letters drawn from 26 uppercase letters, then 6 drawn from a
     * 62-character alphabet of letters and digits, giving a shape like "QKD" followed by "a7Xb2Z".
     * Each call creates a new java.util.Random.
     */
    public static String generateRandomCode() {
        String upperCaseChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String mixedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();

        StringBuilder capitalString = new StringBuilder(3);
        for (int i = 0; i < 3; i++) {
            capitalString.append(upperCaseChars.charAt(random.nextInt(upperCaseChars.length())));
        }

        StringBuilder mixedString = new StringBuilder(6);
        for (int i = 0; i < 6; i++) {
            mixedString.append(mixedChars.charAt(random.nextInt(mixedChars.length())));
        }

        return capitalString.toString() + mixedString.toString();
    }

    /**
     * Reads the API key resource and the product id, and sends them with the fixed package id to
     * getUpdateDetailsApi. The call is enqueued, so the result arrives later in
     * MultiResponseHandler with this activity and mode 4.
     */
    public static void fetchUpdateDetails(VerifyPhoneActivity target){
        String aoi_server_api_key = target.context.getResources().getString(StringResources.aoi_server_api_key);
        String aoi_product_id = AIOApplication.getProductId(target.context);
        String package_id = "com.wd.games";
        ApiClient.getRetrofit().create(AIOServicesInterface.class).getUpdateDetailsApi(aoi_server_api_key,aoi_product_id,package_id)
                .enqueue(new MultiResponseHandler(target, 4));
    }

    /**
     * Records the signed-in user with analytics and opens the lobby. The AppsFlyer customer id is
     * set only when the stored user id is non-zero. The saved phone number is countryCode followed
     * by phoneNumber, so "+1" and "5551234" are stored as "+15551234". The email properties are
     * pushed only when a stored email exists.
     */
    public static void proceedToLobby(VerifyPhoneActivity target) {
        if(AIOApplication.getUserId(target) != 0){
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(String.valueOf(AIOApplication.getUserId(target)), target);
        }
        AnalyticsLogger.logScreen(target.context,"OTP Screen");
        BaseOptionsHelper.setUserId((VerifyPhoneActivity) target.context, AIOApplication.getUserId((VerifyPhoneActivity) target));
        String phoneNumber = target.countryCode + target.phoneNumber;
        AIOApplication.savePhoneNumber((VerifyPhoneActivity) target.context, phoneNumber);

        ImageLoader.initialize((VerifyPhoneActivity) target.context);
        BaseOptionsHelper.setUserId((VerifyPhoneActivity) target.context, AIOApplication.getUserId((VerifyPhoneActivity) target.context));
        BaseOptionsHelper.setUserName((VerifyPhoneActivity) target.context, AIOApplication.getUserName((VerifyPhoneActivity) target.context));
        BaseOptionsHelper.setNumericProperty((VerifyPhoneActivity) target.context, AIOApplication.getUserId((VerifyPhoneActivity) target.context), "UserId");
        if(AIOApplication.getEmail((VerifyPhoneActivity) target.context) != null){
            BaseOptionsHelper.setEmail((VerifyPhoneActivity) target.context, AIOApplication.getEmail((VerifyPhoneActivity) target.context));
            BaseOptionsHelper.setTextProperty((VerifyPhoneActivity) target.context, AIOApplication.getEmail((VerifyPhoneActivity) target.context), "Email");
        }

        Intent intent = new Intent(target.context, WDLobbyActivity.class);
        intent.putExtra("intent_from_activiy", "com.wd.games.VerifyPhoneActivity");
        // setFlags replaces any earlier flags. NEW_TASK with CLEAR_TASK clears the existing task,
        // so the lobby becomes its only activity and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        target.startActivity(intent);
        target.finish();
        // Called after finish, with 0 for both animations, to suppress the transition.
        target.overridePendingTransition(defaultFlag, defaultFlag);
    }


    /**
     * Enables verify only when all six fields are non-empty. Any content counts, because the
     * number of characters in each field is not checked. onCreate calls this last, so the button
     * starts disabled while the fields are empty.
     */
    public final void updateSubmitState() {
        String otpDigit1Value = otpDigit1.getText().toString();
        String otpDigit2Value = otpDigit2.getText().toString();
        String otpDigit3Value = otpDigit3.getText().toString();
        String otpDigit4Value = otpDigit4.getText().toString();
        String otpDigit5Value = otpDigit5.getText().toString();
        String otpDigit6Value = otpDigit6.getText().toString();

        if (!otpDigit1Value.equals("") &&
                !otpDigit2Value.equals("") &&
                !otpDigit3Value.equals("") &&
                !otpDigit4Value.equals("") &&
                !otpDigit5Value.equals("") &&
                !otpDigit6Value.equals("")) {
            verifyButton.setEnabled(true);
        } else {
            verifyButton.setEnabled(false);
        }
    }

    public final void verifyCredential(PhoneAuthCredential credential) {
        // Only the first call signs in; any later call is ignored while isVerifying stays true.
        if(!isVerifying) {
            isVerifying = true;
            showProgress(getResources().getString(StringResources.verifying_otp));
            // Called for its side effect; the returned instance is not used before the static
            // firebaseAuth is read.
            AIOApplication.getInstance(context);
            CallbackDispatcher listener = new CallbackDispatcher(this, 3);
            // bind the listener to this activity's lifecycle so it is removed on stop
            AIOApplication.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, listener);
        }
    }

    public final void requestOtp() {
        // With no network, progress is dismissed and the error is shown, and no request is sent.
        if (AIOApplication.isNetworkAvailable(context)) {
            setDialogMessage(getResources().getString(StringResources.logging_in_progress));
            // the flag is read but its value is not used here
            FeatureFlags.enabledFlag.booleanValue();
            String aoi_server_api_key = context.getResources().getString(StringResources.aoi_server_api_key);
            String aoi_product_id = AIOApplication.getProductId(context);
            // The leading "" forces string concatenation, so a null countryCode or phoneNumber
            // becomes the text "null".
            String phone_no = "" + countryCode + phoneNumber;
            String promo_code = "Tez888";
            SendSasOtpRequestData sendSasOtpRequest = new SendSasOtpRequestData(phone_no, promo_code);
            // The response goes to OtpVerificationCallback in mode 0, while the verify path uses
            // mode 1.
            ApiClient.getOtpRetrofit().create(AIOServicesInterface.class).getSasOtp(aoi_server_api_key, aoi_product_id,sendSasOtpRequest)
                    .enqueue(new OtpVerificationCallback(this,context,0));
        }else{
            dismissProgress();
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getResources().getString(StringResources.no_internet_err));
        }
    }

    /**
     * Handles three controls: the verify button, the back control and the resend control. Compares
     * by reference against the views bound in onCreate.
     */
    @Override
    public void onClick(View v) {
        if(v == verifyButton){
            String otpDigit1Text = otpDigit1.getText().toString();
            String otpDigit2Text = otpDigit2.getText().toString();
            String otpDigit3Text = otpDigit3.getText().toString();
            String otpDigit4Text = otpDigit4.getText().toString();
            String otpDigit5Text = otpDigit5.getText().toString();
            String otpDigit6Text = otpDigit6.getText().toString();
            // Concatenates the fields in order, so fields holding 1,2,3,4,5,6 give "123456".
            String userOTPCode = otpDigit1Text+otpDigit2Text+otpDigit3Text+otpDigit4Text+otpDigit5Text+otpDigit6Text;
            // Checks only that the code has at least six characters; a shorter code shows the
            // enter-OTP message and sends nothing.
            if (userOTPCode.length() < 6) {
                errorText.setText(getResources().getString(StringResources.enter_your_otp_msg));
                errorText.setVisibility(View.VISIBLE);
            } else {
                if (!AIOApplication.isNetworkAvailable(context)) {
                    errorText.setText(getResources().getString(StringResources.no_internet_err));
                    errorText.setVisibility(View.VISIBLE);
                }else {
                    if(AIOApplication.isSasOtpEnabled){
                        // Integer.parseInt throws NumberFormatException for any non-digit
                        // character, so this relies on the fields holding digits.
                        int otpNumber = Integer.parseInt(userOTPCode);
                        if (AIOApplication.isNetworkAvailable(context)) {
                            showProgress(getResources().getString(StringResources.verifying_otp));
                            // the flag is read but its value is not used here
                            FeatureFlags.enabledFlag.booleanValue();
                            String aoi_server_api_key = context.getResources().getString(StringResources.aoi_server_api_key);
                            String aoi_product_id = AIOApplication.getProductId(context);
                            String partner_code = "Tez888";
                            String phone_no = "" + countryCode + phoneNumber;
                            Integer session_code = otpNumber;
                            VerifySasOtpRequestData verifySasOtpRequestData = new VerifySasOtpRequestData(phone_no, partner_code, session_code);
                            // The numeric code, the phone number and a fixed partner code are
                            // posted, and the result goes to OtpVerificationCallback in mode 1.
                            ApiClient.getOtpRetrofit().create(AIOServicesInterface.class).VerifySasOtp(aoi_server_api_key, aoi_product_id, verifySasOtpRequestData)
                                    .enqueue(new OtpVerificationCallback(this,context,1));
                        } else {
                            dismissProgress();
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(getResources().getString(StringResources.no_internet_err));
                        }
                    }else{
                        // sessionCode must already hold the verification id for this credential to
                        // match the code that was sent.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(sessionCode, userOTPCode);
                        if (!AIOApplication.isNetworkAvailable(context)) {
                            errorText.setText(getResources().getString(StringResources.no_internet_err));
                            errorText.setVisibility(View.VISIBLE);
                        }else{
                            verifyCredential(credential);
                        }
                    }
                    errorText.setVisibility(View.GONE);
                }
            }
        }else if(v == backButton){
            onBackPressed();
        }else if(v == resendButton){
            if (!AIOApplication.isNetworkAvailable(context)) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(StringResources.no_internet_err));
            } else {
                // The resend group is hidden while a new code is requested, on either route.
                resendGroup.setVisibility(View.INVISIBLE);
                if(AIOApplication.isSasOtpEnabled){
                    requestOtp();
                }else{
                    PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance());
                    optionsBuilder.setPhoneNumber(fullPhoneNumber);                        // Phone number to verify
                    // Converting 60 seconds to seconds yields 60, so verification times out after
                    // 60 seconds.
                    optionsBuilder.setTimeout(TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS), TimeUnit.SECONDS);   // Timeout
                    optionsBuilder.setActivity(this);                                      // Activity (for callback binding)
                    optionsBuilder.setCallbacks(authCallbacks);                            // Verification state callbacks
                    optionsBuilder.setForceResendingToken(resendToken);                    // Resend token from callbacks
                    PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());
                    AIOApplication.showToast(context, getResources().getString(StringResources.code_resend));
                }
                // Runs on both resend routes after the request has started.
                showProgress(getResources().getString(StringResources.resending_otp));
                errorText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent;
        if(fromScreen.equalsIgnoreCase("com.wd.games.SignUpActivity")) {
            intent = new Intent(context, SignUpActivity.class);
        }else{
            intent = new Intent(context, SignInActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AIOApplication.launchActivity(context, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_verify_phone1);
        // Assigned before anything else reads context, because the OTP requests and network checks
        // below use it.
        context = this;
        Bundle extras = getIntent().getExtras();
        // Without extras, phoneNumber, countryCode, promoCode and fromScreen stay null.
        if (extras != null) {
            phoneNumber = extras.getString("phonenokey");
            countryCode = extras.getString("countrycodekey");
            promoCode = extras.getString("promocode_key", "");
            fromScreen = extras.getString("fromscreen_key");
        }

        backButton = (View) findViewById(ViewIds.btn_back_bg);
        resendButton = (View) findViewById(ViewIds.btn_resendotp);
        backButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        otpDigit1 = (EditText) findViewById(ViewIds.editText1);
        otpDigit1.requestFocus();
        otpDigit2 = (EditText) findViewById(ViewIds.editText2);
        otpDigit3 = (EditText) findViewById(ViewIds.editText3);
        otpDigit4 = (EditText) findViewById(ViewIds.editText4);
        otpDigit5 = (EditText) findViewById(ViewIds.editText5);
        otpDigit6 = (EditText) findViewById(ViewIds.editText6);

        timerText = (TextView) findViewById(ViewIds.txt_timer);
        timerLabel = (TextView) findViewById(ViewIds.label_txt_timer);
        resendGroup = (Group) findViewById(ViewIds.resendOtpGroup);
        verifyButton = (Button) findViewById(ViewIds.btn_verifyotp);
        otpSentMessage = (TextView) findViewById(ViewIds.txt_otpsenttomsg);
        errorText = (TextView) findViewById(ViewIds.err_msg);
        // The shown number always carries a fixed "+91" prefix, whatever countryCode is.
        otpSentMessage.setText("+91" + phoneNumber);
        otpDigit1.setOnFocusChangeListener(this);
        otpDigit2.setOnFocusChangeListener(this);
        otpDigit3.setOnFocusChangeListener(this);
        otpDigit4.setOnFocusChangeListener(this);
        otpDigit5.setOnFocusChangeListener(this);
        otpDigit6.setOnFocusChangeListener(this);
        otpDigit1.setOnKeyListener(this);
        otpDigit2.setOnKeyListener(this);
        otpDigit3.setOnKeyListener(this);
        otpDigit4.setOnKeyListener(this);
        otpDigit5.setOnKeyListener(this);
        otpDigit6.setOnKeyListener(this);
        verifyButton.setOnClickListener(this);

        authCallbacks = new PhoneVerificationCallbacks(this);
        resendGroup.setVisibility(View.GONE);

        // The server route sends at once through requestOtp. The Firebase route sends only when
        // the network is available; otherwise it shows the no-internet error.
        if(AIOApplication.isSasOtpEnabled){
            requestOtp();
        }else {
            if (AIOApplication.isNetworkAvailable(context)) {
                // The locale country is only logged and plays no part in the number that gets
                // verified.
                String country_code = Locale.getDefault().getDisplayCountry();
                Log.d("com.wd.games.VerifyPhoneActivity", "Register Country code - " + country_code + "---Register Country code--" + countryCode);

                // Stored so the resend path can reuse it; on the server route this field is not
                // set here.
                fullPhoneNumber = countryCode + phoneNumber;

                PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance());
                optionsBuilder.setPhoneNumber(fullPhoneNumber);                        // Phone number to verify
                optionsBuilder.setTimeout(TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS), TimeUnit.SECONDS);   // Timeout
                optionsBuilder.setActivity(this);                                      // Activity (for callback binding)
                optionsBuilder.setCallbacks(authCallbacks);                            // Verification state callbacks
                PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());

                showProgress(getResources().getString(StringResources.sending_verification_code));
                errorText.setVisibility(View.GONE);
            } else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(StringResources.no_internet_err));
            }
        }
        // Watchers are attached after the initial request starts, so any text set before this
        // point does not reach them.
        otpDigit1.addTextChangedListener(otpTextWatcher);
        otpDigit2.addTextChangedListener(otpTextWatcher);
        otpDigit3.addTextChangedListener(otpTextWatcher);
        otpDigit4.addTextChangedListener(otpTextWatcher);
        otpDigit5.addTextChangedListener(otpTextWatcher);
        otpDigit6.addTextChangedListener(otpTextWatcher);

        updateSubmitState();
    }

    /**
     * Registered on all six fields, but focus changes trigger no action.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so it stops calling back after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up events move focus. Key-down events and unknown views return false, so the
        // field still handles the key itself. Delete moves focus one field back, and field 1 keeps
        // focus. Any other key moves focus forward, and field 6 clears its focus instead. Each of
        // the six fields returns true on key-up, which consumes that event.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            //KEYCODE_DEL = 67
            if (v == otpDigit1) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    Log.d("OtpInput", "otpEdtFirstDigit delete");
                }else {
                    Log.d("OtpInput", "otpEdtFirstDigit Not Delete");
                    otpDigit2.requestFocus();
                }
                return true;
            }
            if (v == otpDigit2) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    Log.d("OtpInput", "otpEdtSecondDigit delete");
                    otpDigit1.requestFocus();
                }else {
                    Log.d("OtpInput", "otpEdtSecondDigit Not Delete");
                    otpDigit3.requestFocus();
                }
                return true;
            }
            if (v == otpDigit3) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    Log.d("OtpInput", "otpEdtThirdDigit delete");
                    otpDigit2.requestFocus();
                }else {
                    Log.d("OtpInput", "otpEdtThirdDigit Not Delete");
                    otpDigit4.requestFocus();
                }
                return true;
            }
            if (v == otpDigit4) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    Log.d("OtpInput", "otpEdtFourthDigit delete");
                    otpDigit3.requestFocus();
                }else {
                    Log.d("OtpInput", "otpEdtFourthDigit Not delete");
                    otpDigit5.requestFocus();
                }
                return true;
            }
            if (v == otpDigit5) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    Log.d("OtpInput", "otpEdtFifthDigit delete");
                    otpDigit4.requestFocus();
                }else {
                    Log.d("OtpInput", "otpEdtFifthDigit not delete");
                    otpDigit6.requestFocus();
                }
                return true;
            }
            if (v == otpDigit6) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    Log.d("OtpInput", "otpEdtSixthDigit delete");
                    otpDigit5.requestFocus();
                }else {
                    Log.d("OtpInput", "otpEdtSixthDigit not delete");
                    otpDigit6.clearFocus();
                }
                return true;
            }
        }
        return false;
    }


}
