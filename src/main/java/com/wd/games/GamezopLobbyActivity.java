/*
 * Runs the lobby screen for one launched game. onCreate binds the views, turns the launch name
 * into a lowercase key, and, when the network is up, queues a banner request and a table-list
 * request whose callbacks take over from there; offline it shows the error panels instead. Each
 * resume, and each new intent that carries the add-cash flag, fetches the balance again through
 * loadLobbyCards. showBetDetails splits a table's bet into a bonus part and a cash part and opens
 * either the confirm panel or the insufficient-balance panel, and onClick sends the buy-in when
 * the user pays.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.GameBalanceCallback;
import app.callbacks.HideViewClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import pe.LobbyView;

import retrofit2.Call;

import app.storage.prefs.ProgressDialog2;

/**
 * The activity is its own click listener for nearly every tappable view, so the single onClick
 * below tells them apart by view identity.
 */
public class GamezopLobbyActivity extends AIOActivity implements View.OnClickListener, LobbyView {
    /**
     * Self reference set at the start of onCreate and used as the Context for resources, helpers
     * and started intents, so nothing may read it before onCreate runs.
     */
    public GamezopLobbyActivity activity;

    public ProgressDialog2 progressDialog4;
    public TextView titleText, bonusValue, depositWinningsValue;
    public String gameName;
    /**
     * Read from the launch intent and written to and read from the saved-state bundle, so it
     * survives recreation of the activity.
     */
    public String deeplinkTableId;
    /**
     * Built from gameName by replacing spaces with underscores and lowercasing, e.g. "Fruit Chop"
     * becomes "fruit_chop"; a null name gives the literal string "null".
     */
    public String gameKey;
    public final static int ZERO = 0;
    public Button cancelInsufficientButton, addCashButton;
    public JoshLobbyCardListResponseData lobbyCarddata;
    /**
     * While this is null, showBetDetails takes the bonus and cash totals from the stored amounts
     * in AIOApplication instead.
     */
    public JoshFetchBalanceResponseData balanceData;
    /**
     * Working values for showBetDetails: bonusBetAmount is the bonus part of a bet,
     * depositAndWinnings is the cash part, and maxBonus caps the bonus that one table accepts.
     */
    public float totalBonus, maxBonus, totalCash, bonusBetAmount, depositAndWinnings;
    public ConstraintLayout insufficientBalanceLayout, techIssueLayout, confirmEntryLayout, battlesLayout, tournamentsLayout, specialContestsLayout;
    public ImageView closeConfirmButton, backButton;
    public Button payConfirmButton;
    public TextView tournamentsTab, battlesTab, specialContestsTab, emptyTablesMsg, entryChargeValue, txtHowToPlay, txtNoOfPlayersOrTableLimit, lblYouarePaying, emptyMsgSpecial;
    public ShimmerFrameLayout rummyShimmer, spinnerBanner;
    public RecyclerView hotDealsRecycles;
    public TextView value_paying_fee;
    /**
     * Set only by the second connectivity check in onCreate. The special-contests tab reacts only
     * while this is false.
     */
    public boolean networkAvailable = false;
    public WrapContentViewPager bannerViewPager;
    public TextView lbl_loadingBanner;
    public View alert403_popup;
    public TextView txt_contact_us;
    public TextView txt_alert403_ok;
    public NestedScrollView callbreak_nested_scroll_view;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, or they all return null.
        setContentView(LayoutIds.callbreak_lobby);
        activity = GamezopLobbyActivity.this;
         progressDialog4 = new ProgressDialog2(activity);
        emptyMsgSpecial = (TextView) findViewById(ViewIds.label_empty_msg_special);
        backButton = (ImageView) findViewById(ViewIds.btn_back_bg);
        txtHowToPlay = findViewById(ViewIds.txtHowToPlay);
        battlesLayout = (ConstraintLayout) findViewById(ViewIds.battles);
        tournamentsLayout = (ConstraintLayout) findViewById(ViewIds.tournaments);
        specialContestsLayout = (ConstraintLayout) findViewById(ViewIds.special_contests_layout);
        battlesTab = (TextView) findViewById(ViewIds.label_battles);
        tournamentsTab = (TextView) findViewById(ViewIds.label_tournaments);
        titleText = (TextView) findViewById(ViewIds.label_rummy);
        specialContestsTab = (TextView) findViewById(ViewIds.label_special_contests);
        // The special-contests tab starts hidden and the tournaments tab starts visible.
        specialContestsTab.setVisibility(View.GONE);
        tournamentsTab.setVisibility(View.VISIBLE);
        TextView lbl_bonus = (TextView) findViewById(ViewIds.lbl_bonus);
        insufficientBalanceLayout = (ConstraintLayout) findViewById(ViewIds.insufficient_balance_layout);
        insufficientBalanceLayout = (ConstraintLayout) findViewById(ViewIds.insufficient_balance_layout);
        cancelInsufficientButton = (Button) findViewById(ViewIds.btn_cancel_insufficient_cash_layout);
        addCashButton = (Button) findViewById(ViewIds.btn_add_insufficient_cash_layout);
        cancelInsufficientButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        battlesTab.setOnClickListener(this);
        tournamentsTab.setOnClickListener(this);
        specialContestsTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // With clip-to-padding off, the 40-pixel side padding lets the neighbouring banner pages
        // show at the edges, with a 20-pixel gap between pages.
        bannerViewPager = (WrapContentViewPager) findViewById(ViewIds.image_pager);
        bannerViewPager.setClipToPadding(false);
        bannerViewPager.setPadding(40, 0, 40, 0);
        bannerViewPager.setPageMargin(20);
        rummyShimmer = (ShimmerFrameLayout) findViewById(ViewIds.rummyShimmerLayout);
        emptyTablesMsg = (TextView) findViewById(ViewIds.label_emptytables_msg);
        hotDealsRecycles = findViewById(ViewIds.hot_deals_recyclerview);
        techIssueLayout = (ConstraintLayout) findViewById(ViewIds.tech_issue_layout);
        closeConfirmButton = (ImageView) findViewById(ViewIds.btn_close_confirmentry);
        closeConfirmButton.setOnClickListener(this);
        confirmEntryLayout = (ConstraintLayout) findViewById(ViewIds.confirmrummycallbreakentry_layout);
        entryChargeValue = (TextView) findViewById(ViewIds.value_entrycharge);
        lblYouarePaying = (TextView) findViewById(ViewIds.lbl_youarepaying);
        txtNoOfPlayersOrTableLimit = (TextView) findViewById(ViewIds.txt_noofplayersortablelimit);
        bonusValue = (TextView) findViewById(ViewIds.value_bonus);
        depositWinningsValue = (TextView) findViewById(ViewIds.value_depositandwinnings);
        payConfirmButton = (Button) findViewById(ViewIds.btn_payandconfirm);
        // walletCard is declared further down the class, next to onSaveInstanceState.
        walletCard = (CardView) findViewById(ViewIds.card_wallet);
        value_paying_fee = (TextView) findViewById(ViewIds.value_paying_fee);

        payConfirmButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        txtHowToPlay.setOnClickListener(this);

        spinnerBanner = (ShimmerFrameLayout) findViewById(ViewIds.spinner_banner);
        lbl_loadingBanner = findViewById(ViewIds.lbl_loadingbanner);


        ((SwitchCompat) findViewById(ViewIds.toggle_fast_filling)).setVisibility(View.GONE);
        ((TextView) findViewById(ViewIds.txt_fast_filling)).setVisibility(View.GONE);
        callbreak_nested_scroll_view = findViewById(ViewIds.nested_scroll_view);

        FloatingActionButton btnShareRummy = findViewById(ViewIds.btnShareRummy);
        btnShareRummy.setOnClickListener(this);

        // May be null when the extra is missing; the key derived next, the title and the
        // how-to-play lookup all allow for that.
        gameName = getIntent().getStringExtra("aio_gamelaunchname");
        titleText.setText(AppLogger.toDisplayName(gameName));

        gameKey = gameName != null ? gameName.replaceAll(" ", "_").toLowerCase() : "null";
        // Banner path: shows the banner shimmer and queues the banner request. The callback, built
        // with this activity and the code 25, receives the response.
        if (AIOApplication.isNetworkAvailable(activity)) {
            spinnerBanner.setVisibility(View.VISIBLE);
            String mApiKey = getResources().getString(StringResources.aoi_server_api_key);
            String mAuth = AIOApplication.getLoginAuthToken(activity);
            // This local hides the gameName field inside this block only. It prefixes the derived
            // key with a fixed namespace and a double underscore.
            String gameName = "gamezop__" + gameKey;
            Call call1 = AIOApplication.getGameViewBannersV2(mApiKey, mAuth, gameName);
            call1.enqueue(new l8_2(this,25));
        } else {
            // Offline: the banner shimmer is hidden and the error label is shown, then a long
            // toast warns about the missing connection.
            showBannerError();
            AIOApplication.showLongToast(activity, getResources().getString(StringResources.no_internet_err));
        }

        //403 Alert
        alert403_popup = (View) findViewById(ViewIds.alert403_popup);
        txt_contact_us = (TextView) findViewById(ViewIds.txt_contact_us);
        txt_alert403_ok = (TextView) findViewById(ViewIds.txt_alert403_ok);
        TextView alertTitle = (TextView) findViewById(ViewIds.alertTitle);
        TextView alertDes = (TextView) findViewById(ViewIds.alertDes);

        // The OK and contact-us labels on the 403 alert share one listener class and differ only
        // in the integer passed to it.
        txt_alert403_ok.setOnClickListener(new HideViewClickListener(this, 0));
        txt_contact_us.setOnClickListener(new HideViewClickListener(this, 1));


        // A second, separate connectivity check. Its result is the one stored in networkAvailable,
        // so the banner and the table list can take different branches if connectivity changes
        // between the two checks.
        if (AIOApplication.isNetworkAvailable(activity)) {
            networkAvailable = true;
            // The shimmer stands in for the table list until the callback answers.
            rummyShimmer.setVisibility(View.VISIBLE);
            hotDealsRecycles.setVisibility(View.GONE);
            String mApiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
            String mAuth = AIOApplication.getLoginAuthToken(activity);
            // The deeplink table id is read only at the end of onCreate, so it is not passed here;
            // the request goes out with a null table id.
            String tableID = null;
            Call calls = AIOApplication.getRummyTables(mApiKey, mAuth, gameKey, tableID);

            // request() only builds the HTTP request without running it, so the URL can be logged
            // before the call is queued.
            String url = calls.request().url().toString();
            AppLogger.logDebug("com.wd.games.GamezopLobbyActivity", url);
            calls.enqueue(new k8_2(this,28));
        } else {
            networkAvailable = false;
            // Offline: the tech-issue panel is shown, an empty card list is passed to
            // cacheLobbyCards, and the shimmer is hidden.
            techIssueLayout.setVisibility(View.VISIBLE);
            ArrayList<JoshLobbyCardListResponseData> list = new ArrayList<>();
            AIOApplication.cacheLobbyCards(list);
            rummyShimmer.setVisibility(View.GONE);
        }
        // Read only when the extra is present, so on a plain launch the field keeps whatever value
        // it already had.
        if(getIntent().hasExtra("deeplink_tableId")) {
            deeplinkTableId = getIntent().getExtras().getString("deeplink_tableId");
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry the add-cash success flag trigger a refresh, and that refresh
        // shows the progress dialog.
        if (intent.hasExtra("is_add_cash_succeess")) {
            loadLobbyCards(true);
        }
    }

    /**
     * Despite its name, this requests the balance. The flag decides whether the progress dialog is
     * shown and is also passed on to GameBalanceCallback, together with the code 3.
     */
    public final void loadLobbyCards(boolean callBalanceApi) {
        if (callBalanceApi == true) {
            if (progressDialog4 != null) {
                progressDialog4.show();
            }
        }
        String mApiKey = getResources().getString(StringResources.aoi_server_api_key);
        String mAuth = AIOApplication.getLoginAuthToken(activity);
        Call<JoshFetchBalanceResponseData> call2 = AIOApplication.getRummyBalance(mApiKey, mAuth);
        call2.enqueue(new GameBalanceCallback(this,activity,callBalanceApi,3));
    }

    /**
     * Example: bet 50, table maxBonus 10, totalBonus 25, so bonusBetAmount = min(10, 25) = 10 and
     * depositAndWinnings = 40. If totalCash is 30, then 30 < 40 and the insufficient panel opens.
     * For a free game the bonus part is the whole bet, so the cash part is 0.
     */
    public final void showBetDetails(JoshLobbyCardListResponseData lobbyCardData) {
        // Stored so that the pay button can later read the table id and bet from it.
        this.lobbyCarddata = lobbyCardData;
        if(balanceData != null){
            totalBonus = balanceData.getmTotalBonus();
            totalCash = balanceData.getmTotalCash();
        }else {
            totalBonus = AIOApplication.getCurrentBonusMoney(activity);
            totalCash = AIOApplication.getCurrentCashMoney(activity);
        }
        maxBonus = this.lobbyCarddata.getmMaxBonus();
        if(lobbyCardData.isFreeGame()){
            bonusBetAmount = lobbyCardData.getmBetValue();
        }else {
            bonusBetAmount = Math.min(maxBonus, totalBonus);
        }
        depositAndWinnings = lobbyCardData.getmBetValue() - bonusBetAmount;

        // The fee shown is always the full bet, whatever the split between bonus and cash.
        float payingFee = this.lobbyCarddata.getmBetValue();
        value_paying_fee.setText("Rs. " + payingFee);
        // Only the cash part is checked against the cash balance. For a paid game the bonus part
        // is already limited to totalBonus by the min above.
        if (totalCash < depositAndWinnings) {
            insufficientBalanceLayout.setVisibility(View.VISIBLE);
        } else {
            confirmEntryLayout.setVisibility(View.VISIBLE);
            entryChargeValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(lobbyCardData.getmBetValue())));
            // The "you are paying" label is reused here to show the players string, and the number
            // of players goes in the field next to it.
            lblYouarePaying.setText(getResources().getString(StringResources.players));
            txtNoOfPlayersOrTableLimit.setText(String.valueOf(lobbyCardData.getmNumOfPlayers()));
            bonusValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(bonusBetAmount)));
            depositWinningsValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(depositAndWinnings)));

            String gameName2 = gameKey;
            // The current game is recorded only on the path that opens the confirm panel.
            AIOApplication.setCurrentGameWebviewOpened(activity, gameName2);
        }
    }

    /**
     * Index 0 is battles, 1 is tournaments and 2 is special contests. Any other index leaves all
     * three tabs unselected.
     */
    public final void selectTab(int tabId) {
        TextView[] tabs = new TextView[3];
        tabs[0] = battlesTab;
        tabs[1] = tournamentsTab;
        tabs[2] = specialContestsTab;
        for (int i = 0; i < tabs.length; i++) {
            if (i == tabId) {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_blue_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(null);
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fetches the balance again on each resume, including the first one after onCreate,
        // without the progress dialog.
        loadLobbyCards(false);
    }


    public CardView walletCard;
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the deeplink table id so that onRestoreInstanceState can put it back after
        // recreation.
        outState.putString("deeplink_tableId", deeplinkTableId);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        deeplinkTableId = savedInstanceState.getString("deeplink_tableId");
    }


    /* Banner Code Starts*/
    public final ArrayList itemList = new ArrayList<>();


    /**
     * Hides the banner shimmer and shows the error text in the banner label, in place of the
     * loading indicator.
     */
    public final void showBannerError() {
        spinnerBanner.setVisibility(View.GONE);
        lbl_loadingBanner.setVisibility(View.VISIBLE);
        lbl_loadingBanner.setText(activity.getResources().getString(StringResources.error_loading_banners));
    }

    /* Banner Code Ends*/

    @Override
    public void onClick(View view) {
        // The branches are checked in order and the first view that matches handles the click.
        if (view == backButton) {
            super.onBackPressed();
        } else if (view == battlesTab) {
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            emptyMsgSpecial.setVisibility(View.GONE);
        } else if (view == tournamentsTab) {
            selectTab(1);
            tournamentsLayout.setVisibility(View.VISIBLE);
            battlesLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
            emptyMsgSpecial.setVisibility(View.GONE);
        } else if (view == specialContestsTab) {
            // Tapping this tab has an effect only when the table request was not sent. It then
            // shows the empty-message text instead of the contests list.
            if (!networkAvailable) {
                selectTab(2);
                specialContestsLayout.setVisibility(View.GONE);
                emptyMsgSpecial.setVisibility(View.VISIBLE);
                battlesLayout.setVisibility(View.GONE);
                tournamentsLayout.setVisibility(View.GONE);
            }
        } else if (view == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (view == payConfirmButton) {
            // The confirm panel closes before the buy-in request is sent, whatever the result of
            // the request turns out to be.
            confirmEntryLayout.setVisibility(View.GONE);
            // lobbyCarddata is set by showBetDetails. If no table has gone through it yet, the
            // user sees a toast instead.
            if (lobbyCarddata != null) {
                String tableId = this.lobbyCarddata.getmTableId();
                float betValue = this.lobbyCarddata.getmBetValue();

                // The callback receives the raw launch name, while the shared currentGame
                // receives the normalised key.
                String gamekey = gameName;
                AIOApplication.currentGame = gameKey;
                showProgress(activity.getResources().getString(StringResources.joining_table));
                String mApiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                String mAuth = AIOApplication.getLoginAuthToken(activity);

                Call call3 = AIOApplication.sendBuyInData(mApiKey, mAuth, tableId, betValue);
                // The request carries the table id and bet of the selected card, and its callback
                // gets the raw launch name together with the code 23.
                call3.enqueue(new b5_2(23,this,gamekey));
            } else {
                AIOApplication.showShortToast(activity, activity.getResources().getString(StringResources.something_went_wromg));
            }
        }else if (view == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        }else if (view == walletCard) {
            Intent intent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (view == txtHowToPlay) {
            // This local hides the gameName field and holds the help link. It stays empty when no
            // name matches, and the help screen is still opened with that empty link.
            String gameName = "";


            // Exact launch names, compared without regard to case. A null gameName falls through
            // every branch.
            if (this.gameName != null && this.gameName.equalsIgnoreCase("Fruit Chop")) {
                gameName = "https://www.play-site.example/how-to-play-fruit-chopper?view=app";
            } else if (this.gameName != null && this.gameName.equalsIgnoreCase("Carrom Hero")) {
                gameName = "https://www.play-site.example/how-to-play-carrom?view=app";
            } else if (this.gameName != null && this.gameName.equalsIgnoreCase("8 Ball Pool")) {
                gameName = "https://www.play-site.example/how-to-play-8-ball-pool?view=app";
            } else if (this.gameName != null && this.gameName.equalsIgnoreCase("Candy Fiesta")) {
                gameName = "https://www.play-site.example/how-to-play-candy-feast?view=app";
            } else if (this.gameName != null && this.gameName.equalsIgnoreCase("Just Cricket")) {
                gameName = "https://www.play-site.example/how-to-play-just-cricket?view=app";
            } else if (this.gameName != null && this.gameName.equalsIgnoreCase("Blazing Blades")) {
                gameName = "https://www.play-site.example/how-to-play-knife-smack?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Archery Champs")) {
                gameName = "https://www.play-site.example/how-to-play-archery-games?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Quiz Champions")) {
                gameName = "https://www.play-site.example/how-to-play-quiz-games?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Solitaire Gold")) {
                gameName = "https://www.play-site.example/how-to-play-solitaire-game?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Foot Chinko")) {
                gameName = "https://www.play-site.example/how-to-play-football-fire?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Dunk Shot")) {
                gameName = "https://www.play-site.example/how-to-play-basket-bash?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Bottle Shoot")) {
                gameName = "https://www.play-site.example/how-to-play-bootle-shoot-game?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Bouncy")) {
                gameName = "https://play-site.example/how-to-play-bouncy-game?view=app";
            }else if (this.gameName != null && this.gameName.equalsIgnoreCase("Tower Twist")) {
                gameName = "https://www.play-site.example/how-to-play-tower-twist?view=app";
            }

            // The title comes from the field gameName, not from the link held in the local above.
            String how_to_play_title = AppLogger.toDisplayName(this.gameName);

            Intent intent = new Intent(activity, WebVwHowtoplayActivity.class);
            intent.putExtra("how_to_play_link", gameName);
            intent.putExtra("how_to_play_title", how_to_play_title);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        }else if (view == cancelInsufficientButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (view == addCashButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent intent = new Intent(activity, AddCashActivity2.class);
            // These extras tell the add-cash screen where the request came from. onNewIntent
            // watches for the add-cash success flag.
            intent.putExtra("is_coming_from_addcash", true);
            intent.putExtra("intent_from_activiy", "com.wd.games.GamezopLobbyActivity");
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        }
    }

}
