/*
 * Lets the player type a promotion code and redeem it. The input is forced to upper case by an
 * AllCaps filter and has a text watcher attached. Tapping redeem with non-blank text sends the
 * code with the API key and login token when a network is available, shows a progress message, and
 * passes the reply to RedeemCodeCallback2. Without a network it shows a toast instead. The remove
 * text clears the field.
 */
package com.wd.games;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.m2_2;
import androidx.constraintlayout.widget.Group;

import app.callbacks.RedeemCodeCallback2;
import app.network.ApiClient;
import app.text.StringUtils;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import retrofit2.Call;

public class RedeemCodeActivity extends AIOActivity implements View.OnClickListener {
    public ImageView backButton;
    public EditText codeInput;
    public Group popupGroup;
    public TextView bonusMessageText;
    public RedeemCodeActivity activity;
    public TextView removeCodeText;
    public RelativeLayout codeLayout;
    public Button redeemButton;
    public TextView invalidCodeText;
    public static final int INITIAL_VALUE = 0;

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            super.onBackPressed();
        } else if (v == redeemButton) {
            // Blank or whitespace-only input makes the tap do nothing: no request and no message.
            if (!codeInput.getText().toString().trim().isEmpty()) {
                if (AIOApplication.isNetworkAvailable(activity)) {
                    showProgress("Loading..");

                    // The code sent comes from StringUtils.getInputText on the field, not from the
                    // trimmed string checked above.
                    Call call = ApiClient.getApiClient().
                            create(AIOServicesInterface.class)
                            .redeemPromotionsCoupon(
                                    getResources().
                                            getString(R.string.aoi_server_api_key),
                                    AIOApplication.getLoginAuthToken(activity),
                                    StringUtils.getInputText(codeInput)
                            );

                    call.enqueue(new RedeemCodeCallback2(this));
                } else {
                    AIOApplication.showShortToast(activity, activity.getResources().getString(R.string.no_internet_err));
                }
            }
        } else if (v == removeCodeText) {
            // Clearing the field also fires the text watcher attached in onCreate.
            codeInput.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redeem_code);
        activity = RedeemCodeActivity.this;
        popupGroup = findViewById(R.id.redeem_code_popup_id);
        bonusMessageText = findViewById(R.id.txt_bonus_amount_msg);
        backButton = findViewById(R.id.btn_back_bg);
        backButton.setOnClickListener(this);
        codeInput = findViewById(R.id.edit_txt_redeem_code);
        // The AllCaps filter upper-cases letters as they are typed or pasted, so the field only
        // ever holds upper-case letters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        invalidCodeText = findViewById(R.id.txt_InvalidRedeemCode);
        removeCodeText = findViewById(R.id.edt_txt_remove);
        removeCodeText.setOnClickListener(this);
        codeLayout = findViewById(R.id.rl_code_layout);
        codeInput.addTextChangedListener(new m2_2(this, 7));
        redeemButton = findViewById(R.id.btn_redeem);
        redeemButton.setOnClickListener(this);
        removeCodeText.setOnClickListener(this);
    }
}
