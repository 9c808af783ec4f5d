/*
 * Form for linking a bank account from the holder name, the account number entered twice, and an
 * IFSC code. Three BankDetailsTextWatcher instances with modes 0, 1 and 2 are attached in
 * onCreate: mode 0 to both account fields, mode 1 to IFSC, and mode 2 to all four inputs. Tapping
 * the add button checks that the fields are filled, that the IFSC matches the pattern and that the
 * account numbers match. Only then does it show progress and post a "bank-in" link request, whose
 * reply is handled by AddBankCallback.
 */
package com.wd.games;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.AddBankCallback;
import app.callbacks.BankDetailsTextWatcher;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.network.ApiClient;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.util.AIOApplication;


import retrofit2.Call;

public class AddBankDetailsActivity extends AIOActivity implements View.OnClickListener {
	public ImageView backButton;
	public EditText accountHolderInput;
	public EditText accountInput;
	public EditText confirmAccountInput;
	public TextView mobileLabel;
	public EditText ifscInput;
	public TextView accountMismatchText;
	public TextView ifscInvalidText;
	public Button addBankButton;

	public AddBankDetailsActivity selfActivity;

	public final BankDetailsTextWatcher accountWatcher = new BankDetailsTextWatcher(this, 0);
	public final BankDetailsTextWatcher ifscWatcher = new BankDetailsTextWatcher(this, 1);
	public final BankDetailsTextWatcher formWatcher = new BankDetailsTextWatcher(this, 2);

	/**
	 * True only for identical entries; for example "12345" and "12345" pass, and "1234" against
	 * "12345" fails.
	 */
	public final boolean accountNumbersMatch() {
		String account1 = this.accountInput.getText().toString();
		String confirmAccount = this.confirmAccountInput.getText().toString();
		return (account1.length() >= confirmAccount.length()) && account1.equals(confirmAccount);
	}

	@Override
	public void onClick(View view) {
		// The back button returns early; any view other than the add button is ignored.
		if (view == backButton) {
			onBackPressed();
			return;
		}
		if (view != addBankButton) {
			return;
		}
		// Each required field must be non-empty; otherwise a single "fill all" toast is shown and
		// nothing is sent.
		if (!accountHolderInput.getText().toString().isEmpty() && !accountInput.getText().toString().isEmpty() && !confirmAccountInput.getText().toString().isEmpty() && !accountInput.getText().toString().isEmpty() && !ifscInput.getText().toString().isEmpty()) {
			String str = this.ifscInput.getText().toString();
			int length = str.length();
			// The pattern is four uppercase letters, a literal 0, then six uppercase letters or
			// digits, 11 characters in all. For example, "ABCD0123456" passes, while "ABCD1123456"
			// fails at the fifth character.
			if (length <= 0 || !str.matches("^[A-Z]{4}[0][A-Z0-9]{6}$")) {
				// The same message is shown for a bad IFSC and for mismatched account numbers.
				Toast.makeText(this.selfActivity, "Bank account or ifsc is incorrect..", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!accountNumbersMatch()) {
				Toast.makeText(this.selfActivity, "Bank account or ifsc is incorrect..", Toast.LENGTH_SHORT).show();
				return;
			}

			// The typed values are read again at send time, so the request carries exactly what
			// the checks above accepted.
			AIOLinkPaymentMethodRequestData linkPaymentMethodRequestData = new AIOLinkPaymentMethodRequestData("bank-in", accountHolderInput.getText().toString(), accountInput.getText().toString(), ifscInput.getText().toString(), "");
			// Uses the app-wide progress dialog rather than this class's progressDialog.
			AIOApplication.showProgressDialog(this.selfActivity, this.selfActivity.getResources().getString(StringResources.updating_payment_method));
			String apiKey = selfActivity.getResources().getString(StringResources.aoi_server_api_key);
			String authToken = AIOApplication.getLoginAuthToken(this.selfActivity);
			Call call = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).linkPaymentMethod(apiKey, authToken, linkPaymentMethodRequestData);
			call.enqueue(new AddBankCallback(this, this.selfActivity, 0));
		} else {
			Toast.makeText(this.selfActivity, "Please fill all required fields..", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.activity_add_bankdetails);

		this.selfActivity = this;

		((TextView) findViewById(ViewIds.label_page_title)).setText("Bank Details");

		this.mobileLabel = (TextView) findViewById(ViewIds.label_reg_mobileno);
		EditText ifscInput = (EditText) findViewById(ViewIds.txt_ifsc_no);
		// AllCaps turns letters upper-case as they are typed, so lowercase input can still match
		// the pattern.
		ifscInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
		this.ifscInput = ifscInput;

		this.accountInput = (EditText) findViewById(ViewIds.txt_account_no);
		this.confirmAccountInput = (EditText) findViewById(ViewIds.txt_confirm_account_no);
		this.accountHolderInput = (EditText) findViewById(ViewIds.edt_account_holder_name);
		this.accountMismatchText = (TextView) findViewById(ViewIds.txt_account_no_not_match);
		this.ifscInvalidText = (TextView) findViewById(ViewIds.txt_ifsc_code_invalid);

		View findMoreInfoAction = findViewById(ViewIds.btn_back);
		ImageView backImageView = (ImageView) findMoreInfoAction;
		this.backButton = backImageView;

		View getFirebasePlaceRegistrationHandler = findViewById(ViewIds.btn_add_bank_details);
		Button addBankButton = (Button) getFirebasePlaceRegistrationHandler;
		this.addBankButton = addBankButton;

		backImageView.setOnClickListener(this);
		addBankButton.setOnClickListener(this);

		AIOApplication.getUserPhoneNumber(this.selfActivity);

		TextView mobileTextView = mobileLabel;
		// The label is the link_bank_mobile string followed directly by the stored phone number.
		mobileTextView.setText(this.selfActivity.getResources().getString(StringResources.link_bank_mobile) + AIOApplication.getUserPhoneNumber(this.selfActivity));

		// Both account fields share one watcher, so an edit to either triggers the same check.
		this.accountInput.addTextChangedListener(this.accountWatcher);
		this.confirmAccountInput.addTextChangedListener(this.accountWatcher);
		this.ifscInput.addTextChangedListener(this.ifscWatcher);

		// formWatcher watches all four inputs, so an edit to any field triggers its check.
		this.accountInput.addTextChangedListener(this.formWatcher);
		this.confirmAccountInput.addTextChangedListener(this.formWatcher);
		this.ifscInput.addTextChangedListener(this.formWatcher);
		this.accountHolderInput.addTextChangedListener(this.formWatcher);
	}

	public static final int ZERO_VALUE = 0;
}
