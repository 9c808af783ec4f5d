/*
 * Shows the Callbreak lobby. onCreate binds the views and, when online, asynchronously requests
 * banners and the table list. refreshLobbyCards sorts the application-wide cached card list and
 * hands it to the recycler, scrolling to a deep-linked table if one is known. Clicks switch
 * between the battles, tournaments and special-contests layouts, flip the money sort, or filter to
 * fast-filling tables. Selecting a card splits the entry fee into bonus and deposit parts against
 * the current balance. It then shows either the insufficient-balance panel or the confirm panel,
 * whose pay button sends the buy-in through joinTable. deeplinkTableId survives recreation through
 * the saved instance state, and the balance is refetched on every resume.
 */
package com.wd.games;

import app.log.AppLogger;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.Drawables;
import app.callbacks.StringResources;
import app.callbacks.LobbyCardComparator;
import app.callbacks.BuyInCallback;
import app.callbacks.GameBalanceCallback;
import app.callbacks.CallbreakClickListener;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;

import app.delegate.TaggedDelegate;

import app.ui2.RummyCardAdapter;

import retrofit2.Call;

import app.betby.SpecialContestsFragment;

import app.storage.prefs.ProgressDialog2;

import app.listeners.LobbyDataListener;

import app.tasks.PositionRunnable;

public class CallbreakActivity extends AIOActivity implements View.OnClickListener, LobbyDataListener {
    public static final int defaultCode = 0;
    public ProgressDialog2 loadingDialog;
    public ImageView backButton, sortByMoneyIcon, closeConfirmButton, aioIcon;
    public CardView walletCard;
    public RecyclerView hotDealsRecycler;
    public ShimmerFrameLayout rummyShimmer, bannerShimmer;
    public TextView emptyTablesLabel, filterLabel, battlesLabel, rummyLabel, tournamentsLabel, entryChargeValue, payingLabel, howToPlayText;
    public ConstraintLayout techIssueLayout, insufficientBalanceLayout, battlesLayout, tournamentsLayout, specialContestsLayout;
    public SwitchCompat fastFillingToggle;
    public CallbreakActivity activity;
    public Button cancelCashButton, addCashButton, payAndConfirmButton;
    public ConstraintLayout confirmEntryLayout;
    /**
     * Filled by onCardSelected: the player's bonus and cash balances, the table's bonus cap, and
     * the split of the entry fee into a bonus part and a deposit part.
     */
    public float bonusBalance, cashBalance, maxBonus, bonusAmount, depositAmount;
    public TextView specialContestsLabel;
    public View filterView;
    public WrapContentViewPager image_pager;
    public TextView playersLimitText, bonusValue, depositWinningsValue, payingFeeValue, bannerErrorText;
    public String category = "callbreak";
    /**
     * Read by onCardSelected in preference to the stored balance values whenever it is non-null.
     */
    public JoshFetchBalanceResponseData balanceData;
    /**
     * Table id taken from the launching intent or restored state; refreshLobbyCards uses it to
     * scroll the list to the matching card.
     */
    public String deeplinkTableId;
    public JoshLobbyCardListResponseData selectedTable;
    public final ArrayList<JoshLobbyCardListResponseData> cardList = new ArrayList<>();
    public NestedScrollView nestedScrollView;
    public View alert403Popup;
    public TextView contactUsText;
    public TextView alert403OkText;
    /**
     * True while the table-list request started in onCreate is in flight; the special-contests tab
     * ignores clicks until refreshLobbyCards clears it.
     */
    public boolean isLoading = false;
    /**
     * Current money-sort direction, flipped by the filter and sort views and passed to
     * getSortedCards.
     */
    public boolean sortDescending = false;

    /**
     * Gets sorted lobby cards
     */
    public static List<JoshLobbyCardListResponseData> getSortedCards(boolean mSortByMoneyDesc) {
        // Sorts the shared cached list itself, so the order persists for every reader of
        // AIOApplication.lobbyCardList.
        List<JoshLobbyCardListResponseData> joshLobbyCardListResponseDataList = AIOApplication.lobbyCardList;
        if (joshLobbyCardListResponseDataList != null) {
            try {
                // Any exception from the comparator leaves the list in whatever order the sort
                // reached; the list is still returned.
                Collections.sort(joshLobbyCardListResponseDataList, new LobbyCardComparator(1, mSortByMoneyDesc));
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        // A null cache yields a new empty list, so callers can iterate without a null check.
        return (joshLobbyCardListResponseDataList == null) ? new ArrayList<>() : joshLobbyCardListResponseDataList;
    }

    public final void joinTable(String tableId, float f) {
        // The progress shown here stays up until the buy-in callback, which receives the table id
        // and amount, handles the response.
        showProgress(activity.getResources().getString(StringResources.joining_table));
        AIOApplication.sendBuyInData2(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), tableId, f).enqueue(new BuyInCallback(this, tableId, f, 1));
    }

    public final void fetchBalance(boolean showPopup) {
        // The loading dialog appears only for explicit refreshes such as returning after a
        // successful add-cash; onResume passes false, so its balance fetch shows no dialog.
        if (showPopup) {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        AIOApplication.getRummyBalance2(getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity)).enqueue(new GameBalanceCallback(this, activity, showPopup, 1));
    }

    /**
     * For the rummy points category the fee is the table's max buy-in; for every other case,
     * including callbreak, it is the bet value.
     */
    public final float getBetAmount() {
        String s = category;
        if (s == "rummy") {
            if (selectedTable.getmCategory().equalsIgnoreCase("points"))

                return selectedTable.getmMaxBuyIn();
            else

                return selectedTable.getmBetValue();
        } else {

            return selectedTable.getmBetValue();
        }
    }

    public final void refreshLobbyCards() {
        // Rebuilds the adapter from scratch on every call, so a sort flip or turning the
        // fast-filling filter off replaces whatever list was shown.
        List<JoshLobbyCardListResponseData> sortedCards = getSortedCards(sortDescending);
        RummyCardAdapter adapter = new RummyCardAdapter(activity, category, sortedCards);
        hotDealsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, hotDealsRecycler);
        hotDealsRecycler.setAdapter(adapter);
        // Each card whose id matches the deep-link id case-insensitively gets a runnable posted
        // 400 ms later with its index. The delay gives the new adapter time to lay out before the
        // scroll target is used.
        if (deeplinkTableId != null) {
            for (int i = 0; i < sortedCards.size(); i++) {
                if (sortedCards.get(i).getmTableId().equalsIgnoreCase(deeplinkTableId)) {
                    hotDealsRecycler.postDelayed(new PositionRunnable(i, 6, this), 400);
                }
            }
        }
        // Clearing the flag here re-enables the special-contests tab once the table list is on
        // screen.
        isLoading = false;
        dismissProgress();

    }

    public final void selectTab(int tab) {
        // Index 0 is battles, 1 tournaments and 2 special contests; any other value leaves all
        // three tabs unselected.
        TextView[] tabs = {battlesLabel, tournamentsLabel, specialContestsLabel};
        for (int i = 0; i < tabs.length; i++) {

            if (i == tab) {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_blue_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(null);
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }

        }

    }

    public final void showBannerError() {
        bannerShimmer.setVisibility(View.GONE);
        bannerErrorText.setVisibility(View.VISIBLE);
        bannerErrorText.setText(activity.getResources().getString(StringResources.error_loading_banners));
    }

    /**
     * Switches to the special-contests tab and adds the contests fragment. The tag check adds the
     * fragment only once, so repeated calls reuse the one already in the frame.
     */
    public final void showSpecialContests() {
        selectTab(2);
        tournamentsLayout.setVisibility(View.GONE);
        specialContestsLayout.setVisibility(View.VISIBLE);
        battlesLayout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        SpecialContestsFragment fragment = SpecialContestsFragment.newInstance("callbreak");
        if (fragmentManager.findFragmentByTag("com.wd.games" + ".CallbreakActivity") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(ViewIds.frame, fragment, "com.wd.games" + ".CallbreakActivity");
            transaction.commit();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            // Calls the superclass back handling directly, so the activity's own onBackPressed is
            // skipped.
            super.onBackPressed();
        } else if (view == battlesLabel) {
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        } else if (view == tournamentsLabel) {
            selectTab(1);
            tournamentsLayout.setVisibility(View.VISIBLE);
            battlesLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        } else if (view == specialContestsLabel && !isLoading) {
            showSpecialContests();
        } else if (view == filterLabel || view == sortByMoneyIcon || view == filterView) {
            // Toggles the direction and its icon, then re-sorts and redisplays. For example,
            // ascending becomes descending with the descending icon shown.
            if (sortDescending) {
                sortByMoneyIcon.setImageResource(DrawableRes.sort_ascending);
                sortDescending = false;
            } else {
                sortByMoneyIcon.setImageResource(DrawableRes.sort_descending);
                sortDescending = true;
            }
            refreshLobbyCards();

        } else if (view == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (view == payAndConfirmButton) {
            // Charges the same amount that getBetAmount would give for the selected table.
            if (category == "rummy") {
                if (selectedTable.getmCategory().equalsIgnoreCase("points"))
                    joinTable(selectedTable.getmTableId(), selectedTable.getmMaxBuyIn());
                else
                    joinTable(selectedTable.getmTableId(), selectedTable.getmBetValue());
            } else
                joinTable(selectedTable.getmTableId(), selectedTable.getmBetValue());

        } else if (view == cancelCashButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (view == addCashButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent addCashIntent = new Intent(activity, AddCashActivity2.class);
            // The extras tell the add-cash screen where the user came from; this activity checks
            // for an add-cash success extra in onNewIntent.
            addCashIntent.putExtra("is_coming_from_addcash", true);
            addCashIntent.putExtra("intent_from_activiy", "com.wd.games.CallbreakActivity");
            AIOApplication.startActivityWithoutAnimation(activity, addCashIntent);
        } else if (view == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (view == walletCard) {
            Intent walletIntent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, walletIntent);
        } else if (view == howToPlayText) {
            Intent howToPlayIntent = new Intent(activity, WebVwHowtoplayActivity.class);
            howToPlayIntent.putExtra("how_to_play_link", "https://www.games-lobby.example/how-to-play-call-break?view=app");
            howToPlayIntent.putExtra("how_to_play_title", "Call Break");
            AIOApplication.startActivityWithoutAnimation(activity, howToPlayIntent);
        } else if (view == fastFillingToggle) {
            // Checked shows only the tables whose tag list contains exactly "Fast filling"; tables
            // with a null tag list are skipped. Unchecking restores the full sorted list.
            if (fastFillingToggle.isChecked()) {
                List<JoshLobbyCardListResponseData> stuff = getSortedCards(sortDescending);
                List<JoshLobbyCardListResponseData> fastFillingTables = new ArrayList<JoshLobbyCardListResponseData>();
                for (JoshLobbyCardListResponseData joshLobbyCardListResponseData : stuff) {
                    ArrayList<String> tagslist = joshLobbyCardListResponseData.getTags();
                    if (tagslist != null) {
                        if (tagslist.contains("Fast filling")) {
                            fastFillingTables.add(joshLobbyCardListResponseData);
                        }
                    }
                }
                RummyCardAdapter adapter = new RummyCardAdapter(activity, category, fastFillingTables);
                hotDealsRecycler.setHasFixedSize(true);
                AppHelpers.setLinearLayout(1, hotDealsRecycler);
                hotDealsRecycler.setAdapter(adapter);
            } else refreshLobbyCards();

        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.callbreak_lobby);
        // Kept as a field because the click listeners and callbacks use it as their context.
        activity = this;
        loadingDialog = new ProgressDialog2(activity);
        backButton = findViewById(ViewIds.btn_back_bg);
        battlesLayout = findViewById(ViewIds.battles);
        tournamentsLayout = findViewById(ViewIds.tournaments);
        specialContestsLayout = findViewById(ViewIds.special_contests_layout);

        battlesLabel = findViewById(ViewIds.label_battles);
        tournamentsLabel = findViewById(ViewIds.label_tournaments);
        rummyLabel = findViewById(ViewIds.label_rummy);
        specialContestsLabel = findViewById(ViewIds.label_special_contests);
        aioIcon = findViewById(ViewIds.aio_icon);
        filterView = findViewById(ViewIds.view_filter);
        battlesLabel.setOnClickListener(this);
        tournamentsLabel.setOnClickListener(this);
        specialContestsLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        filterView.setOnClickListener(this);

        image_pager = findViewById(ViewIds.image_pager);
        // Side padding of 40 px with clipping disabled and a 20 px page margin let the
        // neighbouring banners show at the edges.
        image_pager.setClipToPadding(false);
        image_pager.setPadding(40, 0, 40, 0);
        image_pager.setPageMargin(20);

        rummyShimmer = findViewById(ViewIds.rummyShimmerLayout);
        emptyTablesLabel = findViewById(ViewIds.label_emptytables_msg);
        hotDealsRecycler = findViewById(ViewIds.hot_deals_recyclerview);
        techIssueLayout = findViewById(ViewIds.tech_issue_layout);
        filterLabel = findViewById(ViewIds.label_filter);
        sortByMoneyIcon = findViewById(ViewIds.sort_by_money);
        closeConfirmButton = findViewById(ViewIds.btn_close_confirmentry);
        closeConfirmButton.setOnClickListener(this);
        confirmEntryLayout = findViewById(ViewIds.confirmrummycallbreakentry_layout);
        entryChargeValue = findViewById(ViewIds.value_entrycharge);
        payingLabel = findViewById(ViewIds.lbl_youarepaying);
        playersLimitText = findViewById(ViewIds.txt_noofplayersortablelimit);
        bonusValue = findViewById(ViewIds.value_bonus);
        depositWinningsValue = findViewById(ViewIds.value_depositandwinnings);
        payAndConfirmButton = findViewById(ViewIds.btn_payandconfirm);
        walletCard = findViewById(ViewIds.card_wallet);
        howToPlayText = findViewById(ViewIds.txtHowToPlay);
        insufficientBalanceLayout = findViewById(ViewIds.insufficient_balance_layout);
        cancelCashButton = findViewById(ViewIds.btn_cancel_insufficient_cash_layout);
        addCashButton = findViewById(ViewIds.btn_add_insufficient_cash_layout);
        payingFeeValue = findViewById(ViewIds.value_paying_fee);
        cancelCashButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        payAndConfirmButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        howToPlayText.setOnClickListener(this);
        rummyLabel.setText("Callbreak");

        aioIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.callbreak_icon));

        bannerShimmer = findViewById(ViewIds.spinner_banner);
        bannerErrorText = findViewById(ViewIds.lbl_loadingbanner);

        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = findViewById(ViewIds.txt_contact_us);
        alert403OkText = findViewById(ViewIds.txt_alert403_ok);

        TextView alert403Title = findViewById(ViewIds.alertTitle);
        TextView alert403Description = findViewById(ViewIds.alertDes);

        alert403OkText.setOnClickListener(new CallbreakClickListener(this, 0));

        contactUsText.setOnClickListener(new CallbreakClickListener(this, 1));
        fastFillingToggle = findViewById(ViewIds.toggle_fast_filling);

        fastFillingToggle.setOnClickListener(this);


        nestedScrollView = findViewById(ViewIds.nested_scroll_view);
        FloatingActionButton shareButton = findViewById(ViewIds.btnShareRummy);
        shareButton.setOnClickListener(this);
        // The banner request starts only when the network is available; offline, the banner area
        // shows the error text and a no-internet toast.
        if (AIOApplication.isNetworkAvailable(activity)) {
            bannerShimmer.setVisibility(View.VISIBLE);
            AIOApplication.getBannersForPage2(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), "callbreak").enqueue(new k8_2(this, 25));
        } else {
            showBannerError();
            AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));
        }
        if (AIOApplication.isNetworkAvailable(activity)) {
            // The shimmer replaces the recycler until the table response arrives through the
            // delegate, which carries this activity as its listener.
            isLoading = true;
            rummyShimmer.setVisibility(View.VISIBLE);
            hotDealsRecycler.setVisibility(View.GONE);
            Call call = AIOApplication.getRummyTables2(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), "callbreak", null);
            AppLogger.log("com.wd.games.CallbreakActivity", call.request().url().toString());
            call.enqueue(new TaggedDelegate(this, 25));
        } else {
            // Offline, the shared card cache is replaced with an empty list, so later sorting or
            // filtering shows no stale tables.
            isLoading = false;
            techIssueLayout.setVisibility(View.VISIBLE);
            AIOApplication.cacheLobbyCards(new ArrayList<>());
            rummyShimmer.setVisibility(View.GONE);
        }
        // Arriving from the special-contest lobby opens the contests tab directly. Otherwise a
        // deep-link table id, if present, is stored for refreshLobbyCards.
        if (getIntent().hasExtra("intent_from_activiy") && getIntent().getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.SpecialContestLobbyActivity"))
            showSpecialContests();
        else if (getIntent().hasExtra("deeplink_tableId"))
            deeplinkTableId = getIntent().getExtras().getString("deeplink_tableId");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A successful add-cash return refreshes the balance with the dialog shown. Returning from
        // contest details goes back to the battles tab.
        if (intent.hasExtra("is_add_cash_succeess")) {
            fetchBalance(true);
        } else if (intent.hasExtra("intent_from_activiy") && intent.getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.SpecialContestDetailsActivity")) {
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the deep-link id saved in onSaveInstanceState, so a recreated activity can
        // still scroll to that table.
        deeplinkTableId = bundle.getString("deeplink_tableId");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refetches silently on each resume, so the balance is current after returning from the
        // wallet or add-cash screens.
        fetchBalance(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("deeplink_tableId", deeplinkTableId);
    }

    @Override
    public final void onCardSelected(JoshLobbyCardListResponseData table) {
        selectedTable = table;
        AIOApplication.currentGame = "callbreak";
        category = "callbreak";
        if (balanceData != null) {
            bonusBalance = balanceData.getmTotalBonus();
            cashBalance = balanceData.getmTotalCash();
        } else {
            bonusBalance = AIOApplication.getCurrentBonusMoney(activity);
            cashBalance = AIOApplication.getCurrentCashMoney(activity);
        }
        maxBonus = selectedTable.getmMaxBonus();
        if (selectedTable.isFreeGame()) {
            bonusAmount = getBetAmount();
        } else
            bonusAmount = Math.min(maxBonus, bonusBalance);

        depositAmount = getBetAmount() - bonusAmount;

        payingFeeValue.setText("Rs. " + getBetAmount());
        if (cashBalance < depositAmount) {
            insufficientBalanceLayout.setVisibility(View.VISIBLE);
        } else {
            confirmEntryLayout.setVisibility(View.VISIBLE);

            entryChargeValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(table.getmBetValue())));

            payingLabel.setText(getResources().getString(StringResources.players));
            playersLimitText.setText(String.valueOf(table.getmNumOfPlayers()));

            bonusValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(bonusAmount)));
            depositWinningsValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(depositAmount)));
            AIOApplication.setCurrentGameWebviewOpened(activity, "callbreak");
        }
    }

}
