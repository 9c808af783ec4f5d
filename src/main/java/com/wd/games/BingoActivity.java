/*
 * Runs the bingo lobby screen. onCreate binds the lobby layout, retitles it for bingo and hides
 * the fast-filling toggle, then, when a network is available, starts separate asynchronous
 * requests for bingo banners and bingo tables. One onClick method dispatches clicks by view
 * identity: it switches the three tabs, flips the sort order and rebuilds the table list, or opens
 * the wallet, add-cash and how-to-play screens. onCardSelected uses the cached balance to choose
 * between the entry confirmation and the insufficient-balance panel. The pay button then sends a
 * buy-in for that same card. The balance is requested again on every resume and when an add-cash
 * success intent arrives.
 */
package com.wd.games;

import app.callbacks.BingoClickListener;
import app.callbacks.BuyInCallback;
import app.callbacks.GameBalanceCallback;
import app.callbacks.LobbyCardComparator;
import app.storage.prefs.ProgressDialog2;
import app.listeners.LobbyDataListener;
import app.log.AppLogger;
import app.ui2.RummyCardAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class BingoActivity extends AIOActivity implements View.OnClickListener, LobbyDataListener {
    public static final int ZERO_VALUE = 0;
    public BingoActivity activity;
    public WrapContentViewPager bannerPager;
    public ShimmerFrameLayout bannerShimmerLayout;
    public ShimmerFrameLayout tablesShimmerLayout;
    public ImageView backButton;
    public ImageView comingSoonImage;
    public ConstraintLayout battlesLayout;
    public ConstraintLayout tournamentsLayout;
    public ConstraintLayout specialContestsLayout;
    public TextView battlesLabel;
    public TextView tournamentsLabel;
    public TextView specialContestsLabel;
    public TextView emptySpecialLabel;
    public RecyclerView hotDealsRecyclerView;
    public ConstraintLayout techIssueLayout;
    public View filterView;
    public ConstraintLayout confirmEntryLayout;
    public ImageView closeConfirmButton;
    public TextView entryChargeValue;
    public TextView payingLabel;
    public TextView playersValue;
    public TextView bonusValue;
    public TextView depositWinningsValue;
    public Button payConfirmButton;
    public ConstraintLayout insufficientBalanceLayout;
    public Button cancelInsufficientButton;
    public Button addCashButton;
    public TextView titleLabel;
    public ImageView aioIcon;
    public TextView filterLabel;
    public ImageView sortByMoneyIcon;
    public TextView payingFeeValue;
    /**
     * Amounts worked out in onCardSelected from balanceData and the chosen card. They keep their
     * values from the last selection that had a balance, and a selection made without a balance
     * does not update them.
     */
    public float totalBonus;
    public float totalCash;
    public float maxBonus;
    public float bonusToUse;
    public float cashToPay;
    public TextView emptyTablesLabel;
    /**
     * Balance snapshot that onCardSelected reads. While it is null, selecting a card only starts a
     * visible balance refresh and shows no panel.
     */
    public JoshFetchBalanceResponseData balanceData;
    public TextView howToPlayText;
    /**
     * Card last passed to onCardSelected. The pay button reads its table id and bet value, so a
     * card has to be selected before that button can be used.
     */
    public JoshLobbyCardListResponseData tableData;
    public ProgressDialog2 progressDialog2;
    public CardView walletCard;
    public final ArrayList<JoshLobbyCardListResponseData> lobbyItems = new ArrayList<>();
    /**
     * Direction of the table sort, flipped by the filter views. It starts false, so the first
     * toggle switches to descending.
     */
    public boolean sortDescending = false;
    public String gameType = "bingo";
    public TextView bannerErrorText;
    public View alert403Popup;
    public TextView contactUsText;
    public TextView alert403OkText;

    /**
     * Requests the wallet balance asynchronously, using the server key and the login token. The
     * progress dialog appears only when showProgress is true and the dialog exists, so the refresh
     * from onResume does not interrupt the screen.
     */
    public final void refreshBalance2(boolean showProgress) {
        if (showProgress && null != progressDialog2) {
            progressDialog2.show();
        }
        Call getBalanceData = AIOApplication.getRummyBalance2(
                getResources().getString(R.string.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity));
        getBalanceData.enqueue(new GameBalanceCallback(this, activity, showProgress, 0));
    }

    /**
     * Rebuilds the table list from the application-wide lobby card list. The shared list is sorted
     * in place, so the new order also holds for anything else that reads it. A null list is
     * replaced by an empty one, which gives an empty adapter rather than a failed sort.
     */
    public final void setupTableList2() {
        boolean descending = sortDescending;
        List<JoshLobbyCardListResponseData> recordsToShow = AIOApplication.lobbyCardList;
        if (recordsToShow != null) {
            Collections.sort(recordsToShow, new LobbyCardComparator(0, descending));
        } else {
            recordsToShow = new ArrayList<>();
        }
        // A new adapter is created on every call, so each sort toggle rebinds the whole list
        // instead of updating the old adapter.
        RummyCardAdapter adapter = new RummyCardAdapter(activity, gameType, recordsToShow);
        hotDealsRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, hotDealsRecyclerView);
        hotDealsRecyclerView.setAdapter(adapter);
        // Every rebuild ends by dismissing the application-level progress dialog, including a
        // rebuild caused by a plain sort toggle.
        AIOApplication.dismissProgressDialog();
    }

    /**
     * Highlights the tab at index tab (0 battles, 1 tournaments, 2 special contests) and resets
     * the other two to the unselected look. An index outside 0 to 2 leaves all three unselected.
     */
    public final void selectTab2(int tab) {
        TextView[] tabArray = {battlesLabel, tournamentsLabel, specialContestsLabel};
        for (int i = 0; i < tabArray.length; i++) {
            if (i == tab) {
                tabArray[i].setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_blue_bg));
                tabArray[i].setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            } else {
                tabArray[i].setBackground(null);
                tabArray[i].setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Replaces the banner shimmer with an error message. onCreate calls this when no network is
     * available at start.
     */
    public final void showBannerError2() {
        bannerShimmerLayout.setVisibility(View.GONE);
        bannerErrorText.setVisibility(View.VISIBLE);
        bannerErrorText.setText(activity.getResources().getString(R.string.error_loading_banners));
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            super.onBackPressed();
        } else if (view == battlesLabel) {
            selectTab2(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            comingSoonImage.setVisibility(View.GONE);
            emptySpecialLabel.setVisibility(View.GONE);
        } else if (view == tournamentsLabel) {
            selectTab2(1);
            tournamentsLayout.setVisibility(View.VISIBLE);
            battlesLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            comingSoonImage.setVisibility(View.GONE);
            emptySpecialLabel.setVisibility(View.GONE);
        } else if (view == specialContestsLabel) {
            // The special contests tab shows only the coming-soon image and the empty message. Its
            // own layout stays hidden, as do the other two.
            selectTab2(2);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            comingSoonImage.setVisibility(View.VISIBLE);
            emptySpecialLabel.setVisibility(View.VISIBLE);
            battlesLayout.setVisibility(View.GONE);
        } else if (view == filterLabel || view == sortByMoneyIcon || view == filterView) {
            // Each click flips the direction, sets the icon to match the new direction and
            // re-sorts. Starting from ascending, one click gives the descending icon and a
            // descending list, and a second click returns both to ascending.
            if (sortDescending) {
                sortByMoneyIcon.setImageResource(R.drawable.sort_ascending);
                sortDescending = false;
            } else {
                sortByMoneyIcon.setImageResource(R.drawable.sort_descending);
                sortDescending = true;
            }
            setupTableList2();
        } else if (view == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (view == payConfirmButton) {
            // Uses the card saved by onCardSelected. It shows a joining dialog, then sends the
            // buy-in with that card's table id and bet value, and the same two values are passed
            // to the callback.
            String tableId = tableData.getmTableId();
            float betValue = tableData.getmBetValue();
            AIOApplication.showProgressDialog(activity,
                    activity.getResources().getString(R.string.joining_table));
            AIOApplication.sendBuyInData2(activity.getResources().getString(R.string.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(activity),
                    tableId, betValue).enqueue(new BuyInCallback(this, tableId, betValue, 0));
        } else if (view == cancelInsufficientButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (view == addCashButton) {
            // The insufficient-balance panel is hidden before leaving, so it is not still open
            // when the user comes back. The extras tell the add-cash screen which screen opened
            // it.
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent addCashIntent = new Intent(activity, AddCashActivity2.class);
            addCashIntent.putExtra("is_coming_from_addcash", true);
            addCashIntent.putExtra("intent_from_activiy", "com.wd.games.BingoActivity");
            AIOApplication.startActivityWithoutAnimation(activity, addCashIntent);
        } else if (view == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (view == walletCard) {
            Intent intent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (view == howToPlayText) {
            // Opens the bingo rules page in an in-app web view, passing the page address and its
            // title as extras.
            Intent howToPlayIntent = new Intent(activity, WebVwHowtoplayActivity.class);
            howToPlayIntent.putExtra("how_to_play_link", "https://www.games-portal.example/how-to-play-bingo?view=app");
            howToPlayIntent.putExtra("how_to_play_title", "Bingo");
            AIOApplication.startActivityWithoutAnimation(activity, howToPlayIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, because every lookup searches
        // this view hierarchy.
        setContentView(R.layout.callbreak_lobby);
        // activity has to be assigned first, because the progress dialog and the later resource
        // lookups all go through it.
        activity = this;
        progressDialog2 = new ProgressDialog2(activity);
        comingSoonImage = findViewById(R.id.img_coming_soon_special_contests);
        emptySpecialLabel = findViewById(R.id.label_empty_msg_special);

        backButton = findViewById(R.id.btn_back_bg);

        battlesLayout = findViewById(R.id.battles);
        tournamentsLayout = findViewById(R.id.tournaments);
        specialContestsLayout = findViewById(R.id.special_contests_layout);

        battlesLabel = findViewById(R.id.label_battles);
        tournamentsLabel = findViewById(R.id.label_tournaments);
        specialContestsLabel = findViewById(R.id.label_special_contests);
        titleLabel = findViewById(R.id.label_rummy);
        aioIcon = findViewById(R.id.aio_icon);
        filterView = findViewById(R.id.view_filter);

        battlesLabel.setOnClickListener(this);
        tournamentsLabel.setOnClickListener(this);
        specialContestsLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        filterView.setOnClickListener(this);

        bannerPager = findViewById(R.id.image_pager);
        bannerPager.setClipToPadding(false);
        // With clipping off, the horizontal padding lets the neighbouring banners show at the
        // edges. Pages are 20 pixels apart.
        bannerPager.setPadding(40, 0, 40, 0);
        bannerPager.setPageMargin(20);

        tablesShimmerLayout = findViewById(R.id.rummyShimmerLayout);
        hotDealsRecyclerView = findViewById(R.id.hot_deals_recyclerview);
        techIssueLayout = findViewById(R.id.tech_issue_layout);
        emptyTablesLabel = findViewById(R.id.label_emptytables_msg);
        filterLabel = findViewById(R.id.label_filter);
        sortByMoneyIcon = findViewById(R.id.sort_by_money);
        closeConfirmButton = findViewById(R.id.btn_close_confirmentry);
        closeConfirmButton.setOnClickListener(this);

        confirmEntryLayout = findViewById(R.id.confirmrummycallbreakentry_layout);
        entryChargeValue = findViewById(R.id.value_entrycharge);
        payingLabel = findViewById(R.id.lbl_youarepaying);
        playersValue = findViewById(R.id.txt_noofplayersortablelimit);
        bonusValue = findViewById(R.id.value_bonus);
        depositWinningsValue = findViewById(R.id.value_depositandwinnings);
        payConfirmButton = findViewById(R.id.btn_payandconfirm);
        walletCard = findViewById(R.id.card_wallet);
        howToPlayText = findViewById(R.id.txtHowToPlay);
        insufficientBalanceLayout = findViewById(R.id.insufficient_balance_layout);
        cancelInsufficientButton = findViewById(R.id.btn_cancel_insufficient_cash_layout);
        addCashButton = findViewById(R.id.btn_add_insufficient_cash_layout);
        payingFeeValue = findViewById(R.id.value_paying_fee);

        cancelInsufficientButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        payConfirmButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        howToPlayText.setOnClickListener(this);

        // Replaces the layout's title and icon with the bingo ones.
        titleLabel.setText("Bingo");
        aioIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.bingo_icon));

        bannerShimmerLayout = findViewById(R.id.spinner_banner);
        bannerErrorText = findViewById(R.id.lbl_loadingbanner);
        alert403Popup = findViewById(R.id.alert403_popup);
        contactUsText = findViewById(R.id.txt_contact_us);
        alert403OkText = findViewById(R.id.txt_alert403_ok);
        TextView alert403Title = findViewById(R.id.alertTitle);
        TextView alert403Des = findViewById(R.id.alertDes);
        alert403OkText.setOnClickListener(new BingoClickListener(this, 0));
        contactUsText.setOnClickListener(new BingoClickListener(this, 1));

        // hide fast filling for bingo
        SwitchCompat fastFilling = findViewById(R.id.toggle_fast_filling);
        TextView labelFastFilling = findViewById(R.id.txt_fast_filling);
        fastFilling.setVisibility(View.GONE);
        labelFastFilling.setVisibility(View.GONE);

        FloatingActionButton shareButton = findViewById(R.id.btnShareRummy);
        shareButton.setOnClickListener(this);

        // Banners and tables are requested separately, each behind its own network check. With no
        // network, each falls back to its own error view.
        if (AIOApplication.isNetworkAvailable(activity)) {
            bannerShimmerLayout.setVisibility(View.VISIBLE);
            Call bannersResponse = AIOApplication.getBannersForPage2(
                    activity.getResources().getString(R.string.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(activity), "bingo");
            bannersResponse.enqueue(new l8_2(this, 21));
        } else {
            showBannerError2();
            AIOApplication.showLongToast(activity,
                    activity.getResources().getString(R.string.no_internet_err));
        }

        if (AIOApplication.isNetworkAvailable(activity)) {
            // While tables load, the shimmer is shown and the list is hidden. Without a network,
            // the technical-issue panel replaces the shimmer and no request is made.
            tablesShimmerLayout.setVisibility(View.VISIBLE);
            hotDealsRecyclerView.setVisibility(View.GONE);
            Call getOldRummyDeals = AIOApplication.getRummyTables2(
                    activity.getResources().getString(R.string.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(activity), "bingo", null);
            // Logs the full request URL of the tables call under this activity's class name.
            AppLogger.log("com.wd.games.BingoActivity", getOldRummyDeals.request().url().toString());
            getOldRummyDeals.enqueue(new k8_2(this, 24));
        } else {
            techIssueLayout.setVisibility(View.VISIBLE);
            tablesShimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The balance is refreshed, with a progress dialog, only when the incoming intent carries
        // the add-cash success extra. The extra's value is never checked.
        if (intent.hasExtra("is_add_cash_succeess")) {
            refreshBalance2(true);
        }
    }

    @Override
    public final void onCardSelected(JoshLobbyCardListResponseData lobbyCardData) {
        this.tableData = lobbyCardData;
        AIOApplication.currentGame = "bingo";
        gameType = "bingo";
        // With no cached balance, a visible refresh is started and the method returns. The user
        // then has to select the card again to see a panel.
        if (balanceData != null) {
            totalBonus = balanceData.getmTotalBonus();
            totalCash = balanceData.getmTotalCash();
            maxBonus = tableData.getmMaxBonus();
            // A free game covers the whole bet with bonus, so cashToPay becomes 0. Otherwise the
            // bonus is the smaller of the table's maximum and the user's total. For example, bet
            // 50, max bonus 10 and total bonus 6 give bonus 6 and cash 44.
            if (tableData.isFreeGame()) {
                bonusToUse = tableData.getmBetValue();
            } else {
                bonusToUse = Math.min(maxBonus, totalBonus);
            }
            cashToPay = tableData.getmBetValue() - bonusToUse;
            payingFeeValue.setText("Rs. " + tableData.getmBetValue().floatValue());
        } else {
            refreshBalance2(true);
            return;
        }
        // Only cash is compared with the amount still to pay. With totalCash 40 and cashToPay 44,
        // the insufficient-balance panel opens and the confirmation stays hidden.
        if (totalCash < cashToPay) {
            insufficientBalanceLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            // Fills the confirmation with the bet, player count, bonus used and cash due, each
            // formatted through the rupee string resource. It also records bingo as the current
            // game webview.
            confirmEntryLayout.setVisibility(View.VISIBLE);
            entryChargeValue.setText(getResources().getString(
                    R.string.costamountwith_rupee, String.valueOf(lobbyCardData.getmBetValue())));
            payingLabel.setText(getResources().getString(R.string.players));
            playersValue.setText(String.valueOf(lobbyCardData.getmNumOfPlayers()));
            bonusValue.setText(
                    getResources().getString(R.string.costamountwith_rupee, String.valueOf(bonusToUse)));
            depositWinningsValue.setText(
                    getResources().getString(R.string.costamountwith_rupee, String.valueOf(cashToPay)));
            AIOApplication.setCurrentGameWebviewOpened(activity, "bingo");
        }
    }

    // refresh the balance on resume
    @Override
    public final void onResume() {
        // Requests a fresh balance, without a progress dialog, each time the screen returns to the
        // foreground.
        super.onResume();
        refreshBalance2(false);
    }
}
