/*
 * Drives a game lobby screen: it reads the game name, type, table type and provider from the
 * launching intent, requests banners and the table list, and lets the user pick a table card,
 * check the wallet and buy in. The table list is shown through refreshLobbyCards, which sorts the
 * application-wide card list and binds it to the recycler view. Choosing a card calls
 * onCardSelected, which splits the entry fee into bonus and cash parts and shows either the
 * confirm or the insufficient-balance popup; confirming calls joinTable. Balance is refetched on
 * every resume and after an add-cash return, and the three tabs swap their layouts through
 * selectTab.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshBuyinRequestData;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.JoshLobbyCardListResponseData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.BuyInCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.GameBalanceCallback;
import app.callbacks.LayoutIds;
import app.callbacks.LobbyCardComparator;
import app.callbacks.LobbyClickListener2;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.delegate.TaggedDelegate;

import retrofit2.Call;

import app.betby.SpecialContestsFragment;

import app.storage.prefs.ProgressDialog2;

import app.ui2.RummyCardAdapter;

import app.listeners.LobbyDataListener;

import app.tasks.PositionRunnable;

/**
 * Activity for general Games Lobby
 */

public class GamesLobbyActivity extends AIOActivity implements View.OnClickListener,LobbyDataListener {

    /**
     * Points at this same instance once onCreate runs; every resource lookup and intent below goes
     * through it, so it is null before onCreate.
     */
    public GamesLobbyActivity activity;
    /**
     * Created in onCreate; fetchBalance shows it only when asked and only if it already exists.
     */
    public ProgressDialog2 progressDialog3;
    /**
     * Suffixes that onCreate prefixes with the game name, so "Solitaire" gives "Solitaire Lobby
     * View" and "Solitaire Lobby"; the leading space keeps the two words apart.
     */
    public String viewTitle =" Lobby View";
    public String title =" Lobby";
    /**
     * Empty until an intent extra sets it; compared against "rummy" to pick the fee rule, and
     * passed to the card adapter, the banner and table requests, and the special contests
     * fragment.
     */
    public String gameType ="";
    public String tableType;
    public String provider;
    /**
     * True while the table list request is in flight; the special contests tab ignores clicks
     * until refreshLobbyCards or the offline branch in onCreate clears it.
     */
    public boolean isLoadingLobby = false;
    /**
     * Empty by default so the case-insensitive comparisons in onClick never meet null; a name that
     * matches none of them falls back to the last how-to-play page.
     */
    public String gameName = "";
    public ConstraintLayout specialContestsLayout;
    public TextView specialContestsLabel;
    /**
     * Table to scroll to after the lobby loads; read from the intent and kept across recreation by
     * onSaveInstanceState and onRestoreInstanceState.
     */
    public String deepLinkTableId;

    public TextView rummyLabel;
    public ShimmerFrameLayout rummyShimmerLayout;
    /**
     * Index 0 is the battles label in the order selectTab uses.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Sorts the application-wide card list in place with the comparator, so every holder of that
     * list sees the new order, and swallows any exception the sort throws. A null list yields a
     * fresh empty list that is not stored back, so callers can iterate without a null check.
     */
    public static List getSortedCards() {
        List<JoshLobbyCardListResponseData> cards = AIOApplication.lobbyCardList;
        try {
            if (cards != null)
                Collections.sort(cards, new LobbyCardComparator(2, false));
        } catch (Exception e) {
            e.getMessage();
        }
        if (cards == null) {
            cards = new ArrayList<>();
        }
        return cards;
    }

    /**
     * Shows a progress dialog and sends a buy-in for the given table and fee. One provider code,
     * matched ignoring case, goes through the legacy client with a request body carrying that code
     * in lower case; any other or a null provider goes through the application helper instead.
     */
    public final void joinTable(String tableId, float entryFee) {
        showProgress(activity.getResources().getString(StringResources.joining_table));
        Call junglePlayerCreateRequestDataCall =
                (provider != null && provider.equalsIgnoreCase("MT11")) ?
                        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).sendBuyInData(activity.getResources().getString(StringResources.aoi_server_api_key),
                                AIOApplication.getLoginAuthToken(activity), new JoshBuyinRequestData(tableId, entryFee, "mt11"))
                        : AIOApplication.sendBuyInData2(activity.getResources().getString(StringResources.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(activity), tableId, entryFee);

        // The request is asynchronous; its outcome arrives in the callback, which is given this
        // activity, the table id and the fee.
        junglePlayerCreateRequestDataCall.enqueue(new BuyInCallback( this, tableId, entryFee, 2));
    }

    /**
     * This will return Bet Amount for Rummy/Callbreak
     */
    public final float getBetAmount() {
        // Requires selectedCard to be set by onCardSelected first. Rummy points tables charge the
        // maximum buy-in, other rummy categories and every other game type charge the bet value; a
        // rummy points card with bet 10 and max buy-in 800 yields 800.
        if ("rummy".equals(gameType)) {
            if(!(selectedCard.getmCategory().equalsIgnoreCase("points"))) {
                return selectedCard.getmBetValue();
            } else {
                return selectedCard.getmMaxBuyIn();
            }

        } else
            return selectedCard.getmBetValue();
    }

    /**
     * This will fetch the latest wallet balance for user
      * @param showDialog to display progress spinner or not
     */
    public final void fetchBalance(final boolean showDialog) {
        // The spinner is optional so onResume can refresh silently while an add-cash return shows
        // progress.
        if (showDialog && progressDialog3 != null)
            progressDialog3.show();
        // Asynchronous; results arrive in the callback, which is also told whether a dialog was
        // shown.
        AIOApplication.getRummyBalance2(getResources().getString(StringResources.aoi_server_api_key),
                AIOApplication.getLoginAuthToken(activity)).enqueue(new GameBalanceCallback(this, activity, showDialog, 2));


    }

    /**
     * Working values for the card being joined, recomputed by onCardSelected each time a card is
     * tapped.
     */
    public float cashBalance, bonusBalance, bonusToUse, depositAmount, maxBonus;
    /**
     * Latest balance response when available; while it is null, onCardSelected falls back to the
     * locally stored bonus and cash amounts.
     */
    public JoshFetchBalanceResponseData balanceData;
    /**
     * The card last passed to onCardSelected; getBetAmount and the pay-and-confirm branch read it
     * and assume it is set.
     */
    public JoshLobbyCardListResponseData selectedCard;

    /**
     * Refresh cards on the lobby screen
     */
    public final void refreshLobbyCards() {
        // Sorting runs on every refresh, so the order shown follows the comparator rather than the
        // order the list was stored in.
        List cards = getSortedCards();
        // A new adapter is built on each call rather than updating the old one, so the list is
        // rebound from scratch.
        final RummyCardAdapter poolCardAdapter = new RummyCardAdapter(activity, gameType, cards);
        hotDealsRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, hotDealsRecyclerView);
        hotDealsRecyclerView.setAdapter(poolCardAdapter);
        // For each card whose table id matches the deep link, ignoring case, a runnable is posted
        // after 400 ms, giving the recycler view time to lay out the new adapter before it acts;
        // with two matches, two runnables are posted.
        if (deepLinkTableId != null) {
            for (int i = 0; i < cards.size(); i++) {
                if (((JoshLobbyCardListResponseData) cards.get(i)).getmTableId().equalsIgnoreCase(deepLinkTableId)) {
                    final int ind = i;
                    hotDealsRecyclerView.postDelayed(new PositionRunnable(ind,7, this), 400);

                }
            }
        }
        // Marks loading as finished so the special contests tab becomes clickable again, and hides
        // any progress dialog.
        isLoadingLobby = false;
        dismissProgress();
    }

    /**
     * Routes every registered click through one chain of identity checks against the stored views;
     * the first matching branch handles the click.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            super.onBackPressed();

        } else if (v == battlesLabel) {
            // Battles and tournaments switch tabs by visibility only; no data is reloaded.
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        } else if (v == tournamentsLabel) {
            selectTab(1);
            tournamentsLayout.setVisibility(View.VISIBLE);
            battlesLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        } else if (v == specialContestsLabel && !isLoadingLobby) {
            // Reached only once the table list has finished loading; earlier taps fall through
            // every branch and do nothing.
            showSpecialContests();
        } else if (v == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (v == payAndConfirmButton) {

            // Same fee rule as getBetAmount, written inline: rummy points tables join at the
            // maximum buy-in, everything else at the bet value.
            if ("rummy".equals(gameType)) {
                if (!(selectedCard.getmCategory().equalsIgnoreCase("points"))) {
                    joinTable(selectedCard.getmTableId(), selectedCard.getmBetValue());
                } else {
                    joinTable(selectedCard.getmTableId(), selectedCard.getmMaxBuyIn());
                }

            } else
                joinTable(selectedCard.getmTableId(), selectedCard.getmBetValue());

        } else if (v == cancelInsufficientButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (v == addCashButton) {
            // Hides the popup before leaving so it is not still showing when the user comes back;
            // the extras tell the wallet screen that it was opened for adding cash and from which
            // screen.
            insufficientBalanceLayout.setVisibility(View.GONE);
            // Go to add cash flow
            Intent i2 = new Intent(activity, WalletActivity.class);
            i2.putExtra("is_coming_from_addcash", true);
            i2.putExtra("intent_from_activiy","com.wd.games.GamesLobbyActivity");
            AIOApplication.startActivityWithoutAnimation(activity, i2);
        } else if (v == closeConfirmButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (v == walletCard) {
            Intent wallet = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, wallet);
        } else if (v == howToPlayText) {
            // Chooses a how-to-play page by comparing gameName ignoring case; any name not listed,
            // including an empty one, gets the final default page.
            String htpLink = "";
            if (gameName.equalsIgnoreCase("Knife Hit")) {
                htpLink = "https://www.play.example/how-to-play-knife-smack?view=app";
            } else if (gameName.equalsIgnoreCase("Cricket Battle")) {
                    htpLink = "https://www.play.example/how-to-play-just-cricket?view=app";
            } else if (gameName.equalsIgnoreCase("Solitaire")) {
                htpLink = "https://www.play.example/how-to-play-solitaire-game?view=app";
            } else if (gameName.equalsIgnoreCase("Guns & Bottle")) {
                htpLink = "https://www.play.example/how-to-play-bootle-shoot-game?view=app";
            }
            else if (gameName.equalsIgnoreCase("Pool Club")) {

                htpLink = "https://www.play.example/how-to-play-8-ball-pool?view=app";
            }
            else {
                htpLink = "https://www.play.example/how-to-play-snake-ladder-game?view=app";
            }
            // The title passed to the web view comes from the same formatter used for the lobby
            // heading in onCreate.
            String htpTitle = AppLogger.formatGameTitle(gameName);
            Intent htpIntent = new Intent(activity, WebVwHowtoplayActivity.class);
            htpIntent.putExtra("how_to_play_link", htpLink);
            htpIntent.putExtra("how_to_play_title", htpTitle);
            AIOApplication.startActivityWithoutAnimation(activity, htpIntent);
        } else if (v == fastFillingToggle) {
            // When on, builds a filtered list holding only cards whose tag list contains the exact
            // string "Fast filling"; cards with null tags are skipped, and the sorted order is
            // kept because the filter walks the sorted list.
            if (fastFillingToggle.isChecked()) {
                List<JoshLobbyCardListResponseData> list = new ArrayList<>();
                List<JoshLobbyCardListResponseData> cards = getSortedCards();
                for (JoshLobbyCardListResponseData lobbyCardListResponseData:cards) {
                    ArrayList<String> stringTags = lobbyCardListResponseData.getTags();
                    if (stringTags != null && stringTags.contains("Fast filling")) {
                        list.add(lobbyCardListResponseData);
                    }
                }
                final RummyCardAdapter poolCardAdapter = new RummyCardAdapter(activity, gameType, list);
                hotDealsRecyclerView.setHasFixedSize(true);
                AppHelpers.setLinearLayout(1, hotDealsRecyclerView);
                hotDealsRecyclerView.setAdapter(poolCardAdapter);

            } else {
                // Turning the toggle off rebuilds the full list, which also clears the loading
                // flag and dismisses progress.
                refreshLobbyCards();
            }
        }
    }

    /**
     * Index 0, 1 and 2 mark battles, tournaments and special contests; the chosen label gets the
     * selected background and colour and the others lose their background. Any index outside 0 to
     * 2 leaves all three unselected.
     */
    public final void selectTab(int tabIndex) {
        TextView[] labels = new TextView[] {battlesLabel, tournamentsLabel, specialContestsLabel};
        for (int i = 0; i < labels.length; i++) {
            if (i == tabIndex) {
                labels[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_blue_bg));
                labels[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                labels[i].setBackground(null);
                labels[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Replaces the banner shimmer with an error message; onCreate calls it when there is no
     * network.
     */
    public final void showBannerError() {
        bannerShimmerLayout.setVisibility(View.GONE);
        bannerErrorText.setVisibility(View.VISIBLE);
        bannerErrorText.setText(activity.getResources().getString(StringResources.error_loading_banners));
    }

    /**
     * Shows the special contests layout and attaches its fragment into the frame container. A new
     * fragment is built on each call but added only when none with this tag exists, so repeated
     * taps do not stack fragments.
     */
    public final void showSpecialContests() {
        selectTab(2);
        tournamentsLayout.setVisibility(View.GONE);
        specialContestsLayout.setVisibility(View.VISIBLE);
        battlesLayout.setVisibility(View.GONE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        SpecialContestsFragment fragment = SpecialContestsFragment.newInstance(gameType);
        // add the special contests fragment only once
        if (supportFragmentManager.findFragmentByTag("com.wd.games.GamesLobbyActivity") == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(ViewIds.frame, fragment, "com.wd.games.GamesLobbyActivity");
            transaction.commit();
        }
    }

    public final ArrayList cards = new ArrayList<>();

    public ConstraintLayout battlesLayout,tournamentsLayout,insufficientBalanceLayout,confirmEntryLayout,techIssueLayout;
    public TextView playersLimitValue, depositAndWinningsValue, bonusValue, entryChargeValue, tournamentsLabel, battlesLabel,payingLabel;
    public TextView emptyTablesText,howToPlayText;
    public RecyclerView hotDealsRecyclerView;
    public Button addCashButton, payAndConfirmButton, cancelInsufficientButton;
    public CardView walletCard;
    public ShimmerFrameLayout bannerShimmerLayout;
    public WrapContentViewPager imagePager;
    public SwitchCompat fastFillingToggle;
    public ImageView backButton,closeConfirmButton;
    public TextView payingFeeValue;
    public TextView bannerErrorText;

    /**
     * Reads launch extras before touching views, because the titles, heading and both network
     * requests depend on them. Both requests run only with a network; offline, the banner area
     * shows an error and the lobby shows the tech-issue layout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(LayoutIds.callbreak_lobby);
        activity = this;
        progressDialog3 = new ProgressDialog2(activity);
        if (getIntent().hasExtra("aio_gamelaunchname")) {
            gameName = getIntent().getExtras().getString("aio_gamelaunchname");
        }
        if (getIntent().hasExtra("aio_launch_in_game_type")) {
            gameType = getIntent().getExtras().getString("aio_launch_in_game_type");
        }
        if (getIntent().hasExtra("tableType")) {
            tableType = getIntent().getExtras().getString("tableType");
        }
        if (getIntent().hasExtra("aio_launch_in_game_provider")) {
            provider = getIntent().getExtras().getString("aio_launch_in_game_provider");
        }

        // Runs after the extras are read, so a missing game name leaves just the suffix.
        viewTitle = gameName+viewTitle;
        title = gameName+ title;

        // Initialize views
        backButton = (ImageView) findViewById(ViewIds.btn_back_bg);
        battlesLayout = (ConstraintLayout) findViewById(ViewIds.battles);
        tournamentsLayout = (ConstraintLayout) findViewById(ViewIds.tournaments);
        specialContestsLayout = (ConstraintLayout) findViewById(ViewIds.special_contests_layout);
        battlesLabel = (TextView) findViewById(ViewIds.label_battles);
        tournamentsLabel = (TextView) findViewById(ViewIds.label_tournaments);
        rummyLabel = (TextView) findViewById(ViewIds.label_rummy);
        specialContestsLabel = (TextView) findViewById(ViewIds.label_special_contests);
        battlesLabel.setOnClickListener(this);
        tournamentsLabel.setOnClickListener(this);
        specialContestsLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);
        imagePager = (WrapContentViewPager) findViewById(ViewIds.image_pager);
        // With clipping off and 40 px side padding, neighbouring banner pages stay partly visible
        // at the edges, 20 px apart.
        imagePager.setClipToPadding(false);
        imagePager.setPadding(40, 0, 40, 0);
        imagePager.setPageMargin(20);
        rummyShimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.rummyShimmerLayout);
        emptyTablesText = (TextView) findViewById(ViewIds.label_emptytables_msg);
        hotDealsRecyclerView = findViewById(ViewIds.hot_deals_recyclerview);
        techIssueLayout =  findViewById(ViewIds.tech_issue_layout);
        closeConfirmButton = (ImageView) findViewById(ViewIds.btn_close_confirmentry);
        closeConfirmButton.setOnClickListener(this);
        confirmEntryLayout = (ConstraintLayout) findViewById(ViewIds.confirmrummycallbreakentry_layout);
        entryChargeValue = (TextView) findViewById(ViewIds.value_entrycharge);
        payingLabel = (TextView) findViewById(ViewIds.lbl_youarepaying);
        playersLimitValue = (TextView) findViewById(ViewIds.txt_noofplayersortablelimit);
        bonusValue = (TextView) findViewById(ViewIds.value_bonus);
        depositAndWinningsValue = (TextView) findViewById(ViewIds.value_depositandwinnings);
        payAndConfirmButton = (Button) findViewById(ViewIds.btn_payandconfirm);
        walletCard = (CardView) findViewById(ViewIds.card_wallet);
        howToPlayText = (TextView) findViewById(ViewIds.txtHowToPlay);

        insufficientBalanceLayout = (ConstraintLayout) findViewById(ViewIds.insufficient_balance_layout);
        cancelInsufficientButton = (Button) findViewById(ViewIds.btn_cancel_insufficient_cash_layout);
        addCashButton = (Button) findViewById(ViewIds.btn_add_insufficient_cash_layout);

        // Add listeners
        payingFeeValue = findViewById(ViewIds.value_paying_fee);
        cancelInsufficientButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        payAndConfirmButton.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        howToPlayText.setOnClickListener(this);

        rummyLabel.setText(AppLogger.formatGameTitle(gameName));

        bannerShimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.spinner_banner);
        bannerErrorText = (TextView) findViewById(ViewIds.lbl_loadingbanner);

        alert403Popup = findViewById(ViewIds.alert403_popup);
        contactUsText = (TextView) findViewById(ViewIds.txt_contact_us);
        alert403OkButton = (TextView) findViewById(ViewIds.txt_alert403_ok);
        TextView alertTitleTextView = (TextView) findViewById(ViewIds.alertTitle); // tv title
        TextView alertDesTextView = (TextView) findViewById(ViewIds.alertDes); // tv description
        // Both alert controls share one listener class, told apart by the index passed in.
        alert403OkButton.setOnClickListener(new LobbyClickListener2(this, 0));
        contactUsText.setOnClickListener(new LobbyClickListener2(this,1));
        // fast filling
        fastFillingToggle = (SwitchCompat) findViewById(ViewIds.toggle_fast_filling);
        fastFillingToggle.setOnClickListener(this);
        nestedScrollView = (NestedScrollView) findViewById(ViewIds.nested_scroll_view);
        FloatingActionButton floatingbtnShare = findViewById(ViewIds.btnShareRummy);
        floatingbtnShare.setOnClickListener(this);
        // The banner request carries the game and table type; its response goes to the delegate
        // created here.
        if (AIOApplication.isNetworkAvailable(activity)) {

            bannerShimmerLayout.setVisibility(View.VISIBLE);
            Call jungleBannerImagesDataCall = ApiClient.getApiClient().create(AIOServicesInterface.class).getBannersForPage(activity.getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(activity),gameType,tableType);
            jungleBannerImagesDataCall.enqueue(new TaggedDelegate(this, 28));
        } else {
            showBannerError();
            AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));

        }


        // Flags loading and swaps the list for a shimmer until the table response is handled.
        if (AIOApplication.isNetworkAvailable(activity)) {
            isLoadingLobby = true;
            rummyShimmerLayout.setVisibility(View.VISIBLE);
            hotDealsRecyclerView.setVisibility(View.GONE);
            Call call = AIOApplication.getRummyTables2(activity.getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(activity),gameType,tableType);
            // Logs the full request URL under this class's name before the call is sent.
            AppLogger.logRequestUrl("com.wd.games.GamesLobbyActivity", call.request().url().toString());
            call.enqueue(new r8_2(this, 27));
        } else {
            // Offline path: loading is cleared at once so the special contests tab stays usable,
            // and a new empty list is handed to the card cache.
            isLoadingLobby = false;
            techIssueLayout.setVisibility(View.VISIBLE);
            AIOApplication.
                    cacheLobbyCards(new ArrayList<JoshLobbyCardListResponseData>());
            rummyShimmerLayout.setVisibility(View.GONE);
        }


        // Coming from the special contest lobby opens that tab directly; only otherwise is a
        // deep-link table id read, so the two never apply together.
        if (getIntent().hasExtra("intent_from_activiy")
                && getIntent().getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.SpecialContestLobbyActivity")) {
            showSpecialContests();
        } else if(getIntent().hasExtra("deeplink_tableId")) {
            deepLinkTableId = getIntent().
                    getExtras().getString("deeplink_tableId");
        }


    }

    @Override
    public final void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // An add-cash success refetches the balance with a visible dialog; a return from contest
        // details resets the screen to the battles tab.
        if (newIntent.hasExtra("is_add_cash_succeess")) {
            fetchBalance(true);
        } else if (newIntent.hasExtra("intent_from_activiy")
                && newIntent.getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.SpecialContestDetailsActivity")) {
            // Data came from SpecialContestDetailsActivity
            selectTab(0);
            battlesLayout.setVisibility(View.VISIBLE);
            tournamentsLayout.setVisibility(View.GONE);
            specialContestsLayout.setVisibility(View.GONE);
        }

    }




    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the deep-link table saved in onSaveInstanceState, so a recreated activity still
        // looks for it when the cards are refreshed.
        deepLinkTableId = savedInstanceState.getString("deeplink_tableId");

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the balance silently each time the screen comes back to the front.
        fetchBalance(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("deeplink_tableId", deepLinkTableId);

    }

    /**
     * Computes what a join costs and which popup to show. Bonus covers the whole fee on free
     * games, otherwise the smaller of the card's bonus cap and the user's bonus; cash must cover
     * the rest. Example: bet 50, cap 10, bonus 4 gives bonusToUse 4 and depositAmount 46; with
     * cash 40 the insufficient popup shows and the method returns early.
     */
    @Override
    public final void onCardSelected(JoshLobbyCardListResponseData card) {
        selectedCard = card;
        AIOApplication.
                currentGame=gameType;
        // Prefers the fetched balance response; before one exists, the locally stored amounts are
        // used.
        if (balanceData != null) {
            bonusBalance = balanceData.getmTotalBonus();
            cashBalance = balanceData.getmTotalCash();
        } else {
            bonusBalance = AIOApplication.getCurrentBonusMoney(activity);
            cashBalance = AIOApplication.getCurrentCashMoney(activity);
        }

        maxBonus = this.selectedCard.getmMaxBonus();
        // On a free game bonusToUse equals the fee, so depositAmount is 0 and any non-negative
        // cash passes the check below.
        if(selectedCard.isFreeGame()) {
            bonusToUse= getBetAmount();
        }else {
            bonusToUse = Math.min(maxBonus, bonusBalance);
        }
        depositAmount= getBetAmount() -  bonusToUse;

        // Shows the full fee, not just the cash part.
        payingFeeValue.setText("Rs. "+getBetAmount());
        if (cashBalance < depositAmount) {
            // insufficient balance
            insufficientBalanceLayout.setVisibility(View.VISIBLE);
            // Returning here skips recording the opened game at the end of the method.
            return;

        } else {
            // sufficient balance exists
            confirmEntryLayout.setVisibility(View.VISIBLE);
            // update the text on confirm entry popup
            // Update the entry charge
            entryChargeValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(card.getmBetValue())));

            payingLabel.setText(getResources().getString(StringResources.players));
            // Update the number of players or players limit
            playersLimitValue.setText(String.valueOf(card.getmNumOfPlayers()));

            // Update the bonus
            bonusValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(bonusToUse)));
            // Update the total deposit and winnings
            depositAndWinningsValue.setText(getResources().getString(StringResources.costamountwith_rupee, String.valueOf(depositAmount)));
        }
        // Records the game name as the current game; reached only when the confirm popup is shown.
        String currentGameWebViewOpened=gameName;
        AIOApplication.setCurrentGameWebviewOpened(activity,
               currentGameWebViewOpened);

    }

    /**
     * Controls of the alert popup, wired in onCreate with their shared click listener.
     */
    public TextView contactUsText,alert403OkButton;
    public View alert403Popup;
    public NestedScrollView nestedScrollView;
}
