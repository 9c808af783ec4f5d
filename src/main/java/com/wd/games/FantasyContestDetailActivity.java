/*
 * Shows one fantasy contest for a match and leads the user to team creation, their own teams, or
 * the wallet. onCreate reads the match, contest and running-contest ids from the launching intent
 * and binds the views. It then enqueues three requests (my teams, match details, contest details),
 * each answered by a FantasyContestCallback built with a different integer tag. The join buttons
 * and the prize total read contestDetails and matchDetails, and the join buttons open another
 * screen only when both are non-null. After a team registration succeeds, onNewIntent empties the
 * shared lists and sends all three requests again.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.google.firebase.messaging.d0_2;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.FantasyContestDetailsWithMatchAndPlayerData;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.TeamJoinParcelableData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.FantasyContestCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;

import app.network.ApiClient;

import retrofit2.Call;

import app.ui2.WinningsAdapter;
import app.ui2.AllTeamsLeaderboardAdapter;
import app.ui2.TeamLeaderboardAdapter;

public class FantasyContestDetailActivity extends AIOActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public View tournamentRowView;
    public ConstraintLayout errorMsgLayout;
    public TextView headingText;
    public TextView timeDurationText;
    public TextView prizeMoneyText;
    public TextView maxTeamsLabel;
    public TextView teamsJoinedText;
    public TextView errorMsgText;
    public TextView winnersLabel;
    public TextView joinContestButton;
    public TextView winPercentText;
    public RecyclerView winningsRecyclerView;
    public TextView winningsLabel;
    public TextView leaderboardLabel;
    public TextView bonusText;
    public CardView winningsCardView;
    public CardView leaderboardCardView;
    public CardView walletCard;
    public ProgressBar teamsJoinedProgressBar;
    /**
     * Both start null. buildTeamJoinParcel and the join branches of onClick check both before use,
     * and getTotalPrizeMoney treats a null contestDetails as a contest with no prizes.
     */
    public FantasyGetMatchDetailsResponseData matchDetails;
    public FantasyContestDetailsWithMatchAndPlayerData contestDetails;
    public int matchId;
    public int contestId;
    /**
     * Sent as the id of the contest-details request, and forwarded with matchId and contestId to
     * the team screens.
     */
    public int runningContestId;
    /**
     * Cancelled in onDestroy when non-null, so it stops ticking once the screen is destroyed.
     */
    public CountDownTimer countDownTimer;
    public WinningsAdapter winningsAdapter;
    public ShimmerFrameLayout winningsShimmerLayout;
    public ShimmerFrameLayout headerShimmerLayout;
    public RecyclerView myTeamsRecyclerView;
    public RecyclerView allTeamsRecyclerView;
    public ConstraintLayout topLayout;
    public ImageView myTeamsIndicator;
    public View divider;
    public TeamLeaderboardAdapter myTeamsAdapter;
    public AllTeamsLeaderboardAdapter allTeamsAdapter;
    public Button joinButton;
    public FantasyContestDetailActivity activity;
    public View backButton;
    /**
     * Chooses where both join views lead: 0 opens CreateTeamActivity, and any other value opens
     * MyTeamsForContestActivity.
     */
    public int mode = 0;
    public int pendingCount = 0;
    /**
     * onCreate gives rankList itself to the winnings adapter as its prizes, so the adapter and
     * this field hold the same list. onNewIntent empties all three lists before it requests data
     * again.
     */
    public final ArrayList rankList = new ArrayList<>();
    public final ArrayList leaderboardList = new ArrayList<>();
    public final ArrayList allTeamsList = new ArrayList<>();
    /**
     * Set once onNewIntent sees a registration success. From then on, back navigation relaunches
     * the contests list with a refresh extra instead of simply leaving.
     */
    public boolean teamRegistered = false;
    /**
     * True from loadContestDetailsTask until showContentFromCache runs. While it is true, taps on
     * the Winnings and Leaderboard tabs are ignored.
     */
    public boolean loading = false;

    /**
     * Undoes the loading look that loadContestDetailsTask sets up. It clears the loading flag,
     * hides both shimmer placeholders, and shows the header row and winnings list again. It is
     * static and touches only the fields of the activity it is given.
     */
    public static void showContentFromCache(FantasyContestDetailActivity activity) {
        activity.loading = false;
        activity.winningsShimmerLayout.setVisibility(View.GONE);
        activity.headerShimmerLayout.setVisibility(View.GONE);
        activity.tournamentRowView.setVisibility(View.VISIBLE);
        activity.winningsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error panel and removes the way to join: joinButton is hidden, while
     * joinContestButton stays on screen but is disabled.
     */
    public final void showErrorState() {
        errorMsgLayout.setVisibility(View.VISIBLE);
        joinButton.setVisibility(View.GONE);
        joinContestButton.setEnabled(false);
    }

    /**
     * Puts the screen into its loading look, then enqueues the contest-details request for
     * runningContestId. It sets visibility on the shimmer layouts, header row and winnings list,
     * so it needs the views that onCreate binds.
     */
    public final void loadContestDetailsTask() {
        loading = true;
        winningsShimmerLayout.setVisibility(View.VISIBLE);
        headerShimmerLayout.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the header row's space, so the layout keeps its size while
        // the shimmer shows.
        tournamentRowView.setVisibility(View.INVISIBLE);
        winningsRecyclerView.setVisibility(View.GONE);
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String userToken = AIOApplication.getUserToken(activity);
        int runningId = runningContestId;
        Call contestDetailsCall = ApiClient.getClient().create(AIOServicesInterface.class)
                .getContestDetailsIncludingMatchAndPlayerDetails(apiKey, userToken, runningId, "10", "0");
        // Logs the request URL under this class's name before the call is enqueued.
        AppLogger.log("com.wd.games.FantasyContestDetailActivity",
                contestDetailsCall.request().url().toString());
        // The callback gets this activity twice, as the instance and as the activity field, plus
        // the tag 2. The other two requests in this class pass 1 and 0.
        contestDetailsCall.enqueue(new FantasyContestCallback(this, activity, 2));
    }

    // Sum of each prize amount times the number of ranks it covers.
    public final long getTotalPrizeMoney() {
        List<FantasyContestDetailsWithMatchAndPlayerData.FantasyprizesData> list = new ArrayList<>();
        FantasyContestDetailsWithMatchAndPlayerData data = contestDetails;
        if (data != null) {
            list = data.getmPrizesList();
        }
        // Example: prizes of 100 for ranks 1 to 3 and 10 for ranks 4 to 10 add 100 × 3 = 300 and
        // 10 × 7 = 70, so the method returns 370. With no contest details the list is empty and
        // the result is 0.
        double total = 0.0;
        for (int i = 0; i < list.size(); i++) {
            // Both rank bounds are inclusive, hence the + 1. Ranks 4 to 10 count as 7 winners, and
            // a range whose max equals its min counts once.
            double rankCount = list.get(i).getmMaxrank() - list.get(i).getmMinRank() + 1;
            total += list.get(i).getmPrizeAmount() * rankCount;
        }
        // Math.round on the double sum rounds to the nearest whole amount and returns a long, so a
        // total of 12.5 becomes 13.
        return Math.round(total);
    }

    /**
     * Requests match details for matchId through the call that AIOApplication builds; the callback
     * gets tag 1.
     */
    public final void getMatchDetailsApiCall() {
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String userToken = AIOApplication.getUserToken(activity);
        Call call = AIOApplication.getMatchDetailsCall(matchId, apiKey, userToken);
        AppLogger.log("com.wd.games.FantasyContestDetailActivity", call.request().url().toString());
        call.enqueue(new FantasyContestCallback(this, activity, 1));
    }

    /**
     * Requests the user's teams for the match, keyed by matchId and not by the contest; the
     * callback gets tag 0.
     */
    public final void getMyTeamsApiCall() {
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String userToken = AIOApplication.getUserToken(activity);
        int id = matchId;
        ApiClient.getClient().create(AIOServicesInterface.class).getMyTeamsForTheMatch(apiKey, userToken, id)
                .enqueue(new FantasyContestCallback(this, activity, 0));
    }

    /**
     * Bundles the contest and match fields that a team-joining screen needs, including the
     * computed prize total. It returns null unless both detail objects are loaded. Both callers in
     * onClick reach it only after checking that both are non-null.
     */
    public final TeamJoinParcelableData buildTeamJoinParcel() {
        if (contestDetails != null && matchDetails != null) {
            return new TeamJoinParcelableData(contestDetails.getmContestId(), contestDetails.getmTitle(),
                    contestDetails.getmRunningContestId(), matchDetails.getmId(), matchDetails.getmTitle(),
                    contestDetails.getmEntryFees(), contestDetails.getmPlayerTeams(), getTotalPrizeMoney());
        }
        return null;
    }

    @Override
    public final void onBackPressed() {
        // A registered team means the contests list may be out of date, so instead of going back
        // normally this relaunches ContestsForMatchActivity with a refresh extra.
        if (teamRegistered) {
            Intent intent = new Intent(activity, ContestsForMatchActivity.class);
            intent.putExtra("refresh_contests", "refresh contests");
            // With CLEAR_TOP and SINGLE_TOP, an existing ContestsForMatchActivity in the task is
            // reused: the screens above it are removed and it receives this intent, rather than a
            // new copy being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AIOApplication.launchActivity(activity, intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves every clickable view, so the branches compare the clicked view by
        // identity. The first outer branch handles everything except the two join views, and both
        // join views share the mode-based branches below.
        if (view == backButton) {
            onBackPressed();
        } else if (view != joinContestButton && view != joinButton) {
            // While loading is true, a tab tap skips both tab branches, matches none of the later
            // checks, and does nothing.
            if (view == winningsLabel && !loading) {
                winningsLabel.setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                winningsLabel.setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_selected_color));
                leaderboardLabel.setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                leaderboardLabel.setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
                winningsCardView.setVisibility(View.VISIBLE);
                leaderboardCardView.setVisibility(View.GONE);
            } else if (view == leaderboardLabel && !loading) {
                leaderboardLabel.setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                leaderboardLabel.setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_selected_color));
                winningsLabel.setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                winningsLabel.setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
                leaderboardCardView.setVisibility(View.VISIBLE);
                winningsCardView.setVisibility(View.GONE);
            } else if (view == walletCard) {
                Intent intent = new Intent(this.activity, WalletActivity.class);
                AIOApplication.launchActivity(this.activity, intent);
            } else if (view == topLayout) {
                // Collapse or expand the "my teams" list
                if (myTeamsRecyclerView.getVisibility() == View.VISIBLE) {
                    // When collapsed, the arrow points down and the divider shows. When expanded,
                    // the arrow points up and the divider is hidden but keeps its space.
                    myTeamsRecyclerView.setVisibility(View.GONE);
                    myTeamsIndicator.setImageResource(DrawableRes.ic_arrow_down_24px);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    myTeamsRecyclerView.setVisibility(View.VISIBLE);
                    myTeamsIndicator.setImageResource(DrawableRes.ic_arrow_up_24px);
                    divider.setVisibility(View.INVISIBLE);
                }
            }
        } else if (mode == 0) {
            // With mode 0, both join views open team creation with the ids, entry fee, max bonus
            // and join parcel. If either detail object is missing, the user sees only the
            // technical-issue message.
            if (contestDetails != null && matchDetails != null) {
                Intent intent = new Intent(this.activity, CreateTeamActivity.class);
                intent.putExtra("selected_match_id", matchId);
                intent.putExtra("selected_contest_id", contestId);
                intent.putExtra("selected_running_contest_id", runningContestId);
                intent.putExtra("selected_contest_entry_fee", contestDetails.getmEntryFees());
                intent.putExtra("selected_contest_max_bonus", contestDetails.getmMaxBonus());
                intent.putExtra("selected_teamjoinparcelable_object", buildTeamJoinParcel());
                AIOApplication.launchActivity(this.activity, intent);
            } else {
                AppCompatActivity context = this.activity;
                AIOApplication.showMessage(context, context.getResources().getString(StringResources.tech_issue_msg));
            }
        } else if (contestDetails != null && matchDetails != null) {
            // Any other mode opens the user's teams for this contest. The match title and subtitle
            // are copied from the header views as currently shown, and the start timestamp comes
            // from matchDetails.
            Intent intent = new Intent(this.activity, MyTeamsForContestActivity.class);
            intent.putExtra("selected_match_id", matchId);
            intent.putExtra("selected_contest_id", contestId);
            intent.putExtra("selected_running_contest_id", runningContestId);
            intent.putExtra("selected_contest_title", contestDetails.getmTitle());
            intent.putExtra("selected_contest_totalprizemoney", getTotalPrizeMoney());
            intent.putExtra("selected_contest_entry_fee", contestDetails.getmEntryFees());
            intent.putExtra("selected_contest_max_bonus", contestDetails.getmMaxBonus());
            intent.putExtra("selected_match_title", headingText.getText().toString());
            intent.putExtra("selected_match_sub_title", timeDurationText.getText().toString());
            intent.putExtra("selected_match_timecountdown_title", matchDetails.getmStartDateTimestamp());
            intent.putExtra("selected_teamjoinparcelable_object", buildTeamJoinParcel());
            AIOApplication.launchActivity(this.activity, intent);
        } else {
            AppCompatActivity context = this.activity;
            AIOApplication.showMessage(context, context.getResources().getString(StringResources.tech_issue_msg));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fantasy_contest_detail);
        this.activity = this;
        // Without a match id extra, all three ids stay 0, and the requests below still run with
        // those zeros.
        if (getIntent().hasExtra("selected_match_id")) {
            // The match id may arrive either as a string or as an int
            if (getIntent().getExtras().getString("selected_match_id") != null) {
                // Bundle.getString returns null when the extra was stored as an int, which selects
                // the getInt branch. A string extra must hold a number, since Integer.parseInt
                // throws NumberFormatException otherwise.
                matchId = Integer.parseInt(getIntent().getExtras().getString("selected_match_id"));
            } else {
                matchId = getIntent().getExtras().getInt("selected_match_id");
            }
            contestId = getIntent().getExtras().getInt("selected_contest_id");
            runningContestId = getIntent().getExtras().getInt("selected_running_contest_id");
        }
        // This request needs only matchId, so it is enqueued before any view is bound.
        getMyTeamsApiCall();
        backButton = findViewById(ViewIds.btn_back_bg);
        walletCard = (CardView) findViewById(ViewIds.card_wallet);
        errorMsgLayout = (ConstraintLayout) findViewById(ViewIds.layout_error_msg);
        errorMsgText = (TextView) findViewById(ViewIds.txt_errormsg1);
        teamsJoinedProgressBar = (ProgressBar) findViewById(ViewIds.teams_joined_progressbar);
        bonusText = (TextView) findViewById(ViewIds.txt_bonus);
        headingText = (TextView) findViewById(ViewIds.txt_heading);
        timeDurationText = (TextView) findViewById(ViewIds.time_duration);
        teamsJoinedText = (TextView) findViewById(ViewIds.teams_joined);
        winnersLabel = (TextView) findViewById(ViewIds.label_winners);
        prizeMoneyText = (TextView) findViewById(ViewIds.txt_prizemoney);
        maxTeamsLabel = (TextView) findViewById(ViewIds.label_maxteams);
        joinContestButton = (TextView) findViewById(ViewIds.btn_joincontest);
        winPercentText = (TextView) findViewById(ViewIds.win_percent);
        backButton.setOnClickListener(this);
        joinContestButton.setOnClickListener(this);
        winningsRecyclerView = (RecyclerView) findViewById(ViewIds.winnings_recyclerview);
        WinningsAdapter adapter = new WinningsAdapter();
        new ArrayList<>();
        adapter.context = this.activity;
        // This shares the list rather than copying it, so clearing rankList in onNewIntent also
        // empties the adapter's prizes.
        adapter.prizes = this.rankList;
        winningsAdapter = adapter;
        winningsRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, winningsRecyclerView);
        winningsRecyclerView.setAdapter(winningsAdapter);
        winningsLabel = (TextView) findViewById(ViewIds.label_winnings);
        leaderboardLabel = (TextView) findViewById(ViewIds.label_leaderboard);
        winningsCardView = (CardView) findViewById(ViewIds.winnings_cardview);
        leaderboardCardView = (CardView) findViewById(ViewIds.leaderboard_cardview);
        leaderboardLabel.setOnClickListener(this);
        winningsLabel.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        myTeamsRecyclerView = (RecyclerView) findViewById(ViewIds.myteams_recyclerview);
        allTeamsRecyclerView = (RecyclerView) findViewById(ViewIds.allteams_recyclerview);
        topLayout = (ConstraintLayout) findViewById(ViewIds.top_layout);
        myTeamsIndicator = (ImageView) findViewById(ViewIds.imvw_myteams_indicator);
        divider = findViewById(ViewIds.divider);
        ConstraintLayout allTeamsHeadingLayout = (ConstraintLayout) findViewById(ViewIds.allteams_heading_layout);
        topLayout.setOnClickListener(this);
        joinButton = (Button) findViewById(ViewIds.btn_join_contest);
        joinButton.setOnClickListener(this);
        winningsShimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.winningsShimmerLayout);
        headerShimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout_header);
        tournamentRowView = findViewById(ViewIds.tournament_row_view);
        ((NestedScrollView) findViewById(ViewIds.contest_nested_scroll_view))
                .setOnScrollChangeListener(new d0_2(this, 25));
        // These two requests start last, because loadContestDetailsTask sets visibility on the
        // shimmer layouts, header row and winnings list, and those are bound only in the lines
        // above.
        getMatchDetailsApiCall();
        loadContestDetailsTask();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent that carries the registration-success extra starts a reload; any other
        // new intent changes nothing here.
        if (intent.hasExtra("team_registration_success")) {
            teamRegistered = true;
            ArrayList leaderboard = this.leaderboardList;
            // The leaderboard, all-teams and winnings lists are emptied first, so the repeated
            // requests start from empty lists.
            if (leaderboard != null && leaderboard.size() > 0) {
                leaderboard.clear();
            }
            ArrayList allTeams = this.allTeamsList;
            if (allTeams != null && allTeams.size() > 0) {
                allTeams.clear();
            }
            ArrayList ranks = this.rankList;
            if (ranks != null && ranks.size() > 0) {
                ranks.clear();
            }
            getMyTeamsApiCall();
            getMatchDetailsApiCall();
            loadContestDetailsTask();
        }
    }
}
