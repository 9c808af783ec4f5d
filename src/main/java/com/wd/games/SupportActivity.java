/*
 * Support screen with three buttons: back, email and chat. onCreate routes all three to this
 * activity's onClick, which tells them apart by reference. Chat starts disabled and dimmed to half
 * opacity. A disabled view does not deliver taps, so the path from chat into
 * loadHaptikConversation cannot be reached from this screen unless something re-enables the
 * button.
 */
package com.wd.games;

import ai.haptik.android.wrapper.sdk.HaptikSDK;
import ai.haptik.android.wrapper.sdk.model.Response;
import ai.haptik.android.wrapper.sdk.model.SignupData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wd.games.util.AIOApplication;

import app.core.common.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

public class SupportActivity extends AIOActivity implements View.OnClickListener {

    public ImageView backButton;
    public LinearLayout emailButton,chatButton;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_support);
        context = this;

        backButton = findViewById(R.id.btn_back);
        emailButton = findViewById(R.id.btn_email);
        chatButton = findViewById(R.id.btn_chat);
        // Disabling stops taps, and the 0.5 alpha shows that state. Both must be reverted together
        // to offer chat.
        chatButton.setEnabled(false);
        chatButton.setAlpha(0.5f);
        backButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        int logLevel = AppLog.level;
    }

    /**
     * Builds a third-party signup record from the values AIOApplication stores for the current
     * user and asks the Haptik SDK to open a conversation with it.
     */
    public void loadHaptikConversation() throws JSONException {
        SignupData signupData = new SignupData();
        signupData.setAuthCode(AIOApplication.getAuthCode(context));
        signupData.setAuthId(String.valueOf(AIOApplication.getAuthId(context)));
        signupData.setEmail(AIOApplication.getEmail(context));
        // The first three characters of the stored mobile number are dropped, so "abc1234" becomes
        // "1234". A value shorter than three characters makes substring throw
        // StringIndexOutOfBoundsException.
        signupData.setMobileNo(AIOApplication.getMobileNumber(context).substring(3));
        signupData.setUserName(AIOApplication.getUserName(context));
        signupData.setSignupType("third_party");
        // The callback ignores the response and returns null, so nothing on this screen reacts to
        // the load finishing.
        HaptikSDK.INSTANCE.loadConversation(signupData, new Function1<Response, Unit>() {
            @Override
            public Unit invoke(Response response) {
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            super.onBackPressed();
        } else if (v == emailButton) {
            startActivity(new Intent(context, ContactUsActivity.class));
        } else if (v == chatButton) {
            // Only the JSONException declared by loadHaptikConversation is caught; it is printed
            // and the screen stays as it was.
            try {
                loadHaptikConversation();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
