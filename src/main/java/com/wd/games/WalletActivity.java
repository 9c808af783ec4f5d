/*
 * Runs the wallet screen. onCreate binds the add-cash popup, the four preset amount tabs, the
 * coupon and redeem-code fields, the payment status layouts and several popups, and sends almost
 * every click to the single onClick dispatcher. It then assigns inherited AddCashActivity fields
 * to these views and asks for the balance. When launched with a deep-link or add-cash extra, it
 * also opens the popup and pre-fills the coupon and amount. Network answers come back through
 * callback objects that receive this activity: ApiCallback, l8_2 and RedeemCodeCallback.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.SpinningLuckyWheel.VumeLuckyWheelView;
import com.wd.games.util.AIOApplication;

import app.network.ApiClient;

import app.text.StringUtils;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.callbacks.ApiCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.RedeemCodeCallback;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.WalletClickListener;
import app.callbacks.WalletTextWatcher;

import listeners.ActivityListener;
import listeners.WalletListener;

public class WalletActivity extends AddCashActivity implements View.OnClickListener, WalletListener, ActivityListener {

    public View closeButton;
    public View addCashPopup;
    public TextView hundredTextView;
    public TextView fiveHundredTextView;
    public TextView thousandTextView;
    public TextView twoThousandTextView;
    public EditText amountEdit;
    public Button addCashButton;
    public EditText couponCodeEdit;
    /**
     * Holds the four preset tabs in the order 100, 500, 1000, 2000, filled in onCreate.
     * selectAmountTab walks this list to decide which tab looks selected.
     */
    public final ArrayList<TextView> tabViews = new ArrayList<>();
    private final ArrayList<EditText> inputViews = new ArrayList<>();
    public TextView couponErrorText2;
    public ConstraintLayout cashLayout;
    public ConstraintLayout paymentProcessingLayout;
    public ConstraintLayout paymentSuccessLayout;
    public ConstraintLayout paymentFailedLayout;
    public TextView applyCouponButton;
    public LinearLayout retryPaymentButton;
    public Button backToHomeButton;
    /**
     * Set to this at the start of onCreate and used as the Context for toasts, drawables and
     * colours. It is null until then.
     */
    public WalletActivity activity2;
    public View bonusPopup;
    public TextView bonusAmountMsgText;
    public ConstraintLayout spinWheelLayout;
    public ImageView closeSpinWheelButton;
    public EditText redeemCodeEdit;
    public View redeemCodePopup;
    public Button redeemButton;
    public TextView invalidRedeemCodeText;
    public ImageView closeRedeemButton;
    public ImageView balancePopupCloseButton;
    public View walletPopupLayout;
    public Button okayButton;
    public TextView contactUsText;
    public View alert403Popup;

    // Highlights the chosen amount tab, resets the others and copies the amount into the amount field.
    /**
     * Asks for the balance again; the answer updates the wallet figures (ApiCallback code 1).
     */
    public final void refreshWallet() {
        // Uses the inherited activity field for the login token. This is the same request onCreate
        // sends.
        AIOApplication.getRummyBalance(getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity))
                .enqueue(new ApiCallback(this, activity, 1));
    }

    /**
     * Tabs are matched by reference, not by text. If the view passed in is not in tabViews, for
     * example amountEdit with 750, every tab gets the unselected style and amountEdit is left
     * unchanged. The caller must then set the text itself.
     */
    public final void selectAmountTab(TextView textView, int amount) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i) == textView) {
                tabViews.get(i).setBackground(activity2.getResources().getDrawable(DrawableRes.green_border));
                // Clearing the tint lets the green border drawable show its own colours.
                // Unselected tabs get a white tint instead.
                tabViews.get(i).setBackgroundTintList(null);
                amountEdit.setText(String.valueOf(amount));
            } else {
                tabViews.get(i).setBackground(activity2.getResources().getDrawable(DrawableRes.selected_scoreboard_tab));
                tabViews.get(i).setBackgroundTintList(ContextCompat.getColorStateList(activity2, ColorIds.white));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            hideKeyboard();
            addCashPopup.setVisibility(View.GONE);
        } else if (view == hundredTextView) {
            selectAmountTab((TextView) view, 100);
        } else if (view == fiveHundredTextView) {
            selectAmountTab((TextView) view, 500);
        } else if (view == thousandTextView) {
            selectAmountTab((TextView) view, 1000);
        } else if (view == twoThousandTextView) {
            selectAmountTab((TextView) view, 2000);
        } else if (view == addCashButton) {
            // A blank or whitespace-only amount is rejected before parsing, so parseInt never sees
            // an empty string.
            if (amountEdit.getText().toString().trim().isEmpty()) {
                AIOApplication.showShortToast(activity2, "Please Enter Valid Amount");
                return;
            }
            try {
                // The minimum is 500. Tapping the 100 tab fills in 100, but pressing add cash then
                // shows the minimum-amount toast.
                if (Integer.parseInt(amountEdit.getText().toString()) < 500) {
                    AIOApplication.showShortToast(activity2, "Minimum amount should be 500");
                    return;
                }
            } catch (NumberFormatException e) {
                AIOApplication.showShortToast(activity2, "Please Enter Valid Amount");
                return;
            }
            // Removes the rupee sign and commas, then converts the text to a double and stores it
            // in the inherited amount field before the deposit screen is started.
            String amountText = amountEdit.getText().toString().replace(getResources().getString(StringResources.rupee_sign), "").replace(",", "");
            if (!amountText.equalsIgnoreCase("")) {
                amount = Double.valueOf(amountText);
                Intent intent = new Intent(activity2, DepositActivityNew.class);
                // Tells DepositActivityNew it was opened from this add-cash flow.
                intent.putExtra("is_coming_from_addcash", true);
                startActivity(intent);
            } else {
                AIOApplication.showShortToast(activity2, getResources().getString(StringResources.fill_addcash_entries_error));
            }
        } else if (view == retryPaymentButton) {
            // Retrying replays the add-cash click, so it runs the same checks and uses the amount
            // still in amountEdit.
            addCashButton.performClick();
        } else if (view == backToHomeButton) {
            setProcessingState(false);
        } else if (view == applyCouponButton) {
            if (AIOApplication.isNetworkAvailable(activity)) {
                // After onCreate, balanceText refers to amountEdit and amountInput to
                // couponCodeEdit. The coupon is therefore checked against the entered amount and
                // the typed code.
                String amountText = balanceText.getText().toString().replace(getResources().getString(StringResources.rupee_sign), "").replace(",", "");
                if (!amountText.equalsIgnoreCase("")) {
                    amount = Double.valueOf(amountText);
                    // The progress dialog is shown before the request is queued. The l8_2 callback
                    // with code 20 receives the result.
                    AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.applying_coupon));
                    AIOApplication.applyAndValidateCoupon2(activity.getResources().getString(StringResources.aoi_server_api_key),
                            AIOApplication.getLoginAuthToken(activity), StringUtils.getInputText(amountInput), amount).enqueue(new l8_2(this, 20));
                } else {
                    AIOApplication.showShortToast(activity, getResources().getString(StringResources.fill_addcash_entries_error));
                }
            } else {
                AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));
            }
        } else if (view == closeSpinWheelButton) {
            spinWheelLayout.setVisibility(View.GONE);
        } else if (view == bonusPopup) {
            bonusPopup.setVisibility(View.GONE);
        } else if (view == redeemButton) {
            // A blank redeem code is ignored without any message.
            if (!redeemCodeEdit.getText().toString().trim().isEmpty()) {
                if (AIOApplication.isNetworkAvailable(activity2)) {
                    showProgress("Loading..");
                    String aoiServerApiKey = getResources().getString(StringResources.aoi_server_api_key);
                    String token = AIOApplication.getLoginAuthToken(activity2);
                    String redeemCode = StringUtils.getInputText(redeemCodeEdit);

                    // Builds the service from ApiClient on each press. RedeemCodeCallback gets
                    // this activity so it can update the redeem views.
                    ApiClient.getApiClient()
                            .create(AIOServicesInterface.class)
                            .redeemPromotionsCoupon(
                                    aoiServerApiKey,
                                    token,
                                    redeemCode
                            ).enqueue(new RedeemCodeCallback(this));

                } else {
                    AIOApplication.showShortToast(activity2, activity2.getResources().getString(StringResources.no_internet_err));
                }
            }
        } else if (view == bonusPopup) {
            bonusPopup.setVisibility(View.GONE);
        } else if (view == closeRedeemButton) {
            hideKeyboard();
            redeemCodePopup.setVisibility(View.GONE);
        } else if (view == balancePopupCloseButton) {
            // The close icon and the okay button both just hide the wallet popup.
            walletPopupLayout.setVisibility(View.GONE);
        } else if (view == okayButton) {
            walletPopupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would fail.
        setContentView(LayoutIds.activity_wallet_2);
        activity2 = this;
        closeButton = findViewById(ViewIds.btn_close);
        addCashPopup = findViewById(ViewIds.add_cash_popup);
        hundredTextView = findViewById(ViewIds.txt_hundred);
        fiveHundredTextView = findViewById(ViewIds.txt_fivehundred);
        thousandTextView = findViewById(ViewIds.txt_thousand);
        twoThousandTextView = findViewById(ViewIds.txt_twothousand);
        amountEdit = findViewById(ViewIds.txt_amounttoadd);
        addCashButton = findViewById(ViewIds.btn_addcash);
        applyCouponButton = findViewById(ViewIds.btn_applycoupon);
        couponCodeEdit = findViewById(ViewIds.edt_entercouponcode);
        couponErrorText2 = findViewById(ViewIds.txt_coupon_errormsg);
        cashLayout = findViewById(ViewIds.cash_layout);
        paymentProcessingLayout = findViewById(ViewIds.layout_paymentprocessing);
        paymentSuccessLayout = findViewById(ViewIds.layout_paymentsuccessful);
        paymentFailedLayout = findViewById(ViewIds.layout_paymentfailed);
        retryPaymentButton = findViewById(ViewIds.btn_retrypayment);
        backToHomeButton = findViewById(ViewIds.btn_backtohome);
        bonusPopup = findViewById(ViewIds.bonus_popup);
        bonusAmountMsgText = findViewById(ViewIds.txt_bonus_amount_msg);
        spinWheelLayout = findViewById(ViewIds.spinningwheel_mainlayout);
        Button spinTheWheelbutton = findViewById(ViewIds.btn_spinthewheel);
        VumeLuckyWheelView luckyWheelView = findViewById(ViewIds.luckyWheel);
        // Turns off touch on the wheel so the user cannot spin it by dragging.
        luckyWheelView.setTouchEnabled(false);
        closeSpinWheelButton = findViewById(ViewIds.btn_closespinningwheellayout);
        TextView tv5HundredCash = findViewById(ViewIds.txt_txnnumber);
        TextView tv5HundredCashPaymentFailed = findViewById(ViewIds.txt_txnnumber_paymentfailed);
        TextView bonusAmountText = findViewById(ViewIds.txt_priceaddedtodepositcash);
        TextView bonusAmountText2 = findViewById(ViewIds.txt_priceaddedtobonuscash);
        tabViews.add(hundredTextView);
        tabViews.add(fiveHundredTextView);
        tabViews.add(thousandTextView);
        tabViews.add(twoThousandTextView);
        closeButton.setOnClickListener(this);
        hundredTextView.setOnClickListener(this);
        fiveHundredTextView.setOnClickListener(this);
        thousandTextView.setOnClickListener(this);
        twoThousandTextView.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        retryPaymentButton.setOnClickListener(this);
        backToHomeButton.setOnClickListener(this);
        applyCouponButton.setOnClickListener(this);
        closeSpinWheelButton.setOnClickListener(this);
        bonusPopup.setOnClickListener(this);
        // The number given to each WalletTextWatcher tells it which field it watches: 0 for the
        // coupon, 1 for the amount, 2 for the redeem code.
        couponCodeEdit.addTextChangedListener(new WalletTextWatcher(this, 0));
        amountEdit.addTextChangedListener(new WalletTextWatcher(this, 1));
        // redeemCodeEdit has to be found before its watcher is attached on the next lines.
        redeemCodeEdit = findViewById(ViewIds.edit_txt_redeem_code);
        invalidRedeemCodeText = findViewById(ViewIds.txt_InvalidRedeemCode);
        redeemCodeEdit.addTextChangedListener(new WalletTextWatcher(this, 2));
        redeemButton = findViewById(ViewIds.btn_redeem);
        closeRedeemButton = findViewById(ViewIds.btn_close_redeem);
        closeRedeemButton.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
        redeemCodePopup = findViewById(ViewIds.redeem_code_popup_id);
        redeemCodePopup.setOnClickListener(this);
        okayButton = findViewById(ViewIds.btn_okay);
        balancePopupCloseButton = findViewById(ViewIds.btn_bal_popup_close);
        walletPopupLayout = findViewById(ViewIds.wallet_popup_layout);
        balancePopupCloseButton.setOnClickListener(this);
        okayButton.setOnClickListener(this);
        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = findViewById(ViewIds.txt_contact_us);
        TextView textView = findViewById(ViewIds.txt_alert403_ok);
        // WalletClickListener codes 0 and 1 tell apart the alert OK text and the contact-us text.
        textView.setOnClickListener(new WalletClickListener(this, 0));
        contactUsText.setOnClickListener(new WalletClickListener(this, 1));
        // Assigns the inherited fields to this screen's views. onClick reads amountInput and
        // balanceText when a coupon is applied, so these assignments must stay in onCreate.
        amountInput = couponCodeEdit;
        couponErrorText = couponErrorText2;
        mainContentLayout = cashLayout;
        balanceText = amountEdit;
        popupLayout = paymentFailedLayout;
        submitButton = backToHomeButton;
        processingLayout = paymentProcessingLayout;
        failedLayout = paymentSuccessLayout;
        overlayView = alert403Popup;
        // Asks for the balance on every create. The answer goes to ApiCallback with code 1, the
        // same handler refreshWallet uses.
        AIOApplication.getRummyBalance(getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity))
                .enqueue(new ApiCallback(this, activity, 1));
        // Either extra opens the add-cash popup. The coupon and amount extras are read only inside
        // this branch.
        if (getIntent().hasExtra("is_coming_from_deeplinking") || getIntent().hasExtra("is_coming_from_addcash")) {
            addCashPopup.setVisibility(View.VISIBLE);
            if (getIntent().hasExtra("coupon_code_value")) {
                String couponCode = getIntent().getExtras().getString("coupon_code_value");
                // INVISIBLE, not GONE, so the error text keeps its space in the layout.
                couponErrorText2.setVisibility(View.INVISIBLE);
                couponCodeEdit.setText(couponCode);
                // The apply button is enabled only when the passed code is not empty. An empty
                // code leaves the button as the layout set it.
                if (couponCodeEdit.getText().toString().length() > 0) {
                    applyCouponButton.setEnabled(true);
                }
            }
            if (getIntent().hasExtra("add_amount_value")) {
                String amount = getIntent().getExtras().getString("add_amount_value");
                try {
                    // Exactly 100, 500, 1000 or 2000 selects the matching tab. Any other number
                    // goes to selectAmountTab with amountEdit, which resets all tabs, so the text
                    // is set explicitly afterwards. A missing or non-numeric value such as "abc"
                    // throws, the exception is swallowed, and the amount field stays as it was.
                    int amountToBeAdded = Integer.parseInt(amount);
                    if (amountToBeAdded == 100) {
                        selectAmountTab(hundredTextView, amountToBeAdded);
                    } else if (amountToBeAdded == 500) {
                        selectAmountTab(fiveHundredTextView, amountToBeAdded);
                    } else if (amountToBeAdded == 1000) {
                        selectAmountTab(thousandTextView, amountToBeAdded);
                    } else if (amountToBeAdded == 2000) {
                        selectAmountTab(twoThousandTextView, amountToBeAdded);
                    } else {
                        selectAmountTab(amountEdit, amountToBeAdded);
                        amountEdit.setText(amount);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
