/*
 * Collects a withdrawal bank account (holder name, account number typed twice, IFSC code) and
 * sends it to the server to link as a payment method. onCreate binds the views and attaches text
 * watchers, which call isAccountNoMatching and isIfscValid on each edit to show or hide inline
 * error labels. onClick runs an emptiness check and the same two validations again before it
 * builds the request and enqueues the network call, whose reply is handled by
 * LinkPaymentMethodCallback. The watchers read view fields that are assigned in onCreate, so they
 * are attached only after those findViewById calls.
 */
package com.wd.games;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.util.AIOApplication;

import shared.base.view.util.ViewHelper;
import shared.payment.api.LinkPaymentMethodCallback;
import app.network.ApiClient;

import java.util.Objects;

public class WithdrawBankDetailsActivity extends AIOActivity implements View.OnClickListener {
    public TextView pageTitle;
    public Context context;
    public TextView labelRegMobileNo;
    public ImageView backButton;
    public EditText ifscNo;
    public TextView accountNoNotMatch;
    public EditText accountNo;
    public EditText confirmAccountNo;
    public EditText accountHolderName;
    public Button addBankDetailsButton;
    public TextView ifscCodeInvalid;

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_bankdetails);
        context = this;

        pageTitle = findViewById(R.id.label_page_title);
        pageTitle.setText("Bank Details");

        labelRegMobileNo = findViewById(R.id.label_reg_mobileno);
        ifscNo = findViewById(R.id.txt_ifsc_no);
        // The AllCaps filter uppercases what the user types, so lowercase input can still match
        // the IFSC pattern, which accepts only A-Z and digits.
        ifscNo.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        accountNo = findViewById(R.id.txt_account_no);
        confirmAccountNo = findViewById(R.id.txt_confirm_account_no);
        accountHolderName = findViewById(R.id.edt_account_holder_name);
        accountNoNotMatch = findViewById(R.id.txt_account_no_not_match);
        ifscCodeInvalid = findViewById(R.id.txt_ifsc_code_invalid);
        backButton = findViewById(R.id.btn_back);
        addBankDetailsButton = findViewById(R.id.btn_add_bank_details);
        backButton.setOnClickListener(this);
        addBankDetailsButton.setOnClickListener(this);

        AIOApplication.getMobileNumber(context);
        // The label shows the string resource followed directly by the stored mobile number, with
        // no separator added here.
        labelRegMobileNo.setText(context.getResources().getString(R.string.link_bank_mobile)+AIOApplication.getMobileNumber(context));
        // The same watcher is attached to both account fields, so editing either one rechecks the
        // mismatch label.
        accountNo.addTextChangedListener(confirmAccountWatcher);
        confirmAccountNo.addTextChangedListener(confirmAccountWatcher);
        ifscNo.addTextChangedListener(ifscWatcher);
        accountNo.addTextChangedListener(fieldWatcher);
        confirmAccountNo.addTextChangedListener(fieldWatcher);
        ifscNo.addTextChangedListener(fieldWatcher);
        accountHolderName.addTextChangedListener(fieldWatcher);
    }

    public TextWatcher confirmAccountWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            // The mismatch label appears only once the confirm field holds non-blank text. Because
            // of the trim, a confirm field containing only spaces hides the label just as an empty
            // one does.
            if (!confirmAccountNo.getText().toString().trim().toString().equals("")) {
                if (isAccountNoMatching()) {
                    accountNoNotMatch.setVisibility(View.GONE);
                }else{
                    accountNoNotMatch.setVisibility(View.VISIBLE);
                }
            }else{
                accountNoNotMatch.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // IFSC: four letters, a zero, then six letters or digits
    public final boolean isIfscValid() {
        String str = ViewHelper.textOf(ifscNo);
        if (str.length() > 0) {
            // The pattern requires exactly 11 characters. For example, "ABCD0123XYZ" passes, while
            // "ABCD1123XYZ" fails because its fifth character is not 0. Empty text returns false
            // without running the regex.
            return str.matches("^[A-Z]{4}[0][A-Z0-9]{6}$");
        }
        return false;
    }

    public TextWatcher ifscWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // This check does not trim, unlike the account check, so a lone space counts as
            // entered text and shows the invalid label.
            if (!ifscNo.getText().toString().equals("")) {
                if (isIfscValid()) {
                    ifscCodeInvalid.setVisibility(View.GONE);
                }else{
                    ifscCodeInvalid.setVisibility(View.VISIBLE);
                }
            }else{
                ifscCodeInvalid.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    
    public TextWatcher fieldWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            WithdrawBankDetailsActivity activity = WithdrawBankDetailsActivity.this;
            int defaultValue = WithdrawBankDetailsActivity.DEFAULT_VALUE;
            Objects.requireNonNull(activity);
        }
    };

    public final boolean isAccountNoMatching() {
        String accntNo = ViewHelper.textOf(accountNo);
        String confirmAccntNo = ViewHelper.textOf(confirmAccountNo);
        // Equal strings always have equal lengths, so the condition holds exactly when both texts
        // are equal. Two empty fields also count as matching, which is why onClick checks for
        // empty fields first.
        if (accntNo.length() >= confirmAccntNo.length() && accntNo.equals(confirmAccntNo)) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity, because one listener serves both buttons.
        if (view == backButton) {
            onBackPressed();
        }else if (view == addBankDetailsButton) {
            // If any required field is empty, a toast is shown and the method returns before the
            // format checks run.
            if (ViewHelper.isEmpty(accountHolderName)
                    || ViewHelper.isEmpty(accountNo)
                    || ViewHelper.isEmpty(confirmAccountNo)
                    || ViewHelper.isEmpty(accountNo)
                    || ViewHelper.isEmpty(ifscNo)
            ) {
                Toast.makeText(context, "Please fill all required fields..", Toast.LENGTH_SHORT).show();
                return;
            }else if (!isIfscValid()
                    || !isAccountNoMatching()) {
                Toast.makeText(context, "Bank account or ifsc is incorrect..", Toast.LENGTH_SHORT).show();
                return;
            }

            // The field values are taken from getText as typed, with no trimming.
            AIOLinkPaymentMethodRequestData aioLinkPaymentMethodRequestData = new AIOLinkPaymentMethodRequestData(
                    "bank-in",
                    accountHolderName.getText().toString(),
                    accountNo.getText().toString(),
                    ifscNo.getText().toString(),
                    ""
            );

            // The status is shown before the asynchronous call starts. The callback receives this
            // activity and its context so it can react to the server's reply.
            ViewHelper.showStatus(context, R.string.updating_payment_method, context);
            String apiKey = context.getResources().getString(R.string.aoi_server_api_key);
            String authToken = AIOApplication.getAuthToken(context);
            // enqueue sends the request with the resource API key and the stored auth token on a
            // background thread, so onClick returns at once and the result arrives only through
            // the callback.
            ApiClient.getClient().create(AIOServicesInterface.class)
                    .linkPaymentMethod(apiKey, authToken, aioLinkPaymentMethodRequestData)
                    .enqueue(new LinkPaymentMethodCallback(this, context));

        }
    }

}
