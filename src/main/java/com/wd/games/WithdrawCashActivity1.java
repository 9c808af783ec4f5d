/*
 * Runs the newer withdrawal screen, where the player types an amount, picks a linked bank account
 * and a priority option, and raises a withdrawal request. onCreate binds the views, prepares the
 * priority adapter, and then starts five requests: balance, priority list, linked accounts,
 * profile and past withdrawals. Each request goes to a WithdrawCallback that gets this activity
 * and its own code. The proceed click reads the public fields profileDetails, linkedAccounts,
 * selectedBankId, selectedPriority and withdrawAmount to decide whether the request may go out.
 * The profile is fetched again on restart and after the profile editor, and the accounts again
 * when a new intent carries the bank-update extra.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.m2_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.model.JoshRaiseWithdrawRequestData;
import com.wd.games.model.PriorityList;
import com.wd.games.util.AIOApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WithdrawCallback;
import app.callbacks.WithdrawResponseCallback;

import app.network.ApiClient;

import handlers.ClickHandler;

import app.ui2.BankAndNavigationAdapter;
import app.ui2.PlaceholderListener;
import app.ui2.PriorityListAdapter;
import app.ui2.PriorityListener;
import app.ui2.TransactionListAdapter;

public class WithdrawCashActivity1 extends MainActivity implements View.OnClickListener, PriorityListener,PlaceholderListener, ClickHandler {
    public static final int defaultValue = 0;
    public WithdrawCashActivity1 activity;
    public Button proceedButton, backToWalletButton, backToWalletCloseButton;
    public TextView serviceChargeError;
    public ImageView closeImage, backImage;
    public ConstraintLayout bankDetailsLayout, successLayout, processingLayout;
    public TextView winningAmountLabel, addBankText,errorEditText, titleText, messageText, actionText;
    public EditText amountEdit;
    public CardView addBankCard;
    public RecyclerView bankDetailsRecyclerView;
    public RecyclerView withdrawRecyclerView;
    public RecyclerView priorityRecyclerView;
    public AppCompatButton faqButton;

    /**
     * This class never assigns it. While it is null, proceed stops with the link-account toast.
     */
    public List linkedAccounts;
    public TransactionListAdapter withdrawAdapter;
    public BankAndNavigationAdapter bankAdapter;
    public PriorityListAdapter priorityAdapter;

    /**
     * This class never assigns it, so it stays 0 until set from outside. Proceed accepts 1100
     * through 1000000 inclusive.
     */
    public int withdrawAmount;

    /**
     * 0 means no bank is chosen. Proceed refuses 0 before it checks whether the profile has
     * loaded.
     */
    public int selectedBankId;
    /**
     * Written by updatePriorityWarning. While it is null, proceed sends priority id 0.
     */
    public PriorityList selectedPriority;
    /**
     * Set when the profile editor is opened from actionText; onResume clears it and fetches the
     * profile.
     */
    public boolean returnFromEditProfile;
    public ShimmerFrameLayout shimmerViewContainer,bankShimmerLayout;
    public JoshProfileDetailsResponseData profileDetails;

    public float winningBalance;

    /**
     * priorityList is the same instance handed to the priority adapter, so adding to it changes
     * the adapter's data.
     */
    public final ArrayList pendingList = new ArrayList<>(),
            withdrawList = new ArrayList(),
            priorityList = new ArrayList<>();
    public int pendingCount;

    public LinearLayout headersLayout;
    public LinearLayout emailPromptLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates this screen's layout into the base activity's layout. Every findViewById below
        // depends on this running first.
        inflateStubLayout(LayoutIds.activity_withdraw_screen1);
        activity = this;

        priorityRecyclerView = findViewById(ViewIds.rvPriorityList);
        // Needs activity and priorityRecyclerView, which are set just above. It also runs before
        // the priority request is queued, so the adapter and its list already exist when the
        // answer arrives.
        setupPriorityAdapter();
        messageText = findViewById(ViewIds.tvMessage);
        actionText = findViewById(ViewIds.tvAction);
        actionText.setOnClickListener(this);
        emailPromptLayout = findViewById(ViewIds.email_prompt_layout);
        faqButton = findViewById(ViewIds.withdraw_faq);
        bankDetailsRecyclerView = findViewById(ViewIds.bank_details_recyclerview);
        addBankCard = findViewById(ViewIds.card_bankNew_acc);
        addBankText = findViewById(ViewIds.txt_add_bank);
        proceedButton = findViewById(ViewIds.btnProceed);
        winningAmountLabel = findViewById(ViewIds.label_winningamount);
        closeImage = findViewById(ViewIds.edt_img_close);
        amountEdit = findViewById(ViewIds.edt_amounttoadd);
        backImage = findViewById(ViewIds.navigateBack);
        bankDetailsLayout = findViewById(ViewIds.linear_bank_details);
        successLayout = findViewById(ViewIds.withdraw_successLayout);
        processingLayout = findViewById(ViewIds.withdraw_processing_layout);
        backToWalletCloseButton = findViewById(ViewIds.btn_back_to_wallet_close);
        backToWalletButton = findViewById(ViewIds.btn_back_to_wallet);
        bankShimmerLayout = findViewById(ViewIds.bankShimmerLayout);
        titleText = findViewById(ViewIds.tvTitle);
        errorEditText = findViewById(ViewIds.errorEditText);
        serviceChargeError = findViewById(ViewIds.errorServiceCharge);

        withdrawRecyclerView = findViewById(ViewIds.withdraw_recyclerview);
        shimmerViewContainer = findViewById(ViewIds.shimmer_view_container);
        headersLayout = findViewById(ViewIds.layout_headers);

        proceedButton.setOnClickListener(this);
        errorEditText.setOnClickListener(this);
        addBankCard.setOnClickListener(this);
        addBankText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        backToWalletButton.setOnClickListener(this);
        backToWalletCloseButton.setOnClickListener(this);
        backImage.setOnClickListener(this);

        faqButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(new m2_2(this, 10));

        titleText.setText("Withdrawal");

        // The requests start only after every view is bound, so callbacks that touch views find
        // them set.
        fetchPaymentMethods();
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);

        ApiClient.getLegacyApiClient()
                .create(AIOServicesInterface.class).getPriorityList(apiKey, authToken)
                .enqueue(new WithdrawCallback(this, activity, 2));


        refreshBankAccounts();

        fetchProfileDetails();
        fetchWithdrawRequests2();
        initBaseActivity(this);
    }

    /**
     * Shows the shimmer and hides the list until the callback with code 0 handles the answer.
     */
    public final void fetchWithdrawRequests2() {
        shimmerViewContainer.setVisibility(View.VISIBLE);
        withdrawRecyclerView.setVisibility(View.GONE);

        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);
        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                .getWithdrawRequestListApi(apiKey, authToken)
                .enqueue(new WithdrawCallback(this, activity, 0));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs on every return from the stopped state, so a profile changed elsewhere, such as a
        // verified email, is read again.
        fetchProfileDetails();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On a return from EditProfileActivity, onRestart has already requested the profile, so
        // this asks again.
        if (returnFromEditProfile) {
            returnFromEditProfile = false;
            fetchProfileDetails();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a new intent carrying Bank_update reloads the accounts; any other new intent leaves
        // the screen unchanged.
        if (intent.hasExtra("Bank_update")) {
            refreshBankAccounts();
        }
    }

    public final void refreshBankAccounts() {
        // INVISIBLE keeps the list's space in the layout while the shimmer shows. The answer goes
        // to the callback with code 3.
        bankShimmerLayout.setVisibility(View.VISIBLE);
        bankDetailsRecyclerView.setVisibility(View.INVISIBLE);
        // fetch Api Call
        AIOApplication.getLinkedPaymentMethods2(getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity)).enqueue(new WithdrawCallback(this, activity, 3));
    }


    public final void fetchProfileDetails() {
        AIOApplication.getProfileDetails2(activity.getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity)).enqueue(new WithdrawCallback(this, activity, 4));

    }

    @Override
    public void onClick(View view) {

        if (view == faqButton) {
            Intent intent = new Intent(this, FAQActivity.class);
            // Tells the FAQ screen which screen opened it.
            intent.putExtra("intent_from_activiy", "Withdrawal Activity");
            startActivity(intent);
        } else if (view == null) {
            startActivity(new Intent(this, ManangeBankActivity.class));
        } else if (view == addBankCard || view == addBankText) {
            startActivity(new Intent(this, AddBankDetailsActivity.class));
        } else if (view == proceedButton) {

            // The email check runs first, but only on a loaded profile. With no profile the flow
            // continues and ends at the generic error below.
            if (profileDetails != null && !profileDetails.isEmailVerified()) {
                AIOApplication.showShortToast(activity, "Please verify your email to proceed.");
                return;
            }
            // Inclusive range: 1100 and 1000000 pass, and 1099 shows the limits toast.
            if (withdrawAmount >= 1100 && withdrawAmount <= 1000000) {
                if (linkedAccounts == null) {
                    AIOApplication.showShortToast(activity, "Please link your account to withdraw cash");
                } else {
                    if (profileDetails == null || selectedBankId == 0) {
                        // A missing bank wins over a missing profile: when both are missing, the
                        // player sees the select-bank toast.
                        if (selectedBankId == 0) {
                            AIOApplication.showShortToast(activity, "Please select bank to continue");
                            return;
                        }
                        // The profile (and with it the email check above) has not loaded.
                        AIOApplication.showShortToast(activity, activity.getResources().getString(StringResources.something_went_wromg));
                        return;
                    } else {
                        // Disabled before the request is queued, and nothing in this class enables
                        // it again.
                        proceedButton.setEnabled(false);

                        hideKeyboard();

                        // Falls back to 0 when no priority has been chosen. For example, 5000 with
                        // bank 12 and no priority becomes (5000, 12, 0).
                        int priorityId = selectedPriority != null ? selectedPriority.getPriorityId() : 0;
                        showProgress("Raising withdrawal request, please wait");
                        String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                        String authToken = AIOApplication.getLoginAuthToken(activity);
                        JoshRaiseWithdrawRequestData raiseWithdrawRequestData = new JoshRaiseWithdrawRequestData(withdrawAmount, selectedBankId, priorityId);
                        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                                .getRaiseWithdrawRequestApi(apiKey, authToken, raiseWithdrawRequestData)
                                .enqueue(new WithdrawResponseCallback(this, activity));
                    }
                }
            } else {
                AIOApplication.showShortToast(activity, activity.getResources().getString(StringResources.withdrawal_limits, 1100, 1000000));
            }

        } else if (view == closeImage) {
            amountEdit.setText("");

        } else if (view == backImage) {
            onBackPressed();
        } else if (view == actionText) {
            startActivity(new Intent(this, EditProfileActivity.class));
            // The flag makes onResume fetch the profile once the player comes back from the
            // editor.
            returnFromEditProfile = true;
        }
    }

    /**
     * Records the chosen priority even before the profile loads, then compares the priority's
     * percentage with the profile's commission. The warning shows only when the priority's value
     * is lower or the commission cannot be parsed. When the commission is null, the warning keeps
     * its current state.
     */
    public final void updatePriorityWarning(PriorityList priorityItem) {
        selectedPriority = priorityItem;
        if (profileDetails == null) {
            return;
        }
        if (profileDetails.getmCommisionPct() != null) {
            String commisionPct = profileDetails.getmCommisionPct();
            // Validate if commision pct is number.
            try {
                // Commas are removed and spaces trimmed before parsing, so " 2.5 " gives 2.5 and
                // "1,000" gives 1000. Text such as "2%" throws, and the catch shows the warning.
                BigDecimal profileCommision = new BigDecimal(commisionPct.replace(",", "").trim());

                BigDecimal priorityPct = BigDecimal.valueOf(priorityItem.getPriorityPct());
                // compareTo ignores scale, so 2.0 against 2.00 counts as equal and hides the
                // warning, while a priority of 1.5 against a commission of 2 shows it.
                if (priorityPct.compareTo(profileCommision) > 0) {
                    serviceChargeError.setVisibility(View.GONE);
                } else if ((priorityPct.compareTo(profileCommision) < 0)) {
                    serviceChargeError.setVisibility(View.VISIBLE);
                    priorityItem.getCode().equalsIgnoreCase("normal-priority");
                } else {
                    serviceChargeError.setVisibility(View.GONE);

                }
            } catch (Exception exception) {
                serviceChargeError.setVisibility(View.VISIBLE);
            }
        }
    }


    public final void setupPriorityAdapter() {
        WithdrawCashActivity1 context = activity;
        ArrayList items = priorityList;
        PriorityListAdapter adapter = new PriorityListAdapter();
        new ArrayList<>();
        // Starts at -1, which matches no row index.
        adapter.selectedIndex = -1;
        adapter.context = context;
        // The adapter gets the priorityList instance itself, not a copy.
        adapter.items = items;
        try {
            adapter.callbackHost = this;
        } catch (Exception e) {
        }
        priorityAdapter = adapter;
        priorityRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, priorityRecyclerView);
        AppHelpers.setLinearLayout(1, priorityRecyclerView);
        priorityRecyclerView.setAdapter(priorityAdapter);
    }


    /**
     * Despite the name, this requests the balance (getRummyBalance2) and passes it to the callback
     * with code 1.
     */
    public final void fetchPaymentMethods() {
        AIOApplication.getRummyBalance2(getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity)).enqueue(new WithdrawCallback(this, activity, 1));
    }

    /**
     * Shows the bank form and hides the processing and success views. It is static and takes the
     * activity to act on.
     */
    public static void showBankDetailsLayout(WithdrawCashActivity1 activity) {
        activity.bankDetailsLayout.setVisibility(View.VISIBLE);
        activity.processingLayout.setVisibility(View.GONE);
        activity.successLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter over withdrawList on each call and attaches it. activity.activity is
     * the same instance, assigned in onCreate.
     */
    public static void setupWithdrawAdapter(WithdrawCashActivity1 activity) {
        activity.withdrawAdapter = new TransactionListAdapter(activity.activity, activity.withdrawList,false,1);
        activity.withdrawRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, activity.withdrawRecyclerView);
        activity.withdrawRecyclerView.setAdapter(activity.withdrawAdapter);
    }

}
