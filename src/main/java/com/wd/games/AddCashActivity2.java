/*
 * Runs an add-cash screen. onCreate binds the views and requests the balance; when the device is
 * online it also requests the offers list behind a shimmer placeholder. onClick routes every
 * button. Picking the special offer, or receiving a coupon code through onNewIntent, sets
 * selectedOffer and calls applyCoupon, which sends the code with the typed amount;
 * resetSelectedOffer and deselectAllOffers undo a selection. Pay and confirm checks the amount and
 * then opens the deposit screen, and setPaymentProcessing switches between the add-cash,
 * processing, success and failed panels.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.d_2;
import androidx.appcompat.widget.m2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.OffersResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.AddCashClickListener;
import app.callbacks.ApiCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.delegate.TaggedDelegate;

import app.ui2.CouponAdapter;
import ui.CouponActionListener;

public class AddCashActivity2 extends AIOActivity implements View.OnClickListener, CouponActionListener {
    public AddCashActivity2 activity;
    public Button applyCouponButton, payAndConfirmButton, backToHomeButton;
    public View alert403Popup;
    public EditText amountInput;
    public ImageView backButton, specialOfferLabelImage, offerPopupCloseButton;
    public ConstraintLayout addCashLayout, specialOfferLayout, paymentProcessingLayout, paymentSuccessfulLayout, paymentFailedLayout, specialAppliedLayout;

    public OffersResponseData specialOffer, selectedOffer;
    public double amount;

    public TextView cashAmountText, bonusAmountText, emptyCouponsLabel, couponAppliedText, offerAppliedText, contactUsText, addSpecialCouponText, specialCouponAmountText, specialCouponCashbackText, specialCouponTimerText;
    public Group couponAppliedGroup;
    public ShimmerFrameLayout shimmerLayout;
    public AIOApplyCouponResponse appliedCoupon;

    public RecyclerView couponsRecyclerView;
    public final static int DEFAULT_STATE = 0;
    public CouponAdapter couponsAdapter;
    /**
     * Passed to couponsAdapter by reference in onCreate, so the coupon list redraws only after
     * this list changes and notifyDataSetChanged is called. Being final, the field can never be
     * pointed at a different list than the adapter's.
     */
    public final ArrayList<OffersResponseData> offersList = new ArrayList<>();
    public FrameLayout offerBannerLayout;

    public LinearLayout retryPaymentButton;

    public JoshFetchBalanceResponseData balanceData;

    /**
     * Shows the applied-offer banner in its failed form: the offer text changes to not-applied,
     * and the coupon text turns red with the invalid-coupon message. It reads resources through
     * both activity.activity and activity, which are the same instance once onCreate has run.
     */
    public static void showInvalidCoupon(AddCashActivity2 activity) {
        activity.specialAppliedLayout.setVisibility(View.VISIBLE);
        activity.offerAppliedText.setText(activity.activity.getResources().getString(StringResources.offer_not_applied));
        activity.couponAppliedText.setTextColor(activity.getResources().getColor(ColorIds.invalid_red));
        activity.couponAppliedText.setText(activity.getResources().getString(StringResources.invalid_coupon));
    }


    /**
     * Both branches hide the failed panel, the success panel and the back-to-home button. Leaving
     * processing also calls deselectAllOffers(true), which clears the chosen offer and unticks
     * every listed coupon, so the screen comes back with no coupon applied.
     */
    public void setPaymentProcessing(boolean isProcessing) {
        if (isProcessing) {
            addCashLayout.setVisibility(View.GONE);
            paymentFailedLayout.setVisibility(View.GONE);

            backToHomeButton.setVisibility(View.GONE);
            paymentProcessingLayout.setVisibility(View.VISIBLE);
            paymentSuccessfulLayout.setVisibility(View.GONE);

        } else {
            addCashLayout.setVisibility(View.VISIBLE);
            paymentFailedLayout.setVisibility(View.GONE);

            backToHomeButton.setVisibility(View.GONE);
            deselectAllOffers(true);
            paymentProcessingLayout.setVisibility(View.GONE);
            paymentSuccessfulLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // A reset happens only when the failed-payment panel is visible. The null check covers a
        // back press that arrives before onCreate has bound the views.
        boolean isShowingProcessingLayout = paymentFailedLayout != null && (paymentFailedLayout.getVisibility() == View.VISIBLE);
        if (isShowingProcessingLayout) {
            setPaymentProcessing(false);
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any of the findViewById calls below, otherwise each
        // lookup returns null.
        setContentView(LayoutIds.add_cash_screen);

        activity = this;
        shimmerLayout = findViewById(ViewIds.shimmerLayout);
        couponsRecyclerView = findViewById(ViewIds.coupons_recyclerview);
        emptyCouponsLabel = findViewById(ViewIds.label_emptycoupons_msg);
        cashAmountText = findViewById(ViewIds.txt_cashamount);
        bonusAmountText = findViewById(ViewIds.txt_bonusamt);
        couponAppliedGroup = findViewById(ViewIds.group_coupon_applied_data);
        applyCouponButton = findViewById(ViewIds.btn_applycoupon);
        couponAppliedText = findViewById(ViewIds.txt_coupon_applied);
        offerAppliedText = findViewById(ViewIds.txt_offer_applied);
        applyCouponButton.setOnClickListener(this);

        specialAppliedLayout = findViewById(ViewIds.special_applied_label);
        specialOfferLayout = findViewById(ViewIds.special_offer_layout);
        offerBannerLayout = findViewById(ViewIds.layout_offerbanner);
        specialOfferLabelImage = findViewById(ViewIds.img_label_special_offer);
        addSpecialCouponText = findViewById(ViewIds.txt_add_special_coupon);

        specialOfferLayout.setOnClickListener(this);

        backButton = findViewById(ViewIds.btn_back_bg);
        backButton.setOnClickListener(this);

        amountInput = findViewById(ViewIds.edt_add_amount);
        amountInput.addTextChangedListener(new m2_2(this, 4));

        couponsAdapter = new CouponAdapter();
        couponsAdapter.context = activity;
        couponsAdapter.items = offersList;
        AppHelpers.setLinearLayout(0, couponsRecyclerView);
        couponsRecyclerView.setAdapter(couponsAdapter);

        specialCouponAmountText = findViewById(ViewIds.txt_special_coupon_amt);
        specialCouponCashbackText = findViewById(ViewIds.txt_special_coupon_cashback_amt);
        specialCouponTimerText = findViewById(ViewIds.txt_special_coupon_timer);

        offerPopupCloseButton = findViewById(ViewIds.img_offer_popup_close);
        offerPopupCloseButton.setOnClickListener(this);

        payAndConfirmButton = findViewById(ViewIds.btn_payandconfirm);
        payAndConfirmButton.setOnClickListener(this);

        paymentProcessingLayout = findViewById(ViewIds.layout_paymentprocessing);
        paymentSuccessfulLayout = findViewById(ViewIds.layout_paymentsuccessful);
        paymentFailedLayout = findViewById(ViewIds.layout_paymentfailed);
        addCashLayout = findViewById(ViewIds.add_cash_layout);
        backToHomeButton = findViewById(ViewIds.btn_backtohome);
        backToHomeButton.setOnClickListener(this);

        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = findViewById(ViewIds.txt_contact_us);

        TextView okText = findViewById(ViewIds.txt_alert403_ok);
        okText.setOnClickListener(new AddCashClickListener(this, 0));
        contactUsText.setOnClickListener(new AddCashClickListener(this, 1));

        TextView txnNumberFailedText = findViewById(ViewIds.txt_txnnumber_paymentfailed);
        TextView depositCashAmountText = findViewById(ViewIds.txt_priceaddedtodepositcash);
        TextView bonusCashAmountText = findViewById(ViewIds.txt_priceaddedtobonuscash);
        TextView txnNumberText = findViewById(ViewIds.txt_txnnumber);

        retryPaymentButton = findViewById(ViewIds.btn_retrypayment);
        retryPaymentButton.setOnClickListener(this);

        // The balance request is sent whether or not a network is available, unlike the offers
        // request below. Its callback is built with this activity and a tag of 2.
        AIOApplication.getRummyBalance2(getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity)).enqueue(new ApiCallback(this, activity, 2));

        // When online, the shimmer shows and both the list and the empty label stay hidden until
        // the offers callback, tagged 23, answers. When offline, the shimmer is dropped and the
        // empty label shows the no-internet message, so the coupons list stays empty.
        if (AIOApplication.isNetworkAvailable(activity)) {

            if (shimmerLayout.getVisibility() == View.GONE) {
                shimmerLayout.setVisibility(View.VISIBLE);
            }
            couponsRecyclerView.setVisibility(View.GONE);
            emptyCouponsLabel.setVisibility(View.GONE);
            AIOApplication.getAllOffers2(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity)).enqueue(new r8_2(this, 23));

        } else {
            AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));

            if (shimmerLayout.getVisibility() == View.VISIBLE) {
                shimmerLayout.setVisibility(View.GONE);
            }
            emptyCouponsLabel.setVisibility(View.VISIBLE);
            emptyCouponsLabel.setText(activity.getResources().getString(StringResources.no_internet_err));
        }

    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            // Calls the superclass directly and skips this class's override, so tapping the
            // on-screen back arrow never runs the failed-panel reset.
            super.onBackPressed();
        } else if (view == applyCouponButton) {
            // The coupons screen needs an amount. The raw text, including any currency sign or
            // commas, goes in the add_amount_value extra, and this class's name goes in
            // intent_from_activiy.
            if (!amountInput.getText().toString().trim().isEmpty()) {
                Intent intent = new Intent(activity, CouponsActivity.class);
                intent.putExtra("intent_from_activiy", "com.wd.games.AddCashActivity2");
                intent.putExtra("add_amount_value", amountInput.getText().toString());
                AIOApplication.startActivityWithoutAnimation(activity, intent);
            } else {
                AIOApplication.showShortToast(activity, "Please enter amount to proceed");
            }
        } else if (view == specialOfferLayout) {
            // Three cases. If a different offer is selected, it is cleared along with the adapter
            // ticks before the special offer is chosen. If nothing is selected, the special offer
            // is chosen directly. If the special offer is already selected, tapping it again
            // deselects it. Choosing fills the amount with the first reward's minimum deposit, so
            // a minimum of 500 puts "500" in the field, and then applies the coupon. specialOffer
            // must be set before this tile is tapped.
            if (selectedOffer != null && !selectedOffer.getmOfferCode().equalsIgnoreCase(specialOffer.getmOfferCode())) {
                amountInput.setText("" + specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                deselectAllOffers(true);
                specialOfferLayout.setBackground(activity.getResources().getDrawable(DrawableRes.yellow_gradient_bg));
                addSpecialCouponText.setText("Selected");
                selectedOffer = specialOffer;
                applyCoupon();
            } else if (selectedOffer == null) {
                amountInput.setText("" + specialOffer.getmOffersRewardList().get(0).getmMinDeposit());
                specialOfferLayout.setBackground(activity.getResources().getDrawable(DrawableRes.yellow_gradient_bg));
                addSpecialCouponText.setText("Selected");
                selectedOffer = specialOffer;
                applyCoupon();
            } else {
                deselectAllOffers(true);
            }
        } else if (view == offerPopupCloseButton) {
            // Fades the applied banner out over 300 ms. The listener, built with this activity and
            // a tag of 12, receives the animation's callbacks.
            specialAppliedLayout.animate().alpha(0.0f).setDuration(300).setListener(new d_2(this, 12));
        } else if (view == payAndConfirmButton) {
            hideKeyboard();
            // Checks run in this order: empty text, then the raw text parsed as a double must
            // reach 500, then the cleaned value must be non-empty. For example, "750" passes all
            // three, is stored in amount as 750.0, and opens the deposit screen.
            if (amountInput.getText().toString().trim().isEmpty()) {
                AIOApplication.showShortToast(activity, "Please Enter Valid Amount");
            } else if (Double.parseDouble(amountInput.getText().toString()) < 500) {
                AIOApplication.showShortToast(activity, "Minimum amount should be 500");
            } else {
                String amountValue = amountInput.getText().toString().replace(getResources().getString(StringResources.rupee_sign), "");
                amountValue = amountValue.replace(",", "");

                if (!amountValue.equalsIgnoreCase("")) {
                    // The amount stays in this field rather than going into an extra; the deposit
                    // screen receives only the is_coming_from_addcash flag.
                    amount = Double.valueOf(amountValue);
                    Intent intent = new Intent(activity, DepositActivityNew.class);
                    intent.putExtra("is_coming_from_addcash", true);
                    startActivity(intent);
                } else {
                    AIOApplication.showShortToast(activity, getResources().getString(StringResources.fill_addcash_entries_error));
                }
            }
        } else if (view == backToHomeButton) {
            setPaymentProcessing(false);
        } else if (view == retryPaymentButton) {
            // Retry runs the whole pay-and-confirm path again, validation included, by simulating
            // a click on that button.
            payAndConfirmButton.performClick();
        }
    }


    /**
     * selectedOffer must be set before this is called, because its code is sent with the amount.
     * The amount is the field text with the rupee sign and commas removed: the sign followed by
     * 1,500 becomes 1500.0. If nothing is left after stripping, the fill-entries error shows
     * instead of a request. A progress indicator is shown before the call, and the callback tagged
     * 24 receives the reply.
     */
    public void applyCoupon() {
        if (AIOApplication.isNetworkAvailable(activity)) {
            String amountValue = amountInput.getText().toString().replace(getResources().getString(StringResources.rupee_sign), "");
            amountValue = amountValue.replace(",", "");

            if (!amountValue.equalsIgnoreCase("")) {
                amount = Double.valueOf(amountValue);

                showProgress(activity.getResources().getString(StringResources.applying_coupon));
                AIOApplication.applyAndValidateCoupon2(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), selectedOffer.getmOfferCode(), amount).enqueue(new TaggedDelegate(this, 24));
            } else {
                AIOApplication.showShortToast(activity, getResources().getString(StringResources.fill_addcash_entries_error));
            }
        } else {
            AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));
        }
    }

    /**
     * Returns the special offer tile to its unselected background and "+ Add" label, and hides
     * both applied-coupon views. It leaves offersList and the adapter unchanged.
     */
    public void resetSelectedOffer() {
        selectedOffer = null;
        specialOfferLayout.setBackground(activity.getResources().getDrawable(Drawables.img_coupon_bg));
        addSpecialCouponText.setText("+ Add");
        appliedCoupon = null;
        specialAppliedLayout.setVisibility(View.GONE);
        couponAppliedGroup.setVisibility(View.GONE);
    }

    /**
     * Both branches reset the selection, but only updateAdapter true unticks the list items and
     * asks the adapter to redraw. Every call in this class passes true.
     */
    public void deselectAllOffers(boolean updateAdapter) {
        if (updateAdapter) {
            resetSelectedOffer();
            for (int index = 0; index < offersList.size(); index++) {
                offersList.get(index).setCouponSelected(false);
            }
            couponsAdapter.notifyDataSetChanged();
        } else {
            resetSelectedOffer();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears any earlier choice and wraps the bare code in an otherwise empty offer object. It
        // is then applied against whatever amount is already typed.
        if (intent.hasExtra("coupon_code_value")) {
            deselectAllOffers(true);
            String couponCode = intent.getExtras().getString("coupon_code_value");

            // Every field except the coupon code is null, zero or false.
            selectedOffer = new OffersResponseData(null, null, null, 0, false, null, couponCode, 0L);
            applyCoupon();

        }
    }
}
