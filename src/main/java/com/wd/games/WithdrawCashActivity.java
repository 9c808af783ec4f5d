/*
 * Lets the player withdraw winnings to one linked bank account. onCreate starts three requests:
 * the profile, the balance and the linked payment method. Each request goes to a
 * WithdrawCashCallback that receives this activity and a different code. onClick reads the public
 * fields profileDetails, linkedPaymentMethod and withdrawAmount to decide whether a withdrawal may
 * be raised. The checks run in order: the email step must be closed (editButton disabled), the
 * amount must be 1100 to 1000000, a method must be linked and the profile must be KYC-verified.
 * After that the form is swapped for the processing view, and the same handler also collects bank
 * details and opens the KYC, history and profile screens.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.model.JoshRaiseWithdrawRequestData;
import com.wd.games.model.JoshUpdateProfileRequest;
import com.wd.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WithdrawCashCallback;
import app.callbacks.WithdrawCashTextWatcher;

import app.network.ApiClient;

public class WithdrawCashActivity extends AIOActivity implements View.OnClickListener {

    public float balanceAmount;
    public EditText fullNameEdit, accountEdit, ifscEdit, contactEmailEdit;
    public ScrollView withdrawCashLayout;
    public ConstraintLayout processingLayout, successLayout, paymentView;
    public WithdrawCashActivity activity;
    public TextView winningAmountLabel, amountToAddText, accountHolderNameText, accountNumberText,
            addBankDetailsButton, transactionNumberText;
    public ImageView closeImage, kycButton;
    public CardView showHistoryCard, bankDetailsCard, kycInfoCard;
    public Button withdrawCashButton, backToWalletButton, editButton;
    public TextView linkNetbankingButton, noteLabel, completeKycLabel, completedKycLabel, emailLabel, emailValidMsg;
    public Button addEmailButton;
    public Group addBankGroup;
    public View backButton;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * This class never assigns it, so it stays null until set from outside. While it is null, the
     * withdraw click stops with the link-account toast.
     */
    public AIOLinkPaymentMethodRequestData linkedPaymentMethod;
    /**
     * This class never assigns it. While it is null, the withdraw click reports that KYC is not
     * verified, the KYC taps do nothing, and saving the email shows the generic error.
     */
    public JoshProfileDetailsResponseData profileDetails;
    public final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    /**
     * This class never assigns it, so it starts at 0 and fails the 1100 minimum until something
     * else sets it. The withdraw click accepts 1100 through 1000000 inclusive.
     */
    public int withdrawAmount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below; otherwise every lookup returns
        // null and the listener wiring fails.
        setContentView(LayoutIds.activity_withdraw_screen);
        // This is set before the requests below, which pass activity as their context.
        activity = this;
        backButton = findViewById(ViewIds.btn_back_bg);

        winningAmountLabel = findViewById(ViewIds.label_winningamount);
        ((TextView) findViewById(ViewIds.label_withdrawlimits)).setText(String.format(activity.getResources().getString(StringResources.minandmax_withdrawal_amount), 1100, 1000000));
        amountToAddText = findViewById(ViewIds.txt_amounttoadd);
        accountHolderNameText = findViewById(ViewIds.txt_account_holder_name);
        accountNumberText = findViewById(ViewIds.txt_account_number);
        fullNameEdit = findViewById(ViewIds.edit_full_name);
        accountEdit = findViewById(ViewIds.edit_account);
        ifscEdit = findViewById(ViewIds.edit_ifsc);
        addBankDetailsButton = findViewById(ViewIds.btn_add_bank_details);
        closeImage = findViewById(ViewIds.edt_img_close);
        emailValidMsg = findViewById(ViewIds.email_valid_msg);

        addBankGroup = findViewById(ViewIds.add_bank_group);
        kycButton = findViewById(ViewIds.btn_kyc);
        kycInfoCard = findViewById(ViewIds.card_kyc_info);
        completeKycLabel = findViewById(ViewIds.label_complete_kyc_now);
        completedKycLabel = findViewById(ViewIds.label_completed_kyc);

        bankDetailsCard = findViewById(ViewIds.card_bank_details);
        withdrawCashButton = findViewById(ViewIds.btn_withdrawcash);
        linkNetbankingButton = findViewById(ViewIds.btn_linkaccount_netbanking);
        showHistoryCard = findViewById(ViewIds.btn_showwithdrawcashhistory);
        noteLabel = findViewById(ViewIds.label_note);
        withdrawCashLayout = findViewById(ViewIds.withdraw_cash_layout);
        processingLayout = findViewById(ViewIds.withdraw_processing_layout);
        successLayout = findViewById(ViewIds.withdraw_successLayout);
        transactionNumberText = findViewById(ViewIds.txt_txnnumber);
        backToWalletButton = findViewById(ViewIds.btn_back_to_wallet);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);
        paymentView = findViewById(ViewIds.payment_view);
        editButton = findViewById(ViewIds.editBtn);
        emailLabel = findViewById(ViewIds.label_email);
        addEmailButton = findViewById(ViewIds.btn_addemail);
        contactEmailEdit = findViewById(ViewIds.contact_email);

        // Every listener routes to onClick, which tells the sources apart by comparing the view
        // with these fields by identity.
        backButton.setOnClickListener(this);
        addBankDetailsButton.setOnClickListener(this);
        withdrawCashButton.setOnClickListener(this);
        linkNetbankingButton.setOnClickListener(this);
        kycButton.setOnClickListener(this);
        kycInfoCard.setOnClickListener(this);
        showHistoryCard.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        backToWalletButton.setOnClickListener(this);
        contactEmailEdit.setOnClickListener(this);
        editButton.setOnClickListener(this);
        addEmailButton.setOnClickListener(this);


        // Each watcher gets this activity and its own index: 1 to 4 for amount, name, account and
        // email, and 0 for IFSC.
        amountToAddText.addTextChangedListener(new WithdrawCashTextWatcher(this, 1));
        fullNameEdit.addTextChangedListener(new WithdrawCashTextWatcher(this, 2));
        accountEdit.addTextChangedListener(new WithdrawCashTextWatcher(this, 3));
        contactEmailEdit.addTextChangedListener(new WithdrawCashTextWatcher(this, 4));
        ifscEdit.addTextChangedListener(new WithdrawCashTextWatcher(this, 0));

        // The three requests are independent and their answers can arrive in any order. Any code
        // that reads profileDetails or linkedPaymentMethod must allow for null.
        fetchProfile();
        AIOApplication.getRummyBalance2(getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity)).enqueue(new WithdrawCashCallback(this, activity, 2));

        // Started after the views are bound, because fetchPaymentMethod changes the visibility of
        // paymentView and shimmerLayout straight away.
        fetchPaymentMethod();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs on every return from the stopped state, for example after EditProfileActivity from
        // addEmailButton, so a changed email or KYC state is read again.
        fetchProfile();
    }

    /**
     * Set only when the KYC screen is launched; onResume clears it and fetches the profile. On
     * that return onRestart runs first, so both request the profile.
     */
    public boolean returnFromKyc;

    @Override
    public final void onResume() {
        super.onResume();
        if (returnFromKyc) {
            returnFromKyc = false;
            fetchProfile();
        }
    }

    public final void fetchPaymentMethod() {
        // INVISIBLE keeps the payment view's space in the layout while the shimmer placeholder
        // stands in. The answer goes to the callback with code 4.
        paymentView.setVisibility(View.INVISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);
        // fetch Api Call
        AIOApplication.getLinkedPaymentMethods2(getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity)).enqueue(new WithdrawCashCallback(this, activity, 4));
    }


    /**
     * Requests the profile details with callback code 5. onCreate, onRestart and onResume after
     * KYC use it, so the KYC flag read by onClick is refreshed.
     */
    public final void fetchProfile() {
        AIOApplication.getProfileDetails2(activity.getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity)).enqueue(new WithdrawCashCallback(this, activity, 5));
    }

    /**
     * Brings back the form and hides the processing and success views. The back-to-wallet button
     * uses it after a withdrawal.
     */
    public final void showMainLayout() {
        withdrawCashLayout.setVisibility(View.VISIBLE);
        processingLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
    }

    /**
     * Enables the add-bank button only when name, account and IFSC are all non-empty. There is no
     * trim, so a field holding only spaces counts as filled. It is static and takes the activity
     * as an argument, so it can be called with any instance.
     */
    public static void updateAddBankButton(WithdrawCashActivity activity) {
        if (activity.fullNameEdit.getText().toString().isEmpty() ||
                activity.accountEdit.getText().toString().isEmpty() ||
                activity.ifscEdit.getText().toString().isEmpty()) {
            activity.addBankDetailsButton.setEnabled(false);
        } else {
            activity.addBankDetailsButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == addBankDetailsButton) {
            // Builds a "bank-in" link request from the three fields exactly as typed, without
            // trimming, and with an empty final value.
            AIOLinkPaymentMethodRequestData linkPaymentMethodRequestData = new AIOLinkPaymentMethodRequestData("bank-in",
                    fullNameEdit.getText().toString(), accountEdit.getText().toString(),
                    ifscEdit.getText().toString(), "");
            // The progress dialog is shown before the link request is queued with callback code 3.
            AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.updating_payment_method));
            String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
            String loginAuthToken = AIOApplication.getLoginAuthToken(activity);
            AIOServicesInterface aioServicesInterface = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
            aioServicesInterface.linkPaymentMethod(apiKey, loginAuthToken, linkPaymentMethodRequestData)
                    .enqueue(new WithdrawCashCallback(this, activity, 3));
        } else if (view == withdrawCashButton) {
            // A withdrawal can proceed only after editButton is disabled, which the edit branch
            // does right after queueing the email update. While editButton is enabled, the player
            // only gets the update-email toast.
            if (!editButton.isEnabled()) {
                // Both bounds are inclusive: 1100 and 1000000 pass, while 1099 or the default 0
                // shows the limits toast.
                if (withdrawAmount >= 1100 && withdrawAmount <= 1000000) {
                    if (linkedPaymentMethod == null) {
                        AIOApplication.showShortToast(activity, "Please link your account to withdraw cash");
                        return;
                    }
                    // A profile that has not loaded yet is treated like an unverified one and gets
                    // the KYC toast.
                    if (profileDetails != null && profileDetails.ismIsKycVerified()) {
                        // The form is swapped for the processing view before the request is sent.
                        // showMainLayout is the way back.
                        withdrawCashLayout.setVisibility(View.GONE);
                        processingLayout.setVisibility(View.VISIBLE);
                        successLayout.setVisibility(View.GONE);
                        String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                        String authToken = AIOApplication.getLoginAuthToken(activity);
                        // Sends the amount with 0 for both of the other values. For example, 5000
                        // becomes (5000, 0, 0).
                        JoshRaiseWithdrawRequestData raiseWithdrawRequestData = new JoshRaiseWithdrawRequestData(withdrawAmount, 0, 0);
                        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                                .getRaiseWithdrawRequestApi(apiKey, authToken, raiseWithdrawRequestData)
                                .enqueue(new WithdrawCashCallback(this, activity, 1));
                    } else {
                        AIOApplication.showShortToast(activity, "KYC needs to verified");
                    }
                } else {
                    AIOApplication.showShortToast(activity, activity.getResources().getString(StringResources.withdrawal_limits, 1100, 1000000));
                }
            } else {
                if (editButton.isEnabled()) {
                    AIOApplication.showShortToast(activity, getResources().getString(StringResources.update_email));
                    return;
                }
            }
        } else if (view == linkNetbankingButton) {
            // Turns the screen into the bank-entry form: it shows the entry group, note and add
            // button, and hides both this link and the withdraw button.
            linkNetbankingButton.setVisibility(View.GONE);
            addBankGroup.setVisibility(View.VISIBLE);
            noteLabel.setVisibility(View.VISIBLE);
            addBankDetailsButton.setVisibility(View.VISIBLE);
            withdrawCashButton.setVisibility(View.GONE);
        } else if (view == kycButton || view == kycInfoCard) {
            // Opens KYC only for a loaded profile that is not verified. With no profile, or an
            // already verified one, the tap does nothing.
            if (profileDetails != null && !profileDetails.ismIsKycVerified()) {
                // The flag is set before launching, so onResume on the way back fetches the
                // profile again.
                returnFromKyc = true;
                Intent kycIntent = new Intent(this, KycActivity.class);
                AIOApplication.startActivityWithoutAnimation(activity,kycIntent);
            }
        } else if (view == showHistoryCard) {
            Intent intent = new Intent(this, WithdrawalTransactionsActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (view == closeImage) {
            amountToAddText.setText("");
        } else if (view == backToWalletButton) {
            showMainLayout();
        } else if (view == addEmailButton) {
            Intent intent = new Intent(this, EditProfileActivity.class);
            startActivity(intent);

        } else if (view == editButton) {
            // The email is trimmed, so a field of spaces counts as empty and gets the enter-email
            // toast.
            String emailId = contactEmailEdit.getText().toString().trim();
            boolean emptyFields = false;
            if (emailId.isEmpty()) {
                emptyFields = true;
                AIOApplication.showShortToast(activity, "please enter email id");
            }
            if (profileDetails != null) {
                // Saves only when the field is non-empty and emailValidMsg is hidden. The
                // visibility of that message, set elsewhere, is the only validity test here.
                if (!emptyFields && emailValidMsg.getVisibility() == View.GONE) {
                    String userName = profileDetails.getmUserName() == null || profileDetails.getmUserName().equalsIgnoreCase(profileDetails.getmUserName().trim()) ? null : profileDetails.getmUserName().trim();
                    // Sends the typed email only when it differs from the stored one, ignoring
                    // case. An unchanged email is sent as null.
                    String email = profileDetails.getmEmail() != null && profileDetails.getmEmail().equalsIgnoreCase(contactEmailEdit.getText().toString().trim()) ? null : contactEmailEdit.getText().toString().trim();
                    String sex = profileDetails.getmSex() == null || profileDetails.getmSex().equalsIgnoreCase(profileDetails.getmSex().trim()) ? null : profileDetails.getmSex().trim();
                    // The remaining fields are copied from the loaded profile, so the update
                    // carries the current values back.
                    JoshUpdateProfileRequest updateRequest = new JoshUpdateProfileRequest(profileDetails.getmFirstName(),
                            profileDetails.getmLastname(),
                            userName,
                            profileDetails.getmAddress(),
                            profileDetails.getmCity(),
                            profileDetails.getmCountry(),
                            profileDetails.getmDateOfBirth(),
                            sex,
                            profileDetails.getmPinCode(),
                            profileDetails.getmState());
                    // The email is set on the field after construction because the constructor
                    // takes no email.
                    updateRequest.email = email;
                    AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.updating_profiledata));
                    String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                    String authToken = AIOApplication.getLoginAuthToken(activity);
                    AIOServicesInterface aioServicesInterface = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
                    aioServicesInterface.updateProfile(apiKey, authToken, updateRequest)
                            .enqueue(new WithdrawCashCallback(this, activity, 0));
                    // The button is disabled as soon as the request is queued, not on success.
                    // This is what opens the withdraw branch above.
                    editButton.setEnabled(false);
                } else {
                    AIOApplication.showShortToast(activity, "Please enter valid email");
                }
            } else {
                AIOApplication.showShortToast(activity, activity.getResources().getString(StringResources.something_went_wromg));
            }


        }
    }

}
