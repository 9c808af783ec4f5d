/*
 * Settings menu with a back button and three cards that open the privacy policy, terms and
 * conditions and FAQ screens. onCreate binds the views and makes the activity their single click
 * listener, and onClick picks the target by view identity.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public class SettingsActivity extends AIOActivity implements View.OnClickListener
{
    public ImageView backButton;
    public CardView policyLayout,faqLayout,termsLayout;

    /**
     * Each card starts its screen with a plain startActivity, unlike the screens above that use
     * AIOApplication's no-animation helper.
     */
    @Override
    public void onClick(View view)
    {
        if(view == backButton)
        {
            super.onBackPressed();
        }
        else if(view == policyLayout)
        {
            Intent privacyPolicyScreen = new Intent(this,PrivacyPolicyActivity.class);
            this.startActivity(privacyPolicyScreen);
        }
        else if(view == termsLayout)
        {
            Intent termsAndConditionsScreen = new Intent(this,TermsAndConditionsActivity.class);
            this.startActivity(termsAndConditionsScreen);
        }
        else if(view == faqLayout)
        {
            Intent faqScreen = new Intent(this,FAQActivity.class);
            this.startActivity(faqScreen);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below; the casts require those ids to be an
        // ImageView and CardViews.
        setContentView(LayoutIds.activity_settings_screen);

        backButton = (ImageView) this.findViewById(ViewIds.btn_back_bg);
        policyLayout = (CardView) this.findViewById(ViewIds.policy_layout);
        termsLayout = (CardView) this.findViewById(ViewIds.terms_layout);
        faqLayout = (CardView) this.findViewById(ViewIds.faq_layout);

        backButton.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
    }
}
