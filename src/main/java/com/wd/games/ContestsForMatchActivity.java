/*
 * Shows the contests and the user's teams for one match, with a countdown to its start and a
 * filter panel. onCreate reads the match id, title and start time from intent extras, binds the
 * views, routes every clickable view to the single onClick dispatcher, starts the countdown and
 * requests all contests. Each of the three top tabs starts a network call whose response goes to a
 * callback object, and a shared loading flag blocks tab switches while it is set. Contest rows
 * live in three shared lists: allContests holds the fetched set, filteredContests is working space
 * for the filter panel, and displayedContests is the list given to the adapter. Filter-panel
 * buttons only record choices in filterParams, and nothing is filtered until Apply calls
 * applyFilters, while the quick filter tabs filter allContests at once.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.FantasyContestsForMatchResponseData;
import com.wd.games.util.AIOApplication;

import callbacks.AppUser;
import app.callbacks.ColorIds;
import app.callbacks.ContestActions;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.GameListAdapter;
import app.ui2.MyTeamsAdapter;

import listeners.LeaderboardClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The activity is its own click listener, so every registered view ends up in onClick, which tells
 * views apart by reference equality rather than by id.
 */
public class ContestsForMatchActivity extends AIOActivity implements View.OnClickListener {
    public View backButton;
    public CardView walletCard, bellCard;
    public TextView headingText, timerText;

    public ImageView closeFilterButton;
    public ConstraintLayout filtersLayout;
    public Button applyFiltersButton, clearAllButton, freeLeagueButton, winnerTakesAllButton, h2hButton, guaranteedButton, moreLeagueButton;
    public Button zeroToFiftyButton, fiftyToHundredButton, hundredToThousandButton, aboveThousandEntryButton;
    public Button twoSlotsButton, threeToTenSlotsButton, tenToThousandSlotsButton, aboveThousandSlotsButton;
    public Button oneToFivekPrizeButton, fivekToTenkPrizeButton, tenkToFiftykPrizeButton, fiftykPlusPrizeButton;
    /**
     * Buttons of each filter-panel group. Membership in one of these four lists decides which
     * group selectFilterButton restyles, so only one button per group looks selected at a time.
     */
    public final ArrayList leagueButtons = new ArrayList<>();
    public final ArrayList entryButtons = new ArrayList<>();
    public final ArrayList slotButtons = new ArrayList<>();
    public final ArrayList prizeButtons = new ArrayList<>();

    public TextView filterLabel, sortByEntryText, sortBySizeText;
    public TextView contestsTab, joinedTab, myTeamsTab;
    public View filterOpenView;
    public ImageView sortByMoneyIcon;
    public ConstraintLayout techIssueLayout, emptyContestsLayout;
    public TextView allMatchesFilter, freeFilter, winnerTakesAllFilter, h2hFilter, guaranteedFilter, moreFilter;
    public Button createTeamButton;
    public TextView errorText;
    /**
     * Filter-panel choices under four fixed keys, where an empty string means the group is unset.
     * applyFilters reads each key with getString, which throws JSONException if a key is absent,
     * so every reset writes all four keys.
     */
    public JSONObject filterParams = new JSONObject();

    public ShimmerFrameLayout contestsShimmer;
    public RecyclerView contestsRecycler;
    public GameListAdapter contestsAdapter;

    public ShimmerFrameLayout teamsShimmer;
    public RecyclerView myTeamsRecycler;
    public MyTeamsAdapter myTeamsAdapter;
    public ConstraintLayout contestsLayout, myTeamsLayout;

    public CountDownTimer countDownTimer;
    public String matchTitle = "";
    /**
     * Match start in seconds since the epoch; onCreate multiplies it by 1000 before comparing it
     * with the current time in milliseconds.
     */
    public long matchStartTime;
    public int matchId;
    /**
     * Set to true by each load method. The tab handlers in onClick return early while it is true,
     * and no method of this class sets it back to false.
     */
    public boolean loading = false;
    /**
     * Contests as fetched for the current tab. The filter methods read from it and never change
     * it, so any filter can be recomputed from it.
     */
    public final ArrayList allContests = new ArrayList<FantasyContestsForMatchResponseData>();
    /**
     * The list handed to contestsAdapter. Every filter, quick tab and sort rewrites or reorders
     * this same final list in place and then notifies the adapter.
     */
    public final ArrayList displayedContests = new ArrayList<FantasyContestsForMatchResponseData>();
    /**
     * Working list for applyFilters, cleared at the start of each call and rebuilt from
     * allContests.
     */
    public final ArrayList filteredContests = new ArrayList<FantasyContestsForMatchResponseData>();
    public final ArrayList myTeamsList = new ArrayList();
    public String unusedString;
    /**
     * Index of the active top tab: 0 for all contests, 1 for joined, 2 for my teams. onNewIntent
     * reads it to decide which contest list to reload.
     */
    public int selectedTab = 0;

    public ContestsForMatchActivity activity;
    /**
     * Passed to ContestActions by loadAllContests, where loadJoinedContests passes 1 instead.
     */
    public static final int zero = 0x00000000;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fantasy_match_detail);

        activity = this;
        // Each extra is read only when present, so a missing one leaves the field at its default:
        // an empty title, and 0 for the id and the start time.
        if (getIntent().hasExtra("selected_match_title")) {
            matchTitle = getIntent().getExtras().getString("selected_match_title");
        }
        if (getIntent().hasExtra("selected_match_timecountdown_title")) {
            matchStartTime = getIntent().getExtras().getLong("selected_match_timecountdown_title");
        }
        if (getIntent().hasExtra("selected_match_id")) {
            matchId = getIntent().getExtras().getInt("selected_match_id");
        }
        if (getIntent().hasExtra("is_coming_from_deeplinking")) {
            getIntent().getExtras().getBoolean("is_coming_from_deeplinking");
        }

        // All views are looked up before any listener is attached, since a view that was not found
        // would fail on setOnClickListener.
        backButton = findViewById(ViewIds.btn_back_bg);
        walletCard = findViewById(ViewIds.card_wallet);
        bellCard = findViewById(ViewIds.card_bell);
        headingText = findViewById(ViewIds.txt_heading);
        timerText = findViewById(ViewIds.time_duration);
        // The header shows the title as soon as the views exist; with no title extra it shows
        // empty text.
        headingText.setText(matchTitle);

        closeFilterButton = findViewById(ViewIds.btn_closefilterlayout);
        filtersLayout = findViewById(ViewIds.filters_mainlayout);
        applyFiltersButton = findViewById(ViewIds.btn_applyfilters);
        clearAllButton = findViewById(ViewIds.btn_clearall);

        // All four keys start empty so that pressing Apply before any choice takes the
        // show-everything path in applyFilters instead of throwing.
        filterParams = new JSONObject();
        try {
            filterParams.put("filter_league_type_key", "");
            filterParams.put("filter_entryprice_type_key", "");
            filterParams.put("filter_totalslots_type_key", "");
            filterParams.put("filter_prizepool_type_key", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        contestsShimmer = findViewById(ViewIds.shimmerLayout);
        contestsRecycler = findViewById(ViewIds.contests_recyclerview);
        contestsAdapter = new GameListAdapter(activity, displayedContests, matchTitle, 0);
        // Each adapter is built once here over its list; later loads and filters change the
        // backing lists and notify, rather than replacing adapters.
        contestsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, contestsRecycler);
        contestsRecycler.setAdapter(contestsAdapter);

        teamsShimmer = findViewById(ViewIds.teamsShimmerLayout);
        myTeamsRecycler = findViewById(ViewIds.myteams_recyclerview);
        myTeamsAdapter = new MyTeamsAdapter(activity, myTeamsList);
        myTeamsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, myTeamsRecycler);
        myTeamsRecycler.setAdapter(myTeamsAdapter);

        techIssueLayout = findViewById(ViewIds.tech_issue_layout);
        emptyContestsLayout = findViewById(ViewIds.empty_contests_layout);
        sortByEntryText = findViewById(ViewIds.card_entry);
        sortBySizeText = findViewById(ViewIds.card_contest_size);
        filterLabel = findViewById(ViewIds.label_filter);
        filterOpenView = findViewById(ViewIds.view_filter);
        sortByMoneyIcon = findViewById(ViewIds.sort_by_money);
        createTeamButton = findViewById(ViewIds.btn_createteam_contest);
        errorText = findViewById(ViewIds.txt_errormsg);
        joinedTab = findViewById(ViewIds.label_joined);
        contestsTab = findViewById(ViewIds.label_contests);
        myTeamsTab = findViewById(ViewIds.label_my_teams);
        contestsLayout = findViewById(ViewIds.contests_layout);
        myTeamsLayout = findViewById(ViewIds.my_teams_layout);

        allMatchesFilter = findViewById(ViewIds.txt_allmatches);
        freeFilter = findViewById(ViewIds.txt_free_contests);
        winnerTakesAllFilter = findViewById(ViewIds.txt_winner_takes_all);
        h2hFilter = findViewById(ViewIds.txt_h2hmatches);
        guaranteedFilter = findViewById(ViewIds.txt_guaranteed);
        moreFilter = findViewById(ViewIds.txt_more_contests);

        // The quick filter tabs share the same onClick dispatcher as every other control on the
        // screen.
        allMatchesFilter.setOnClickListener(this);
        freeFilter.setOnClickListener(this);
        winnerTakesAllFilter.setOnClickListener(this);
        h2hFilter.setOnClickListener(this);
        guaranteedFilter.setOnClickListener(this);
        moreFilter.setOnClickListener(this);

        backButton.setOnClickListener(this);
        createTeamButton.setOnClickListener(this);
        sortBySizeText.setOnClickListener(this);
        sortByEntryText.setOnClickListener(this);
        applyFiltersButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        closeFilterButton.setOnClickListener(this);
        filterLabel.setOnClickListener(this);
        filterOpenView.setOnClickListener(this);
        sortByMoneyIcon.setOnClickListener(this);
        joinedTab.setOnClickListener(this);
        contestsTab.setOnClickListener(this);
        myTeamsTab.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        bellCard.setOnClickListener(this);

        // Each group's buttons are also added to the group list, which selectFilterButton and the
        // Clear all handler use to find and restyle the whole group.
        freeLeagueButton = findViewById(ViewIds.btn_filter_leaguetype_freeleague);
        winnerTakesAllButton = findViewById(ViewIds.btn_filter_leaguetype_winnertakesallleague);
        h2hButton = findViewById(ViewIds.btn_filter_leaguetype_h2h);
        guaranteedButton = findViewById(ViewIds.btn_filter_guaranteed);
        moreLeagueButton = findViewById(ViewIds.btn_filter_more);
        leagueButtons.add(freeLeagueButton);
        leagueButtons.add(winnerTakesAllButton);
        leagueButtons.add(h2hButton);
        leagueButtons.add(guaranteedButton);
        leagueButtons.add(moreLeagueButton);
        freeLeagueButton.setOnClickListener(this);
        winnerTakesAllButton.setOnClickListener(this);
        h2hButton.setOnClickListener(this);
        guaranteedButton.setOnClickListener(this);
        moreLeagueButton.setOnClickListener(this);

        zeroToFiftyButton = findViewById(ViewIds.btn_filter_entryprice_zerofifety);
        fiftyToHundredButton = findViewById(ViewIds.btn_filter_entryprice_fifetytohundred);
        hundredToThousandButton = findViewById(ViewIds.btn_filter_entryprice_hundredtothousand);
        aboveThousandEntryButton = findViewById(ViewIds.btn_filter_entryprice_thousandabve);
        entryButtons.add(zeroToFiftyButton);
        entryButtons.add(fiftyToHundredButton);
        entryButtons.add(hundredToThousandButton);
        entryButtons.add(aboveThousandEntryButton);
        zeroToFiftyButton.setOnClickListener(this);
        fiftyToHundredButton.setOnClickListener(this);
        hundredToThousandButton.setOnClickListener(this);
        aboveThousandEntryButton.setOnClickListener(this);

        twoSlotsButton = findViewById(ViewIds.btn_filter_slots_two);
        threeToTenSlotsButton = findViewById(ViewIds.btn_filter_slots_threetoten);
        tenToThousandSlotsButton = findViewById(ViewIds.btn_filter_slots_tentothousand);
        aboveThousandSlotsButton = findViewById(ViewIds.btn_filter_totalslot_thousandabve);
        slotButtons.add(twoSlotsButton);
        slotButtons.add(threeToTenSlotsButton);
        slotButtons.add(tenToThousandSlotsButton);
        slotButtons.add(aboveThousandSlotsButton);
        twoSlotsButton.setOnClickListener(this);
        threeToTenSlotsButton.setOnClickListener(this);
        tenToThousandSlotsButton.setOnClickListener(this);
        aboveThousandSlotsButton.setOnClickListener(this);

        oneToFivekPrizeButton = findViewById(ViewIds.btn_filter_onetofivek);
        fivekToTenkPrizeButton = findViewById(ViewIds.btn_filter_fivektotenk);
        tenkToFiftykPrizeButton = findViewById(ViewIds.btn_filter_tenktofifetyk);
        fiftykPlusPrizeButton = findViewById(ViewIds.btn_filter_fiftythousand);
        prizeButtons.add(oneToFivekPrizeButton);
        prizeButtons.add(fivekToTenkPrizeButton);
        prizeButtons.add(tenkToFiftykPrizeButton);
        prizeButtons.add(fiftykPlusPrizeButton);
        oneToFivekPrizeButton.setOnClickListener(this);
        fivekToTenkPrizeButton.setOnClickListener(this);
        tenkToFiftykPrizeButton.setOnClickListener(this);
        fiftykPlusPrizeButton.setOnClickListener(this);

        // Any timer still held in the field is cancelled first so that at most one countdown runs
        // for this activity.
        CountDownTimer countDownTimer1 = countDownTimer;
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }

        // Example: a start time 90 seconds ahead gives 90 * 1000 = 90000 ms to run. A start time
        // of 0, as when the extra is missing, or one in the past gives a difference that is not
        // positive, so the finished state shows at once.
        long currentTimeMillis = System.currentTimeMillis();
        long durationMillis = (matchStartTime * 1000L) - currentTimeMillis;
        if (durationMillis > 0) {
            // The started timer is stored in the field so onDestroy can cancel it.
            countDownTimer1 = new TypedCountDownTimer(1, durationMillis, 1000, this).start();
            countDownTimer = countDownTimer1;
        } else {
            showCountdownFinished();
        }

        // The all-contests tab is the one shown first, so its request starts as soon as the screen
        // opens.
        loadAllContests();
    }

    /**
     * Clears the contest lists, shows the loading shimmer and requests every contest for matchId;
     * the response goes to a ContestActions callback built with this activity and the flag 0.
     */
    public final void loadAllContests() {
        loading = true;
        // The lists are emptied and the adapter notified before the request, so rows from an
        // earlier load do not stay on screen while the new one runs.
        if (allContests.size() != 0) {
            allContests.clear();
            displayedContests.clear();
            filteredContests.clear();
            contestsAdapter.notifyDataSetChanged();
        }

        // The shimmer and recycler swap only when the shimmer is hidden; on a repeat call with the
        // shimmer already shown, nothing is toggled.
        if (contestsShimmer.getVisibility() == View.GONE) {
            contestsShimmer.setVisibility(View.VISIBLE);
            contestsRecycler.setVisibility(View.GONE);
            if (emptyContestsLayout.getVisibility() == View.VISIBLE) {
                emptyContestsLayout.setVisibility(View.GONE);
            }
        }

        // The first request argument is read from a string resource and the token comes from
        // AIOApplication; matchId selects the match.
        String apiUrl = activity.getResources().getString(StringResources.aoi_server_api_key);
        String accessToken = AIOApplication.getAccessToken(activity);
        AIOServicesInterface service = ApiClient.getApiClient().create(AIOServicesInterface.class);
        Call call = service.getAllContestsForTheMatch(apiUrl, accessToken, matchId);
        call.enqueue(new ContestActions(this, activity, zero));
    }

    /**
     * Same steps as loadAllContests, but calls getMyContests and builds the callback with 1
     * instead of 0, so both tabs fill the same shared lists.
     */
    public final void loadJoinedContests() {
        loading = true;
        if (allContests.size() != 0) {
            allContests.clear();
            displayedContests.clear();
            filteredContests.clear();
            contestsAdapter.notifyDataSetChanged();
        }

        if (contestsShimmer.getVisibility() == View.GONE) {
            contestsShimmer.setVisibility(View.VISIBLE);
            contestsRecycler.setVisibility(View.GONE);
            if (emptyContestsLayout.getVisibility() == View.VISIBLE) {
                emptyContestsLayout.setVisibility(View.GONE);
            }
        }

        String apiUrl = getResources().getString(StringResources.aoi_server_api_key);
        String accessToken = AIOApplication.getAccessToken(activity);
        AIOServicesInterface service = ApiClient.getApiClient().create(AIOServicesInterface.class);
        Call call = service.getMyContests(apiUrl, accessToken, matchId);
        call.enqueue(new ContestActions(this, activity, 1));
    }

    /**
     * Clears myTeamsList, shows the teams shimmer and requests the teams for matchId, with an
     * AppUser callback taking the response. Like the contest loaders it sets loading and hides the
     * empty-contests layout.
     */
    public final void loadMyTeams() {
        loading = true;
        if (myTeamsList.size() != 0) {
            myTeamsList.clear();
            myTeamsAdapter.notifyDataSetChanged();
        }

        if (teamsShimmer.getVisibility() == View.GONE) {
            teamsShimmer.setVisibility(View.VISIBLE);
            myTeamsRecycler.setVisibility(View.GONE);
            if (emptyContestsLayout.getVisibility() == View.VISIBLE) {
                emptyContestsLayout.setVisibility(View.GONE);
            }
        }

        String apiUrl = getResources().getString(StringResources.aoi_server_api_key);
        String accessToken = AIOApplication.getAccessToken(activity);
        AIOServicesInterface service = ApiClient.getApiClient().create(AIOServicesInterface.class);
        Call call = service.getMyTeamsForTheMatch(apiUrl, accessToken, matchId);
        call.enqueue(new AppUser(this, activity));
    }

    /**
     * Rebuilds displayedContests from allContests using the four keys of filters. The range groups
     * run first and are chained, each narrowing the previous output, and the league type, if set,
     * narrows their result last. Throws JSONException if any of the four keys is missing.
     */
    public final void applyFilters(JSONObject filters) throws JSONException {
        if (filteredContests.size() > 0) {
            filteredContests.clear();
        }
        if (displayedContests.size() > 0) {
            displayedContests.clear();
        }

        // Quick filter tabs lose their highlight, because the panel result replaces whatever a tab
        // was showing.
        resetFilterTabs();
        boolean leagueEmpty = filters.getString("filter_league_type_key").isEmpty();
        boolean entryEmpty = filters.getString("filter_entryprice_type_key").isEmpty();
        boolean slotsEmpty = filters.getString("filter_totalslots_type_key").isEmpty();
        boolean prizeEmpty = filters.getString("filter_prizepool_type_key").isEmpty();

        // With no group chosen, every fetched contest is shown and both sort labels lose their
        // highlight.
        if (leagueEmpty && entryEmpty && slotsEmpty && prizeEmpty) {
            sortByEntryText.setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5));
            sortBySizeText.setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5));
            displayedContests.addAll(allContests);
            contestsAdapter.notifyDataSetChanged();
            return;
        }

        // Each recognised key maps to an inclusive range; the top bucket uses equal bounds, which
        // the filter methods read as no upper limit. A key matching none of the strings leaves
        // both bounds at 0, which also takes that open-ended branch and keeps every contest with a
        // fee of 0 or more.
        int entryMinPrice = 0, entryMaxPrice = 0;
        boolean hasEntryFilter = false;
        String entryFilterLabel = "";
        if (!entryEmpty) {
            if (filters.getString("filter_entryprice_type_key").equalsIgnoreCase("filter_0to50entryprice_type")) {
                entryMinPrice = 0;
                entryMaxPrice = 50;
            } else if (filters.getString("filter_entryprice_type_key").equalsIgnoreCase("filter_51to100entryprice_type")) {
                entryMinPrice = 51;
                entryMaxPrice = 100;
            } else if (filters.getString("filter_entryprice_type_key").equalsIgnoreCase("filter_101to1000entryprice_type")) {
                entryMinPrice = 101;
                entryMaxPrice = 1000;
            } else if (filters.getString("filter_entryprice_type_key").equalsIgnoreCase("filter_1001plusentryprice_type")) {
                entryMinPrice = 1001;
                entryMaxPrice = 1001;
            }
            hasEntryFilter = true;
            entryFilterLabel = entryMinPrice + "-" + entryMaxPrice + " Entry Fee";
        }

        // Slot bounds are compared with remaining places, not total places. Example: the 3 to 10
        // bucket keeps a contest with 10 maximum teams and 4 joined, since 10 - 4 = 6.
        int minSlots = 0, maxSlots = 0;
        boolean hasSlotFilter = false;
        if (!slotsEmpty) {
            if (filters.getString("filter_totalslots_type_key").equalsIgnoreCase("filter_t2otalslots_type")) {
                minSlots = 0;
                maxSlots = 2;
            } else if (filters.getString("filter_totalslots_type_key").equalsIgnoreCase("filter_3to10totalslots_type")) {
                minSlots = 3;
                maxSlots = 10;
            } else if (filters.getString("filter_totalslots_type_key").equalsIgnoreCase("filter_10to1000totalslots_type")) {
                minSlots = 11;
                maxSlots = 1000;
            } else if (filters.getString("filter_totalslots_type_key").equalsIgnoreCase("filter_1001plustotalslots_type")) {
                minSlots = 1001;
                maxSlots = 1001;
            }
            hasSlotFilter = true;
            String entryLabel = entryFilterLabel + " / " + minSlots + "-" + maxSlots + " Slots";
        }

        // Prize bounds are compared with the total pool that the data object computes from its
        // prize list; the last bucket sets both bounds to 50001, meaning 50001 or more.
        int minPrize = 0, maxPrize = 0;
        boolean hasPrizeFilter = false;
        if (!prizeEmpty) {
            if (filters.getString("filter_prizepool_type_key").equalsIgnoreCase("filter_1to5000prizepool_type")) {
                minPrize = 1;
                maxPrize = 5000;
            } else if (filters.getString("filter_prizepool_type_key").equalsIgnoreCase("filter_5001to10000prizepool_type")) {
                minPrize = 5001;
                maxPrize = 10000;
            } else if (filters.getString("filter_prizepool_type_key").equalsIgnoreCase("filter_1001to50000prizepool_type")) {
                minPrize = 10001;
                maxPrize = 50000;
            } else if (filters.getString("filter_prizepool_type_key").equalsIgnoreCase("filter_50001plusprizepool_type")) {
                minPrize = 50001;
                maxPrize = 50001;
            }
            hasPrizeFilter = true;
        }

        // All three ranges: entry fee from allContests into filteredContests, slots from that into
        // temp, then filteredContests is cleared and refilled from temp by prize pool. Example: of
        // 20 contests, 8 within the fee range, 5 of those within the slot range and 2 of those
        // within the prize range leaves 2.
        if (hasEntryFilter && hasSlotFilter && hasPrizeFilter) {
            ArrayList temp = new ArrayList<FantasyContestsForMatchResponseData>();
            filteredContests.addAll(filterByEntryFee(entryMinPrice, entryMaxPrice, allContests));
            temp.addAll(filterBySlots(minSlots, maxSlots, filteredContests));
            if (filteredContests.size() > 0) filteredContests.clear();
            filteredContests.addAll(filterByPrizePool(minPrize, maxPrize, temp));
        } else {
            // Two groups or one: the checks run in this order, so each combination reaches exactly
            // one branch, which writes its final narrowed set into filteredContests. With no range
            // set, no branch runs and filteredContests stays empty.
            if (hasEntryFilter && hasSlotFilter) {
                ArrayList temp = new ArrayList<FantasyContestsForMatchResponseData>();
                temp.addAll(filterByEntryFee(entryMinPrice, entryMaxPrice, allContests));
                filteredContests.addAll(filterBySlots(minSlots, maxSlots, temp));
            } else if (hasEntryFilter && hasPrizeFilter) {
                ArrayList temp = new ArrayList<FantasyContestsForMatchResponseData>();
                temp.addAll(filterByEntryFee(entryMinPrice, entryMaxPrice, allContests));
                filteredContests.addAll(filterByPrizePool(minPrize, maxPrize, temp));
            } else if (hasSlotFilter && hasPrizeFilter) {
                ArrayList temp = new ArrayList<FantasyContestsForMatchResponseData>();
                temp.addAll(filterBySlots(minSlots, maxSlots, allContests));
                filteredContests.addAll(filterByPrizePool(minPrize, maxPrize, temp));
            } else if (hasEntryFilter && !hasSlotFilter && !hasPrizeFilter) {
                filteredContests.addAll(filterByEntryFee(entryMinPrice, entryMaxPrice, allContests));
            } else if (hasSlotFilter && !hasEntryFilter && !hasPrizeFilter) {
                filteredContests.addAll(filterBySlots(minSlots, maxSlots, allContests));
            } else if (hasPrizeFilter && !hasEntryFilter && !hasSlotFilter) {
                filteredContests.addAll(filterByPrizePool(minPrize, maxPrize, allContests));
            }
        }

        // League type runs last over whatever the ranges produced. With a range set, an empty
        // result stays empty; with no range set, filteredContests is empty here, so allContests is
        // used as the input instead.
        if (!leagueEmpty) {
            String leagueType = filters.getString("filter_league_type_key");
            ArrayList temp = new ArrayList<FantasyContestsForMatchResponseData>();
            temp.addAll(filteredContests);
            if (filteredContests.size() > 0) {
                filteredContests.clear();
            } else if (!hasEntryFilter && !hasPrizeFilter && !hasSlotFilter) {
                temp.addAll(allContests);
            }
            // The league filter returns a new list, which becomes the whole of filteredContests.
            ArrayList afterLeague = filterByLeagueType(filters.getString("filter_league_type_key"), temp);
            filteredContests.addAll(afterLeague);
        }

        // The final set replaces displayedContests, and the adapter is told that the whole list
        // changed.
        displayedContests.addAll(filteredContests);
        contestsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list of the contests whose entry fee lies in the inclusive range minPrice to
     * maxPrice, leaving the input unchanged. Equal bounds mean no upper limit: with 1001 and 1001
     * a fee of 5000 passes, while with 51 and 100 a fee of 120 fails.
     */
    public static ArrayList filterByEntryFee(int minPrice, int maxPrice, ArrayList contests) {
        ArrayList filtered = new ArrayList<FantasyContestsForMatchResponseData>();
        for (int i = 0; i < contests.size(); i++) {
            FantasyContestsForMatchResponseData contestItem = (FantasyContestsForMatchResponseData) contests.get(i);
            if (minPrice == maxPrice) {
                if (contestItem.getmEntryFees() >= minPrice) {
                    filtered.add(contestItem);
                }
            } else if (contestItem.getmEntryFees() >= minPrice && contestItem.getmEntryFees() <= maxPrice) {
                filtered.add(contestItem);
            }
        }
        return filtered;
    }

    /**
     * Filters by remaining places, maximum teams minus joined teams, with the same inclusive range
     * and equal-bounds rule as filterByEntryFee. Example: with bounds 0 and 2, a contest with 2
     * maximum teams and 1 joined has 1 place left and is kept, and a full one has 0 left and is
     * also kept.
     */
    public static ArrayList filterBySlots(int minSlots, int maxSlots, ArrayList contests) {
        ArrayList filtered = new ArrayList<FantasyContestsForMatchResponseData>();
        for (int i = 0; i < contests.size(); i++) {
            FantasyContestsForMatchResponseData contestItem = (FantasyContestsForMatchResponseData) contests.get(i);
            int remaining = contestItem.getmMaxTeams() - contestItem.getmNumTeams();
            if (minSlots == maxSlots) {
                if (remaining >= minSlots) {
                    filtered.add(contestItem);
                }
            } else if (remaining >= minSlots && remaining <= maxSlots) {
                filtered.add(contestItem);
            }
        }
        return filtered;
    }

    /**
     * Filters by the contest's total prize pool, computed from its prize list, under the same
     * range rules; the pool is a long compared with int bounds.
     */
    public static ArrayList filterByPrizePool(int minPrize, int maxPrize, ArrayList contests) {
        ArrayList filtered = new ArrayList<FantasyContestsForMatchResponseData>();
        for (int i = 0; i < contests.size(); i++) {
            FantasyContestsForMatchResponseData contestItem = (FantasyContestsForMatchResponseData) contests.get(i);
            long prizePool = contestItem.getContestTotalPrizePool(contestItem.getmPrizesList());
            if (minPrize == maxPrize) {
                if (prizePool >= minPrize) {
                    filtered.add(contestItem);
                }
            } else if (prizePool >= minPrize && prizePool <= maxPrize) {
                filtered.add(contestItem);
            }
        }
        return filtered;
    }

    /**
     * Keeps contests whose comma-separated note contains leagueType as an exact, case-sensitive
     * element. When that match fails, FREE keeps contests with a zero entry fee, and MORE keeps
     * paid contests whose note has none of the three named tags.
     */
    public static ArrayList filterByLeagueType(String leagueType, ArrayList contests) {
        ArrayList filtered = new ArrayList<FantasyContestsForMatchResponseData>();
        for (int i = 0; i < contests.size(); i++) {
            FantasyContestsForMatchResponseData contestItem = (FantasyContestsForMatchResponseData) contests.get(i);
            // Each element of the split note must equal the tag exactly, spaces included: a note
            // of Winner Takes All,Head-To-Head matches both of those tags.
            List noteList = Arrays.asList(contestItem.getmNote().split("\\,"));
            if (noteList != null && noteList.contains(leagueType)) {
                filtered.add(contestItem);
            } else if (leagueType.equalsIgnoreCase("FREE")) {
                if (contestItem.getmEntryFees() == 0) {
                    filtered.add(contestItem);
                }
            } else if (leagueType.equalsIgnoreCase("MORE")) {
                if (!noteList.contains("Guranteed Contest") && !noteList.contains("Winner Takes All")
                        && !noteList.contains("Head-To-Head") && contestItem.getmEntryFees() != 0) {
                    filtered.add(contestItem);
                }
            }
        }
        return filtered;
    }

    /**
     * Used by the quick filter tabs: filters allContests by one league type and shows the result,
     * ignoring the choices stored in filterParams.
     */
    public final void applyLeagueFilter(String leagueType) {
        if (displayedContests.size() > 0) {
            displayedContests.clear();
        }
        ArrayList filtered = filterByLeagueType(leagueType, allContests);
        displayedContests.addAll(filtered);
        contestsAdapter.notifyDataSetChanged();
    }

    // Called when match time is up
    public final void showCountdownFinished() {
        // Called from onCreate when the start time has already passed: shows a zeroed timer, hides
        // team creation and reveals the message view.
        timerText.setText(activity.getResources().getString(StringResources.match_countdown_timer, "00:00:00"));
        if (createTeamButton.getVisibility() == View.VISIBLE) {
            createTeamButton.setVisibility(View.GONE);
        }
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Restyles only the group that contains the button; a button found in no group leaves every
     * style unchanged.
     */
    public final void selectFilterButton(Button button) {
        if (leagueButtons.contains(button)) {
            styleButtonGroup(leagueButtons, button);
        } else if (entryButtons.contains(button)) {
            styleButtonGroup(entryButtons, button);
        } else if (slotButtons.contains(button)) {
            styleButtonGroup(slotButtons, button);
        } else if (prizeButtons.contains(button)) {
            styleButtonGroup(prizeButtons, button);
        }
    }

    /**
     * Gives the selected button the solid teal style with white text and every other button in the
     * group the light style with grey text, so each group shows at most one selection. Buttons are
     * compared by reference.
     */
    public final void styleButtonGroup(ArrayList buttons, Button selected) {
        for (int i = 0; i < buttons.size(); i++) {
            Button b = (Button) buttons.get(i);
            if (b != selected) {
                b.setBackground(getResources().getDrawable(DrawableRes.button_bg_light_teal));
                b.setTextColor(getResources().getColor(ColorIds.grayscale));
            } else {
                b.setBackground(getResources().getDrawable(DrawableRes.button_bg_teal));
                b.setTextColor(getResources().getColor(ColorIds.white));
            }
        }
    }

    /**
     * Records the tab index, clears the quick filter highlights, then styles indexes 0, 1 and 2 as
     * contests, joined and my teams; any other index leaves all three unselected while still
     * setting selectedTab.
     */
    public final void selectTab(int tabIndex) {
        selectedTab = tabIndex;
        resetFilterTabs();
        TextView[] tabs = {contestsTab, joinedTab, myTeamsTab};
        for (int i = 0; i < tabs.length; i++) {
            if (i == tabIndex) {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Index order is all, free, winner takes all, head-to-head, guaranteed and more, matching the
     * indexes passed from onClick.
     */
    public final void selectFilterTab(int tabIndex) {
        TextView[] tabs = {allMatchesFilter, freeFilter, winnerTakesAllFilter, h2hFilter, guaranteedFilter, moreFilter};
        for (int i = 0; i < tabs.length; i++) {
            if (i == tabIndex) {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5_selected));
            } else {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5));
            }
        }
    }

    /**
     * Unhighlights every quick filter tab, the all tab included, so no tab appears active.
     */
    public final void resetFilterTabs() {
        TextView[] tabs = {allMatchesFilter, freeFilter, winnerTakesAllFilter, h2hFilter, guaranteedFilter, moreFilter};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == closeFilterButton) {
            if (filtersLayout.getVisibility() == View.VISIBLE) {
                filtersLayout.setVisibility(View.GONE);
            }
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == applyFiltersButton) {
            // A JSONException is printed rather than rethrown, and the panel closes after Apply
            // either way.
            try {
                applyFilters(filterParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (filtersLayout.getVisibility() == View.VISIBLE) {
                filtersLayout.setVisibility(View.GONE);
            }
        } else if (view == filterOpenView || view == filterLabel || view == sortByMoneyIcon) {
            filtersLayout.setVisibility(View.VISIBLE);
        } else if (view == clearAllButton) {
            for (int i = 0; i < leagueButtons.size(); i++) {
                ((Button) leagueButtons.get(i)).setBackground(getResources().getDrawable(DrawableRes.button_bg_light_teal));
                ((Button) leagueButtons.get(i)).setTextColor(getResources().getColor(ColorIds.grayscale));
            }
            for (int i = 0; i < prizeButtons.size(); i++) {
                ((Button) prizeButtons.get(i)).setBackground(getResources().getDrawable(DrawableRes.button_bg_light_teal));
                ((Button) prizeButtons.get(i)).setTextColor(getResources().getColor(ColorIds.grayscale));
            }
            for (int i = 0; i < slotButtons.size(); i++) {
                ((Button) slotButtons.get(i)).setBackground(getResources().getDrawable(DrawableRes.button_bg_light_teal));
                ((Button) slotButtons.get(i)).setTextColor(getResources().getColor(ColorIds.grayscale));
            }
            for (int i = 0; i < entryButtons.size(); i++) {
                ((Button) entryButtons.get(i)).setBackground(getResources().getDrawable(DrawableRes.button_bg_light_teal));
                ((Button) entryButtons.get(i)).setTextColor(getResources().getColor(ColorIds.grayscale));
            }
            filterParams = new JSONObject();
            try {
                filterParams.put("filter_league_type_key", "");
                filterParams.put("filter_entryprice_type_key", "");
                filterParams.put("filter_totalslots_type_key", "");
                filterParams.put("filter_prizepool_type_key", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == freeLeagueButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_league_type_key", "FREE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == winnerTakesAllButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_league_type_key", "Winner Takes All");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == h2hButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_league_type_key", "Head-To-Head");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == guaranteedButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_league_type_key", "Guranteed Contest");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == moreLeagueButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_league_type_key", "MORE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == zeroToFiftyButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_entryprice_type_key", "filter_0to50entryprice_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == fiftyToHundredButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_entryprice_type_key", "filter_51to100entryprice_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == hundredToThousandButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_entryprice_type_key", "filter_101to1000entryprice_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == aboveThousandEntryButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_entryprice_type_key", "filter_1001plusentryprice_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == twoSlotsButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_totalslots_type_key", "filter_t2otalslots_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == threeToTenSlotsButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_totalslots_type_key", "filter_3to10totalslots_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == tenToThousandSlotsButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_totalslots_type_key", "filter_10to1000totalslots_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == aboveThousandSlotsButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_totalslots_type_key", "filter_1001plustotalslots_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == oneToFivekPrizeButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_prizepool_type_key", "filter_1to5000prizepool_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == fivekToTenkPrizeButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_prizepool_type_key", "filter_5001to10000prizepool_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == tenkToFiftykPrizeButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_prizepool_type_key", "filter_1001to50000prizepool_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == fiftykPlusPrizeButton) {
            selectFilterButton((Button) view);
            try {
                filterParams.put("filter_prizepool_type_key", "filter_50001plusprizepool_type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (view == sortByEntryText) {
            sortByEntryText.setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5_selected));
            sortBySizeText.setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5));
            try {
                Collections.sort(displayedContests, new LeaderboardClickListener(13));
            } catch (Exception e) {
            }
            contestsAdapter.notifyDataSetChanged();
        } else if (view == sortBySizeText) {
            sortByEntryText.setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5));
            sortBySizeText.setBackground(activity.getResources().getDrawable(DrawableRes.button_grey_border_5_selected));
            try {
                // The list is reversed after sorting, so it ends up in the opposite of the
                // comparator's order.
                Collections.sort(displayedContests, new LeaderboardClickListener(14));
                Collections.reverse(displayedContests);
            } catch (Exception e) {
            }
            contestsAdapter.notifyDataSetChanged();
        } else if (view == createTeamButton) {
            // The match id and title are passed on so team creation works on the same match.
            Intent intent = new Intent(activity, CreateTeamActivity.class);
            intent.putExtra("selected_match_id", matchId);
            intent.putExtra("selected_match_title", matchTitle);
            AIOApplication.launchActivity(activity, intent);
        } else if (view == contestsTab) {
            // Tab taps are ignored while a load is marked in progress, since each load clears the
            // shared lists that a running request's callback would fill.
            if (loading) return;
            selectTab(0);
            // Contests and joined share contestsLayout, while my teams uses myTeamsLayout, so
            // exactly one of the two is visible after a tab tap.
            myTeamsLayout.setVisibility(View.GONE);
            contestsLayout.setVisibility(View.VISIBLE);
            loadAllContests();
        } else if (view == joinedTab) {
            if (loading) return;
            selectTab(1);
            myTeamsLayout.setVisibility(View.GONE);
            contestsLayout.setVisibility(View.VISIBLE);
            loadJoinedContests();
        } else if (view == myTeamsTab) {
            if (loading) return;
            selectTab(2);
            myTeamsLayout.setVisibility(View.VISIBLE);
            contestsLayout.setVisibility(View.GONE);
            loadMyTeams();
        } else if (view == walletCard) {
            Intent intent = new Intent(activity, WalletActivity.class);
            AIOApplication.launchActivity(activity, intent);
        } else if (view == bellCard) {
            Intent intent = new Intent(activity, FantasyPointSystemActivity.class);
            AIOApplication.launchActivity(activity, intent);
        } else if (view == allMatchesFilter) {
            // The all tab shows every fetched contest and leaves filterParams untouched.
            selectFilterTab(0);
            if (displayedContests.size() > 0) {
                displayedContests.clear();
            }
            displayedContests.addAll(allContests);
            contestsAdapter.notifyDataSetChanged();
        } else if (view == freeFilter) {
            selectFilterTab(1);
            applyLeagueFilter("FREE");
        } else if (view == winnerTakesAllFilter) {
            selectFilterTab(2);
            applyLeagueFilter("Winner Takes All");
        } else if (view == h2hFilter) {
            selectFilterTab(3);
            applyLeagueFilter("Head-To-Head");
        } else if (view == guaranteedFilter) {
            selectFilterTab(4);
            applyLeagueFilter("Guranteed Contest");
        } else if (view == moreFilter) {
            selectFilterTab(5);
            applyLeagueFilter("MORE");
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open filter panel first; only a press with the panel hidden leaves the
        // screen.
        if (filtersLayout.getVisibility() == View.VISIBLE) {
            filtersLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Handles the activity being brought back with a new intent. team_creation_success
        // switches to my teams and reloads them; refresh_contests reloads by selectedTab, where
        // any tab other than 0, my teams included, loads the joined list.
        super.onNewIntent(intent);
        if (intent.hasExtra("team_creation_success")) {
            selectTab(2);
            myTeamsLayout.setVisibility(View.VISIBLE);
            contestsLayout.setVisibility(View.GONE);
            loadMyTeams();
        } else if (intent.hasExtra("refresh_contests")) {
            if (selectedTab == 0) {
                loadAllContests();
            } else {
                loadJoinedContests();
            }
        }
    }
}
