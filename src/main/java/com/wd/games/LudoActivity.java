/*
 * Runs the Ludo lobby. onCreate binds the views and reads the table type and launch name from the
 * intent, then, if the network is up, requests the banners and the table list for the "ludo" page.
 * showTableList draws whatever AIOApplication.lobbyCardList holds, in the order given by
 * sortDescending. onResume and a successful return from add-cash request the player's balance.
 * When a table is chosen, onCardSelected splits its fee into bonus and cash and opens either the
 * confirm panel or the insufficient-balance panel, and the pay button then sends the buy-in for
 * selectedTable.
 */
package com.wd.games;

import app.log.AppLogger;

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

import app.betby.SpecialContestsFragment;
import app.callbacks.BuyInCallback;
import app.callbacks.ColorIds;
import app.callbacks.Drawables;
import app.callbacks.DrawableRes;
import app.callbacks.GameBalanceCallback;
import app.callbacks.LayoutIds;
import app.callbacks.LobbyCardComparator;
import app.callbacks.LudoClickListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.delegate.TaggedDelegate;
import app.network.ApiClient;
import app.storage.prefs.ProgressDialog2;
import app.ui2.RummyCardAdapter;
import app.tasks.PositionRunnable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listeners.LobbyDataListener;

import retrofit2.Call;

/**
 * Lobby screen for Ludo: banners, the table list with sorting and filtering,
 * special contests and the entry confirmation flow.
 */
public class LudoActivity extends AIOActivity implements View.OnClickListener,LobbyDataListener {

    public static final int defaultIndex = 0;
    /**
     * Set to this in onCreate and used as the Context for resources, dialogs and intents, so the
     * methods that use it assume onCreate has already run.
     */
    public LudoActivity activity = null;
    public ConstraintLayout battlesLayout,tournamentsLayout,techIssueLayout,confirmEntryLayout,
            specialContestsLayout,insufficientBalanceLayout;
    public RecyclerView hotDealsList;
    public ShimmerFrameLayout rummyShimmer, bannerShimmer;
    public TextView battlesLabel,tournamentsLabel,specialContestsLabel,labelRummy,emptyTablesLabel,filterLabel,
            entryChargeValue,payingLabel,playersLimitText,bonusValue, depositWinningsValue,payingFeeValue;
    public ImageView backButton,closeEntryButton,sortByMoneyIcon,aioIcon;
    public Button payAndConfirmButton, cancelInsufficientButton, addCashButton;
    public CardView walletCard;
    public String tableType,gameLaunchName;
    public SwitchCompat fastFillingToggle;
    public String deepLinkTableId;
    public final ArrayList tableList = new ArrayList();
    /**
     * Flipped by the sort controls and passed unchanged to getSortedTables as its sortedAscend
     * argument; true pairs with the sort_descending icon.
     */
    public boolean sortDescending=false;
    /**
     * This field and the four below are overwritten by onCardSelected on every selection and feed
     * the confirm panel.
     */
    public float totalBonus;
    public float cashPortion;
    public float maxBonus;
    public float totalCash;
    public float bonusUsed;
    public TextView bannerErrorText;
    public TextView howToPlayText;
    public View filterView;
    public ProgressDialog2 loadingDialog;
    /**
     * While this is null, onCardSelected uses the bonus and cash amounts that AIOApplication keeps
     * for this user.
     */
    public JoshFetchBalanceResponseData balanceData;
    public NestedScrollView scrollView;
    public WrapContentViewPager imagePager;
    /**
     * Set by onCardSelected; the pay button reads its id and bet value, and that button is
     * reachable only through the confirm panel that the selection opens.
     */
    public JoshLobbyCardListResponseData selectedTable;
    public View alert403Popup;
    public TextView contactUsText, alert403OkText;

    /**
     * Sorts the shared AIOApplication.lobbyCardList in place and returns that same list object, so
     * the cache keeps the new order. If the sort throws, the exception is swallowed and the list
     * keeps its previous order. A null cache gives a fresh empty list, which is not stored back.
     */
    public static List getSortedTables(boolean sortedAscend) {
        List list = AIOApplication.lobbyCardList;
        try{
            if(list!=null)
                Collections.sort(list, new LobbyCardComparator(4,sortedAscend));
        }catch (Exception e){
            e.getMessage();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * Requests the player's balance, not the table list, and passes isLoggedIn on to
     * GameBalanceCallback. With true, the loading dialog is shown first; onResume passes false so
     * its refresh stays silent.
     */
    public final void fetchLobbyCards(boolean isLoggedIn) {
        if (isLoggedIn) {
            if (loadingDialog != null)
                loadingDialog.show();
        }
        String aioApiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);
        Call call = AIOApplication.getRummyBalance2(aioApiKey, authToken);
        call.enqueue(new GameBalanceCallback(this, activity, isLoggedIn, 4));
    }


    /**
     * Builds a new adapter over the freshly sorted cache on each call, replacing the one currently
     * on the RecyclerView.
     */
    public final void showTableList(){
        List list = getSortedTables(sortDescending);
        RummyCardAdapter rummyCardAdapter = new RummyCardAdapter(activity, tableType,list);

        hotDealsList.setHasFixedSize(true);
        int spacing = 1;
        AppHelpers.setLinearLayout(spacing, hotDealsList);
        hotDealsList.setAdapter(rummyCardAdapter);
        // Every row whose id matches the deep-link id, ignoring case, gets a PositionRunnable
        // posted 400 ms later, after the new adapter's layout. For example, deepLinkTableId "t12"
        // and the id "T12" at index 3 post PositionRunnable(3, 9, this). Duplicate ids post one
        // runnable per match.
        if(deepLinkTableId != null){
            for (int index = 0; index < list.size(); index++){
                if (((JoshLobbyCardListResponseData) list.get(index)).getmTableId().equalsIgnoreCase(deepLinkTableId)) {
                    hotDealsList.postDelayed(new PositionRunnable(index,9,this),400L);
                }
            }
        }
        // Dismisses AIOApplication's shared progress dialog on every rebuild, including rebuilds
        // after sort or toggle taps.
        AIOApplication.dismissProgressDialog();
    }

    /**
     * Highlights the label at the given index (0 battles, 1 tournaments, 2 special contests) and
     * clears the others. An index outside 0–2, such as 3, leaves all three unselected.
     */
    public final void selectTab(int tabNumber) {
        TextView[] tabViews = new TextView[3];
        tabViews[0] = battlesLabel;
        tabViews[1] = tournamentsLabel;
        tabViews[2] = specialContestsLabel;


        for (int i = 0; i < tabViews.length; i++) {
            if (i == tabNumber) {
                tabViews[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_blue_bg));
                tabViews[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabViews[i].setBackground(null);
                tabViews[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }


    /**
     * onCreate calls this when offline: the banner placeholder is hidden and the error text is
     * shown instead.
     */
    public final void showBannerError(){
        bannerShimmer.setVisibility(View.GONE);
        bannerErrorText.setVisibility(View.VISIBLE);
        bannerErrorText.setText(activity.getResources().getString(StringResources.error_loading_banners));
    }


    /**
     * Switches to the third tab and adds the fragment to ViewIds.frame, tagged with this class's
     * name. The tag lookup stops repeat calls from stacking a second fragment; the instance
     * created on those calls is simply not used.
     */
    public final void showSpecialContests(){
        selectTab(2);
        tournamentsLayout.setVisibility(View.GONE);
        specialContestsLayout.setVisibility(View.VISIBLE);
        battlesLayout.setVisibility(View.GONE);
        final FragmentManager fm = getSupportFragmentManager();
        SpecialContestsFragment fragment = SpecialContestsFragment.newInstance(tableType);
        String mActivityTag = "com.wd.games.LudoActivity";
        if (fm.findFragmentByTag(mActivityTag) == null) {
            FragmentTransaction beginTransaction = fm.beginTransaction();
            beginTransaction.add(ViewIds.frame, fragment, mActivityTag);
            beginTransaction.commit();
        }
    }


    /**
     * The three tab branches each leave exactly one of the battles, tournaments and
     * special-contests layouts visible.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            super.onBackPressed();
        }
        else if(view == battlesLabel){
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        }
        else if(view == tournamentsLabel){
            selectTab(1);
            tournamentsLayout.setVisibility(View.VISIBLE);
            battlesLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        }
        else if(view == specialContestsLabel){
           showSpecialContests();
        }
        else if(view == filterLabel || view == sortByMoneyIcon || view == filterView){
            // Each tap flips the order and swaps the icon, then rebuilds the full list, so any
            // fast-filling filter in effect is replaced by the unfiltered list.
            if (sortDescending) {
                sortByMoneyIcon.setImageResource(DrawableRes.sort_ascending);
                sortDescending = false;
            } else {
                sortByMoneyIcon.setImageResource(DrawableRes.sort_descending);
                sortDescending = true;
            }
            showTableList();
        }
        else if (view == closeEntryButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        }
        else if(view == payAndConfirmButton){
            // The id and fee sent with the buy-in come from selectedTable and are also handed to
            // BuyInCallback for its response handling.
            String tableId = selectedTable.getmTableId();
            float entryFee = selectedTable.getmBetValue();
            AIOApplication.showProgressDialog(activity,activity.getResources().getString(StringResources.joining_table));
            String aioApiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(activity);
            Call call = AIOApplication.sendBuyInData2(aioApiKey, authToken,tableId ,entryFee );
            call.enqueue(new BuyInCallback(this, tableId, entryFee, 3));
        }
        else if (view == cancelInsufficientButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        }
        else if (view == addCashButton) {
            // Hides the insufficient-balance panel before leaving; the extras tell the add-cash
            // screen that this lobby opened it.
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent addCashIntent = new Intent(activity, AddCashActivity2.class);
            addCashIntent.putExtra("is_coming_from_addcash", true);
            addCashIntent.putExtra("intent_from_activiy", "com.wd.games.LudoActivity");
            AIOApplication.startActivityWithoutAnimation(activity, addCashIntent);
        }
        else if (view == closeEntryButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        }
        else if (view == walletCard) {
            Intent walletIntent = new Intent(activity,WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, walletIntent);
        }
        else if (view == howToPlayText) {
            Intent howToPlayIntent = new Intent(activity, WebVwHowtoplayActivity.class);
            // A table type of "ninja", in any letter case, gets one how-to-play page; every other
            // type, including null, gets the other page.
            if (tableType != null && tableType.equalsIgnoreCase("ninja")) {
                howToPlayIntent.putExtra("how_to_play_link", "https://www.play.example/how-to-play-ludo?view=app");
            } else {
                howToPlayIntent.putExtra("how_to_play_link", "https://www.play.example/how-to-play-classic-ludo?view=app");
            }
            howToPlayIntent.putExtra("how_to_play_title", "Ludo");
            AIOApplication.startActivityWithoutAnimation(activity, howToPlayIntent);
        } else if (view == fastFillingToggle) {
            // When switched on, keeps only the tables whose tags include exactly "Fast filling" (a
            // case-sensitive equals match) and keeps the current sort order. The result goes into
            // a new list, so the shared cache stays complete. For example, tags ["Fast filling",
            // "Hot"] pass, while ["fast filling"] and null are dropped.
            if (fastFillingToggle.isChecked()) {
                boolean sortedAscend = sortDescending;
                List<JoshLobbyCardListResponseData> allGames = getSortedTables(sortedAscend);

                // Filter the full list and store in a NEW separate list
                List<JoshLobbyCardListResponseData> filteredGames = new ArrayList<>();

                for (JoshLobbyCardListResponseData game : allGames) {
                    ArrayList<String> tags = game.getTags();
                    if (tags != null && tags.contains("Fast filling")) {
                        filteredGames.add(game);
                    }
                }
                // Use filteredGames for the adapter instead of allGames
                RummyCardAdapter rummyCardAdapter = new RummyCardAdapter(activity, tableType, filteredGames);

                hotDealsList.setHasFixedSize(true);
                int spacing = 1;
                AppHelpers.setLinearLayout(spacing, hotDealsList);
                hotDealsList.setAdapter(rummyCardAdapter);
            } else {
                //recall previous card list to show all
                showTableList();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When their extras are absent, tableType and gameLaunchName stay null; a null launch name
        // leaves the title text empty.
        setContentView(LayoutIds.callbreak_lobby);
        activity = this;
        loadingDialog = new ProgressDialog2(this.activity);
        if (getIntent().hasExtra("tableType"))
            tableType = getIntent().getExtras().getString("tableType");
        if(getIntent().hasExtra("aio_gamelaunchname"))
            gameLaunchName = getIntent().getExtras().getString("aio_gamelaunchname");
        backButton = findViewById(ViewIds.btn_back_bg);
        battlesLayout = findViewById(ViewIds.battles);
        tournamentsLayout = findViewById(ViewIds.tournaments);
        specialContestsLayout = findViewById(ViewIds.special_contests_layout);
        battlesLabel = findViewById(ViewIds.label_battles);
        tournamentsLabel = findViewById(ViewIds.label_tournaments);
        specialContestsLabel = findViewById(ViewIds.label_special_contests);
        labelRummy = findViewById(ViewIds.label_rummy);
        aioIcon = findViewById(ViewIds.aio_icon);
        filterView = findViewById(ViewIds.view_filter);

        battlesLabel.setOnClickListener(this);
        specialContestsLabel.setOnClickListener(this);
        tournamentsLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        filterView.setOnClickListener(this);

        imagePager = findViewById(ViewIds.image_pager);
        imagePager.setClipToPadding(false);
        imagePager.setPadding(40, 0, 40, 0);
        imagePager.setPageMargin(20);

        rummyShimmer = findViewById(ViewIds.rummyShimmerLayout);
        emptyTablesLabel = findViewById(ViewIds.label_emptytables_msg);
        hotDealsList = findViewById(ViewIds.hot_deals_recyclerview);
        techIssueLayout =  findViewById(ViewIds.tech_issue_layout);
        filterLabel = findViewById(ViewIds.label_filter);
        sortByMoneyIcon = findViewById(ViewIds.sort_by_money);
        closeEntryButton = findViewById(ViewIds.btn_close_confirmentry);
        closeEntryButton.setOnClickListener(this);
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
        cancelInsufficientButton = findViewById(ViewIds.btn_cancel_insufficient_cash_layout);
        addCashButton = findViewById(ViewIds.btn_add_insufficient_cash_layout);
        payingFeeValue = findViewById(ViewIds.value_paying_fee);

        cancelInsufficientButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        payAndConfirmButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        howToPlayText.setOnClickListener(this);
        labelRummy.setText(gameLaunchName);
        aioIcon.setImageDrawable(this.activity.getResources().getDrawable(Drawables.ludo_icon));

        bannerShimmer = findViewById(ViewIds.spinner_banner);
        bannerErrorText = findViewById(ViewIds.lbl_loadingbanner);

        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = findViewById(ViewIds.txt_contact_us);
        alert403OkText = findViewById(ViewIds.txt_alert403_ok);
        TextView alert403Title = findViewById(ViewIds.alertTitle);
        TextView alert403Description = findViewById(ViewIds.alertDes);
        alert403OkText.setOnClickListener(new LudoClickListener(this, 0));
        contactUsText.setOnClickListener(new LudoClickListener(this, 1));

        fastFillingToggle = findViewById(ViewIds.toggle_fast_filling);
        fastFillingToggle.setOnClickListener(this);
        scrollView = findViewById(ViewIds.nested_scroll_view);
        ((FloatingActionButton) findViewById(ViewIds.btnShareRummy)).setOnClickListener(this);

        // Online, the banner request for the ludo page and this table type is handled by
        // TaggedDelegate; offline, the banner error and a toast are shown instead.
        if (AIOApplication.isNetworkAvailable(this.activity)) {
            bannerShimmer.setVisibility(View.VISIBLE);
            String aioApiKey = this.activity.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(this.activity);
            String gamePage = "ludo";
            String mTableType = tableType;
            AIOServicesInterface service = ApiClient.getApiClient().create(AIOServicesInterface.class);
            Call call = service.getBannersForPage(aioApiKey, authToken, gamePage,mTableType);
            call.enqueue(new TaggedDelegate(this, 29));
        } else {
            showBannerError();
            AIOApplication.showLongToast(this.activity, this.activity.getResources().getString(StringResources.no_internet_err));
        }

        // The network is checked again separately for the table list. Online, the shimmer replaces
        // the list until r8_2 handles the response, and the request URL is logged before the call
        // is queued.
        if (AIOApplication.isNetworkAvailable(this.activity)) {
            rummyShimmer.setVisibility(View.VISIBLE);
            hotDealsList.setVisibility(View.GONE);
            String aioApiKey = this.activity.getResources().getString(StringResources.aoi_server_api_key);
            String authToken = AIOApplication.getLoginAuthToken(this.activity);
            Call call = AIOApplication.getRummyTables2(aioApiKey, authToken, "ludo", tableType);
           AppLogger.log("com.wd.games.LudoActivity", call.request().url().toString());

            call.enqueue(new r8_2(this, 28));
        } else {
            techIssueLayout.setVisibility(View.VISIBLE);
            rummyShimmer.setVisibility(View.GONE);
            // Offline, the shared cache is emptied so the list cannot show another lobby's tables.
            AIOApplication.cacheLobbyCards(new ArrayList<JoshLobbyCardListResponseData>());
        }

        boolean isClassic = false;
        if (tableType != null) {
            if (tableType.equalsIgnoreCase("classic")) {
                isClassic = true;
            } else {
                isClassic = false;
            }
        }
        // Arriving from the special-contest lobby opens the special-contests tab at once.
        // Otherwise a deeplink_tableId extra is kept for showTableList to scroll to, so a
        // deep-link id sent along with the special-contest origin is ignored.
        if(getIntent().hasExtra("intent_from_activiy") && getIntent().getExtras().getString("intent_from_activiy")
                .equalsIgnoreCase("com.wd.games.SpecialContestLobbyActivity")){
           showSpecialContests();
        }
        else if (getIntent().hasExtra("deeplink_tableId")) {
            deepLinkTableId = getIntent().getExtras().getString("deeplink_tableId");
        }
    }

    /**
     * Handles intents delivered to this lobby while it is already running. An add-cash success
     * extra refreshes the balance with the loading dialog shown; a return from the special-contest
     * details screen switches back to the battles tab.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("is_add_cash_succeess")) {
            fetchLobbyCards(true);
        } else if (intent.hasExtra("intent_from_activiy") && intent.getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.SpecialContestDetailsActivity")) {
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * This runs after onCreate, so the saved id replaces the one read from the intent, and it
     * becomes null if none was saved.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        deepLinkTableId = savedInstanceState.getString("deeplink_tableId");
    }

    /**
     * Refreshes the balance silently on every resume, including the first resume after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean isLoggedIn = false;
        fetchLobbyCards(isLoggedIn);
    }

    /**
     * Keeps the deep-link id across recreation, so the list can still scroll to that table.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("deeplink_tableId", deepLinkTableId);
    }

    @Override
    public final void onCardSelected(final JoshLobbyCardListResponseData table) {
        selectedTable = table;
        AIOApplication.currentGame = "ludo";
        // Prefers the fetched balance and falls back to the amounts stored by AIOApplication.
        if (this.balanceData != null) {
            totalBonus = this.balanceData.getmTotalBonus();
            totalCash = this.balanceData.getmTotalCash();
        } else {
            totalBonus = AIOApplication.getCurrentBonusMoney(activity);
            totalCash = AIOApplication.getCurrentCashMoney(activity);
        }
        maxBonus = selectedTable.getmMaxBonus();
        // A free game counts the whole bet as bonus, whatever the bonus balance, so cashPortion
        // becomes 0.
        if(selectedTable.isFreeGame()){
            bonusUsed = selectedTable.getmBetValue();
        }
        else {
            bonusUsed = Math.min(maxBonus, totalBonus);
        }
        cashPortion = selectedTable.getmBetValue() - bonusUsed;
        // The paying fee is set before the branch, so it is updated even when the insufficient
        // panel opens instead.
        payingFeeValue.setText("Rs. "+selectedTable.getmBetValue());
        // For example, bet 50, maxBonus 10, bonus 25 and cash 30 give bonusUsed 10 and cashPortion
        // 40; since 30 < 40 the insufficient panel opens. With cash 45 the confirm panel shows 50,
        // 10 and 40.
        if (totalCash < cashPortion) {
            insufficientBalanceLayout.setVisibility(View.VISIBLE);
        } else {
            confirmEntryLayout.setVisibility(View.VISIBLE);
            entryChargeValue.setText(getResources().getString(StringResources.costamountwith_rupee,String.valueOf(table.getmBetValue())));
            payingLabel.setText(getResources().getString(StringResources.players));
            playersLimitText.setText(String.valueOf(table.getmNumOfPlayers()));
            bonusValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(bonusUsed)));
            depositWinningsValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(cashPortion)));
            // Reached only when the cash balance covers the cash portion.
            AIOApplication.setCurrentGameWebviewOpened(activity,"ludo");
        }
    }

}
