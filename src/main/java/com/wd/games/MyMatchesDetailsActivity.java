/*
 * Shows the details for one match: it reads the match id and title from the launching Intent,
 * binds the header, score card, tabs and player points popup, and starts two asynchronous
 * requests, one for match details and one for contests, each handled by a MatchDetailsCallback
 * that is given this activity. Loading placeholders are shown while those requests are pending.
 * Helper methods resolve team names, icons and innings data from matchDetails. matchDetails starts
 * as null, so the innings helpers must only run after it is filled. A single click handler covers
 * navigation, tab switching and closing the popup.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callbacks.MatchDetailsCallback;

import app.network.ApiClient;

import retrofit2.Call;

import app.ui2.GameListAdapter;
import app.ui2.MatchDetailsHost;
import app.ui2.PlayerDetailsAdapter;

/**
 * Implements MatchDetailsHost so the request callbacks can be given this activity, and
 * View.OnClickListener so one onClick serves every clickable view registered in onCreate.
 */
public class MyMatchesDetailsActivity extends AIOActivity implements MatchDetailsHost, View.OnClickListener {

    /**
     * Self reference assigned in onCreate and passed wherever a Context, click listener or adapter
     * callback is needed.
     */
    public MyMatchesDetailsActivity activity;

    public CardView walletCard;
    public CardView bellCard;
    public View backButton;
    public View scoreboardView;
    public TextView contestsTab, playersTab;
    public ConstraintLayout contestsLayout;
    public LinearLayout playersLayout;
    public TextView viewScoreboardButton;
    public View scoreCard;

    public TextView headingText, timeDurationText, matchHeadingText;
    public ImageView teamOneImage, teamTwoImage;
    public TextView teamOneFullName, teamTwoFullName, teamOneName, teamTwoName, matchResultText;
    public TextView teamOneScore, teamTwoScore;
    public TextView statusText;

    public ConstraintLayout playerDetailsLayout;
    public ImageView closePopupButton, playerAvatar;
    public TextView playerFullNameText, playerDetailsText, totalPointsText, pointsForRunsLabel, pointsForFoursLabel, pointsForSixesLabel;
    public TextView pointsForFiftiesLabel, pointsForHundredsLabel, pointsForDuckLabel, pointsForCatchLabel;
    public TextView pointsForWicketsLabel, pointsForRunOutStumpingLabel, pointsForBonusLabel, pointsFor4And5WicketsLabel;
    public TextView pointsForMaidenOverLabel, pointsForEconomyRateLabel, pointsForStrikeRateLabel;

    public TextView runsResultText, foursResultText, sixesResultText;
    public TextView fiftiesResultText, hundredsResultText, duckResultText, catchResultText, runOutStumpingResultText;
    public TextView wicketsResultText, fourAndFiveWicketsResultText, maidenOverResultText, strikeRateResultText, economyRateResultText;

    public TextView startingElevenResultText, pointsForStartingElevenLabel;

    public ShimmerFrameLayout playersShimmer, headerShimmer;

    /**
     * Stays null until assigned; onDestroy checks for that before cancelling.
     */
    public CountDownTimer countdownTimer;

    /**
     * Starts null. The team lookups return empty strings while it is null, but getInningsRuns,
     * getInningsTeamKey, getFallOfWickets and getHalfInningsCount dereference it directly, so they
     * need it set first.
     */
    public FantasyGetMatchDetailsResponseData matchDetails;

    /**
     * Defaults used when the launching Intent lacks the matching extra: an empty title and id 0,
     * and that id is then sent as-is in both requests.
     */
    public String selectedMatchTitle = "";
    public int selectedMatchId = 0;

    /**
     * Shared by reference with playersAdapter, so the adapter reads this same list object, not a
     * copy.
     */
    public final ArrayList playerItems = new ArrayList();
    public PlayerDetailsAdapter playersAdapter;
    public RecyclerView playersRecyclerView;

    /**
     * Handed to the GameListAdapter constructor in onCreate.
     */
    public final ArrayList contestItems = new ArrayList();
    public GameListAdapter contestsAdapter;
    public RecyclerView contestsRecyclerView;

    /**
     * Order matters here: views are looked up after setContentView, and listeners and adapters are
     * wired before the requests are enqueued. The placeholders are made visible so the screen
     * shows a loading state while both requests are in flight.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mymatchesdetails);

        // Must be set before the listener and adapter wiring below, which pass this field.
        activity = this;

        // Each extra is read only if present, so the field defaults survive a missing key.
        if (getIntent().hasExtra("selected_match_id")) {
            selectedMatchId = getIntent().getExtras().getInt("selected_match_id");
        }

        if (getIntent().hasExtra("selected_match_title")) {
            selectedMatchTitle = getIntent().getExtras().getString("selected_match_title");
        }

        if (getIntent().hasExtra("selected_match_timecountdown_title")) {
            getIntent().getExtras().getLong("selected_match_timecountdown_title");
        }

        backButton = findViewById(R.id.btn_back_bg);
        walletCard = findViewById(R.id.card_wallet);
        scoreboardView = findViewById(R.id.view_scoreboard_ph);

        contestsTab = findViewById(R.id.label_contests);
        playersTab = findViewById(R.id.label_players);
        contestsLayout = findViewById(R.id.contests_layout);
        playersLayout = findViewById(R.id.players_layout);

        viewScoreboardButton = findViewById(R.id.btn_viewscoreboard);

        headingText = findViewById(R.id.txt_heading);
        timeDurationText = findViewById(R.id.time_duration);

        matchHeadingText = findViewById(R.id.txt_matchheading);
        teamOneImage = findViewById(R.id.img_team_one);
        teamTwoImage = findViewById(R.id.img_team_two);
        teamOneFullName = findViewById(R.id.txt_fullteamname);
        teamTwoFullName = findViewById(R.id.txt_fullteamname_two);
        teamOneName = findViewById(R.id.txt_teamname);
        teamTwoName = findViewById(R.id.txt_teamname_two);
        matchResultText = findViewById(R.id.txt_mymatchresult);
        teamOneScore = findViewById(R.id.txt_teamonescore);
        teamTwoScore = findViewById(R.id.txt_teamtwoscore);
        statusText = findViewById(R.id.btn_status);
        bellCard = findViewById(R.id.card_bell);

        playerDetailsLayout = findViewById(R.id.playerscoredetails_mainlayout);

        closePopupButton = findViewById(R.id.btn_closeselectprofileimagelayout);
        playerAvatar = findViewById(R.id.img_profileavatar);
        playerFullNameText = findViewById(R.id.txt_playerfullname);
        playerDetailsText = findViewById(R.id.txt_playerdetails);

        totalPointsText = findViewById(R.id.txt_totalpointsvalue);

        pointsForRunsLabel = findViewById(R.id.lbl_pointsforruns);
        pointsForFoursLabel = findViewById(R.id.lbl_pointsforfours);
        pointsForSixesLabel = findViewById(R.id.lbl_pointsforsixes);
        pointsForFiftiesLabel = findViewById(R.id.lbl_pointsforfifties);
        pointsForHundredsLabel = findViewById(R.id.lbl_pointsforhundreds);
        pointsForDuckLabel = findViewById(R.id.lbl_pointsforduck);
        pointsForCatchLabel = findViewById(R.id.lbl_pointsforcatch);
        pointsForWicketsLabel = findViewById(R.id.lbl_pointsforwkts);
        pointsForRunOutStumpingLabel = findViewById(R.id.lbl_pointsforrunoutstumping);
        pointsForBonusLabel = findViewById(R.id.lbl_pointsforbonus);
        pointsFor4And5WicketsLabel = findViewById(R.id.lbl_pointsfor4_5_wkts);
        pointsForMaidenOverLabel = findViewById(R.id.lbl_pointsformaiden_over);
        pointsForEconomyRateLabel = findViewById(R.id.lbl_pointsforeconomy_rate);
        pointsForStrikeRateLabel = findViewById(R.id.lbl_pointsforstrike_rate);

        runsResultText = findViewById(R.id.lbl_runsresult);
        foursResultText = findViewById(R.id.lbl_foursresult);
        sixesResultText = findViewById(R.id.lbl_sixesresult);
        startingElevenResultText = findViewById(R.id.lbl_startingelevenresult);
        pointsForStartingElevenLabel = findViewById(R.id.lbl_pointsforstartingeleven);
        maidenOverResultText = findViewById(R.id.lbl_maiden_overresult);
        strikeRateResultText = findViewById(R.id.lbl_strike_rateresult);
        economyRateResultText = findViewById(R.id.lbl_economy_rateresult);
        catchResultText = findViewById(R.id.lbl_catchresult);
        runOutStumpingResultText = findViewById(R.id.lbl_runoutstumpingresult);
        wicketsResultText = findViewById(R.id.lbl_wktsresult);
        hundredsResultText = findViewById(R.id.lbl_hundredsresult);
        fiftiesResultText = findViewById(R.id.lbl_fiftiesresult);
        fourAndFiveWicketsResultText = findViewById(R.id.lbl_4_5_wktsresult);
        duckResultText = findViewById(R.id.lbl_duckresult);

        // Every registered view routes into onClick, which tells them apart by reference.
        backButton.setOnClickListener(activity);
        scoreboardView.setOnClickListener(activity);

        contestsTab.setOnClickListener(activity);
        playersTab.setOnClickListener(activity);
        viewScoreboardButton.setOnClickListener(activity);
        closePopupButton.setOnClickListener(activity);
        walletCard.setOnClickListener(activity);
        bellCard.setOnClickListener(activity);

        // The heading uses the title from the Intent, before any server data arrives.
        headingText.setText(selectedMatchTitle);

        playersRecyclerView = findViewById(R.id.playersdetails_recyclerview);
        // The adapter gets the activity both as its context and as its callback, and the same
        // playerItems object as its data.
        PlayerDetailsAdapter adapter = new PlayerDetailsAdapter();
        adapter.context = activity;
        adapter.callback = activity;
        adapter.players = playerItems;
        playersAdapter = adapter;
        // Fixed size lets RecyclerView skip re-measuring itself when only item contents change.
        playersRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, playersRecyclerView);
        playersRecyclerView.setAdapter(playersAdapter);

        contestsRecyclerView = findViewById(R.id.yourmatchcontests_recyclerview);
        contestsAdapter = new GameListAdapter(activity, contestItems, selectedMatchTitle, 2);
        contestsRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, contestsRecyclerView);
        contestsRecyclerView.setAdapter(contestsAdapter);

        playersShimmer = findViewById(R.id.shimmerLayout);
        headerShimmer = findViewById(R.id.shimmerLayout_header);
        scoreCard = findViewById(R.id.score_card);

        headerShimmer.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the score card's space in the layout, so the
        // surrounding views do not shift when it is shown.
        scoreCard.setVisibility(View.INVISIBLE);

        // Match details request, authenticated with the API key string resource and the stored
        // login token. The callback's last argument, 0, sets it apart from the contests request,
        // which is tagged 1.
        Call call = AIOApplication.getMatchDetails2(selectedMatchId, getResources().getString(R.string.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity));

        call.enqueue(new MatchDetailsCallback(this, activity, 0));

        // The players shimmer is shown and the contests list hidden while the requests are
        // pending.
        playersShimmer.setVisibility(View.VISIBLE);
        contestsRecyclerView.setVisibility(View.GONE);

        // Contests for the same match id, built directly from the shared ApiClient rather than
        // through AIOApplication.
        Call call2 = ApiClient.getApiClient().create(AIOServicesInterface.class).getMyContests(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), selectedMatchId);
        call2.enqueue(new MatchDetailsCallback(this, activity, 1));
    }

    /**
     * Cancels a running countdown so it stops ticking after the activity is gone. The null check
     * covers the case where no timer was ever created.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }

    /**
     * Finds the first team whose key equals teamKey, ignoring case, and returns its icon URL. It
     * returns an empty string when the details or the team list are absent, when teamKey is null,
     * or when no key matches.
     */
    public final String getTeamIconUrl(String teamKey) {
        if (matchDetails != null && matchDetails.getmFantasyTeamList() != null) {
            for (int i = 0; i < (matchDetails.getmFantasyTeamList().size()); i++) {
                if ((teamKey != null) && (teamKey.equalsIgnoreCase(matchDetails.getmFantasyTeamList().get(i).getmTeamKey()))) {
                    return matchDetails.getmFantasyTeamList().get(i).getmIconUrl();
                }
            }
        }
        return "";
    }

    /**
     * Uses the same case-insensitive, first-match search as getTeamIconUrl, returning the full
     * team name or an empty string.
     */
    public final String getTeamName(String teamKey) {
        if (matchDetails != null && matchDetails.getmFantasyTeamList() != null) {
            for (int i = 0; i < matchDetails.getmFantasyTeamList().size(); i++) {
                if ((teamKey != null) && (teamKey.equalsIgnoreCase(matchDetails.getmFantasyTeamList().get(i).getmTeamKey()))) {
                    return matchDetails.getmFantasyTeamList().get(i).getmName();
                }
            }
        }
        return "";
    }

    /**
     * Uses the same search again, returning the short name or an empty string.
     */
    public final String getTeamShortName(String teamKey) {
        if (matchDetails != null && matchDetails.getmFantasyTeamList() != null) {
            for (int i = 0; i < matchDetails.getmFantasyTeamList().size(); i++) {
                if ((teamKey != null) && (teamKey.equalsIgnoreCase(matchDetails.getmFantasyTeamList().get(i).getmTeamKey()))) {
                    return matchDetails.getmFantasyTeamList().get(i).getmShortname();
                }
            }
        }
        return "";
    }

    /**
     * Runs scored in innings i, counted from 0, taken from the scoreboard list. An index past the
     * end, or a null list, gives 0. matchDetails itself must be non-null.
     */
    public final int getInningsRuns(int i) {
        if (matchDetails.getmScoreboardList() != null && matchDetails.getmScoreboardList().size() > i) {
            return matchDetails.getmScoreboardList().get(i).getmScore().getmRuns();
        }
        return 0;
    }

    /**
     * Works out which team batted in innings i. The team list must hold at least two teams, since
     * entries 0 and 1 are read up front.
     */
    public final String getInningsTeamKey(int i) {

        String team1Key = matchDetails.getmFantasyTeamList().get(0).getmTeamKey();
        String team2Key = matchDetails.getmFantasyTeamList().get(1).getmTeamKey();

        // Copying into a local list lets a null innings order be treated the same as an empty one.
        final List<FantasyGetMatchDetailsResponseData.InningsOrder> inningsOrdersList = new ArrayList<FantasyGetMatchDetailsResponseData.InningsOrder>();

        if (matchDetails.getmInningsOrder() != null) {
            inningsOrdersList.addAll(matchDetails.getmInningsOrder());
        }

        // A recorded key for innings i always takes precedence over the fallbacks below.
        if ((inningsOrdersList != null && ((inningsOrdersList.size()) > i)) && inningsOrdersList.get(i) != null) {
            return inningsOrdersList.get(i).getmKey();
        }

        // Innings not known yet: the batting side is the team that did not bat in the previous innings
        if (i != 0 && inningsOrdersList != null && ((inningsOrdersList.size()) > (i - 1))) {
            // Example: with order [A, B] and i = 2, there is no entry at 2 and entry 1 is B, so if
            // team1Key is A the result is A. A previous key that matches neither team also falls
            // to team1Key.
            if (inningsOrdersList.get((i - 1)) != null) {
                String teamKey = inningsOrdersList.get((i - 1)).getmKey();
                if (team1Key != null && team1Key.equalsIgnoreCase(teamKey)) {
                    return team2Key;
                } else {
                    return team1Key;
                }
            }
        }

        // With no usable order data, the first two innings default to team list order, and later
        // innings give an empty string.
        if (i == 0) {
            return team1Key;
        } else if (i == 1) {
            return team2Key;
        }

        return "";
    }

    /**
     * Fall of wickets for innings i, returned as a new list of the map's values in the map's
     * iteration order. An out-of-range index or a null scoreboard list gives an empty list.
     */
    public final List getFallOfWickets(int i) {
        if (matchDetails.getmScoreboardList() != null && matchDetails.getmScoreboardList().size() > i) {
            Map fallOfWickets = matchDetails.getmScoreboardList().get(i).getmFallOfWickets();
            return new ArrayList<>(fallOfWickets.values());
        }
        return new ArrayList<>();
    }

    // Number of innings per team, rounded up; 0 when there are no more than two innings
    public final int getHalfInningsCount() {
        // Example: for 5 innings, 5 / 2 is 2 in integer division, Math.round leaves it at 2, and
        // the remainder 1 brings it to 3. 4 innings give 2, 3 innings give 2, and 1 or 2 innings
        // give 0.
        if (matchDetails.getmInningsOrder() != null && matchDetails.getmInningsOrder().size() > 2) {
            if (matchDetails.getmInningsOrder().size() % 2 == 0) {
                return matchDetails.getmInningsOrder().size() / 2;
            } else {
                int r = Math.round(matchDetails.getmInningsOrder().size() / 2);
                return r + (matchDetails.getmInningsOrder().size() % 2);
            }
        }
        return 0;
    }

    /**
     * Back first dismisses the player points popup if it is showing, and only leaves the screen
     * when it is not.
     */
    @Override
    public final void onBackPressed() {
        if (playerDetailsLayout.getVisibility() == View.VISIBLE)
            playerDetailsLayout.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    /**
     * Compares views by identity against the fields bound in onCreate. A view that matches none of
     * them does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Goes through onBackPressed so the back button also closes the popup before leaving.
            onBackPressed();
        } else if (v == viewScoreboardButton || v == scoreboardView) {
            // Both the button and the scoreboard area open the scoreboard screen with the same
            // match id and title this screen received.
            Intent intent = new Intent(activity, FantasyCricketScoreboardActivity.class);
            intent.putExtra("selected_match_id", selectedMatchId);
            intent.putExtra("selected_match_title", selectedMatchTitle);
            AIOApplication.startActivityWithoutAnimation(MyMatchesDetailsActivity.this.activity, intent);
        } else if (v == closePopupButton) {
            playerDetailsLayout.setVisibility(View.GONE);
        } else if (v == contestsTab) {
            // Selecting a tab swaps the selected and unselected background and text colour between
            // the two tabs, and shows only that tab's layout.
            contestsTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            contestsTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            playersTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
            playersTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));

            contestsLayout.setVisibility(View.VISIBLE);
            playersLayout.setVisibility(View.GONE);
        } else if (v == playersTab) {
            playersTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            playersTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            contestsTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
            contestsTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));

            playersLayout.setVisibility(View.VISIBLE);
            contestsLayout.setVisibility(View.GONE);
        } else if (v == walletCard) {
            // The wallet and bell cards each open their own screen with no extras.
            Intent intent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == bellCard) {
            Intent intent = new Intent(activity, FantasyPointSystemActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        }
    }
}
