/*
 * Phone-number sign-in screen. It guesses the calling code from the SIM's country through
 * libphonenumber, lets the user replace it from a country-code list dialog, and passes code and
 * number on to VerifyPhoneActivity. An error text passed in the showerror_key extra is shown as a
 * toast both on first launch and when a new intent reaches the running instance.
 */
package com.wd.games;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.m2_2;
import androidx.constraintlayout.widget.Group;

import app.callbacks.CountryCodeRes;
import app.callbacks.LanguageDialogClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import androidx.appcompat.app.AlertDialog;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import app.session.SessionStore;

import com.wd.games.util.AIOApplication;

public class SignInActivity extends AIOActivity implements View.OnClickListener
{
    public SignInActivity activity;
    public TextView countryCodeText;
    public EditText phoneNumberInput;
    public Button continueButton;

    @Override
    public void onClick(View view)
    {
        if(view == countryCodeText)
        {
            // The dialog lists the country_code string array, and the listener receives the same
            // array so it can map the index of a tapped item back to a code.
            final String[] countryCodes = getResources().getStringArray(CountryCodeRes.country_code);

            AlertDialog.Builder innerBuilder = new AlertDialog.Builder(this.activity);
            innerBuilder.setTitle(this.getResources().getString(StringResources.select_country_code));
            String[] dialogItems = this.getResources().getStringArray(CountryCodeRes.country_code);
            LanguageDialogClickListener itemClickListener = new LanguageDialogClickListener(this,countryCodes);
            innerBuilder.setItems(dialogItems, itemClickListener);
            innerBuilder.create().show();
        }
        else if(view == continueButton)
        {
            // libphonenumber returns 0 for a region it cannot resolve, so "+0" means no calling
            // code is known yet and the user must pick one before continuing. The phone number
            // itself is not checked here.
            if(!countryCodeText.getText().toString().equalsIgnoreCase("+0"))
            {
                Intent verifyPhoneScreen = new Intent(activity,VerifyPhoneActivity.class);
                Bundle bundleToOtpScreen = new Bundle();
                // The verify screen reads these exact keys; fromscreen_key tells it the request
                // came from sign-in.
                bundleToOtpScreen.putString("countrycodekey", countryCodeText.getText().toString().trim());
                bundleToOtpScreen.putString ("phonenokey", phoneNumberInput.getText().toString().trim());
                bundleToOtpScreen.putString ("fromscreen_key", "SIGNINACTIVITY");
                verifyPhoneScreen.putExtras (bundleToOtpScreen);
                AIOApplication.startActivityWithoutAnimation(activity, verifyPhoneScreen);
            }
            else
            {
                String selectccprompt = this.getResources().getString(StringResources.select_countrycode_errmsg);
                AIOApplication.showShortToast(activity, selectccprompt);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_sign_up);
        activity = this;

        if(this.getIntent().hasExtra("showerror_key"))
        {
            String errorMessage = this.getIntent().getStringExtra("showerror_key");
            AIOApplication.showShortToast(activity,errorMessage);
        }


        countryCodeText = (TextView) this.findViewById(ViewIds.txt_countrycode);
        phoneNumberInput = (EditText) this.findViewById(ViewIds.edt_phoneno);
        phoneNumberInput.requestFocus();

        continueButton = (Button) this.findViewById(ViewIds.btn_continuesignup);
        // The promo-code fields in this shared layout are hidden on this screen.
        Group promoCodeGroup = (Group) this.findViewById( ViewIds.promocode_group);

        promoCodeGroup.setVisibility(View.GONE);

        countryCodeText.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        phoneNumberInput.addTextChangedListener( new m2_2(this,8));


        TelephonyManager tm = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso returns a lowercase ISO code such as "in", so it is upper-cased for
        // libphonenumber. With no SIM it is usually empty, which gives calling code 0 and shows
        // "+0".
        String countryCode = tm.getSimCountryIso().toUpperCase();
        // The country code lookup (libphonenumber)
        PhoneNumberUtil countryCodeManager = PhoneNumberUtil.createInstance(this.activity);
        countryCodeText.setText("+" + countryCodeManager.getCountryCodeForRegion(countryCode));


    }

    /**
     * Handles an error handed to an instance that already exists, where onCreate does not run
     * again.
     */
    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if(intent.hasExtra("showerror_key"))
        {
            String errorMessage = intent.getStringExtra("showerror_key");
            AIOApplication.showShortToast(activity,errorMessage);
        }
    }
}
