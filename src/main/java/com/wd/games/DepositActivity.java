/*
 * Runs the wallet deposit screen, where the user picks or types an amount, may apply a coupon,
 * chooses a payment gateway and proceeds. onCreate binds the views and listeners, builds a hidden
 * status popup, and starts three asynchronous requests (manual bank details, promotions, deposit
 * gateway types) whose callback objects receive this activity. validateAmount checks the typed
 * amount against server limits or the 500 to 1000000 defaults and stores the parsed value in
 * enteredAmount, which applyCoupon then sends. On proceed, manual gateway types hand off to
 * DepositManualActivity through intent extras, and every other gateway starts a transaction over
 * Retrofit. isWebViewOpen tracks the payment web view, changes what the back button does, and
 * resetWebView returns the user to the form.
 */
package com.wd.games;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.adapters.OffersAdapter;
import com.wd.games.adapters.PaymentAdapter;
import com.wd.games.analytics.AnalyticsEvents;
import com.wd.games.common.AppUtils;
import com.wd.games.comparators.OfferComparator;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.ARGSType;
import com.wd.games.model.JoshInitiateTransactionRequest;
import com.wd.games.model.ManualPGBankDetailsObject;
import com.wd.games.model.OffersResponseData;
import com.wd.games.model.WdPaymentGatewayObject;
import app.network.ApiClient;
import app.network.HeaderInterceptor;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.ViewUtils;

import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the click listener for the amount chips, coupon action, back arrow and proceed card, and
 * as the selection listener for both the offers and payment adapters, so one instance is shared by
 * all of them.
 */
public class DepositActivity extends MainActivity implements View.OnClickListener, OffersAdapter.OfferSelectionListener, PaymentAdapter.PaymentSelectionListener {
    public static final String TAG = DepositActivity.class.getName();

    public EditText amountInput, couponInput, upiInput;
    public TextView amountErrorText, emptyOffersText, amountLabel, couponActionText, couponStatusText, titleText, minMaxLabel, invalidUpiText;
    public CardView proceedCard;
    public RecyclerView offersRecycler;
    public RecyclerView paymentRecycler;
    public Context context;
    /**
     * Last coupon result from applyCoupon; its bonus and cash are forwarded on proceed whenever it
     * is non-null.
     */
    public AIOApplyCouponResponse couponResponse;
    public ImageView backButton;

    /**
     * Set by validateAmount from the amount field and reset to 0.0 when parsing fails; applyCoupon
     * and the coupon analytics read it, so they use the amount as of the last validation.
     */
    public double enteredAmount = 0.0;

    public PaymentAdapter paymentAdapter;
    public ConstraintLayout parentLayout, shimmerLayout;
    public boolean paymentInitiated;

    public WebView paymentWebView;

    public ShimmerFrameLayout paymentShimmer;

    /**
     * Code of the chosen gateway; null or empty means none is chosen, and onClick then refuses to
     * start a deposit.
     */
    public String selectedPgCode;
    /**
     * Gateway type compared on proceed: "manual", "manual-upi" and "manual-upi-scan" go to the
     * manual screen, and any other value goes to the online initiate call.
     */
    public String pgType = "";

    /**
     * Passed unchanged to DepositManualActivity as the "bank_details" extra.
     */
    public ManualPGBankDetailsObject bankDetails;

    /**
     * The same list instance is handed to every PaymentAdapter built here, so changes to it
     * followed by notifyDataSetChanged show up in the gateway row.
     */
    public List<WdPaymentGatewayObject> paymentGateways = new ArrayList<>();


    /**
     * True while the payment web view is the active screen; onBackPressed uses it to require a
     * double press, and resetWebView clears it.
     */
    public boolean isWebViewOpen = false;
    public TextView chip500, chip1000, chip5000, chip25000, chip100000;
    /**
     * Replaced on each SortOfferByCreateDatePriority call with the sorted copy that backs the
     * offers adapter.
     */
    public List<OffersResponseData> offers = new ArrayList<>();
    /**
     * Arms the two-second double-press window in onBackPressed.
     */
    public boolean backPressedOnce = false;
    /**
     * Server-supplied deposit limits as strings; while either one is empty, validateAmount falls
     * back to the 500 and 1000000 defaults.
     */
    public String minAmount = "", maxAmount = "";
    public AlertDialog.Builder statusDialogBuilder;
    public ViewGroup contentRoot;
    public View statusPopupView;
    /**
     * Built once in onCreate from the inflated payment status popup and reused, so its text views
     * can be filled before each show.
     */
    public AlertDialog statusDialog;
    public ImageView closeButton, statusImage;
    public Button backToWalletButton;
    public TextView transactionIdText, popupAmountText, bankText, paymentTypeText, paymentStatusText;


    /**
     * Binds views and listeners first, so that every network callback started at the end can touch
     * the views safely.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayout(R.layout.activity_deposit);
        context = this;

        // Records the screen view and the visit event once per creation, before any view work.
        AnalyticsEvents.logScreenView(this, "Deposit");
        AppUtils.logEvent(this, "af_Deposit_Visited");
        amountInput = (EditText) findViewById(R.id.edt_input_money);
        amountErrorText = (TextView) findViewById(R.id.errorEditText);
        proceedCard = findViewById(R.id.cardProceed);
        backButton = findViewById(R.id.navigateBack);
        ProgressBar loader = (ProgressBar) findViewById(R.id.loader);
        amountLabel = findViewById(R.id.tvAmount);
        emptyOffersText = findViewById(R.id.emptyOffer);
        emptyOffersText = (TextView) findViewById(R.id.label_emptycoupons_msg);
        offersRecycler = findViewById(R.id.offerCard);
        LinearLayout rl_edt_txt_layout = findViewById(R.id.rl_edt_txt_layout);
        upiInput = (EditText) findViewById(R.id.edt_enter_upi_id);
        invalidUpiText = findViewById(R.id.txt_invalidUPIid);
        couponInput = (EditText) findViewById(R.id.edit_txt_redeem_code);
        // Upper-cases coupon text as it is typed, so codes set from offers or intents and codes
        // typed by hand share one form.
        couponInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        couponStatusText = (TextView) findViewById(R.id.txt_InvalidRedeemCode);
        couponActionText = (TextView) findViewById(R.id.edt_txt_remove);
        paymentRecycler = findViewById(R.id.paymentCard);
        ScrollView scrollView = findViewById(R.id.scrollView);

        paymentRecycler = findViewById(R.id.paymentCard);
        // Gateways scroll horizontally; the adapter is built over the shared paymentGateways list,
        // which starts empty and fills once the gateway types request returns.
        paymentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        paymentAdapter = new PaymentAdapter(context, paymentGateways, DepositActivity.this);
        paymentRecycler.setAdapter(paymentAdapter);

        parentLayout = findViewById(R.id.parentLayout);
        shimmerLayout = findViewById(R.id.shimmer_animation);
        paymentWebView = findViewById(R.id.payment_webview);
        paymentShimmer = findViewById(R.id.paymentShimmerLayout);
        chip500 = findViewById(R.id.btn_500);
        chip1000 = findViewById(R.id.btn_1000);
        chip5000 = findViewById(R.id.btn_5000);
        chip25000 = findViewById(R.id.btn_25000);
        chip100000 = findViewById(R.id.btn_100000);
        chip500.setOnClickListener(this);
        chip1000.setOnClickListener(this);
        chip5000.setOnClickListener(this);
        chip25000.setOnClickListener(this);
        chip100000.setOnClickListener(this);
        titleText = findViewById(R.id.tvTitle);
        minMaxLabel = findViewById(R.id.label_min_max);
        // The proceed card starts with only the border drawable and no pink tint; validateAmount
        // adds the tint once the amount is in range.
        proceedCard.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.proceed_button_border));


        couponActionText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        proceedCard.setOnClickListener(this);
        titleText.setText("Deposit");

        // The text watchers get this activity so they can call back into it, for example to
        // validate the amount or reset the coupon state as the text changes.
        couponInput.addTextChangedListener(new CouponCodeWatcher(this));
        couponActionText.setOnClickListener(this);

        amountInput.addTextChangedListener(new AmountWatcher(this));

        upiInput.addTextChangedListener(new UpiIdWatcher(this));

        // Payment status popup

        statusDialogBuilder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        contentRoot = (ViewGroup) findViewById(android.R.id.content);
        // Inflated against the content root without attaching it, so the popup's layout params
        // resolve while the view still belongs only to the dialog.
        statusPopupView = LayoutInflater.from(context).inflate(R.layout.payment_status_popup, contentRoot, false);
        statusDialogBuilder.setView(statusPopupView);
        statusDialog = statusDialogBuilder.create();
        closeButton = statusPopupView.findViewById(R.id.button_close);



        statusImage = statusPopupView.findViewById(R.id.image_status);
        backToWalletButton = statusPopupView.findViewById(R.id.btn_back_to_wallet);
        paymentTypeText = statusPopupView.findViewById(R.id.txtPaymentType);
        bankText = statusPopupView.findViewById(R.id.txtBank);
        popupAmountText = statusPopupView.findViewById(R.id.text_Amount);

        transactionIdText = statusPopupView.findViewById(R.id.text_transaction_id);
        paymentStatusText = statusPopupView.findViewById(R.id.txtpaymentStatus);


        // Close and back-to-wallet actions on the status popup are handled by separate listener
        // classes that hold this activity.
        closeButton.setOnClickListener(new StatusPopupCloseListener(this));

        backToWalletButton.setOnClickListener(new BackToWalletClickListener(this));


        // Bank details are requested even when offline; the callback gets both the activity and
        // the context.
        AIOApplication.getManualBankDetailsCall(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getAuthToken(context)).enqueue(new BankDetailsCallback(this, context));

        // Promotions load only when the network is up: the shimmer covers the hidden form and the
        // offers row until PromotionsCallback runs.
        if (AIOApplication.isNetworkAvailable(context)) {

            if (shimmerLayout.getVisibility() == View.GONE) {
                shimmerLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.INVISIBLE);
            }
            offersRecycler.setVisibility(View.GONE);
            emptyOffersText.setVisibility(View.GONE);

            AIOApplication.getPromotionsCall(context.getResources().getString(R.string.aoi_server_api_key), AIOApplication.getAuthToken(context)).enqueue(new PromotionsCallback(this));
        } else {

            // Offline path: the shimmer is removed, the form stays invisible, and the empty-offers
            // label reports the missing connection instead.
            ViewUtils.showErrorToastWithFlag(context, R.string.no_internet_err, context, true);
            if (shimmerLayout.getVisibility() == View.VISIBLE) {
                shimmerLayout.setVisibility(View.GONE);
            }
            parentLayout.setVisibility(View.INVISIBLE);
            emptyOffersText.setVisibility(View.VISIBLE);
            ViewUtils.setTextRes(context, R.string.no_internet_err, emptyOffersText);


        }
        // Gateway types are fetched for the "deposit" flow whatever the network state; the payment
        // shimmer stays visible until PaymentGatewayTypesCallback handles the reply.
        paymentShimmer.setVisibility(View.VISIBLE);
        String serverKey = getResources().getString(R.string.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(context);
        ApiClient.getClient().create(AIOServicesInterface.class).getPaymentGatewayTypes(serverKey, authToken, "deposit").enqueue(new PaymentGatewayTypesCallback(this, context));

    }

    /**
     * Clears the entered amount and the selected payment gateway and rebuilds the gateway list.
     */
    public static void resetDepositForm(DepositActivity activity) {
        // Clearing the amount first leaves the field empty, and it fires the amount watcher.
        activity.amountInput.getText().clear();
        if (activity.amountInput.getText() != null && !ViewUtils.isEmpty(activity.amountInput)) {
            if (Double.parseDouble(activity.amountInput.getText().toString().trim().replace(",", "")) >= 500.0) {
                activity.proceedCard.setBackgroundDrawable(ContextCompat.getDrawable(activity.context, R.drawable.proceed_button_border));
                activity.proceedCard.setBackgroundTintList(ContextCompat.getColorStateList(activity.context, R.color.primary_pink));
            } else {
                activity.proceedCard.setBackgroundDrawable(ContextCompat.getDrawable(activity.context, R.drawable.proceed_button_border));
            }
        }
        // A null code makes the next proceed click ask for a gateway again.
        activity.selectedPgCode = null;
        // A fresh adapter over the same gateway list replaces the old one, so no state held by the
        // old adapter carries over.
        activity.paymentAdapter = new PaymentAdapter(activity, activity.paymentGateways, activity);
        activity.paymentRecycler.setAdapter(activity.paymentAdapter);
        activity.paymentAdapter.notifyDataSetChanged();
        // The UPI field and its error are hidden and emptied, so a UPI address typed for an
        // earlier gateway is not sent with the next request.
        activity.invalidUpiText.setVisibility(View.GONE);
        activity.upiInput.setVisibility(View.GONE);
        activity.upiInput.setText("");
    }

    /**
     * Rebuilds the offers row from AIOApplication.offersMap: the values are copied, sorted with
     * OfferComparator, reversed so the order runs opposite to the comparator's, and shown through
     * a new horizontal adapter.
     */
    public static void SortOfferByCreateDatePriority(DepositActivity activity)
    {
        ArrayList<OffersResponseData> disList = new ArrayList<>();
        ArrayList<OffersResponseData> valList = new ArrayList<>();

        // Working on a copy leaves the shared map untouched by the sort and reverse.
        valList.addAll(AIOApplication.offersMap.values());
        disList.addAll(valList);

        if (disList.size() > 0) {
            try {
                // If the comparator throws, the exception is swallowed and the list keeps whatever
                // order it had reached, so the row still shows.
                Collections.sort(disList, new OfferComparator());
                Collections.reverse(disList);
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        // The activity field now points at the new list, which the new adapter also holds.
        activity.offers = disList;
        final OffersAdapter offersAdapter = new OffersAdapter(activity.context, activity.offers);
        activity.offersRecycler.setLayoutManager(new LinearLayoutManager(activity.context, LinearLayoutManager.HORIZONTAL, false));
        activity.offersRecycler.setAdapter(offersAdapter);
        offersAdapter.notifyDataSetChanged();
        // Visibility follows the size of the list given to the adapter.
        if (disList.size() > 0) {
            activity.offersRecycler.setVisibility(View.VISIBLE);
            activity.emptyOffersText.setVisibility(View.GONE);
        } else {
            activity.offersRecycler.setVisibility(View.GONE);
            activity.emptyOffersText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the red invalid-coupon message and logs the coupon result as "No" with the current
     * code and enteredAmount; applyCoupon uses it when the body is null or invalid, when no error
     * body parses, and on network failure.
     */
    public static void showInvalidCoupon(DepositActivity activity) {
        activity.couponStatusText.setVisibility(View.VISIBLE);
        activity.couponStatusText.setTextColor(activity.getResources().getColor(R.color.invalid_red));
        activity.couponStatusText.setText(activity.getResources().getString(R.string.invalid_coupon));
        Context context = activity.context;
        // The code is read after the message is set, but the input itself is left unchanged, so
        // the user can correct it.
        String couponCode = ViewUtils.getTextString(activity.couponInput);
        double amount = activity.enteredAmount;
        activity.couponStatusText.getText().toString();
        AnalyticsEvents.logCouponResult(context, couponCode, amount, "No");
    }

    /**
     * Returns true only when the amount text parses and lies within the limits, inclusive at both
     * ends. As side effects it updates enteredAmount, the error label and the proceed card tint.
     * Any parse failure, for example text like "1,000" or "12a", lands in the catch, sets
     * enteredAmount to 0.0 and returns false.
     */
    public final Boolean validateAmount() {

        Boolean status = true;

        // The raw text is parsed without trimming or removing commas.
        String amt = amountInput.getText().toString();

        // Defaults used when the server limits are not both known.
        int maxValue = 1000000;
        int minValue = 500;
        double d_max = Double.parseDouble(Integer.toString(maxValue));
        double d_min = Double.parseDouble(Integer.toString(minValue));
        try {
            // Server limits apply only when both strings are non-empty; if either string is not a
            // number, the catch below turns the check into a failure.
            if (!minAmount.equalsIgnoreCase("") && !maxAmount.equalsIgnoreCase("")) {

                float minLimit = Float.parseFloat(minAmount);
                float maxLimit = Float.parseFloat(maxAmount);
                if (!amt.equalsIgnoreCase("") && !amt.isEmpty()) {
                    // enteredAmount is stored before the range test, so it holds out-of-range
                    // values too.
                    enteredAmount = Double.parseDouble(amt);
                    if (enteredAmount < minLimit || enteredAmount > maxLimit) {
                        // While the error label is still blank, the minimum message is used for
                        // either side of the range; once it holds text, the message follows the
                        // side crossed. For example, with limits 100 and 50000 and an already
                        // shown error, 60000 gets the maximum message.
                        if (amountErrorText.getText().equals("") || amountErrorText.getText().length() == 0) {

                            amountErrorText.setText(getString(R.string.txn_amt_is_very_low_min_n_req, minAmount));

                        } else {

                            if (enteredAmount < minLimit) {

                                amountErrorText.setText(getString(R.string.txn_amt_is_very_low_min_n_req, minAmount));

                            }
                            if (enteredAmount > maxLimit) {

                                amountErrorText.setText(getString(R.string.txn_amt_not_in_range_n_req, maxAmount));

                            }
                        }

                        // An out-of-range amount shows the error and drops the pink tint, leaving
                        // only the border drawable.
                        amountErrorText.setVisibility(View.VISIBLE);
                        proceedCard.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.proceed_button_border));
                        proceedCard.setBackgroundTintList(null);
                        status = false;
                    } else {
                        amountErrorText.setVisibility(View.GONE);
                        proceedCard.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.proceed_button_border));
                        // An in-range amount hides the error and restores the pink tint.
                        proceedCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary_pink));
                        status = true;
                    }
                } else {
                    // For empty input the minimum message is written and false is returned; the
                    // label's visibility is left as it was.
                    amountErrorText.setText(getString(R.string.txn_amt_is_very_low_min_n_req, minAmount));
                    status = false;
                }
            } else {
                // Mirrors the branch above, using the defaults; for example, 499 fails with the
                // minimum message "500", and 500 and 1000000 both pass.
                String minVal = Integer.toString(minValue);
                String maxVal = Integer.toString(maxValue);
                if (!amt.equalsIgnoreCase("") && !amt.isEmpty()) {
                    enteredAmount = Double.parseDouble(amt);
                    if (enteredAmount < d_min || enteredAmount > d_max) {
                        if (amountErrorText.getText().equals("") || amountErrorText.getText().length() == 0) {

                            amountErrorText.setText(getString(R.string.txn_amt_is_very_low_min_n_req, minVal));

                        } else {

                            if (enteredAmount < d_min) {

                                amountErrorText.setText(getString(R.string.txn_amt_is_very_low_min_n_req, minVal));

                            }
                            if (enteredAmount > d_max) {

                                amountErrorText.setText(getString(R.string.txn_amt_not_in_range_n_req, maxVal));

                            }
                        }

                        amountErrorText.setVisibility(View.VISIBLE);
                        proceedCard.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.proceed_button_border));
                        proceedCard.setBackgroundTintList(null);
                        status = false;
                    } else {
                        proceedCard.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.proceed_button_border));
                        proceedCard.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary_pink));
                        amountErrorText.setVisibility(View.GONE);
                        status = true;
                    }
                } else {
                    amountErrorText.setText(getString(R.string.txn_amt_is_very_low_min_n_req, minVal));
                    status = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to 0.0 keeps an unparsable amount from being sent with a coupon.
            enteredAmount = 0.0;
            status = false;
        }
        return status;
    }

    /**
     * "Transaction Success" is always "No", whatever status is passed.
     */
    public final void logAddCashTransaction(String mPGName, String mPgCode, String amount, String status, String failureReason) {
        // Builds MoEngage properties from the given gateway name, channel, amount, status and
        // failure reason, and tracks them as "Add Cash Transaction" with this.context.
        Properties properties = new Properties();
        properties.addAttribute("Payment Gateway", mPGName);
        properties.addAttribute("Payment Channel", mPgCode);
        properties.addAttribute("Amount", amount);
        properties.addAttribute("status", status);
        properties.addAttribute("failureReason", failureReason);
        properties.addAttribute("Transaction Success", "No");
        Context context = this.context;
        MoEAnalyticsHelper.trackEvent(context, "Add Cash Transaction", properties);
    }

    /**
     * Refuses to apply an offer until an amount other than "0" is typed, because the coupon call
     * sends enteredAmount; otherwise it copies the offer code into the coupon field and applies it
     * at once.
     */
    @Override
    public void onOfferSelected(OffersResponseData offersResponseData) {

        if (ViewUtils.isEmpty(amountInput) || (amountInput.getText().toString().equals("0"))) {
            couponStatusText.setText("Please enter amount first to apply coupon.");
            return;
        }
        couponInput.setText(offersResponseData.getmOfferCode());
        applyCoupon();
    }

    /**
     * Sends the coupon code and enteredAmount to the apply-coupon endpoint. The action label
     * switches to "Remove" before any reply, so the next tap on it clears the coupon. The callback
     * shows a green message with bonus and cash when the code is valid, and the invalid text
     * otherwise.
     */
    public void applyCoupon() {

        if (AIOApplication.isNetworkAvailable(context)) {
            ViewUtils.showToast(context, R.string.applying_coupon, context);
            couponActionText.setText("Remove");
            ViewUtils.setTextColorRes(context, R.color.white, couponActionText);
            String serverKey = context.getResources().getString(R.string.aoi_server_api_key);
            String authToken = AIOApplication.getAuthToken(context);
            Call<AIOApplyCouponResponse> call = AIOApplication.getApplyCouponCall(serverKey, authToken, ViewUtils.getTextString(couponInput), this.enteredAmount);

            call.enqueue(new Callback<AIOApplyCouponResponse>() {
                @Override
                public void onResponse(Call<AIOApplyCouponResponse> call, Response<AIOApplyCouponResponse> response) {
                    AIOApplication.hideProgress();
                    if (response.isSuccessful()) {
                        Log.d(TAG, "getAllPromotionsApiCall Success - " + response.body().toString());

                        couponResponse = response.body();

                        if (couponResponse != null && couponResponse.isCoupinValid()) {

                            // Bonus and cash are formatted with Double.toString, so a 50 bonus and
                            // 0 cash show as "50.0" and "0.0" in the message.
                            String cpnResMsg = getString(R.string.valid_coupon_message
                                    , Double.toString(couponResponse.getmBonus())
                                    , Double.toString(couponResponse.getmCash()));

                            couponStatusText.setVisibility(View.VISIBLE);
                            couponStatusText.setTextColor(DepositActivity.this.getResources().getColor(R.color.valid_green));
                            couponStatusText.setText(cpnResMsg);
                            AppUtils.showToast(context, cpnResMsg);

                            AnalyticsEvents.logCouponResult(context
                                    , ViewUtils.getTextString(couponInput)
                                    , enteredAmount
                                    , "Yes");

                        } else {
                            showInvalidCoupon(DepositActivity.this);
                        }

                    } else {

                        // For a non-2xx reply, any message in the parsed error body is added after
                        // the invalid-coupon text; for example, "Invalid coupon" plus "Expired"
                        // becomes "Invalid coupon Expired".
                        AIOErrorResponse aioErrorResponse = AppUtils.parseErrorResponse(response);

                        if (aioErrorResponse != null) {
                            couponStatusText.setVisibility(View.VISIBLE);
                            couponStatusText.setTextColor(DepositActivity.this.getResources().getColor(R.color.invalid_red));
                            String invalidCpnMsg = DepositActivity.this.getResources().getString(R.string.invalid_coupon);
                            if (aioErrorResponse.getmMessage() != null && !aioErrorResponse.getmMessage().equalsIgnoreCase("")) {
                                String newMsg = ViewUtils.appendText(invalidCpnMsg, " ").append(aioErrorResponse.getmMessage()).toString();
                                couponStatusText.setText(newMsg);
                            } else {
                                couponStatusText.setText(invalidCpnMsg);
                            }

                            AnalyticsEvents.logCouponResult(context
                                    , ViewUtils.getTextString(couponInput)
                                    , enteredAmount
                                    , "No");

                        } else {
                            showInvalidCoupon(DepositActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AIOApplyCouponResponse> call, Throwable t) {
                    AIOApplication.hideProgress();
                    showInvalidCoupon(DepositActivity.this);
                }
            });
        } else {
            ViewUtils.showErrorToastWithFlag(context, R.string.no_internet_err, context, true);
        }
    }

    /**
     * Splits the part after the first "?" on "&", then splits each pair at its first "=" only, so
     * values may contain "=". Values are URL-decoded as UTF-8 and keys are kept as given. A key
     * with no "=" maps to "", and a repeated key keeps its last value. For example,
     * "x?a=1&b=c%3Dd&e" gives a=1, b=c=d and e="". A URL with no "?" gives an empty map.
     */
    public Map<String, String> parseQuery(String url) throws UnsupportedEncodingException {
        int queryIndex = url.indexOf("?");
        Map<String, String> query_pairs = new HashMap<String, String>();
        if (queryIndex > -1) {
            String query = url.substring(url.indexOf("?") + 1);
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                String prop[] = pair.split("=", 2);
                query_pairs.put(prop[0], prop.length > 1 ? URLDecoder.decode(prop[1], "UTF-8") : "");
            }

        }

        return query_pairs;
    }

    /**
     * When the activity is brought back with a "coupon_code_value" extra, that code is placed in
     * the coupon field and applied against the current enteredAmount.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("coupon_code_value")) {
            String couponCode = intent.getExtras().getString("coupon_code_value");
            OffersResponseData offersResponseData = new OffersResponseData(null, null, null,
                    0, false, null, couponCode, 0L);
            couponInput.setText(couponCode);
            applyCoupon();
        }
    }


    /**
     * Dispatches by view identity: proceed starts a deposit, the coupon action applies or removes
     * a coupon, back delegates to onBackPressed, and each chip selects its index 0 to 4.
     */
    @Override
    public void onClick(View view) {


        if (view == proceedCard) {
            String depositAmt = amountInput.getText().toString();
            // A fresh random reference ID is made per click; "offline_manual_dep" uses its own
            // code as the reference instead.
            String refTxnID = UUID.randomUUID().toString();
            // With no gateway chosen, the toast is shown and the method goes on; validateAmount
            // still refreshes the amount UI, and the null check below then stops the deposit.
            if (selectedPgCode == null || selectedPgCode.isEmpty()) {
                Toast.makeText(context, "Please select payment gateway", Toast.LENGTH_SHORT).show();
            } else if (selectedPgCode.equalsIgnoreCase("offline_manual_dep")) {
                refTxnID = selectedPgCode;
            }
            if (!validateAmount()) return;
            if (!depositAmt.isEmpty()) {
                if (selectedPgCode != null) {
                    // The three manual types skip the network and open DepositManualActivity with
                    // the amount, type, gateway code, bank details and any coupon figures.
                    if ((pgType != null && pgType.equalsIgnoreCase("manual")) || pgType.equalsIgnoreCase("manual-upi") || pgType.equalsIgnoreCase("manual-upi-scan")) {
                        Intent depositManual = new Intent(context, DepositManualActivity.class);
                        depositManual.putExtra("amount_value", amountInput.getText().toString());
                        depositManual.putExtra("pgType", pgType);

                        // The coupon code is forwarded only when the status label is visible,
                        // non-empty and not the invalid-coupon text, so a rejected or unchecked
                        // code goes as "".
                        if (couponStatusText.getVisibility() == View.VISIBLE
                                && !couponStatusText.getText().toString().isEmpty()
                                && !couponStatusText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.invalid_coupon))) {
                            depositManual.putExtra("coupon_code_value", couponInput.getText().toString());
                        } else {
                            depositManual.putExtra("coupon_code_value", "");
                        }

                        depositManual.putExtra("pg_code", selectedPgCode);
                        depositManual.putExtra("bank_details", bankDetails);

                        // Without a coupon result, bonus and cash go as 0.0.
                        double bonus = 0.0;
                        double cash = 0.0;
                        if (couponResponse != null) {
                            bonus = couponResponse.getmBonus();
                            cash = couponResponse.getmCash();
                        }
                        depositManual.putExtra("bonus_granted", bonus);
                        depositManual.putExtra("cash_granted", cash);

                        depositManual.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(depositManual);
                        ((Activity) context).overridePendingTransition(0, 0);
                    } else {

                        if (selectedPgCode != null && !selectedPgCode.isEmpty()) {

                            // "nexapay" needs a UPI address, and a visible invalid-UPI label also
                            // blocks the request.
                            if (selectedPgCode.equalsIgnoreCase("nexapay")) {
                                if (ViewUtils.isEmpty(upiInput)) {
                                    AIOApplication.showToast(context, "Please enter UPI Address");
                                    return;
                                } else if (invalidUpiText.getVisibility() == View.VISIBLE) {
                                    AIOApplication.showToast(context, "Please enter valid UPI Address");
                                    return;
                                }
                            }

                            try {
                                // This parse only checks that the amount is numeric; the value is
                                // parsed again below for the request.
                                double depositAmount = Double.valueOf(depositAmt);
                            } catch (Exception e) {
                                AIOApplication.showToast(context, "Please Enter a Valid Amount");
                                return;
                            }

                            if (AIOApplication.isNetworkAvailable(context)) {
                                double bonus = 0.0;
                                double cash = 0.0;
                                if (couponResponse != null) {
                                    bonus = couponResponse.getmBonus();
                                    cash = couponResponse.getmCash();
                                }
                                // Same coupon rule as the manual path: the code is sent only when
                                // the status label shows a message other than the invalid text.
                                String invalidCoupon = couponStatusText.getVisibility() != View.VISIBLE
                                        ? ""
                                        : (couponStatusText.getText().toString().isEmpty()
                                        || couponStatusText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.invalid_coupon)))
                                        ? ""
                                        : ViewUtils.getTextString(couponInput);
                                AnalyticsEvents.logDepositStart(context,
                                        depositAmt
                                        , invalidCoupon
                                        , bonus, cash
                                        , selectedPgCode);

                                String serverKey = context.getResources().getString(R.string.aoi_server_api_key);
                                String authToken = AIOApplication.getAuthToken(context);
                                double amount = Double.valueOf(depositAmt);
                                String wallet = selectedPgCode;
                                String upiId = upiInput.getText().toString();
                                ARGSType argsType = new ARGSType();
                                argsType.setArgs("android");
                                // Only "nexapay" requests carry the UPI address in the args; all
                                // of them carry "android".
                                if (wallet.equalsIgnoreCase("nexapay")) {
                                    argsType.setUpiAddress(upiId);
                                }

                                AIOServicesInterface servicesInterface;
                                // "payrush" uses its own Retrofit instance with a separate base
                                // URL and the shared request headers. It is built once and cached
                                // in ApiClient.payrushRetrofit, so the client builder made here
                                // only matters on the first build.
                                if (wallet.equalsIgnoreCase("payrush")) {
                                    // payrush goes through its own Retrofit instance with a separate base URL
                                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                                            .addInterceptor(new HeaderInterceptor(ApiClient.requestHeaders));
                                    if (ApiClient.payrushRetrofit == null) {
                                        ApiClient.payrushRetrofit = new Retrofit.Builder().baseUrl("https://api.deposit.example")
                                                .addConverterFactory(GsonConverterFactory.create())
                                                .client(clientBuilder.build()).build();
                                    }
                                    servicesInterface = ApiClient.payrushRetrofit.create(AIOServicesInterface.class);
                                } else {
                                    servicesInterface = ApiClient.getClient().create(AIOServicesInterface.class);
                                }
                                // Every online gateway uses the same initiate endpoint, and
                                // InitiateTransactionCallback handles the reply with this
                                // activity.
                                servicesInterface.getInitiatePaytmTransactionApi2(serverKey, authToken,
                                        new JoshInitiateTransactionRequest(amount, refTxnID, wallet, invalidCoupon, argsType)
                                ).enqueue(new InitiateTransactionCallback(this));
                            } else {
                                // Offline: the web view flag is cleared and any progress is hidden
                                // before the error toast.
                                isWebViewOpen = false;
                                AIOApplication.hideProgress();
                                ViewUtils.showErrorToast(context, R.string.no_internet_err, context);
                            }
                        } else {
                            AIOApplication.showToast(context, "Please select payment gateway");
                        }
                    }
                }
            } else {
                AIOApplication.showToast(context, "Please Enter Amount");
            }
        } else if (view == couponActionText) {
            // The label decides the action: "Apply" with non-blank text sends the coupon, and any
            // other label, such as the "Remove" set by applyCoupon, clears the field and restores
            // "Apply".
            if (couponActionText.getText().toString().equalsIgnoreCase("Apply")) {
                if (!couponInput.getText().toString().trim().isEmpty()) {
                    applyCoupon();
                }
            } else {
                couponInput.setText("");
                couponActionText.setText("Apply");
                ViewUtils.setTextColorRes(context, R.color.white, couponActionText);
            }
        } else if (view == backButton) {
            onBackPressed();
        }  else if(view == chip500){
            selectChip(0, chip500.getText().toString());
        }
        else if(view == chip1000){
            selectChip(1, chip1000.getText().toString());
        }
        else if(view == chip5000){
            selectChip(2, chip5000.getText().toString());
        }
        else if(view == chip25000){
            selectChip(3, chip25000.getText().toString());
        }
        else if(view == chip100000){
            selectChip(4, chip100000.getText().toString());
        }
    }


    /**
     * JavaScript bridge for the payment web view; the constructor ignores its argument, and the
     * bridge works through the enclosing activity.
     */
    public class PaymentJsBridge {

        public PaymentJsBridge(Context context) {
        }

        @JavascriptInterface
        public void receiveMessage(String message) {
            if (message != null && message.contains("goToDeposit")) {
                startActivity(getIntent());
                finish();
            }
        }
    }
    /**
     * While the payment web view is open, the first press only warns and arms backPressedOnce; a
     * second press within 2000 ms resets the web view instead of leaving. Each press posts its own
     * reset, so the window is timed from the most recent press.
     */
    @Override
    public void onBackPressed() {
        if (isWebViewOpen) {
            // a second press within two seconds closes the payment web view
            if (backPressedOnce) {
                if (isWebViewOpen) {
                    isWebViewOpen = false;
                    resetWebView();
                } else {
                    super.onBackPressed();
                }
            } else {
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            }
            backPressedOnce = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears the web view's child views, history and cache, loads about:blank so the payment page
     * stops, and shows the form again.
     */
    public final void resetWebView() {
        paymentWebView.removeAllViews();
        paymentWebView.clearHistory();
        paymentWebView.clearCache(true);
        paymentWebView.loadUrl("about:blank");
        isWebViewOpen = false;
        parentLayout.setVisibility(View.VISIBLE);
        paymentWebView.setVisibility(View.GONE);
    }

    /**
     * Highlights the chip at the given index (0 to 4, in the same order as onClick) and greys the
     * others. The amount field gets the chip text with every non-alphanumeric character removed,
     * and the label gets it with only commas removed; for example, "1,000" becomes "1000" in both.
     */
    public final void selectChip(int value, String amt){
        TextView[] chipVal = new TextView[]{chip500, chip1000, chip5000, chip25000, chip100000};
        for(int j=0;j<5;j++) {
            if (j == value) {
                ViewUtils.setBackgroundRes(context, R.drawable.selected_chip, chipVal[j]);
                ViewUtils.setTextColorRes(context, R.color.black, chipVal[j]);
                // Setting the amount text fires the amount watcher added in onCreate, as if the
                // user had typed it.
                amountInput.setText((amt.replaceAll("[^a-zA-Z0-9]", "")));
                amountLabel.setText(amt.replace(",",""));
            } else {
                ViewUtils.setBackgroundRes(context, R.drawable.unselected_chip, chipVal[j]);
                ViewUtils.setTextColorRes(context, R.color.col_a9a9a9, chipVal[j]);
            }
        }
    }

}
