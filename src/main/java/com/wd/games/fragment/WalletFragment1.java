/*
 * Shows the wallet screen: five balance amounts with shimmer placeholders, links to add cash,
 * withdraw, redeem, FAQ and coupon screens, and two expandable help and offers sections. The host
 * activity must implement both ActivityListener and WalletListener, because onCreate casts the
 * context to each. A balance request starts when the view is built inside WalletActivity or when
 * an UPDATE_WALLET_BALANCE_AND_BONUS bus event arrives. Each time the fragment becomes visible, a
 * BackgroundInitTask is posted. loadWalletBalance swaps the amounts for placeholders before
 * queuing its request, and showBalanceViews swaps them back, so the placeholders keep shimmering
 * until showBalanceViews is called.
 */
package com.wd.games.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.AddCashActivity2;
import com.wd.games.CouponsActivity;
import com.wd.games.FAQActivity;
import com.wd.games.RedeemCodeActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.WalletActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.util.AIOApplication;

import app.callbacks.ApiCallback;
import app.callbacks.ApiResponseCallback;
import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.events.BusEvent;

import listeners.ActivityListener;
import listeners.WalletListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tasks.BackgroundInitTask;

/**
 * Acts as its own click listener, so every clickable view shares one onClick that tells them apart
 * by reference.
 */
public class WalletFragment1 extends Fragment implements View.OnClickListener {


    public static final int defaultPage = 0;


    public ImageView backButton;
    public TextView totalCashBalValue;
    public TextView depositCashValue;
    public TextView winningCashValue;
    public TextView bonusEarnedValue;
    public TextView instantCashValue;
    public TextView historyLabel;
    public TextView getMoreLabel;
    public TextView instantCashButton;
    public TextView helpLabel;
    public TextView moreOffersLabel;
    public ImageView helpArrow, offersArrow, infoImage;
    /**
     * Each shimmer view stands in for the amount TextView of the same name while a balance request
     * is pending.
     */
    public ShimmerFrameLayout totalCashPlaceholder;
    public ShimmerFrameLayout depositCashPlaceholder;
    public ShimmerFrameLayout winningCashPlaceholder;
    public ShimmerFrameLayout bonusEarnedPlaceholder;
    public ShimmerFrameLayout instantCashPlaceholder;
    public ConstraintLayout vouchersLayout,faqLayout,supportLayout,couponsLayout;
    public Button addCashButton;
    public TextView withdrawLabel;
    public LinearLayout offersLayout, helpLayout;
    /**
     * Set in onCreate from getContext(), so it is null until then; every method here that reads it
     * needs onCreate to have run first.
     */
    public Context context;
    public View rootView;
    /**
     * Both listeners are the host activity itself, cast in onCreate; a host implementing neither
     * interface fails there with ClassCastException.
     */
    public ActivityListener activityListener;
    public WalletListener walletListener;
    public TextView specialCouponValue;

    public WalletFragment1() {}

    /**
     * Amounts go INVISIBLE rather than GONE, so they keep their layout space while the
     * placeholders shimmer. The request is only queued, so this returns before any balance
     * arrives, and the views stay in placeholder state until showBalanceViews runs.
     */
    public final void loadWalletBalance() {
        totalCashBalValue.setVisibility(View.INVISIBLE);
        winningCashValue.setVisibility(View.INVISIBLE);
        depositCashValue.setVisibility(View.INVISIBLE);
        bonusEarnedValue.setVisibility(View.INVISIBLE);
        instantCashValue.setVisibility(View.INVISIBLE);
        totalCashPlaceholder.setVisibility(View.VISIBLE);
        winningCashPlaceholder.setVisibility(View.VISIBLE);
        depositCashPlaceholder.setVisibility(View.VISIBLE);
        bonusEarnedPlaceholder.setVisibility(View.VISIBLE);
        instantCashPlaceholder.setVisibility(View.VISIBLE);

        // Sends the server API key from string resources and the stored login token; the response
        // goes to an ApiCallback built with this fragment and its context.
        AIOApplication.getRummyBalance2(context.getResources().getString(
                StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(context))
                .enqueue(new ApiCallback(this, context, 18));
    }

    /**
     * Static and public and taking the fragment as a parameter, so code outside this class can
     * reveal the amounts once they are set. Placeholders go GONE, not INVISIBLE, so they stop
     * taking space.
     */
    public static void showBalanceViews(final WalletFragment1 walletFragment) {
        // show balance
        walletFragment.totalCashBalValue.setVisibility(View.VISIBLE);
        walletFragment.winningCashValue.setVisibility(View.VISIBLE);
        walletFragment.depositCashValue.setVisibility(View.VISIBLE);
        walletFragment.bonusEarnedValue.setVisibility(View.VISIBLE);
        walletFragment.instantCashValue.setVisibility(View.VISIBLE);

        // hide placeholders
        walletFragment.totalCashPlaceholder.setVisibility(View.GONE);
        walletFragment.winningCashPlaceholder.setVisibility(View.GONE);
        walletFragment.depositCashPlaceholder.setVisibility(View.GONE);
        walletFragment.bonusEarnedPlaceholder.setVisibility(View.GONE);
        walletFragment.instantCashPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        activityListener = (ActivityListener) context;
        walletListener = (WalletListener) context;
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            bundle.getInt("page");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        rootView = inflater.inflate(LayoutIds.fragment_wallet1, container, false);

        backButton = rootView.findViewById(ViewIds.btn_back_bg);
        // Inside the lobby the back button is GONE; it is still wired to onClick below but cannot
        // be tapped.
        if (getActivity() instanceof WDLobbyActivity) {
            backButton.setVisibility(View.GONE);
        }

        addCashButton = rootView.findViewById(ViewIds.btn_add_cash);
        withdrawLabel = rootView.findViewById(ViewIds.label_withdraw);
        totalCashBalValue = rootView.findViewById(ViewIds.label_total_cash_bal_value);
        depositCashValue = rootView.findViewById(ViewIds.deposit_cash_value);
        winningCashValue = rootView.findViewById(ViewIds.winning_cash_value);
        bonusEarnedValue = rootView.findViewById(ViewIds.bonus_earned_value);
        instantCashValue = rootView.findViewById(ViewIds.instant_cash_value);
        historyLabel = rootView.findViewById(ViewIds.label_txt_history);
        getMoreLabel = rootView.findViewById(ViewIds.label_get_more);
        totalCashPlaceholder = rootView.findViewById(ViewIds.total_cash_bal_value_place_holder);
        winningCashPlaceholder = rootView.findViewById(ViewIds.winning_cash_value_place_holder);
        depositCashPlaceholder = rootView.findViewById(ViewIds.deposit_cash_value_place_holder);
        bonusEarnedPlaceholder = rootView.findViewById(ViewIds.bonus_earned_value_place_holder);
        instantCashPlaceholder = rootView.findViewById(ViewIds.instant_cash_value_place_holder);
        vouchersLayout = rootView.findViewById(ViewIds.vouchers_layout);
        faqLayout = rootView.findViewById(ViewIds.faq_layout);
        supportLayout = rootView.findViewById(ViewIds.support_layout);
        couponsLayout = rootView.findViewById(ViewIds.coupons_layout);
        helpLabel = rootView.findViewById(ViewIds.label_help);
        moreOffersLabel = rootView.findViewById(ViewIds.label_more_offers);
        helpArrow = rootView.findViewById(ViewIds.help_arrow);
        offersArrow = rootView.findViewById(ViewIds.offers_arrow);
        offersLayout = rootView.findViewById(ViewIds.ll_offers_layout);
        helpLayout = rootView.findViewById(ViewIds.ll_help_layout);

        instantCashButton = rootView.findViewById(ViewIds.btn_instant_cash);
        infoImage = rootView.findViewById(ViewIds.img_info);
        specialCouponValue = rootView.findViewById(ViewIds.txt_special_coupon_value);

        // add click listener
        historyLabel.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        withdrawLabel.setOnClickListener(this);
        getMoreLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        vouchersLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        supportLayout.setOnClickListener(this);
        couponsLayout.setOnClickListener(this);
        moreOffersLabel.setOnClickListener(this);
        helpLabel.setOnClickListener(this);
        instantCashButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        // Only a WalletActivity host makes this method start the balance and coupon requests; in
        // any other host it starts none.
        if (getActivity() instanceof WalletActivity) {
            loadWalletBalance();
            loadSpecialCoupon();
        }
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // Only the visible case acts. Posting through a Handler defers the task to a later pass of
        // the current thread's Looper instead of running it inside this callback.
        super.setMenuVisibility(visible);
        if (visible) {
            new Handler().post(new BackgroundInitTask(this, 20));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with onDetach. greenrobot EventBus throws if the same subscriber registers twice,
        // so each attach must be matched by a detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Without this the bus keeps a reference to the detached fragment and goes on delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus delivers on the thread that posted the event.
     */
    @Subscribe()
    public void onEvent(BusEvent event) {
        if (event.source == "com.wd.games.WDLobbyActivity" || event.source == "com.wd.games.WithdrawCashActivity" || event.source == "com.wd.games.AddCashActivity" || event.source == "com.wd.games.RedeemCodeActivity") {
            // The action is matched case-insensitively and only for the listed sources. Anything
            // else is ignored. The wallet's redeem popup posts as "com.wd.games.AddCashActivity"
            // (RedeemCodeCallback); the list named "AddCashActivity2", which posts nothing.
            if (event.action.equalsIgnoreCase("UPDATE_WALLET_BALANCE_AND_BONUS")) {

                loadWalletBalance();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Compares the view against the fields set in onCreateView; a view that matches no branch
        // does nothing.
        if (view == addCashButton) {
            Intent intent = new Intent(context, AddCashActivity2.class);
            intent.putExtra("is_special_coupon_code_apply", true);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (view == withdrawLabel) {
            Intent intent = new Intent(context, WithdrawCashActivity1.class);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (view == historyLabel) {
            // no action for this view
        } else if (view == getMoreLabel || view == instantCashButton) {
            // open the lobby on its second page
            WalletActivity walletActivity = (WalletActivity) activityListener;
            // Assumes the host is WalletActivity, since activityListener is cast to it; any other
            // host throws ClassCastException here.
            Intent intent = new Intent(walletActivity.activity, WDLobbyActivity.class);
            intent.putExtra("to_open_pagetag", "com.wd.games.WDLobbyActivity");
            intent.putExtra("is_coming_from_deeplinking", true);
            intent.putExtra("lobby_navigate_to_page", 1);
            // NEW_TASK together with CLEAR_TASK empties the current task first, so the lobby
            // starts as its only activity and this wallet screen is not kept beneath it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AIOApplication.startActivityWithoutAnimation(walletActivity.activity, intent);
        } else if (view == backButton) {
            getActivity().finish();
            // overridePendingTransition(0, 0) right after finish suppresses the closing animation;
            // it applies to the finish just called.
            getActivity().overridePendingTransition(0, 0);
        } else if (view == vouchersLayout) {
            Intent intent = new Intent(context, RedeemCodeActivity.class);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (view == faqLayout) {
            Intent intent = new Intent(context, FAQActivity.class);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        }else if (view == supportLayout) {
            // no action for this view
        } else if (view == helpLabel) {
            // Any state other than VISIBLE, INVISIBLE included, opens the section. The arrow
            // points up while the section is open and down while it is closed.
            if (helpLayout.getVisibility() == View.VISIBLE) {
                helpLayout.setVisibility(View.GONE);
                helpArrow.setImageDrawable(context.getResources().getDrawable(Drawables.img_arrow_drop_down_white));
            } else {
                helpLayout.setVisibility(View.VISIBLE);
                helpArrow.setImageDrawable(context.getResources().getDrawable(Drawables.img_arrow_up_white));
            }
        } else if (view == moreOffersLabel) {
            // Same toggle as the help section, applied to the offers list and its arrow.
            if (offersLayout.getVisibility() == View.VISIBLE) {
                offersLayout.setVisibility(View.GONE);
                offersArrow.setImageDrawable(context.getResources().getDrawable(Drawables.img_arrow_drop_down_white));
            } else {
                offersLayout.setVisibility(View.VISIBLE);
                offersArrow.setImageDrawable(context.getResources().getDrawable(Drawables.img_arrow_up_white));
            }
        } else if (view == couponsLayout) {
            // open coupon screen
            Intent intent = new Intent(context, CouponsActivity.class);
            AIOApplication.startActivityWithoutAnimation(context, intent);
        } else if (view == infoImage) {
            //open walletPopUp
            ((WalletActivity) walletListener).walletPopupLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void loadSpecialCoupon() {
        // With a network, the coupon text is left as it is and the response goes to
        // ApiResponseCallback with this fragment; without one, no request is made.
        if (AIOApplication.isNetworkAvailable(context)) {
            // fetch special coupon
            AIOApplication.getAllOffers2(
                    context.getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(context))
                    .enqueue(new ApiResponseCallback(this, 5));
        }else {
            // Hiding the text here means a later successful load must make it visible again
            // itself.
            specialCouponValue.setVisibility(View.GONE);
        }
    }
}
