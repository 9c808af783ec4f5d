/*
 * Runs a phone-number sign-up screen that moves between an OTP request, a password login, a
 * password change and a forgot-password request, all inside one layout. onCreate binds the views,
 * turns any install UTM deep-link query into AIOApplication.mapCache, wires click and text
 * listeners, and then calls switchMode(1). switchMode shows and hides the views and records
 * currentStep, and onClick reads currentStep to decide whether the continue button requests an OTP
 * or logs in with a password. onNewIntent either shows an error or stores reset data and opens
 * change-password mode, whose button sends a reset request. The static completeLogin stores
 * session and user details, then starts WDLobbyActivity and finishes this screen.
 */
package com.wd.games;

import app.analytics.AnalyticsLogger;
import app.delegate.EncodingUtils;
import app.deposit.ImageLoader;
import app.dispatch.CallbackDispatcher;
import app.callbacks.FaqSignUpCallback;
import app.callbacks.MultiResponseHandler;
import app.callbacks.SignUpFieldWatcher;
import app.log.AppLogger;
import app.log.BaseOptionsHelper;
import app.network.ApiClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.hbb20.CountryCodePicker;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.LoginPwdRequestData;
import com.wd.games.model.ResetPwdRequestData;
import com.wd.games.util.AIOApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import retrofit2.Call;

public class SignUpActivity extends AIOActivity implements View.OnClickListener
{
    public static final int DEFAULT_STATE;
    /**
     * Holds this instance and is assigned at the start of onCreate, so methods that pass it as a
     * Context must run after onCreate.
     */
    public SignUpActivity activity;

    /**
     * Mirrors the step last given to switchMode. It stays 0 until onCreate calls switchMode(1),
     * and while it is 0 or 3 the continue button does nothing in onClick.
     */
    public int currentStep = 0;
    /**
     * Set to false before requestOtp from step 1 and to true before requestOtp from step 4, so the
     * two OTP requests can be told apart later.
     */
    public Boolean pendingAction = false;
    /**
     * True only after switchMode(2); steps 1 and 4 reset it to false, and step 3 leaves it
     * unchanged.
     */
    public Boolean loginMode = false;
    public Boolean otpRequested = false;
    public Boolean isLoading = false;
    /**
     * switchMode(4) re-enables the continue button only when this is true, while steps 1 and 2
     * always disable the button.
     */
    public Boolean canContinue = false;

    public TextView supportIconView;
    public TextView errorText;
    public EditText phoneNumberField;
    public CountryCodePicker countryCodePicker;
    public ImageView closeSignupIcon;
    public Button continueButton;
    public View signUpPopupView;
    public LinearLayout passwordLayout;
    public AppCompatEditText passwordField;
    public AppCompatEditText newPasswordField;
    public AppCompatEditText confirmPasswordField;
    public AppCompatTextView forgotPasswordText;
    public AppCompatTextView loginWithPasswordText;
    public AppCompatTextView otpSecondaryText;
    public AppCompatTextView signUpWithOtpText;
    public View changePasswordPopupView;
    public ImageView closeChangePasswordIcon;
    public Button changePasswordButton;
    public TextView changePasswordErrorText;

    /**
     * Together with resetUserName and resetToken, filled from the set_password extras in
     * onNewIntent and sent in ResetPwdRequestData when the change-password button is pressed.
     */
    public int resetUserId;
    public String resetUserName;
    public String resetToken;

    static
    {
        DEFAULT_STATE = 0;
    }

    /**
     * Static, so it takes the activity as a parameter. It reads the user id, name and email from
     * AIOApplication, so those must already be stored before the call. str3 is handed to
     * AnalyticsLogger as the session token. The AppsFlyer customer id is set only when the stored
     * user id is not 0.
     */
    public static void completeLogin(SignUpActivity signUpActivity, String str, String str2, String str3)
    {
        if (AIOApplication.getUserId(signUpActivity) != 0) {
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(String.valueOf(AIOApplication.getUserId(signUpActivity)), signUpActivity);
        }

        AnalyticsLogger.setSessionToken(signUpActivity.activity, str3);
        BaseOptionsHelper.setUserId(signUpActivity.activity, AIOApplication.getUserId(signUpActivity));
        // The two strings are joined with no separator before being stored as the phone number,
        // for example "91" and "12345" give "9112345".
        String str4 = str + str2;
        AIOApplication.setPhoneNumber(signUpActivity.activity, str4);
        ImageLoader.initialize(signUpActivity.activity);
        BaseOptionsHelper.setUserId(signUpActivity.activity, AIOApplication.getUserId(signUpActivity.activity));

        SignUpActivity signUpActivity2 = signUpActivity.activity;
        BaseOptionsHelper.setUserName(signUpActivity2, AIOApplication.getUserName(signUpActivity2));

        // The email is forwarded only when AIOApplication returns a non-null value; the user name
        // is forwarded unconditionally.
        if (AIOApplication.getUserEmail(signUpActivity.activity) != null)
        {
            SignUpActivity signUpActivity3 = signUpActivity.activity;
            BaseOptionsHelper.setUserEmail(signUpActivity3, AIOApplication.getUserEmail(signUpActivity3));
        }

        // The extra names this class as the origin for the lobby. Passing 0 to
        // overridePendingTransition after finish suppresses the transition animation.
        Intent updateIntent = new Intent(signUpActivity.activity, WDLobbyActivity.class);
        updateIntent.putExtra("intent_from_activiy", "com.wd.games.SignUpActivity");
        updateIntent.setFlags(335577088);
        updateIntent.addFlags(65536);
        signUpActivity.startActivity(updateIntent);
        signUpActivity.finish();
        signUpActivity.overridePendingTransition(0, 0);
    }

    public static void setMaxLength(EditText editText, int maxLength)
    {
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    /**
     * Rejects a selected country code equal to "0" with the select-country message before any
     * network use. With a network, it shows progress and enqueues getSasEnabled, passing the same
     * API key string as both arguments, with a FaqSignUpCallback built from this activity and the
     * tag 1. Without a network, it dismisses any progress and shows the no-internet error inline.
     */
    public final void requestOtp()
    {
        if (!countryCodePicker.getSelectedCountryCode().equalsIgnoreCase("0"))
        {
            if (AIOApplication.isNetworkAvailable(activity))
            {
                showProgress(getResources().getString(R.string.sending_verification_code));
                String appServerApiKey = activity.getResources().getString(R.string.aoi_server_api_key);
                ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getSasEnabled(appServerApiKey, appServerApiKey).enqueue(new FaqSignUpCallback(this, this.activity, 1));
            } else
            {
                dismissProgress();
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(R.string.no_internet_err));
            }
        } else
        {
            errorText.setText(this.activity.getResources().getString(R.string.select_countrycode_errmsg));
            errorText.setVisibility(View.VISIBLE);
        }
    }

    // Steps: 1 = OTP sign-up, 2 = password login, 3 = change password, 4 = forgot password
    public final void switchMode(int step)
    {
        // Step 1 clears the phone number and disables continue, so a fresh entry is needed before
        // the button is usable.
        if (step == 1)
        {
            errorText.setVisibility(View.GONE);
            changePasswordErrorText.setVisibility(View.GONE);
            continueButton.setEnabled(false);
            loginMode = false;
            currentStep = 1;
            phoneNumberField.getText().clear();
            changePasswordPopupView.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            passwordField.setVisibility(View.GONE);
            forgotPasswordText.setVisibility(View.GONE);
            otpSecondaryText.setVisibility(View.GONE);
            signUpPopupView.setVisibility(View.VISIBLE);
            loginWithPasswordText.setVisibility(View.VISIBLE);
            signUpWithOtpText.setText(getResources().getString(R.string.join_now));
            continueButton.setText(getResources().getString(R.string.request_otp));
        }
        else if (step == 2)
        {
            // Step 2 keeps the typed phone number but trims surrounding whitespace, and clears
            // only the password field.
            errorText.setVisibility(View.GONE);
            changePasswordErrorText.setVisibility(View.GONE);
            continueButton.setEnabled(false);
            loginMode = true;
            currentStep = 2;
            String str = phoneNumberField.getText().toString();
            phoneNumberField.setText(str.trim());
            changePasswordPopupView.setVisibility(View.GONE);
            loginWithPasswordText.setVisibility(View.GONE);
            signUpPopupView.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            passwordField.getText().clear();
            passwordField.setVisibility(View.VISIBLE);
            forgotPasswordText.setVisibility(View.VISIBLE);
            otpSecondaryText.setVisibility(View.VISIBLE);
            signUpWithOtpText.setText(getResources().getString(R.string.join_now));
            continueButton.setText(getResources().getString(R.string.login));
        }
        else if (step == 3)
        {
            // Step 3 swaps the sign-up popup for the change-password popup and empties both
            // new-password fields. It leaves errorText, loginMode and the continue button as they
            // were.
            currentStep = 3;
            signUpPopupView.setVisibility(View.GONE);
            changePasswordPopupView.setVisibility(View.VISIBLE);
            newPasswordField.getText().clear();
            confirmPasswordField.getText().clear();
            changePasswordErrorText.setVisibility(View.GONE);
        }
        else if (step == 4)
        {
            // Step 4 reuses the sign-up popup without any password views and relabels the button
            // as an OTP request; onClick then sends requestOtp with pendingAction set to true.
            errorText.setVisibility(View.GONE);
            changePasswordErrorText.setVisibility(View.GONE);
            loginMode = false;
            currentStep = 4;
            if (canContinue)
            {
                continueButton.setEnabled(true);
            }
            changePasswordPopupView.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            passwordField.setVisibility(View.GONE);
            forgotPasswordText.setVisibility(View.GONE);
            loginWithPasswordText.setVisibility(View.GONE);
            otpSecondaryText.setVisibility(View.VISIBLE);
            signUpPopupView.setVisibility(View.VISIBLE);
            signUpWithOtpText.setText(getResources().getString(R.string.set_forgot_password));
            continueButton.setText(getResources().getString(R.string.request_otp));
        }
    }

    @Override
    public void onClick(View view)
    {
        // Both fields must be 6 to 25 characters long and equal. For example, "abc123" twice
        // passes, while "abc12" shows the new-password length message. On failure, the
        // new-password length is reported first, then the confirm-password length, then a
        // mismatch. A click here also runs the dispatch below, but this button matches none of its
        // branches.
        if (view == this.changePasswordButton)
        {
            String password = newPasswordField.getText().toString();
            String confirmPassword = confirmPasswordField.getText().toString();
            if (password.length() > 5 && confirmPassword.length() > 5 && password.length() < 26 && confirmPassword.length() < 26 && password.equals(confirmPassword))
            {
                if (AIOApplication.isNetworkAvailable(activity))
                {
                    showProgress(getResources().getString(R.string.logging_in_progress));
                    Call call;

                    // Both endpoints get the same request body; AIOApplication.isSasOtpEnabled alone picks
                    // which one is called.
                    if (AIOApplication.isSasOtpEnabled)
                    {
                        ResetPwdRequestData resetPwdRequestData = new ResetPwdRequestData(this.resetToken, this.resetUserName, this.resetUserId, this.newPasswordField.getText().toString());
                        String appServerApiKey = this.activity.getResources().getString(R.string.aoi_server_api_key);
                        call = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).sasResetPassword(appServerApiKey, resetPwdRequestData);
                    }
                    else
                    {
                        ResetPwdRequestData resetPwdRequestData = new ResetPwdRequestData(this.resetToken, this.resetUserName, this.resetUserId, this.newPasswordField.getText().toString());
                        String appServerApiKey = this.activity.getResources().getString(R.string.aoi_server_api_key);
                        call = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).resetPassword(appServerApiKey, resetPwdRequestData);
                    }
                    // Whichever endpoint is chosen, the call is enqueued with the same l8_2
                    // instance built from this activity and 28.
                    call.enqueue(new l8_2(this, 28));
                }
                else
                {
                    dismissProgress();
                    AIOApplication.showShortToast(activity, getResources().getString(R.string.no_internet_err));
                }
            }
            else
            {
                changePasswordErrorText.setVisibility(View.VISIBLE);
                if (password.length() >= 6 && password.length() <= 25)
                {
                    if (confirmPassword.length() >= 6 && confirmPassword.length() <= 25)
                    {
                        if (!password.equals(confirmPassword))
                        {
                            changePasswordErrorText.setText("Passwords do not match");
                        }
                    } else
                    {
                        changePasswordErrorText.setText("Confirm Password characters should be between 6-25");
                    }
                } else
                {
                    changePasswordErrorText.setText("New Password characters should be between 6-25");
                }
            }
        }
        // This chain runs after the change-password block on every click, so each view must match
        // at most one branch.
        if (view == this.forgotPasswordText) {
            switchMode(4);
        } else if (view == this.closeChangePasswordIcon) {
            switchMode(1);
        } else if (view == this.loginWithPasswordText) {
            switchMode(2);
        } else if (view == this.continueButton) {
            // Step 1 sends the OTP request with pendingAction false, step 4 sends it with
            // pendingAction true, and step 2 logs in with the password; any other step is ignored.
            int i = this.currentStep;
            if (i == 1) {
                this.pendingAction = false;
                requestOtp();
            } else if (i != 2) {
                if (i == 4) {
                    this.pendingAction = true;
                    requestOtp();
                }
            } else if (AIOApplication.isNetworkAvailable(this.activity)) {
                this.errorText.setVisibility(View.GONE);
                showProgress(getResources().getString(R.string.logging_in_progress));
                // The login number is "+", then the trimmed country code, then the field text, for
                // example "44" and "7700900123" give "+447700900123". Both fingerprint request ids
                // and the unique ad id are sent alongside the key, and the response goes to a
                // CallbackDispatcher tagged 1.
                ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).loginWithPassword(this.activity.getResources().getString(R.string.aoi_server_api_key), AIOApplication.getFingerprintRequestId(this.activity), AIOApplication.getFingerprintRequestId2(this.activity), AIOApplication.getUniqueAdId(this.activity), new LoginPwdRequestData("+" + this.countryCodePicker.getSelectedCountryCode().trim() + this.phoneNumberField.getText().toString(), this.passwordField.getText().toString())).enqueue(new CallbackDispatcher(this, 1));
            } else {
                dismissProgress();
                AIOApplication.showShortToast(this.activity, getResources().getString(R.string.no_internet_err));
            }
        } else if (view == this.closeSignupIcon) {
            // Calls the superclass back handling directly, so any onBackPressed override in this
            // class is bypassed.
            super.onBackPressed();
        } else if (view == this.supportIconView) {
            Intent intent = new Intent(this.activity, ChatWidgetActivity.class);
            AIOApplication.startActivityWithoutAnimation(this.activity, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Assigned before anything else, because the deep-link utilities and view setup below pass
        // activity as their Context.
        this.activity = this;
        setContentView(R.layout.activity_sign_up1);
        // getInstallUtmParams is called up to three times here, and each result is turned into a
        // String.
        if (EncodingUtils.getInstallUtmParams(activity) != null)
        {
            AppLogger.log("DeepLink SP", EncodingUtils.getInstallUtmParams(activity).toString());
            String queryParams = EncodingUtils.getInstallUtmParams(activity).toString();
            HashMap<String, String> map = new HashMap<>();

            // Split the deep link query into decoded key/value pairs
            try {
                // Parses the string as a Uri and takes its query. With no query, the map stays
                // empty but still replaces mapCache.
                Uri uri = Uri.parse(queryParams);
                String query = uri.getQuery();
                if (query != null) {
                    String[] params = query.split("&");

                    for (String param : params) {
                        // The limit of 2 keeps any further '=' inside the value. For example,
                        // "a=1&b=x%3Dy&c" gives {a=1, b=x=y}: "c" has no '=' and is skipped, and a
                        // repeated key keeps its last value.
                        String[] keyValue = param.split("=", 2);
                        if (keyValue.length == 2) {
                            String key = URLDecoder.decode(keyValue[0], "UTF-8");
                            String value = URLDecoder.decode(keyValue[1], "UTF-8");
                            map.put(key, value);
                        }
                    }
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A malformed escape aborts parsing, but pairs already decoded stay in the map,
                // which is still stored below.
                e.printStackTrace();
            }
            AIOApplication.mapCache = map;
        }
        this.supportIconView = findViewById(R.id.support_icon);

        supportIconView.setOnClickListener(this);
        changePasswordErrorText = findViewById(R.id.cp_err_msg);
        changePasswordPopupView = findViewById(R.id.view_change_password_popup);
        signUpPopupView = findViewById(R.id.view_signup_popup);
        closeChangePasswordIcon = findViewById(R.id.btn_close_cp_iv);
        newPasswordField = findViewById(R.id.enter_password_et);
        confirmPasswordField = findViewById(R.id.confrim_password_et);
        changePasswordButton = findViewById(R.id.change_password_btn);
        passwordLayout = findViewById(R.id.password_ll);
        passwordField = findViewById(R.id.password_et);
        forgotPasswordText = findViewById(R.id.forgot_password_tv);
        loginWithPasswordText = findViewById(R.id.login_password_tv);
        otpSecondaryText = findViewById(R.id.otp_secondary_tv);
        signUpWithOtpText = findViewById(R.id.txt_signup_with_otp);
        countryCodePicker = findViewById(R.id.txt_countrycode);

        errorText = findViewById(R.id.err_msg);
        errorText.setVisibility(View.GONE);
        phoneNumberField = findViewById(R.id.edt_phoneno);

        EditText promoCodeEditText = findViewById(R.id.edt_promocode);
        continueButton = findViewById(R.id.btn_continuesignup);
        closeSignupIcon = findViewById(R.id.btn_close_signup);
        // Links the phone field to the picker with auto-formatting turned off, so the picker does
        // not reformat what is typed into the field that onClick joins to the country code.
        countryCodePicker.registerCarrierNumberEditText(phoneNumberField);
        countryCodePicker.setNumberAutoFormattingEnabled(false);
        countryCodePicker.setOnClickListener(this);


        continueButton.setOnClickListener(this);
        closeSignupIcon.setOnClickListener(this);
        loginWithPasswordText.setOnClickListener(this);
        closeChangePasswordIcon.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);
        // Masks all three password inputs regardless of the XML input type.
        passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The country listener and the two text watchers get this activity and numeric tags. The
        // watchers are attached only to the phone and password fields, not to the new-password
        // fields.
        countryCodePicker.setOnCountryChangeListener(new MultiResponseHandler(this, 1));
        phoneNumberField.addTextChangedListener(new SignUpFieldWatcher(this, 0));
        passwordField.addTextChangedListener(new SignUpFieldWatcher(this, 1));

        initBaseActivity(activity);
        // Sets the starting OTP sign-up state and currentStep 1. Before this call, onClick would
        // ignore the continue button.
        switchMode(1);
        // On API 33 and above, notification permission is requested when the check does not return
        // PERMISSION_GRANTED (0); the result arrives under request code 1806.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1806);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are checked in order: an error message wins over set_password, and an intent with
        // neither hides the error text. The set_password branch reads the token, id and name
        // through getExtras before switching to step 3, so those values are in place when the
        // change-password button is pressed.
        if (intent.hasExtra("showerror_key")) {
            this.errorText.setText(intent.getStringExtra("showerror_key"));
            this.errorText.setVisibility(View.VISIBLE);
        } else if (intent.hasExtra("set_password")) {
            this.resetToken = intent.getExtras().getString("set_password_token");
            this.resetUserId = intent.getExtras().getInt("set_password_user_id");
            this.resetUserName = intent.getExtras().getString("set_password_user_name");
            switchMode(3);
        } else {
            this.errorText.setVisibility(View.GONE);
        }
    }
}
