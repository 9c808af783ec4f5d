/*
 * Lobby screen for the teen patti game. onCreate binds the views and, when the network is up,
 * starts two async requests: one for banners and one for the table list, which is later shown by
 * populateTables from AIOApplication.lobbyCardList. onResume and onNewIntent refresh the wallet
 * balance. Tapping a table card runs onCardSelected, which splits the buy-in into bonus and cash
 * and opens either the confirm-entry panel or the insufficient-balance panel. The pay button then
 * sends the buy-in for the chosen table. The public balance field is read here but never assigned
 * within this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import app.storage.prefs.ProgressDialog2;
import app.ui2.RummyCardAdapter;
import app.callbacks.LobbyCardComparator;
import app.callbacks.BuyInCallback;
import app.callbacks.GameBalanceCallback;
import app.callbacks.TeenPattiCallback;
import app.callbacks.TeenPattiClickListener;
import app.dispatch.CallbackDispatcher;
import app.listeners.LobbyDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class TeenPattiActivity extends AIOActivity implements View.OnClickListener, LobbyDataListener {

    ImageView backButton, aioIcon, sortByMoneyIcon,
            closeEntryButton, comingSoonImage;

    public TextView battlesLabel, tournamentsLabel, specialContestsLabel, filterLabel, entryChargeValue, youArePayingLabel, playersValue, bonusValue,
            depositWinningsValue,   labelRummy, emptyTablesLabel, howToPlayText,specialEmptyLabel,payingFeeValue;
    View filterView;
    public ConstraintLayout battlesLayout, tournamentsLayout, techIssueLayout, confirmEntryLayout, insufficientBalanceLayout,specialContestsLayout;
    Button payButton, addCashButton, cancelButton;
    public final ArrayList<JoshLobbyCardListResponseData> tables = new ArrayList<>();

    public ShimmerFrameLayout shimmerLayout,bannerShimmer;
    public RecyclerView hotDealsRecycler;

    /**
     * sortDescending starts false, so the first sort tap switches to descending. isLoadingTables
     * is true from the start of the table request until populateTables runs, and the special
     * contests tab ignores taps during that time.
     */
    public boolean sortDescending = false, isLoadingTables = false;


    // Balance
    public JoshFetchBalanceResponseData balance;
    /**
     * Filled by onCardSelected from the balance and the chosen table; only read again within that
     * method.
     */
    float totalCash, bonusUsed, maxBonus, totalBonus, cashPayment;

    // selected table
    public JoshLobbyCardListResponseData lobbyData;
    /**
     * Self reference assigned in onCreate; it is null before that, so no listener or helper using
     * it may run earlier.
     */
    public TeenPattiActivity activity;
    public static final int DEFAULT_FILTER = 0;
    /**
     * Passed to every RummyCardAdapter built in populateTables.
     */
    private String gameType="teenpatti";
    public ProgressDialog2 progressDialog6;
    public TextView bannerErrorText;
    public View alert403Popup;
    TextView contactUsText,alertOkText;
    public WrapContentViewPager bannerPager;

    CardView walletCard;

    /**
     * One handler serves every view that registers this activity as its listener, matched by
     * reference. A view with no matching branch, such as the share button, does nothing.
     */
    public void onClick(View v) {
        if (v == backButton) {
            super.onBackPressed();
        } else if (v == battlesLabel) {
            // view 1
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            comingSoonImage.setVisibility(View.GONE);
            specialEmptyLabel.setVisibility(View.GONE);

        } else if (v == tournamentsLabel) {
            selectTab(1);
            // view 2
            tournamentsLayout.setVisibility(View.VISIBLE);
            battlesLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            comingSoonImage.setVisibility(View.GONE);
            specialEmptyLabel.setVisibility(View.GONE);
        }
        else if(v==specialContestsLabel){
            // Ignored while the table list is loading. Otherwise it shows the coming-soon image
            // and message in place of all three content layouts, including the special contests
            // layout itself.
            if (!isLoadingTables){
                selectTab(2);
                tournamentsLayout.setVisibility(View.GONE);
                specialContestsLayout.setVisibility(View.GONE);
                comingSoonImage.setVisibility(View.VISIBLE);
                specialEmptyLabel.setVisibility(View.VISIBLE);
                battlesLayout.setVisibility(View.GONE);
            }
        }
        else if (v == filterLabel || v == sortByMoneyIcon || v == filterView) {
            // Flips the sort direction and its icon, then rebuilds the list so the new order
            // applies at once.
            if (sortDescending) {
                sortByMoneyIcon.setImageResource(R.drawable.sort_ascending);
                sortDescending = false;
            } else {
                sortByMoneyIcon.setImageResource(R.drawable.sort_descending);
                sortDescending = true;
            }
            // do sorting
            populateTables();
        } else if (v == closeEntryButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (v == payButton) {
            // lobbyData is set by onCardSelected, so this branch assumes a card was chosen first.
            // The buy-in is recomputed at tap time from the current balance.
            final String tableId = lobbyData.getmTableId();
            final float buyIn = getBuyInAmount();

            AIOApplication.showProgressDialog(activity, activity.getResources().getString(R.string.joining_table));

            Call call = AIOApplication.sendBuyInData2
                    (TeenPattiActivity.this.getResources().getString(R.string.aoi_server_api_key),AIOApplication.getAuthToken(TeenPattiActivity.this),tableId, buyIn);
            // The callback receives the table id and amount so it can act on the same buy-in that
            // was sent.
            call.enqueue(new BuyInCallback(this,tableId,buyIn,5));
        } else if (v == cancelButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (v == addCashButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent addCashIntent = new Intent(activity, AddCashActivity2.class);
            // Marks the launch as coming from this lobby; a later intent carrying
            // is_add_cash_succeess is handled in onNewIntent by reloading the balance.
            addCashIntent.putExtra("is_coming_from_addcash", true);
            addCashIntent.putExtra("intent_from_activiy", "com.wd.games.TeenPattiActivity");
            AIOApplication.startActivityWithoutAnimation(activity, addCashIntent);
        } else if (v == closeEntryButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (v == walletCard) {
            Intent walletIntent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, walletIntent);
        } else if (v == howToPlayText) {
            Intent howToPlayIntent = new Intent(activity, WebVwHowtoplayActivity.class);
            howToPlayIntent.putExtra("how_to_play_link", "https://www.games.example/how-to-play-teen-patti?view=app");
            howToPlayIntent.putExtra("how_to_play_title", "Teen Patti");
            AIOApplication.startActivityWithoutAnimation(activity, howToPlayIntent);
        }
    }

    /**
     * Used when there is no network at create time; hides the banner shimmer and shows the error
     * text instead.
     */
    public void showBannerError() {
        bannerShimmer.setVisibility(View.GONE);
        bannerErrorText.setVisibility(View.VISIBLE);
        bannerErrorText.setText(activity.getResources().getString(R.string.error_loading_banners));
    }

    /**
     * Only a refresh triggered by an action (true) shows the blocking progress dialog; the routine
     * refresh from onResume passes false and runs silently.
     */
    private void refreshBalance(boolean isAfterBalanceUpdate) {
        if (progressDialog6 != null && isAfterBalanceUpdate) {
            progressDialog6.show();
        }
        final String xAuthSecureToken = AIOApplication.getAuthToken(activity);

        final Call call = AIOApplication.fetchBalance(
                TeenPattiActivity.this.getResources().getString(R.string.aoi_server_api_key),
                xAuthSecureToken
        );
        call.enqueue(new GameBalanceCallback(this,activity,isAfterBalanceUpdate,7));
    }

    /**
     * Clamps wallet cash into the table's buy-in range. Example: range 10..100 with 50 cash gives
     * min(50,100)=50, then max(10,50)=50. With 5 cash it gives max(10,5)=10, so the result never
     * drops below the table minimum. With no balance it is the table maximum, and with no table it
     * is 0.
     */
    private float getBuyInAmount() {
        float buyIn = 0f;
        if (balance != null && lobbyData != null) {
            // clamp the wallet cash into the table's buy-in range
            final float mMinBuyIn = lobbyData.getmMinBuyIn();
            final float mMaxBuyIn = lobbyData.getmMaxBuyIn();
            float mUserWallet = balance.getmTotalCash();
            float maxBuyIn = Math.min(mUserWallet, mMaxBuyIn);
            buyIn = Math.max(mMinBuyIn, maxBuyIn);


        } else if (lobbyData != null) {
            buyIn = lobbyData.getmMaxBuyIn();
        }
        return buyIn;
    }

    /**
     * Rebuilds the table list from the shared cache. The sort works in place on
     * AIOApplication.lobbyCardList, so every other reader of that list also sees the new order.
     */
    public void populateTables() {
        // Snapshot of the direction so the comparator gets one consistent value.
        boolean sortByAmount = sortDescending;
        List<JoshLobbyCardListResponseData> data = AIOApplication.lobbyCardList;

        if (data != null) {
            Collections.sort(data, new LobbyCardComparator(6, sortByAmount));
        }

        // If still null, use an empty list so the adapter has data to show
        if (data == null) {
            data = new ArrayList<>();
        }

        RummyCardAdapter adapter;
        // A new adapter is built on every call, so a sort toggle replaces the whole list display.
        adapter = new RummyCardAdapter(activity,gameType, data);

        hotDealsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, hotDealsRecycler);
        hotDealsRecycler.setAdapter(adapter);
        // Ends the loading state begun in onCreate and closes any progress dialog opened for the
        // tables.
        isLoadingTables = false;
        AIOApplication.dismissProgressDialog();

    }

    /**
     * Positions 0, 1 and 2 map to battles, tournaments and special contests. The chosen tab gets
     * the blue background and selected colour, and the other two are reset.
     */
    private void selectTab(int position) {
        TextView[] tabsMenu = new TextView[3];
        tabsMenu[0] = battlesLabel;
        tabsMenu[1] = tournamentsLabel;
        tabsMenu[2] = specialContestsLabel;
        for (int i = 0; i < tabsMenu.length; i++) {
            if (i == position) {
                tabsMenu[i].setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_blue_bg));
                tabsMenu[i].setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            } else {
                tabsMenu[i].setBackground(null);
                tabsMenu[i].setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shares the lobby layout named for callbreak; the game label and icon are switched to
        // teen patti further down.
        setContentView(R.layout.callbreak_lobby);
        activity = TeenPattiActivity.this;

        // Shown by refreshBalance only when the refresh follows a user action.
        progressDialog6 = new ProgressDialog2(activity);

        // find views by id
        comingSoonImage = findViewById(R.id.img_coming_soon_special_contests);
        specialEmptyLabel = findViewById(R.id.label_empty_msg_special);
        backButton = findViewById(R.id.btn_back_bg);
        battlesLayout = findViewById(R.id.battles);
        tournamentsLayout = findViewById(R.id.tournaments);
        specialContestsLayout = findViewById(R.id.special_contests_layout);
        battlesLabel = findViewById(R.id.label_battles);
        tournamentsLabel = findViewById(R.id.label_tournaments);
        labelRummy = findViewById(R.id.label_rummy);
        specialContestsLabel = findViewById(R.id.label_special_contests);
        aioIcon = findViewById(R.id.aio_icon);
        filterView = findViewById(R.id.view_filter);

        // set on click listeners
        battlesLabel.setOnClickListener(this);
        tournamentsLabel.setOnClickListener(this);
        specialContestsLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        filterView.setOnClickListener(this);

        // loading banners
        bannerPager = findViewById(R.id.image_pager);
        // With padding and clipping off, neighbouring banner pages stay partly visible at the
        // sides, 20 px apart.
        bannerPager.setClipToPadding(false);
        bannerPager.setPadding(40, 0, 40, 0);
        bannerPager.setPageMargin(20);

        shimmerLayout = findViewById(R.id.rummyShimmerLayout);
        emptyTablesLabel = findViewById(R.id.label_emptytables_msg);
        hotDealsRecycler = (RecyclerView) findViewById(R.id.hot_deals_recyclerview);
        techIssueLayout = (ConstraintLayout) findViewById(R.id.tech_issue_layout);
        filterLabel = (TextView) findViewById(R.id.label_filter);
        sortByMoneyIcon = (ImageView) findViewById(R.id.sort_by_money);

        closeEntryButton = findViewById(R.id.btn_close_confirmentry);
        closeEntryButton.setOnClickListener(this);

        confirmEntryLayout = findViewById(R.id.confirmrummycallbreakentry_layout);
        entryChargeValue = findViewById(R.id.value_entrycharge);
        youArePayingLabel = findViewById(R.id.lbl_youarepaying);
        playersValue = findViewById(R.id.txt_noofplayersortablelimit);
        bonusValue = findViewById(R.id.value_bonus);
        depositWinningsValue = findViewById(R.id.value_depositandwinnings);
        payButton = findViewById(R.id.btn_payandconfirm);
        walletCard = findViewById(R.id.card_wallet);
        howToPlayText = findViewById(R.id.txtHowToPlay);
        insufficientBalanceLayout = findViewById(R.id.insufficient_balance_layout);
        cancelButton = findViewById(R.id.btn_cancel_insufficient_cash_layout);
        addCashButton = findViewById(R.id.btn_add_insufficient_cash_layout);
        payingFeeValue=findViewById(R.id.value_paying_fee);

        cancelButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        howToPlayText.setOnClickListener(this);

        labelRummy.setText("TeenPatti");
        aioIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.teenpatti_img));

        bannerShimmer=findViewById(R.id.spinner_banner);
        bannerErrorText=findViewById(R.id.lbl_loadingbanner);

        alert403Popup = findViewById(R.id.alert403_popup);
        TextView alertTitle = findViewById(R.id.alertTitle);
        TextView alertDes = findViewById(R.id.alertDes);
        alertOkText = findViewById(R.id.txt_alert403_ok);
        contactUsText = findViewById(R.id.txt_contact_us);

        // One listener class serves both popup buttons, told apart by the index 0 or 1.
        alertOkText.setOnClickListener(new TeenPattiClickListener(this,0));
        contactUsText.setOnClickListener(new TeenPattiClickListener(this,1));


        SwitchCompat fastFillingSwitch = findViewById(R.id.toggle_fast_filling);
        TextView fastFillingText = findViewById(R.id.txt_fast_filling);

        // The fast-filling toggle from the shared layout has no role on this screen and is hidden.
        fastFillingSwitch.setVisibility(View.GONE);
        fastFillingText.setVisibility(View.GONE);




        FloatingActionButton mFab3 = findViewById(R.id.btnShareRummy);

        mFab3.setOnClickListener(this);
        // Without network, banners fall back to the error text and a toast explains why.
        if(AIOApplication.isNetworkAvailable(activity)){
            bannerShimmer.setVisibility(View.VISIBLE);
            Call call = AIOApplication.getBannersForPage2(activity.getResources().getString(R.string.aoi_server_api_key),AIOApplication.getAuthToken(activity),"teenpatti");
            call.enqueue(new TeenPattiCallback(this,0));
        }
        else{
            showBannerError();
            AIOApplication.showLongToast(activity,activity.getResources().getString(R.string.no_internet_err));
        }

        if(AIOApplication.isNetworkAvailable(activity)){
            // Shows the shimmer in place of the list until the result arrives; the loading flag
            // blocks the special contests tab in the meantime.
            isLoadingTables = true;
            shimmerLayout.setVisibility(View.VISIBLE);
            hotDealsRecycler.setVisibility(View.GONE);
            final Call loadGamesCall
                    = AIOApplication.getRummyTables2(
                    activity.getResources().getString(R.string.aoi_server_api_key),
                    AIOApplication.getAuthToken(activity),
                    "teenpatti",
                    null);
            AppLogger.log("com.wd.games.TeenPattiActivity", loadGamesCall.request().url().toString());
            loadGamesCall.enqueue(new CallbackDispatcher(this,3));
        }
        else{
            // Offline, the tech-issue layout is shown and an empty list is passed to the lobby
            // cache.
            isLoadingTables = false;
            techIssueLayout.setVisibility(View.VISIBLE);
            AIOApplication.cacheLobbyCards(new ArrayList<>());
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Balance is reloaded with the progress dialog only when the new intent carries the
        // add-cash marker.
        if (intent.hasExtra("is_add_cash_succeess")) {
            // refresh balance

            refreshBalance(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Quiet balance reload each time the screen returns to the front.
        refreshBalance(false);
    }

    @Override
    public void onCardSelected(JoshLobbyCardListResponseData mData) {
        lobbyData = mData;
        AIOApplication.currentGame = "teenpatti";
        gameType="teenpatti";
        if (balance != null) {
            totalBonus = balance.getmTotalBonus();
            totalCash = balance.getmTotalCash();
            maxBonus = lobbyData.getmMaxBonus();
            // In a free game, the whole buy-in counts as bonus, so cashPayment becomes 0.
            if(lobbyData.isFreeGame()){
                bonusUsed = getBuyInAmount();
            }
            else {
                bonusUsed = Math.min(maxBonus, totalBonus);
            }
            // Example: buy-in 50, table max bonus 10, wallet bonus 25 gives bonusUsed = min(10,25)
            // = 10 and cashPayment = 40.
            cashPayment = getBuyInAmount() - bonusUsed;

            payingFeeValue.setText("Rs. " + getBuyInAmount());
        } else {
            refreshBalance(true);
            return;
        }

        // Following the example, 30 cash against a 40 payment opens the insufficient-balance
        // panel, and the confirm panel stays hidden.
        if (totalCash < cashPayment) {
            insufficientBalanceLayout.setVisibility(View.VISIBLE);
            return;
        }
        //confirm card layout
            confirmEntryLayout.setVisibility(View.VISIBLE);
            // The confirm panel shows the buy-in, the player count, and the bonus and cash parts
            // computed above.
            entryChargeValue.setText(getResources().getString(R.string.costamountwith_rupee, String.valueOf(getBuyInAmount())));
            youArePayingLabel.setText(getResources().getString(R.string.players));
            playersValue.setText(String.valueOf(mData.getmNumOfPlayers()));
            bonusValue.setText(getResources().getString(R.string.costamountwith_rupee, String.valueOf(bonusUsed)));
            depositWinningsValue.setText(getResources().getString(R.string.costamountwith_rupee, String.valueOf(cashPayment)));
            AIOApplication.setCurrentGameWebviewOpened(activity,"teenpatti");

    }

}
