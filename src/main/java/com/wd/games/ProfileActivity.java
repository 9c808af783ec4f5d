/*
 * Shows the user's profile and settings menu. onCreate binds the views and points every clickable
 * one at a single onClick, which tells them apart by identity. It also shows the app version. Each
 * onResume shows a progress message and sends an asynchronous profile-details request with the API
 * key and login token, handled by ApiCallback. Logout goes through an in-layout popup: the logout
 * row shows it, Cancel hides it, and OK logs out and restarts at sign-up.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.util.AIOApplication;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.ApiCallback;
import app.callbacks.StringResources;
import app.callbacks.FeatureFlags;

import retrofit2.Call;

public class ProfileActivity extends AIOActivity implements View.OnClickListener {

    public ImageView backButton;
    public ShapeableImageView userIcon;
    public TextView userNameText, userIdText, versionText, cancelButton, okButton;
    public CardView editProfileLayout, policyLayout, termsLayout, faqLayout, contactUsLayout, logoutLayout, howToPlayLayout, specialContestLayout, supportLayout;
    public View exitPopup;
    /**
     * Passed unchanged as the extra for the edit screen, so that screen receives null if nothing
     * has been assigned yet.
     */
    public JoshProfileDetailsResponseData profileDetails;
    public ProfileActivity activity;

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Calls the inherited back handling directly.
            super.onBackPressed();
        } else if (v == okButton) {
            AIOApplication.logout(activity);
            Intent intent = new Intent(this, SignUpActivity.class);
            // CLEAR_TASK works only together with NEW_TASK; together they empty the back stack, so
            // back from sign-up cannot return to a logged-out profile.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == editProfileLayout) {
            Intent intent = new Intent(activity, EditProfileActivity.class);
            // The extra is whatever profileDetails holds at tap time, which may be null.
            intent.putExtra("user_profile", profileDetails);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == policyLayout) {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == termsLayout) {
            Intent intent = new Intent(this, TermsAndConditionsActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == faqLayout) {
            Intent intent = new Intent(this, FAQActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == contactUsLayout) {
            // contact us has no action
        } else if (v == cancelButton) {
            exitPopup.setVisibility(View.GONE);
        } else if (v == logoutLayout) {
            // The logout row only shows the confirmation popup; nothing is cleared until OK is
            // tapped.
            exitPopup.setVisibility(View.VISIBLE);
        } else if (v == howToPlayLayout) {
            // These three targets use plain startActivity, so they keep the default transition,
            // unlike the helper used above.
            startActivity(new Intent(this, HowtoPlayActivity.class));
        } else if (v == specialContestLayout) {
            startActivity(new Intent(this, SpecialContestLobbyActivity.class));
        } else if (v == supportLayout) {
            startActivity(new Intent(this, ChatWidgetActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(LayoutIds.activity_profile_screen);
        backButton = findViewById(ViewIds.btn_back_bg);
        logoutLayout = findViewById(ViewIds.logout_layout);
        userIcon = findViewById(ViewIds.user_icon);
        userIdText = findViewById(ViewIds.user_id);
        userNameText = findViewById(ViewIds.user_name);
        editProfileLayout = findViewById(ViewIds.edit_profile_layout);
        policyLayout = findViewById(ViewIds.policy_layout);
        termsLayout = findViewById(ViewIds.terms_layout);
        faqLayout = findViewById(ViewIds.faq_layout);
        contactUsLayout = findViewById(ViewIds.contact_us_layout);
        howToPlayLayout = findViewById(ViewIds.how_to_play_layout);
        specialContestLayout = findViewById(ViewIds.special_contest_layout);
        versionText = findViewById(ViewIds.label_version);
        exitPopup = findViewById(ViewIds.exit_popup);
        cancelButton = findViewById(ViewIds.txt_cancel);
        okButton = findViewById(ViewIds.txt_ok);
        supportLayout = findViewById(ViewIds.support_layout);
        ((TextView) findViewById(ViewIds.label_confirm_exit)).setText("Confirm Logout");
        ((TextView) findViewById(ViewIds.label_confirm_exit_msg)).setText("Do you really want to logout?");

        backButton.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        editProfileLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        contactUsLayout.setOnClickListener(this);
        supportLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        howToPlayLayout.setOnClickListener(this);
        specialContestLayout.setOnClickListener(this);

        try {
            // Looking up this app's own package info gives the version shown in the label.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            String versionName = pInfo.versionName;
            versionText = findViewById(ViewIds.label_version);
            if (!FeatureFlags.enabledFlag) {
                // With versionName "1.4" and versionCode 14, the argument is "1.4(14)"; with the
                // flag on it becomes "QA1.4(14)".
                versionText.setText(activity.getResources().getString(StringResources.version, versionName + "(" + versionCode + ")"));
            } else {
                versionText.setText(activity.getResources().getString(StringResources.version, "QA" + versionName + "(" + versionCode + ")"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the lookup fails, the version label is hidden rather than left showing stale
            // text.
            versionText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Running in onResume rather than onCreate refetches the profile every time the screen
        // returns, for example after the edit screen closes.
        showProgress(activity.getResources().getString(StringResources.loading_profile_details));
        Call userProfileCall = AIOApplication.getProfileDetails2(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity));
        // Logs the request URL before enqueue sends it off the main thread.
        AppLogger.log("com.wd.games.ProfileActivity", userProfileCall.request().url().toString());
        userProfileCall.enqueue(new ApiCallback(this, activity, 10));
    }
}
