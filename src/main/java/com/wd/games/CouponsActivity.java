/*
 * Lets the user browse offers and apply or remove a coupon code. onCreate binds a long row of game
 * tabs and the code-entry area, reads where it was opened from, and requests all offers while a
 * shimmer placeholder is shown. A coupon is applied either from the apply button or by picking an
 * offer, which copies its code into the input first. The request sends the code and addAmount and
 * is handled by a TaggedDelegate with tag 26. The apply button's label doubles as state: "Apply"
 * sends a request, and any other label clears the input. When opened from AddCashActivity2 with a
 * coupon applied, back returns to that screen carrying the code.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.m2_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.delegate.TaggedDelegate;
import app.text.StringUtils;
import app.ui2.OfferSelectionListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.OffersResponseData;
import com.wd.games.util.AIOApplication;

import retrofit2.Call;

public class CouponsActivity extends AIOActivity implements View.OnClickListener, OfferSelectionListener {

	/**
	 * Index 0 in selectTab's array is allOffersTab.
	 */
	public static final int DEFAULT_TAB_INDEX = 0;

	public ImageView backButton;

	public TextView emptyMessageView;
	public RecyclerView couponRecyclerView;
	public ShimmerFrameLayout shimmerLayout;

	public TextView invalidCodeView;
	public RelativeLayout codeLayout, editLayout;
	public EditText couponInput;
	public TextView applyButton;

	public AIOApplyCouponResponse appliedCoupon;
	/**
	 * Cleared by showInvalidCoupon and by an offline applyCoupon; onBackPressed needs it true,
	 * together with a non-null appliedCoupon, before it returns the code to AddCashActivity2.
	 */
	public boolean applied = false;
	/**
	 * Sent with every apply request and kept at 100 unless the screen was opened from
	 * AddCashActivity2. In that case the "add_amount_value" extra replaces it, so "250" gives
	 * 250.0, while a missing or non-numeric value makes parsing throw and gives 0.
	 */
	public double addAmount = 100;
	public String sourceActivity;

	public TextView solitaireDelightsTab, basketBashTab, bingoTab, footballFireTab, eightBallPoolTab,
			allInPokerTab, bouncyTab, towerTwistTab, teenPattiTab, bottleShootTab, justCricketTab, candyFeastTab,
			knifeSmackTab, fruitChopperTab, quickArcheryTab, carromCombatTab, classicLudoTab, callbreakTab,
			brainyLudoTab, pokerTab, rummyTab, fantasyCricketTab, allOffersTab;

	public CouponsActivity self;


	/**
	 * Static helper that takes the activity explicitly; it marks the coupon as not applied and
	 * shows the invalid-code text in red.
	 */
	public static void showInvalidCoupon(CouponsActivity couponsActivity) {
		couponsActivity.applied = false;
		couponsActivity.invalidCodeView.setVisibility(View.VISIBLE);
		couponsActivity.invalidCodeView.setTextColor(couponsActivity.getResources().getColor(ColorIds.invalid_red));
		couponsActivity.invalidCodeView.setText(couponsActivity.getResources().getString(StringResources.invalid_coupon));
	}

	/**
	 * Offline, it only clears applied and shows a toast, leaving the button label alone. Online,
	 * the label switches to "Remove" before any response arrives, so the next tap on the button
	 * clears the input instead of sending another request.
	 */
	public final void applyCoupon() {
		if (AIOApplication.isNetworkAvailable(self)) {
			AIOApplication.showProgressDialog(self, self.getResources().getString(StringResources.applying_coupon));
			applyButton.setText("Remove");
			applyButton.setTextColor(self.getResources().getColor(ColorIds.DrawerTransaprentBG_50));
			String OurAIOServerAPIKeyValue = self.getResources().getString(StringResources.aoi_server_api_key);
			String AuthRespToken = AIOApplication.getLoginAuthToken(self);
			// The code is already upper case, because the input has an AllCaps filter.
			String _Code = StringUtils.getInputText(couponInput);
			Call call
					= AIOApplication.applyAndValidateCoupon2(OurAIOServerAPIKeyValue, AuthRespToken, _Code, addAmount)
					;
			call.enqueue(new TaggedDelegate(this, 26));
		} else {
			applied = false;
			AIOApplication.showLongToast(self, self.getResources().getString(StringResources.no_internet_err));
		}

	}

	/**
	 * Only six tabs take part, and their order must match the indices used in onClick (0 for
	 * allOffersTab through 5 for callbreakTab). The chosen tab gets the selected background and
	 * the other five get the border style. An index outside 0 to 5 leaves all six with a border,
	 * and tabs not in the array are never restyled.
	 */
	public final void selectTab(int index) {
		TextView allOffersTabs[] = {
				allOffersTab,
				fantasyCricketTab,
				rummyTab, pokerTab,
				brainyLudoTab,
				callbreakTab,
		};
		for (int i = 0; i < allOffersTabs.length; i++) {
			if (i == index) {
				allOffersTabs[i].setBackground(self.getResources().getDrawable(DrawableRes.button_orange_selected_24));
			} else {
				allOffersTabs[i].setBackground(self.getResources().getDrawable(DrawableRes.button_orange_border_24));
			}
		}
	}

	@Override
	public final void onOfferSelected(OffersResponseData data, int position) {
		// Setting the text also runs the text-change listener attached in onCreate before
		// applyCoupon reads the input.
		couponInput.setText(data.getmOfferCode());
		applyCoupon();
	}

	@Override
	public final void onOfferInfoRequested(OffersResponseData data) {}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_offers);
		self = this;

		/* Get All References */
		backButton = findViewById(ViewIds.btn_back_bg);

		solitaireDelightsTab = findViewById(ViewIds.txt_solitaire_delights);
		basketBashTab = findViewById(ViewIds.txt_basket_bash);
		bingoTab = findViewById(ViewIds.txt_bingo);
		footballFireTab = findViewById(ViewIds.txt_football_fire);
		eightBallPoolTab = findViewById(ViewIds.txt_8_ball_pool);
		allInPokerTab = findViewById(ViewIds.txt_all_in_poker);
		bouncyTab = findViewById(ViewIds.txt_bouncy);
		towerTwistTab = findViewById(ViewIds.txt_tower_twist);
		teenPattiTab = findViewById(ViewIds.txt_teen_patti);
		bottleShootTab = findViewById(ViewIds.txt_bottle_shoot);
		justCricketTab = findViewById(ViewIds.txt_just_cricket);
		candyFeastTab = findViewById(ViewIds.txt_candy_feast);
		knifeSmackTab = findViewById(ViewIds.txt_knife_smack);
		fruitChopperTab = findViewById(ViewIds.txt_fruit_chopper);
		quickArcheryTab = findViewById(ViewIds.txt_quick_archery);
		carromCombatTab = findViewById(ViewIds.txt_carrom_combat);
		classicLudoTab = findViewById(ViewIds.txt_classic_ludo);
		callbreakTab = findViewById(ViewIds.txt_callbreak);
		brainyLudoTab = findViewById(ViewIds.txt_brainy_ludo);
		pokerTab = findViewById(ViewIds.txt_poker);
		rummyTab = findViewById(ViewIds.txt_rummy);
		fantasyCricketTab = findViewById(ViewIds.txt_fantasy_cricket);
		allOffersTab = findViewById(ViewIds.txt_all_offers);


		emptyMessageView = findViewById(ViewIds.label_emptycoupons_msg);
		couponRecyclerView = findViewById(ViewIds.coupon_recyclerview);
		shimmerLayout = findViewById(ViewIds.shimmerLayout);

		/* Coupon code layout */
		codeLayout = findViewById(ViewIds.rl_code_layout);
		editLayout = findViewById(ViewIds.rl_edt_txt_layout);
		couponInput = findViewById(ViewIds.edit_txt_redeem_code);
		// AllCaps also applies to text set from code, so offer codes are upper-cased too.
		couponInput.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
		invalidCodeView = findViewById(ViewIds.txt_InvalidRedeemCode);
		applyButton = findViewById(ViewIds.edt_txt_remove);
		applyButton.setOnClickListener(this);
		couponInput
				.addTextChangedListener(new m2_2(
						this, 5)
				);
		applyButton.setOnClickListener(this);

		backButton.setOnClickListener(this);
		/*  Tabs  */
		solitaireDelightsTab.setOnClickListener(this);
		basketBashTab.setOnClickListener(this);
		bingoTab.setOnClickListener(this);
		footballFireTab.setOnClickListener(this);
		eightBallPoolTab.setOnClickListener(this);
		allInPokerTab.setOnClickListener(this);
		bouncyTab.setOnClickListener(this);
		towerTwistTab.setOnClickListener(this);
		teenPattiTab.setOnClickListener(this);
		bottleShootTab.setOnClickListener(this);
		justCricketTab.setOnClickListener(this);
		candyFeastTab.setOnClickListener(this);
		knifeSmackTab.setOnClickListener(this);
		fruitChopperTab.setOnClickListener(this);
		quickArcheryTab.setOnClickListener(this);
		carromCombatTab.setOnClickListener(this);
		classicLudoTab.setOnClickListener(this);
		callbreakTab.setOnClickListener(this);
		brainyLudoTab.setOnClickListener(this);
		pokerTab.setOnClickListener(this);
		rummyTab.setOnClickListener(this);
		fantasyCricketTab.setOnClickListener(this);
		allOffersTab.setOnClickListener(this);

		// The key spelling "intent_from_activiy" must match what the sending activity puts in the
		// intent.
		if (getIntent().hasExtra("intent_from_activiy")) {
			sourceActivity = getIntent().getExtras().getString("intent_from_activiy");
			// Only this source reveals the code-entry layout and supplies the amount. Any other
			// source keeps the layout as inflated and the default amount of 100.
			if (sourceActivity != null && sourceActivity.equalsIgnoreCase("com.wd.games.AddCashActivity2")) {
				editLayout.setVisibility(View.VISIBLE);
				String addAmountStr = getIntent().getExtras().getString("add_amount_value");
				try {
					addAmount = Double.parseDouble(addAmountStr);
				} catch (Exception e) {
					addAmount = 0;
				}
			}
		}


		// Online, the shimmer stays visible and both the list and the empty message stay hidden
		// until the offers response (tag 25) is handled.
		if (AIOApplication.isNetworkAvailable(self)) {
			/* Show shimmer layout and hide other layouts */
			if (shimmerLayout.getVisibility() == View.GONE) {
				shimmerLayout.setVisibility(View.VISIBLE);
			}
			couponRecyclerView.setVisibility(View.GONE);
			emptyMessageView.setVisibility(View.GONE);

			/* Get All offers */
			String OurAIOServerAPIKeyValue = self.getResources().getString(StringResources.aoi_server_api_key);
			String AuthRespToken = AIOApplication.getLoginAuthToken(self);

			Call getAllOffersCall = AIOApplication.getAllOffers2(OurAIOServerAPIKeyValue, AuthRespToken);
			getAllOffersCall.enqueue(new r8_2(this, 25));

		} else {
			// Offline, no request is made, and the no-internet text is shown both as a toast and
			// in the empty-message view.
			AIOApplication.showLongToast(self, self.getResources().getString(StringResources.no_internet_err));
			/* Hide shimmer layout */
			if (shimmerLayout.getVisibility() == View.VISIBLE) {
				shimmerLayout.setVisibility(View.GONE);
			}
			emptyMessageView.setVisibility(View.VISIBLE);
			emptyMessageView.setText(self.getResources().getString(StringResources.no_internet_err));
		}
	}

	@Override
	public final void onBackPressed() {
		// All four conditions must hold; otherwise back behaves normally.
		if (!(appliedCoupon == null) && applied && sourceActivity != null && sourceActivity.equalsIgnoreCase("com.wd.games.AddCashActivity2")) {
			/* Intent: Add Cash */
			final Intent mIntent = new Intent(self, AddCashActivity2.class);
			mIntent.putExtra("coupon_code_value", couponInput.getText().toString().trim());
			// CLEAR_TOP together with SINGLE_TOP brings an existing AddCashActivity2 in the task
			// to the front and hands it this intent, instead of stacking a new copy.
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			AIOApplication.startActivityWithoutAnimation(self, mIntent);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		if (view == backButton) {
			onBackPressed();
		} else if (view == allOffersTab) {
			selectTab(0);
		} else if (view == fantasyCricketTab) {
			selectTab(1);
		} else if (view == rummyTab) {
			selectTab(2);
		} else if (view == pokerTab) {
			selectTab(3);
		} else if (view == brainyLudoTab) {
			selectTab(4);
		} else if (view == callbreakTab) {
			selectTab(5);
		} else if (view == applyButton) {
			// With the label "Apply", blank or whitespace-only input does nothing. With any other
			// label (for example "Remove"), the input is cleared and the button returns to "Apply"
			// in black, without sending a request.
			if (applyButton.getText().toString().equalsIgnoreCase("Apply")) {
				if (!couponInput.getText().toString().trim().isEmpty()) {
					applyCoupon();
				}
			} else {
				couponInput.setText("");
				applyButton.setText("Apply");
				applyButton.setTextColor(self.getResources().getColor(ColorIds.black));
			}
		}
	}

}
