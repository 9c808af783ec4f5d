/*
 * Lets a signed-in user change their password. Three fields must each be 6 to 25 characters long,
 * and the new and confirm values must match. Failures show one message, checked in the order old,
 * new, confirm, then match. A valid form whose new password equals the old one is rejected
 * locally; otherwise a change request carrying the server key and auth token is enqueued, and the
 * progress indicator waits for its callback.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.ChangePwdRequestData;
import com.wd.games.util.AIOApplication;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ChangePasswordWatcher;

import app.network.ApiClient;

import app.games.click.ClickHandler;

public class ChangePasswordActivity extends MainActivity implements View.OnClickListener {
    public ImageView closeButton;
    public ChangePasswordActivity activity;
    public Button changeButton;
    public TextView errorText;
    public TextView newpwderrorText;
    public TextInputEditText oldpwdEditText, newpwdEditText, confirmpwdEditText;
    public TextInputLayout oldpwdtextInputLayout;

    /**
     * Lengths above 5 and below 26 mean 6 to 25 inclusive; for example, a 26-character new
     * password fails even if the confirm field matches it.
     */
    public final boolean validateForm() {
        String oldpwd = oldpwdEditText.getText().toString();
        String newpwd = newpwdEditText.getText().toString();
        String confirmpwd = confirmpwdEditText.getText().toString();
        return oldpwd.length() > 5 && newpwd.length() > 5 && confirmpwd.length() > 5 && oldpwd.length() < 26 && newpwd.length() < 26 && confirmpwd.length() < 26 && newpwd.equals(confirmpwd);
    }

    /**
     * Only the first failing check sets the text. An empty field gets an "enter" prompt and a
     * wrong length gets the range message: for example, an old password of "abc" shows the 6-25
     * message and stops there.
     */
    public final void showError() {
        String oldpwd = oldpwdEditText.getText().toString();
        String newpwd = newpwdEditText.getText().toString();
        String confirmpwd = confirmpwdEditText.getText().toString();
        errorText.setVisibility(View.VISIBLE);
        if (oldpwd.length() < 6 || oldpwd.length() > 25) {
            if (oldpwd.length() > 0) {
                errorText.setText("Password characters should be between 6-25");
            } else
                errorText.setText("Please enter Old Password");
        } else if (newpwd.length() < 6 || newpwd.length() > 25) {
            if (newpwd.length() > 0) {
                errorText.setText("New Password characters should be between 6-25");
            } else
                errorText.setText("Please enter New Password");
        } else if (confirmpwd.length() < 6 || confirmpwd.length() > 25) {
            if (confirmpwd.length() > 0) {
                errorText.setText("Confirm Password characters should be between 6-25");
            } else
                errorText.setText("Please enter and Confirm Password");
        } else if (!newpwd.equals(confirmpwd)) {
            errorText.setText("Passwords do not match");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == changeButton) {
            if (validateForm()) {
                String oldPwd = oldpwdEditText.getText().toString();
                String newPwd = newpwdEditText.getText().toString();
                String confirmPwd = confirmpwdEditText.getText().toString();
                // validateForm already guarantees new equals confirm, so this condition holds
                // exactly when the new password is the same as the old one.
                if (oldPwd.equals(newPwd) && oldPwd.equals(confirmPwd)) {
                    newpwderrorText.setVisibility(View.VISIBLE);
                    newpwderrorText.setText("New Password is same as Old Password");
                    newpwdEditText.requestFocus();
                } else {
                    showProgress("Loading");
                    // The fields are read again at send time, and the same auth token goes both in
                    // the header argument and in the request body.
                    String newPassword = newpwdEditText.getText().toString();
                    String oldPassword = oldpwdEditText.getText().toString();
                    String confirmPassword = confirmpwdEditText.getText().toString();
                    String serverKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                    String authToken = AIOApplication.getLoginAuthToken(activity);
                    ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).changePassword(serverKey, authToken, new ChangePwdRequestData(oldPassword, newPassword, confirmPassword, authToken)).enqueue(new l8_2(this, 22));
                }
            } else showError();
        } else if (v == closeButton) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.change_password_popup);
        activity = ChangePasswordActivity.this;
        oldpwdtextInputLayout = (TextInputLayout) findViewById(ViewIds.old_pws_til);
        oldpwdEditText = (TextInputEditText) findViewById(ViewIds.edt_enter_old_pwd);
        newpwdEditText = (TextInputEditText) findViewById(ViewIds.edt_enter_new_pwd);
        confirmpwdEditText = (TextInputEditText) findViewById(ViewIds.edt_enter_confirm_pwd);
        errorText = findViewById(ViewIds.txt_err_pwd);
        newpwderrorText = findViewById(ViewIds.txt_err_npwd);
        changeButton = findViewById(ViewIds.btn_change_pwd);
        closeButton = findViewById(ViewIds.close_cp_iv);
        closeButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);

        oldpwdtextInputLayout.setEndIconOnClickListener(new ClickHandler(this, 10));

        // The watchers are told apart by index: 0 for old, 1 for new, 2 for confirm.
        oldpwdEditText.addTextChangedListener(new ChangePasswordWatcher(this, 0));
        newpwdEditText.addTextChangedListener(new ChangePasswordWatcher(this, 1));
        confirmpwdEditText.addTextChangedListener(new ChangePasswordWatcher(this, 2));
    }
}
