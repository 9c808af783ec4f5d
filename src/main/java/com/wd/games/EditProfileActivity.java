/*
 * Shows the signed-in user's profile in an editable form, lets the user confirm an email address
 * with a six-box one-time code, and sends only the changed fields back to the server. onCreate
 * binds the views, routes their clicks to onClick, and starts an asynchronous profile fetch whose
 * reply goes to a ProfileUpdateCallback built with 1. If the launching intent carries a
 * "user_profile" parcel, fillFields copies it into the form right away. onClick tells taps apart
 * by comparing the view with the stored references. Saving treats an enabled verifyButton as an
 * unverified email, so updateVerifyButton(true) must have run before any update request is sent.
 */
package com.wd.games;

import app.log.AppLogger;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.m2_2;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.d0_2;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.model.JoshUpdateProfileRequest;
import com.wd.games.util.AIOApplication;

import app.text.StringUtils;

import java.util.Calendar;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ProfileUpdateCallback;
import app.callbacks.DatePickerClickListener;

import retrofit2.Call;

import app.storage.prefs.OtpClickListener;
import app.storage.prefs.OtpDialog;

import app.network.ApiClient;

public class EditProfileActivity extends MainActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds this same instance. It is set in onCreate before any network call and then serves as
     * the Context for resources, toasts and callbacks.
     */
    public EditProfileActivity activity;

    /**
     * The last profile known to the screen, compared field by field on save. It may stay null, and
     * then every field counts as changed.
     */
    public JoshProfileDetailsResponseData profileDetails;
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    public final m2_2 emailTextWatcher = new m2_2(this, 6);
    public CardView proceedCardView;
    public EditText emailEditText, mobileEditText, firstNameEditText, lastNameEditText, dobEditText,userNameEditText;
    public ImageView backImageView;
    public TextView titleTextView;
    public TextInputLayout emailInputLayout;
    /**
     * verifyButton's enabled state doubles as the verification flag: enabled means the email is
     * not yet verified, and the save path stops while it is enabled.
     */
    public Button datePickerButton, verifyButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayout(LayoutIds.wd_activity_profile);
        activity = this;

       // The watcher is attached before the other lookups. The later lookup of the same id returns
       // the same view, so the watcher stays attached.
       emailEditText=findViewById(ViewIds.edt_email);
       emailEditText.addTextChangedListener(emailTextWatcher);

        datePickerButton = findViewById(ViewIds.datePickerArrow);
        emailEditText = findViewById(ViewIds.edt_email);
        mobileEditText = findViewById(ViewIds.edt_mobile);
        firstNameEditText = findViewById(ViewIds.edt_first_name);
        lastNameEditText = findViewById(ViewIds.edt_last_name);
        proceedCardView = findViewById(ViewIds.crd_proceed);
        userNameEditText = findViewById(ViewIds.edt_username);
        dobEditText = findViewById(ViewIds.edtDob);
        backImageView = findViewById(ViewIds.navigateBack);
        titleTextView = (TextView) findViewById(ViewIds.tvTitle);
        emailInputLayout=findViewById(ViewIds.textInputEmail);
        verifyButton=findViewById(ViewIds.profile_verify_btn);
        datePickerButton.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        proceedCardView.setOnClickListener(this);
        titleTextView.setText("My Profile");
        // The mobile number is shown but can't be edited, and it never goes into the update
        // request.
        mobileEditText.setEnabled(false);
        verifyButton.setOnClickListener(this);
        // The request is asynchronous, so a profile passed in the intent fills the form first.
        // What the reply changes is decided by ProfileUpdateCallback.
        loadProfileDetails();
        if (getIntent().hasExtra("user_profile")) {
            profileDetails = getIntent().getParcelableExtra("user_profile");
            if (profileDetails != null) {
                fillFields();
            }
        }
    }


    /**
     * Shows a progress message, then queues the profile request with the server key from string
     * resources and the stored login token. The request URL is logged before queuing. The callback
     * gets 1 here, while the save path uses 0 on the same callback class.
     */
    public final void loadProfileDetails() {
        showProgress(activity.getResources().getString(StringResources.loading_profile_details));
        String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);
        Call profileCall = AIOApplication.getProfileDetails2(apiKey, authToken);
        AppLogger.log("com.wd.games.EditProfileActivity", profileCall.request().url().toString());
        profileCall.enqueue(new ProfileUpdateCallback(this, activity,1));

    }

    /**
     * Copies each stored value into its field as is, with no reformatting. profileDetails must be
     * non-null before this is called.
     */
    public final void fillFields() {
        firstNameEditText.setText(profileDetails.getmFirstName());
        lastNameEditText.setText(profileDetails.getmLastname());
        userNameEditText.setText(profileDetails.getmUserName());
        emailEditText.setText(profileDetails.getmEmail());
        mobileEditText.setText(profileDetails.getmPhoneNumber());
        dobEditText.setText(profileDetails.getmDateOfBirth());
    }

    /**
     * true disables the button, dims it to half opacity and unlocks saving. false enables it again
     * at full opacity, which blocks saving until the email is verified again.
     */
    public final void updateVerifyButton(boolean isVerified) {
        if(isVerified){
            verifyButton.setEnabled(false);
            verifyButton.setAlpha(0.5f);
            verifyButton.setText("Verified");
        }else{
            verifyButton.setEnabled(true);
            verifyButton.setText("Verify");
            verifyButton.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View view) {
        // The first tap replaces this listener on the button with a DatePickerClickListener
        // seeded with the date of that tap and opens the picker through it, so later taps go
        // there directly.
        if(view==datePickerButton) {
            dobEditText=findViewById(ViewIds.edtDob);
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January is 0. It is passed on unchanged.
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            // The listener takes month, day and year in that order, not year first.
            datePickerButton.setOnClickListener(new DatePickerClickListener(this, mMonth, mDay, mYear));
            // callOnClick runs the new listener at once, so this first tap still opens the picker.
            datePickerButton.callOnClick();
        } else if(view==backImageView){
            onBackPressed();

        } else if(view==proceedCardView){
            if (Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches() == false) {
                Toast.makeText(activity,"Please enter valid email",Toast.LENGTH_SHORT).show();
            } else {
                // These trimmed values only feed the no-change check below. The per-field blocks
                // read the fields again.
                String firstName =StringUtils.getTrimmedText(firstNameEditText);
               String lastName = StringUtils.getTrimmedText(lastNameEditText);
                String dob = StringUtils.getTrimmedText(dobEditText);
               String email = StringUtils.getTrimmedText(emailEditText);
               String userName = StringUtils.getTrimmedText(userNameEditText);

               // This comparison is case-sensitive, like the per-field checks below.
               // Changing only "Ana" to "ana" gets past here, and that field is then sent with its
               // new value. With no loaded profile, this check never stops the save.
               if(profileDetails!=null&&firstName.equals(profileDetails.getmFirstName())&&lastName.equals(profileDetails.getmLastname())&&email.equals(profileDetails.getmEmail())&&dob.equals(profileDetails.getmDateOfBirth())&&userName.equals(profileDetails.getmUserName())){
                   Toast.makeText(activity,"No Data To Update",Toast.LENGTH_SHORT).show();
               }else {
                   // An enabled verify button means the current email is unverified, so the save
                   // stops with a toast and no request is made.
                   final boolean isEmailEditable = verifyButton.isEnabled();
                   if(isEmailEditable){
                       AIOApplication.showShortToast(activity,"Please verify your email to proceed");
                       return;
                   }
                   // unchanged values are sent as null
                   if (profileDetails != null&&profileDetails.getmFirstName()!=null&&profileDetails.getmFirstName().equals(firstNameEditText.getText().toString().trim())) {
                       firstName = null;
                   }else {
                       firstName= StringUtils.getTrimmedText(firstNameEditText);
                   }
                   //lastName
                   if (profileDetails != null&&profileDetails.getmLastname()!=null&&profileDetails.getmLastname().equals(lastNameEditText.getText().toString().trim())) {
                       lastName = null;
                   } else{
                       lastName =StringUtils.getTrimmedText(lastNameEditText);
                   }
                   //userName
                   if (profileDetails != null&&profileDetails.getmUserName()!=null&&profileDetails.getmUserName().equals(userNameEditText.getText().toString().trim())) {
                       userName = null;
                   }else{
                       userName =StringUtils.getTrimmedText(userNameEditText);
                   }

                   //date of birth
                   if (profileDetails != null&&profileDetails.getmDateOfBirth()!=null&&profileDetails.getmDateOfBirth().equals(dobEditText.getText().toString().trim())) {
                       dob = null;

                   }else{
                       dob = StringUtils.getTrimmedText(dobEditText);
                   }

                   // The form has no address or gender fields, so these are sent as null and
                   // kept.
                   String city = null;

                   String country_code = null;

                   String nationality = null;

                   String sex = null;

                   String postalCode = null;

                   String state = null;


                   // Arguments follow the constructor order: first name, last name, username,
                   // address (nationality), city, country (country_code), dob, sex, postalCode,
                   // state. Email is compared above but is not part of the request.
                   final JoshUpdateProfileRequest updateProfileRequest
                           = new JoshUpdateProfileRequest(firstName, lastName, userName
                           , nationality, city, country_code
                           , dob, sex, postalCode, state);
                   // The key and token come from the same sources as in loadProfileDetails, but
                   // this call goes through the legacy Retrofit client.
                   String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                   String authToken = AIOApplication.getLoginAuthToken(activity);
                   AIOServicesInterface servicesInterface =
                           ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
                   Call updateProfileCall = servicesInterface.updateProfile(apiKey, authToken, updateProfileRequest);

                   // The callback gets 0 here, which separates this reply from the profile fetch
                   // queued with 1.
                   updateProfileCall.enqueue(new ProfileUpdateCallback(this, activity,0));
               }
            }
        } else if(view==verifyButton){
            // The dialog opens only for addresses matching Patterns.EMAIL_ADDRESS, the same check
            // the save path uses.
            if (!(Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches())) {
                AIOApplication.showShortToast(activity, "Please enter valid email address");
                return;
            }
            // The untrimmed text is both shown in the prompt and given to the dialog as the
            // address.
            String emailId = emailEditText.getText().toString();
            d0_2 callBack=new d0_2(this,24);
            // The dialog's fields are set one by one here. Every view reference must be assigned
            // before setupOtpField and refreshViews use them.
            OtpDialog otpDialog=new OtpDialog();
            otpDialog.resendSeconds = 60;
            otpDialog.activity = this;
            otpDialog.email = emailId;
            otpDialog.holder = callBack;

            View popupView = getLayoutInflater().inflate(LayoutIds.item_otp_verify_popup, null);
            otpDialog.dialog = new Dialog(this);
            // The dialog isn't cancelable, so back presses and outside taps don't close it.
            // Leaving goes through the listeners set below.
            otpDialog.dialog.setCancelable(false);
            otpDialog.dialog.setContentView(popupView);
            // Clears the window's default background and stretches it to full width with content
            // height, so only the inflated popup's own look shows.
            otpDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            otpDialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            otpDialog.backImageView = (AppCompatImageView) popupView.findViewById(ViewIds.otp_back_iv);
            otpDialog.otpEditText1 = (AppCompatEditText) popupView.findViewById(ViewIds.otp1_et);
            otpDialog.otpEditText2 = (AppCompatEditText) popupView.findViewById(ViewIds.otp2_et);
            otpDialog.otpEditText3 = (AppCompatEditText) popupView.findViewById(ViewIds.otp3_et);
            otpDialog.otpEditText4 = (AppCompatEditText) popupView.findViewById(ViewIds.otp4_et);
            otpDialog.otpEditText5 = (AppCompatEditText) popupView.findViewById(ViewIds.otp5_et);
            otpDialog.otpEditText6 = (AppCompatEditText) popupView.findViewById(ViewIds.otp6_et);
            otpDialog.timerText = (AppCompatTextView) popupView.findViewById(ViewIds.otp_timer_tv);
            otpDialog.resendButton = (AppCompatTextView) popupView.findViewById(ViewIds.label_txt_timer);
            otpDialog.errorText = (AppCompatTextView) popupView.findViewById(ViewIds.err_msg_tv);
            otpDialog.verifyButton = (AppCompatButton) popupView.findViewById(ViewIds.verify_otp_btn);
            ((AppCompatTextView) popupView.findViewById(ViewIds.enterotp_otp_tv)).setText("Enter the OTP sent to " + emailId);
            otpDialog.otpFrame1 = (FrameLayout) popupView.findViewById(ViewIds.otp_fl1);
            otpDialog.otpFrame2 = (FrameLayout) popupView.findViewById(ViewIds.otp_fl2);
            otpDialog.otpFrame3 = (FrameLayout) popupView.findViewById(ViewIds.otp_fl3);
            otpDialog.otpFrame4 = (FrameLayout) popupView.findViewById(ViewIds.otp_fl4);
            otpDialog.otpFrame5 = (FrameLayout) popupView.findViewById(ViewIds.otp_fl5);
            otpDialog.otpFrame6 = (FrameLayout) popupView.findViewById(ViewIds.otp_fl6);
            // each OTP box is linked to its next and previous box
            otpDialog.setupOtpField(otpDialog.otpEditText1, otpDialog.otpEditText2, null);
            otpDialog.setupOtpField(otpDialog.otpEditText2, otpDialog.otpEditText3, otpDialog.otpEditText1);
            otpDialog.setupOtpField(otpDialog.otpEditText3, otpDialog.otpEditText4, otpDialog.otpEditText2);
            otpDialog.setupOtpField(otpDialog.otpEditText4, otpDialog.otpEditText5, otpDialog.otpEditText3);
            otpDialog.setupOtpField(otpDialog.otpEditText5, otpDialog.otpEditText6, otpDialog.otpEditText4);
            otpDialog.setupOtpField(otpDialog.otpEditText6, null, otpDialog.otpEditText5);
            otpDialog.refreshViews();
            // One listener class serves the three controls, and the values 0, 1 and 2 tell them
            // apart.
            otpDialog.verifyButton.setOnClickListener(new OtpClickListener(otpDialog, 0));
            otpDialog.resendButton.setOnClickListener(new OtpClickListener(otpDialog, 1));
            otpDialog.backImageView.setOnClickListener(new OtpClickListener(otpDialog, 2));

            // The dialog is shown before the countdown starts and before the code is requested.
            // refreshViews runs a second time after startCountDown.
            otpDialog.dialog.show();
            otpDialog.startCountDown();
            otpDialog.refreshViews();
            otpDialog.setTimerVisible(Boolean.TRUE);
            otpDialog.requestOtp();
        }
    }


}
