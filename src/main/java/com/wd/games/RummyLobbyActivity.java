/*
 * Runs the rummy lobby screen, where the user browses table cards by category and pays to join a
 * table. onCreate binds every view, registers this class as the shared click handler, and requests
 * the banners and the rummy tables whenever the network is available. If it is not, it shows error
 * states instead. Cards are kept in lobbyCards; filterByCategory derives each tab's list from it,
 * and loadCategoryCards installs a fresh LobbyAdapter. Choosing a card leads to
 * showEntryConfirmation, which splits the fee between bonus and cash; the pay button then calls
 * joinTable. The balance is refreshed on every resume and after an add-cash intent, and
 * deeplinkTableId survives activity recreation through the saved-state bundle.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ApiResponseCallback;
import app.callbacks.LobbyClickListener;
import app.callbacks.LobbyCardComparator;
import app.callbacks.BuyInCallback;
import app.callbacks.GameBalanceCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;

import lobby.LobbyActivityRef;

import retrofit2.Call;

import app.ui2.LobbyAdapter;

import app.betby.SpecialContestsFragment;

import app.storage.prefs.ProgressDialog2;

import app.tasks.PositionRunnable;

/**
 * A single onClick handles every view registered with this as its listener, choosing the action by
 * comparing view identities.
 */
public class RummyLobbyActivity extends AIOActivity implements View.OnClickListener , LobbyActivityRef {
    public RummyLobbyActivity activity;
    public ImageView backButton3;
    public ImageView closeConfirmButton;
    public final ArrayList banners = new ArrayList();
    public ConstraintLayout battlesLayout;
    public ConstraintLayout tournamentsLayout;
    public ConstraintLayout specialContestsLayout;
    public TextView battlesLabel;
    public TextView tournamentsLabel;
    public TextView specialContestsLabel;
    public ConstraintLayout techIssueLayout;
    public ConstraintLayout entryConfirmLayout;
    public TextView howToPlayText;
    /**
     * Set true while the rummy tables request started in onCreate is pending; onClick ignores
     * top-tab and category clicks while it is true, and loadCategoryCards or the offline path
     * clears it.
     */
    public boolean isLoading = false;
    public RecyclerView hotDealsRecycler;
    public ShimmerFrameLayout rummyShimmer;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Category currently shown; the select*Tab methods set it before loading, and the fast-filling
     * toggle and LobbyAdapter both read it.
     */
    public String selectedCategory = "bestof";
    public String gameType = "rummy";
    public TextView dealsTab;
    public TextView pointsTab;
    public TextView poolTab;
    public LinearLayout megaRummyLayout;
    public LinearLayout dealsRummyLayout;
    public LinearLayout rummyLayout;
    public TextView entryChargeText;
    public TextView feeText;
    public TextView payingLabel;
    public TextView playersText;
    public TextView bonusText;
    public TextView depositText;
    public Button cancelCashButton;
    public Button addCashButton;
    public ConstraintLayout insufficientBalanceLayout;
    public WrapContentViewPager bannerPager;
    /**
     * Table id taken from the deeplink_tableId intent extra; loadCategoryCards scrolls to any card
     * with this id, and the value is saved and restored with the instance state.
     */
    public String deeplinkTableId;
    public String lastTableId;
    /**
     * Bonus and cash balances captured when the entry confirmation opens, from balanceData if
     * present, otherwise from the amounts AIOApplication stores.
     */
    public float bonusBalance;
    public float cashBalance;
    /**
     * maxBonus is the card's cap on bonus use; bonusUsed is the part of the fee covered by bonus;
     * winningsAmount is the remainder that must come from cash.
     */
    public float maxBonus;
    public float bonusUsed;
    public float winningsAmount;
    public JoshLobbyCardListResponseData selectedCard;
    public Button payButton;
    public CardView walletCard;
    public ShimmerFrameLayout bannerShimmer;
    public TextView bannerErrorText;
    public TextView emptyTablesMessage;
    public ProgressDialog2 loadingDialog;
    public SwitchCompat fastFillingToggle;
    public View alert403Popup;
    public TextView contactUsText;
    public TextView alertOkButton;
    public NestedScrollView scrollView;
    /**
     * When non-null, showEntryConfirmation takes the bonus and cash totals from this object
     * instead of the stored amounts.
     */
    public JoshFetchBalanceResponseData balanceData;
    /**
     * Full, unfiltered card list; every category view and the fast-filling filter are derived from
     * it and never modify it.
     */
    public final ArrayList lobbyCards = new ArrayList();

    /**
     * Returns a new list of the cards whose category matches case-insensitively, sorted with
     * LobbyCardComparator; the input list is left unchanged. For example, "101-pool" against cards
     * of category points, 201-pool and 101-pool keeps both pool cards. An empty input gives an
     * empty list.
     */
    public static ArrayList filterByCategory(String category, ArrayList lobbycards) {
        int i = 0;
        ArrayList filteredList = new ArrayList();
        if (category.equalsIgnoreCase("101-pool")) {
            // The pool tab lists both 101 and 201 pool tables.
            while (i < lobbycards.size()) {
                if (((JoshLobbyCardListResponseData) lobbycards.get(i)).getmCategory().equalsIgnoreCase("101-pool") || ((JoshLobbyCardListResponseData) lobbycards.get(i)).getmCategory().equalsIgnoreCase("201-pool")) {
                    filteredList.add(lobbycards.get(i));
                }
                i++;
            }
        } else if (category.equalsIgnoreCase("bestof")) {
            while (i < lobbycards.size()) {
                if (((JoshLobbyCardListResponseData) lobbycards.get(i)).getmCategory().equalsIgnoreCase(category)) {
                    filteredList.add(lobbycards.get(i));
                }
                i++;
            }
        } else {
            while (i < lobbycards.size()) {
                if (((JoshLobbyCardListResponseData) lobbycards.get(i)).getmCategory().equalsIgnoreCase(category)) {
                    filteredList.add(lobbycards.get(i));
                }
                i++;
            }
        }
        // Sorting happens on a separate copy; if the comparator throws, the copy is returned in
        // whatever order the sort left it.
        ArrayList sortedList = new ArrayList();
        sortedList.addAll(filteredList);
        try {
            Collections.sort(sortedList, new LobbyCardComparator(5, false));
            return sortedList;
        } catch (Exception e) {
            String str = e.getMessage();
            return sortedList;
        }
    }

    /**
     * Shows a "joining table" progress dialog, then enqueues the buy-in request. BuyInCallback
     * receives the same table id and amount to handle the response, and onClick supplies the
     * amount from the max buy-in for points tables or from the bet value otherwise.
     */
    public final void joinTable(String tableId, float amount) {
        showProgress(this.activity.getResources().getString(StringResources.joining_table));
        AIOApplication.sendBuyInData2(
                        this.activity.getResources().getString(StringResources.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(this.activity),
                        tableId,
                        amount)
                .enqueue(new BuyInCallback(this, tableId, amount, 4));
    }

    /**
     * Loads the rummy balance. With showLoading true the progress dialog is shown if it exists,
     * and the flag is also passed on to GameBalanceCallback. onResume refreshes silently with
     * false, while onNewIntent after adding cash passes true.
     */
    public final void fetchBalance(boolean showLoading) {
        if (showLoading && this.loadingDialog != null) {
            this.loadingDialog.show();
        }
        AIOApplication.getRummyBalance2(
                        getResources().getString(StringResources.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(this.activity))
                .enqueue(new GameBalanceCallback(this, this.activity, showLoading, 6));
    }

    /**
     * Needs selectedCard to be set. Points tables charge the max buy-in and every other category
     * charges the bet value; for example, a points card with max buy-in 400 costs 400 whatever its
     * per-point bet is.
     */
    public final float getEntryFee() {
        return gameType == "rummy" ? (selectedCard.getmCategory().equalsIgnoreCase("points") ? selectedCard.getmMaxBuyIn() : selectedCard.getmBetValue()) : selectedCard.getmBetValue();
    }

    /**
     * Replaces the list with a new adapter holding the cards of the given category, hiding the
     * tech-issue layout in case it was shown by an earlier failure.
     */
    public final void loadCategoryCards(String category) {
        this.techIssueLayout.setVisibility(View.GONE);
        this.hotDealsRecycler.setVisibility(View.VISIBLE);
        ArrayList cards = filterByCategory(category, this.lobbyCards);
        LobbyAdapter adapter = new LobbyAdapter(this.activity, this.selectedCategory, cards);
        this.hotDealsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, this.hotDealsRecycler);
        this.hotDealsRecycler.setAdapter(adapter);
        // For each card whose id matches the deeplink id, a PositionRunnable with that index is
        // posted to run 400 ms later. The id is not cleared here, so every reload of a category
        // that contains the table schedules the scroll again.
        if (this.deeplinkTableId != null) {
            for (int i = 0; i < cards.size(); i++) {
                if (((JoshLobbyCardListResponseData) cards.get(i)).getmTableId().equalsIgnoreCase(this.deeplinkTableId)) {
                    this.hotDealsRecycler.postDelayed(new PositionRunnable(i, 10, this), 400);
                }
            }
        }
        // Ends the loading state, which unblocks tab clicks in onClick, and dismisses the progress
        // dialog.
        this.isLoading = false;
        dismissProgress();
    }

    /**
     * Stores the chosen card and works out how the fee is split. With a fee of 100, maxBonus 10
     * and a bonus balance of 25, bonusUsed is 10 and winningsAmount is 90. If cash is 50, which is
     * less than 90, the insufficient-balance layout is shown instead of the confirmation.
     */
    public final void showEntryConfirmation(JoshLobbyCardListResponseData card) {
        this.selectedCard = card;
        AIOApplication.currentGame = "rummy";
        this.gameType = "rummy";
        if (this.balanceData != null) {
            this.bonusBalance = this.balanceData.getmTotalBonus();
            this.cashBalance = this.balanceData.getmTotalCash();
        } else {
            this.bonusBalance = AIOApplication.getCurrentBonusMoney(this.activity);
            this.cashBalance = AIOApplication.getCurrentCashMoney(this.activity);
        }
        this.maxBonus = this.selectedCard.getmMaxBonus();
        // A free game counts the whole fee as bonus, so winningsAmount is 0 and the cash check
        // passes for any cash balance that is not negative.
        if (this.selectedCard.isFreeGame()) {
            this.bonusUsed = getEntryFee();
        } else {
            this.bonusUsed = Math.min(this.maxBonus, this.bonusBalance);
        }
        this.winningsAmount = getEntryFee() - this.bonusUsed;
        this.feeText.setText("Rs. " + getEntryFee());
        // The early return leaves the confirmation hidden and skips recording the current game,
        // although selectedCard and the amounts have already been updated.
        if (this.cashBalance < this.winningsAmount) {
            this.insufficientBalanceLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.entryConfirmLayout.setVisibility(View.VISIBLE);
        this.bonusText.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(this.bonusUsed)));
        this.depositText.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(this.winningsAmount)));
        // Non-bestof cards show a player count, with points cards showing a per-point rate as the
        // entry charge; bestof cards show the deals label and the table limit instead.
        if (!this.selectedCard.getmCategory().equalsIgnoreCase("bestof")) {
            if (this.selectedCard.getmCategory().equalsIgnoreCase("points")) {
                this.entryChargeText.setText(getResources().getString(StringResources.rupees_perpoint, String.valueOf(this.selectedCard.getmBetValue())));
            } else {
                this.entryChargeText.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(this.selectedCard.getmBetValue())));
            }
            this.payingLabel.setText(getResources().getString(StringResources.players));
            this.playersText.setText(String.valueOf(this.selectedCard.getmNumOfPlayers()));
        } else {
            this.entryChargeText.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(this.selectedCard.getmBetValue())));
            this.payingLabel.setText(getResources().getString(StringResources.deals_rummy));
            this.playersText.setText(String.valueOf(this.selectedCard.getmTableLimit()));
        }
        AIOApplication.setCurrentGameWebviewOpened(this.activity, "rummy");
    }

    /**
     * selectedCategory is set before loadCategoryCards because the new LobbyAdapter reads it. The
     * toggle is unchecked so that the full category is shown rather than the fast-filling subset.
     * Tab index 2 matches poolTab in updateCategoryTabs.
     */
    public final void selectPoolTab() {
        this.selectedCategory = "101-pool";
        updateCategoryTabs(2);
        this.fastFillingToggle.setChecked(false);
        loadCategoryCards("101-pool");
        megaRummyLayout.setBackground(this.activity.getResources().getDrawable(DrawableRes.light_blue_border_8));
        dealsRummyLayout.setBackground(null);
        rummyLayout.setBackground(null);
    }

    /**
     * Index 0 matches dealsTab, which shows the bestof category; only this layout gets the
     * highlighted border.
     */
    public final void selectBestOfTab() {
        this.selectedCategory = "bestof";
        updateCategoryTabs(0);
        this.fastFillingToggle.setChecked(false);
        loadCategoryCards("bestof");
        dealsRummyLayout.setBackground(this.activity.getResources().getDrawable(DrawableRes.light_blue_border_8));
        megaRummyLayout.setBackground(null);
        rummyLayout.setBackground(null);
    }

    /**
     * Index 1 matches pointsTab; the other two category layouts lose their highlight.
     */
    public final void selectPointsTab() {
        this.selectedCategory = "points";
        updateCategoryTabs(1);
        this.fastFillingToggle.setChecked(false);
        loadCategoryCards("points");
        rummyLayout.setBackground(this.activity.getResources().getDrawable(DrawableRes.light_blue_border_8));
        dealsRummyLayout.setBackground(null);
        megaRummyLayout.setBackground(null);
    }

    /**
     * Index 0 is battles, 1 is tournaments and 2 is special contests; any other index leaves all
     * three unselected.
     */
    public final void selectTopTab(int tabIndex) {
        TextView[] tabs = new TextView[]{this.battlesLabel, this.tournamentsLabel, this.specialContestsLabel};
        for (int i = 0; i < 3; i++) {
            if (i == tabIndex) {
                tabs[i].setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_selected_blue_bg));
                tabs[i].setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(null);
                tabs[i].setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Both typefaces are loaded from assets on each call. The selected tab gets the theme colour
     * in bold, and the others get the regular font.
     */
    public final void updateCategoryTabs(int selectedIndex) {
        TextView[] tabs = new TextView[]{this.dealsTab, this.pointsTab, this.poolTab};
        Typeface boldFont = Typeface.createFromAsset(this.activity.getAssets(), "fonts/roboto_bold.ttf");
        Typeface regularFont = Typeface.createFromAsset(this.activity.getAssets(), "fonts/roboto_regular.ttf");
        for (int i = 0; i < 3; i++) {
            if (i == selectedIndex) {
                tabs[i].setTextColor(this.activity.getResources().getColor(ColorIds.app_theme_font_color));
                tabs[i].setTypeface(boldFont);
            } else {
                tabs[i].setTextColor(this.activity.getResources().getColor(ColorIds.txt_796B84));
                tabs[i].setTypeface(regularFont);
            }
        }
    }

    /**
     * Replaces the banner shimmer with an error text; onCreate calls it when there is no network.
     */
    public final void showBannerError() {
        this.bannerShimmer.setVisibility(View.GONE);
        this.bannerErrorText.setVisibility(View.VISIBLE);
        this.bannerErrorText.setText(this.activity.getResources().getString(StringResources.error_loading_banners));
    }

    /**
     * A new fragment instance is built on every call, but it is only added when no fragment with
     * this tag exists yet, so repeated taps do not stack fragments in the frame.
     */
    public final void showSpecialContests() {
        selectTopTab(2);
        this.tournamentsLayout.setVisibility(View.GONE);
        this.specialContestsLayout.setVisibility(View.VISIBLE);
        this.battlesLayout.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        SpecialContestsFragment fragment = SpecialContestsFragment.newInstance("rummy");
        if (fragmentManager.findFragmentByTag("com.wd.games.RummyLobbyActivity") == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(ViewIds.frame, fragment, "com.wd.games.RummyLobbyActivity");
            transaction.commit();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.backButton3) {
            super.onBackPressed();
        } else if (view == this.battlesLabel && !this.isLoading) {
            selectTopTab(0);
            this.battlesLayout.setVisibility(View.VISIBLE);
            this.tournamentsLayout.setVisibility(View.GONE);
            this.specialContestsLayout.setVisibility(View.GONE);
        } else if (view == this.tournamentsLabel && !this.isLoading) {
            selectTopTab(1);
            this.tournamentsLayout.setVisibility(View.VISIBLE);
            this.battlesLayout.setVisibility(View.GONE);
            this.specialContestsLayout.setVisibility(View.GONE);
            this.emptyTablesMessage.setVisibility(View.GONE);
        } else if (view == this.specialContestsLabel && !this.isLoading) {
            showSpecialContests();
        } else if (view == this.megaRummyLayout && !this.isLoading) {
            selectPoolTab();
        } else if (view == this.dealsRummyLayout && !this.isLoading) {
            selectBestOfTab();
        } else if (view == this.rummyLayout && !this.isLoading) {
            selectPointsTab();
        } else if (view == this.closeConfirmButton) {
            this.entryConfirmLayout.setVisibility(View.GONE);
        } else if (view == this.payButton) {
            // Chooses the same amount as getEntryFee: the max buy-in for points tables and the bet
            // value otherwise.
            if (this.gameType == "rummy") {
                if (this.selectedCard.getmCategory().equalsIgnoreCase("points")) {
                    joinTable(this.selectedCard.getmTableId(), this.selectedCard.getmMaxBuyIn());
                } else {
                    joinTable(this.selectedCard.getmTableId(), this.selectedCard.getmBetValue());
                }
            } else {
                joinTable(this.selectedCard.getmTableId(), this.selectedCard.getmBetValue());
            }
        } else if (view == this.cancelCashButton) {
            this.insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (view == this.addCashButton) {
            // Hides the insufficient-balance layout before opening add-cash, and the extras tell
            // that screen which activity started it. The balance is reloaded in onNewIntent when
            // an intent carrying is_add_cash_succeess arrives.
            this.insufficientBalanceLayout.setVisibility(View.GONE);
            Intent intent = new Intent(this.activity, AddCashActivity2.class);
            intent.putExtra("is_coming_from_addcash", true);
            intent.putExtra("intent_from_activiy", "com.wd.games.RummyLobbyActivity");
            AIOApplication.startActivityWithoutAnimation(this.activity, intent);
        } else if (view == this.closeConfirmButton) {
            this.entryConfirmLayout.setVisibility(View.GONE);
        } else if (view == this.walletCard) {
            Intent intent2 = new Intent(this.activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(this.activity, intent2);
        } else if (view == this.howToPlayText) {
            Intent intent3 = new Intent(this.activity, WebVwHowtoplayActivity.class);
            intent3.putExtra("how_to_play_link", "https://www.lobby.example/how-to-play-rummy?view=app");
            intent3.putExtra("how_to_play_title", "Rummy");
            AIOApplication.startActivityWithoutAnimation(this.activity, intent3);
        } else if (view == this.fastFillingToggle) {
            // When checked, the current category is narrowed to cards tagged "Fast filling",
            // skipping cards with null tags. This path does not change isLoading or run the
            // deeplink scroll. When unchecked, the full category is reloaded.
            if (this.fastFillingToggle.isChecked()) {
                ArrayList fastFillingTables = new ArrayList();
                Iterator it = filterByCategory(this.selectedCategory, this.lobbyCards).iterator();
                while (it.hasNext()) {
                    JoshLobbyCardListResponseData card = (JoshLobbyCardListResponseData) it.next();
                    ArrayList tags = card.getTags();
                    if (tags != null && tags.contains("Fast filling")) {
                        fastFillingTables.add(card);
                    }
                }
                LobbyAdapter adapter = new LobbyAdapter(this.activity, this.selectedCategory, fastFillingTables);
                this.hotDealsRecycler.setHasFixedSize(true);
                AppHelpers.setLinearLayout(1, this.hotDealsRecycler);
                this.hotDealsRecycler.setAdapter(adapter);
                return;
            }
            loadCategoryCards(this.selectedCategory);
        }
    }

    /**
     * Sets the activity field and the progress dialog first, because the later network calls and
     * callbacks use them. It then binds every view, registers the click handlers, and starts the
     * banner and table requests.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.rummy_lobby_new);
        this.activity = this;
        this.loadingDialog = new ProgressDialog2(this.activity);
        this.backButton3 = (ImageView) findViewById(ViewIds.btn_back_bg);
        this.battlesLayout = findViewById(ViewIds.battles);
        this.tournamentsLayout = findViewById(ViewIds.tournaments);
        this.specialContestsLayout = findViewById(ViewIds.special_contests_layout);
        this.battlesLabel = (TextView) findViewById(ViewIds.label_battles);
        this.tournamentsLabel = (TextView) findViewById(ViewIds.label_tournaments);
        this.specialContestsLabel = (TextView) findViewById(ViewIds.label_special_contests);
        this.dealsTab = (TextView) findViewById(ViewIds.txt_tab_deals);
        this.pointsTab = (TextView) findViewById(ViewIds.txt_tab_points);
        this.poolTab = (TextView) findViewById(ViewIds.txt_tab_pool);
        this.howToPlayText = (TextView) findViewById(ViewIds.txtHowToPlay);
        this.battlesLabel.setOnClickListener(this);
        this.tournamentsLabel.setOnClickListener(this);
        this.specialContestsLabel.setOnClickListener(this);
        this.backButton3.setOnClickListener(this);
        this.howToPlayText.setOnClickListener(this);
        this.bannerPager = (WrapContentViewPager) findViewById(ViewIds.image_pager);
        // With clipToPadding off and 40 px side padding, neighbouring banner pages show at the
        // edges, separated by a 20 px page margin.
        this.bannerPager.setClipToPadding(false);
        this.bannerPager.setPadding(40, 0, 40, 0);
        this.bannerPager.setPageMargin(20);
        this.rummyShimmer = (ShimmerFrameLayout) findViewById(ViewIds.rummyShimmerLayout);
        this.emptyTablesMessage = (TextView) findViewById(ViewIds.label_emptytables_msg);
        this.hotDealsRecycler = (RecyclerView) findViewById(ViewIds.hot_deals_recyclerview);
        this.techIssueLayout = findViewById(ViewIds.tech_issue_layout);
        this.megaRummyLayout = (LinearLayout) findViewById(ViewIds.img_mega_rummy_layout);
        this.rummyLayout = (LinearLayout) findViewById(ViewIds.img_rummy_layout);
        this.dealsRummyLayout = (LinearLayout) findViewById(ViewIds.img_deals_rummy_layout);
        this.megaRummyLayout.setOnClickListener(this);
        this.rummyLayout.setOnClickListener(this);
        this.dealsRummyLayout.setOnClickListener(this);
        this.closeConfirmButton = (ImageView) findViewById(ViewIds.btn_close_confirmentry);
        this.closeConfirmButton.setOnClickListener(this);
        this.entryConfirmLayout = findViewById(ViewIds.confirmrummycallbreakentry_layout);
        this.entryChargeText = (TextView) findViewById(ViewIds.value_entrycharge);
        this.payingLabel = (TextView) findViewById(ViewIds.lbl_youarepaying);
        this.playersText = (TextView) findViewById(ViewIds.txt_noofplayersortablelimit);
        this.bonusText = (TextView) findViewById(ViewIds.value_bonus);
        this.depositText = (TextView) findViewById(ViewIds.value_depositandwinnings);
        this.payButton = (Button) findViewById(ViewIds.btn_payandconfirm);
        this.walletCard = (CardView) findViewById(ViewIds.card_wallet);
        this.insufficientBalanceLayout = (ConstraintLayout) findViewById(ViewIds.insufficient_balance_layout);
        this.cancelCashButton = (Button) findViewById(ViewIds.btn_cancel_insufficient_cash_layout);
        this.addCashButton = (Button) findViewById(ViewIds.btn_add_insufficient_cash_layout);
        this.feeText = (TextView) findViewById(ViewIds.value_paying_fee);
        this.cancelCashButton.setOnClickListener(this);
        this.addCashButton.setOnClickListener(this);
        this.payButton.setOnClickListener(this);
        this.walletCard.setOnClickListener(this);
        this.bannerShimmer = (ShimmerFrameLayout) findViewById(ViewIds.spinner_banner);
        this.bannerErrorText = (TextView) findViewById(ViewIds.lbl_loadingbanner);
        ImageView mImageView = (ImageView) findViewById(ViewIds.img_mega_rummy);
        // Glide loads the pool icon resource into the mega rummy image.
        Glide.with(this).load(DrawableRes.rummy_poolgif_icon).into(mImageView);
        this.fastFillingToggle = (SwitchCompat) findViewById(ViewIds.toggle_fast_filling);
        this.fastFillingToggle.setOnClickListener(this);
        this.alert403Popup = findViewById(ViewIds.alert403_popup);
        this.contactUsText = (TextView) findViewById(ViewIds.txt_contact_us);
        this.alertOkButton = (TextView) findViewById(ViewIds.txt_alert403_ok);
        TextView tvFallingTitle = (TextView) findViewById(ViewIds.alertTitle);
        TextView tvFallingTime = (TextView) findViewById(ViewIds.alertDes);
        this.alertOkButton.setOnClickListener(new LobbyClickListener(this, 0));
        this.contactUsText.setOnClickListener(new LobbyClickListener(this, 1));
        this.scrollView = (NestedScrollView) findViewById(ViewIds.nested_scroll_view);
        ((FloatingActionButton) findViewById(ViewIds.btnShareRummy)).setOnClickListener(this);
        this.bannerShimmer.setVisibility(View.VISIBLE);
        // Banners are requested only when the network is available; otherwise a toast is shown and
        // the banner area switches to its error text.
        if (AIOApplication.isNetworkAvailable(this.activity)) {
            AIOApplication.getBannersForPage2(
                            this.activity.getResources().getString(StringResources.aoi_server_api_key),
                            AIOApplication.getLoginAuthToken(this.activity),
                            "rummy")
                    .enqueue(new ApiResponseCallback(this, 0));
        } else {
            AIOApplication.showLongToast(
                    this.activity,
                    this.activity.getResources().getString(StringResources.no_internet_err));
            showBannerError();
        }
        // While the tables request is pending, the shimmer replaces the list and isLoading blocks
        // tab clicks. When offline, the tech-issue layout is shown and isLoading is cleared
        // straight away.
        if (AIOApplication.isNetworkAvailable(this.activity)) {
            this.isLoading = true;
            this.rummyShimmer.setVisibility(View.VISIBLE);
            this.hotDealsRecycler.setVisibility(View.GONE);
            Call call = AIOApplication.getRummyTables2(
                            this.activity.getResources().getString(StringResources.aoi_server_api_key),
                            AIOApplication.getLoginAuthToken(this.activity),
                            "rummy",
                            null);
            AppLogger.log(
                    "com.wd.games.RummyLobbyActivity",
                    call.request().url().toString());
            call.enqueue(new l8_2(this, 27));
        } else {
            this.isLoading = false;
            this.techIssueLayout.setVisibility(View.VISIBLE);
            this.rummyShimmer.setVisibility(View.GONE);
        }
        // Arriving from the special contest lobby opens the special contests tab; otherwise a
        // deeplink table id, if present, is stored for loadCategoryCards to scroll to.
        if (getIntent().hasExtra("intent_from_activiy") && getIntent().getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.SpecialContestLobbyActivity")) {
            showSpecialContests();
        } else if (getIntent().hasExtra("deeplink_tableId")) {
            this.deeplinkTableId = getIntent().getExtras().getString("deeplink_tableId");
        }
    }

    /**
     * Reused-instance intents either reload the balance with the progress dialog after cash was
     * added, or switch back to the battles tab when coming from special contest details.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("is_add_cash_succeess")) {
            fetchBalance(true);
        } else if (intent.hasExtra("intent_from_activiy") && intent.getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.SpecialContestDetailsActivity")) {
            selectTopTab(0);
            this.battlesLayout.setVisibility(View.VISIBLE);
            this.tournamentsLayout.setVisibility(View.GONE);
            this.specialContestsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites the id read in onCreate with the saved value, which may be null.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.deeplinkTableId = bundle.getString("deeplink_tableId");
    }

    /**
     * Refreshes the balance on every resume without showing the progress dialog.
     */
    @Override
    public final void onResume() {
        super.onResume();
        fetchBalance(false);
    }

    /**
     * Saves the deeplink id so onRestoreInstanceState can put it back after the activity is
     * recreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("deeplink_tableId", this.deeplinkTableId);
    }
}
