/*
 * Handles two network requests for the match-details screen, chosen by kind: kind 0 fills the
 * match header, scores, status badge and player list, and any other kind appends contests to the
 * contest list. On every outcome, whether a success, an error response or a failure, the callback
 * first swaps the matching shimmer placeholder for its real view, so loading never stays on
 * screen. For kind 0 the parsed match is stored on MyMatchesDetailsActivity and then enriched in a
 * fixed order: team short codes, fantasy points, batting and bowling stats, and playing status.
 * The players adapter is notified only after all of that. The bowling and batting steps rely on
 * the fantasy-points step having run first.
 */
package app.callbacks;

import com.wd.games.R;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.deposit.ImageLoader;
import app.network.ApiResponseCallback;
import com.wd.games.MyMatchesDetailsActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.FantasyMatchPoints;
import com.wd.games.model.PlayerFantasyPointsData;
import com.wd.games.model.Scoreboard;
import com.wd.games.util.AIOApplication;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public final class MatchDetailsCallback extends ApiResponseCallback {
    /**
     * 0 selects the match-details handling; any other value selects the contest-list handling, in
     * all three callback methods.
     */
    public final int kind;
    public final MyMatchesDetailsActivity matchesActivity;

    /**
     * The activity is kept so every callback method can write results straight into its fields,
     * views and adapters.
     */
    public MatchDetailsCallback(MyMatchesDetailsActivity myMatchesDetailsActivity, Context context, int kind) {
        super(context, 0);
        this.kind = kind;
        this.matchesActivity = myMatchesDetailsActivity;
    }

    /**
     * An error response only swaps the loading views and touches no data.
     */
    @Override
    public final void onErrorResponse(Response response) {
        int kind = this.kind;
        MyMatchesDetailsActivity myMatchesDetailsActivity = this.matchesActivity;
        switch (kind) {
            case 0:
                myMatchesDetailsActivity.headerShimmer.setVisibility(View.GONE);
                myMatchesDetailsActivity.scoreCard.setVisibility(View.VISIBLE);
                break;
            default:
                myMatchesDetailsActivity.playersShimmer.setVisibility(View.GONE);
                myMatchesDetailsActivity.contestsRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        int kind = this.kind;
        MyMatchesDetailsActivity myMatchesDetailsActivity = this.matchesActivity;
        switch (kind) {
            case 0:
                myMatchesDetailsActivity.headerShimmer.setVisibility(View.GONE);
                myMatchesDetailsActivity.scoreCard.setVisibility(View.VISIBLE);
                // The shimmer is already hidden at this point, so an unsuccessful response shows
                // the score card with whatever it held before and returns at the end of the case.
                if (response.isSuccessful()) {
                    // Later lines read the match back through the activity's matchDetails field
                    // rather than from the response.
                    myMatchesDetailsActivity.matchDetails = (FantasyGetMatchDetailsResponseData) response.body();
                    String status = myMatchesDetailsActivity.matchDetails.getmStatus();
                    AIOApplication application = AIOApplication.instance;
                    // The status picks the timer text: "started" shows the live label, "completed"
                    // shows the formatted start time, and any other status counts down to the
                    // start.
                    if (status.equalsIgnoreCase("started")) {
                        myMatchesDetailsActivity.timeDurationText.setText(myMatchesDetailsActivity.activity.getResources().getString(R.string.live_mymatches));
                    } else if (myMatchesDetailsActivity.matchDetails.getmStatus().equalsIgnoreCase("completed")) {
                        // The start timestamp is in seconds and is multiplied by 1000 into
                        // milliseconds; for example, 60 becomes 60000.
                        myMatchesDetailsActivity.timeDurationText.setText(AnalyticsLogger.formatDate(myMatchesDetailsActivity.matchDetails.getmStartDateTimestamp() * 1000L));
                    } else {
                        // Any earlier countdown is cancelled before a new one starts, so repeated
                        // responses never leave two timers writing to the same text.
                        CountDownTimer countdownTimer = myMatchesDetailsActivity.countdownTimer;
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: a start of 1000 s and a current time of 400000 ms give 1000000
                        // − 400000 = 600000 ms, a ten-minute countdown with a tick every 1000 ms.
                        long remainingMillis = (myMatchesDetailsActivity.matchDetails.getmStartDateTimestamp() * 1000L) - currentTimeMillis;
                        if (remainingMillis > 0) {
                            myMatchesDetailsActivity.countdownTimer = new TypedCountDownTimer(4, remainingMillis, 1000L, myMatchesDetailsActivity).start();
                        } else {
                            myMatchesDetailsActivity.timeDurationText.setText(AnalyticsLogger.formatDate(myMatchesDetailsActivity.matchDetails.getmStartDateTimestamp() * 1000L));
                        }
                    }
                    myMatchesDetailsActivity.matchHeadingText.setText(myMatchesDetailsActivity.matchDetails.getmTitle());
                    // Team one is always read at getHalfInningsCount() and team two at the next
                    // index. The same pair of indexes feeds the logos, full names, short names and
                    // scores below, so both columns describe the same two teams.
                    ImageLoader.loadFirstTeamLogo(myMatchesDetailsActivity.activity, myMatchesDetailsActivity.teamOneImage, myMatchesDetailsActivity.getTeamIconUrl(myMatchesDetailsActivity.getInningsTeamKey(myMatchesDetailsActivity.getHalfInningsCount())));
                    ImageLoader.loadSecondTeamLogo(myMatchesDetailsActivity.activity, myMatchesDetailsActivity.teamTwoImage, myMatchesDetailsActivity.getTeamIconUrl(myMatchesDetailsActivity.getInningsTeamKey(myMatchesDetailsActivity.getHalfInningsCount() + 1)));
                    myMatchesDetailsActivity.teamOneFullName.setText(myMatchesDetailsActivity.getTeamName(myMatchesDetailsActivity.getInningsTeamKey(myMatchesDetailsActivity.getHalfInningsCount())));
                    myMatchesDetailsActivity.teamTwoFullName.setText(myMatchesDetailsActivity.getTeamName(myMatchesDetailsActivity.getInningsTeamKey(myMatchesDetailsActivity.getHalfInningsCount() + 1)));
                    myMatchesDetailsActivity.teamOneName.setText(myMatchesDetailsActivity.getTeamShortName(myMatchesDetailsActivity.getInningsTeamKey(myMatchesDetailsActivity.getHalfInningsCount())));
                    myMatchesDetailsActivity.teamTwoName.setText(myMatchesDetailsActivity.getTeamShortName(myMatchesDetailsActivity.getInningsTeamKey(myMatchesDetailsActivity.getHalfInningsCount() + 1)));
                    if (myMatchesDetailsActivity.matchDetails.getmResult() != null) {
                        myMatchesDetailsActivity.matchResultText.setText(myMatchesDetailsActivity.matchDetails.getmResult().getmMsg());
                    }
                    // The score reads runs, a slash, then the size of the fall-of-wickets list;
                    // 156 runs with 4 entries shows "156/4".
                    myMatchesDetailsActivity.teamOneScore.setText(String.valueOf(myMatchesDetailsActivity.getInningsRuns(myMatchesDetailsActivity.getHalfInningsCount())) + "/" + ((ArrayList) myMatchesDetailsActivity.getFallOfWickets(myMatchesDetailsActivity.getHalfInningsCount())).size());
                    myMatchesDetailsActivity.teamTwoScore.setText(String.valueOf(myMatchesDetailsActivity.getInningsRuns(myMatchesDetailsActivity.getHalfInningsCount() + 1) + "/" + ((ArrayList) myMatchesDetailsActivity.getFallOfWickets(myMatchesDetailsActivity.getHalfInningsCount() + 1)).size()));
                    // Only the three known statuses restyle the badge with text, text colour and
                    // background tint; any other status leaves the badge as it was.
                    if (myMatchesDetailsActivity.matchDetails.getmStatus().equalsIgnoreCase("started")) {
                        myMatchesDetailsActivity.statusText.setText(myMatchesDetailsActivity.activity.getResources().getText(R.string.live_mymatches));
                        myMatchesDetailsActivity.statusText.setTextColor(myMatchesDetailsActivity.activity.getResources().getColor(R.color.pink));
                        myMatchesDetailsActivity.statusText.setBackgroundTintList(ContextCompat.getColorStateList(myMatchesDetailsActivity.activity, R.color.light_pink));
                    } else if (myMatchesDetailsActivity.matchDetails.getmStatus().equalsIgnoreCase("completed")) {
                        myMatchesDetailsActivity.statusText.setText(myMatchesDetailsActivity.activity.getResources().getText(R.string.finished));
                        myMatchesDetailsActivity.statusText.setTextColor(myMatchesDetailsActivity.activity.getResources().getColor(R.color.light_green));
                        myMatchesDetailsActivity.statusText.setBackgroundTintList(ContextCompat.getColorStateList(myMatchesDetailsActivity.activity, R.color.green_40));
                    } else if (myMatchesDetailsActivity.matchDetails.getmStatus().equalsIgnoreCase("not_started")) {
                        myMatchesDetailsActivity.statusText.setText(myMatchesDetailsActivity.activity.getResources().getText(R.string.upcoming_mymatches));
                        myMatchesDetailsActivity.statusText.setTextColor(myMatchesDetailsActivity.activity.getResources().getColor(R.color.bright_sky_color));
                        myMatchesDetailsActivity.statusText.setBackgroundTintList(ContextCompat.getColorStateList(myMatchesDetailsActivity.activity, R.color.blue_30));
                    }
                    // The players are appended without clearing the list first, so a second
                    // successful response adds them again.
                    ArrayList playerItems = myMatchesDetailsActivity.playerItems;
                    playerItems.addAll(myMatchesDetailsActivity.matchDetails.getmFantasyPlayersList());
                    // Each player whose team key equals a team's key, ignoring case, gets that
                    // team's short name. A player with a null team key, or no matching team, keeps
                    // its previous short code.
                    for (FantasyGetMatchDetailsResponseData.FantasyTeam fantasyTeam : myMatchesDetailsActivity.matchDetails.getmFantasyTeamList()) {
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : (ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>) playerItems) {
                            if (fantasyPlayer.getmTeamKey() != null && fantasyPlayer.getmTeamKey().equalsIgnoreCase(fantasyTeam.getmTeamKey())) {
                                fantasyPlayer.setPlayerTeamShortCode(fantasyTeam.getmShortname());
                            }
                        }
                    }
                    // Fantasy points are optional: the whole block is skipped when either the
                    // match points or their per-player map is null.
                    FantasyMatchPoints fantasyMatchPoints = myMatchesDetailsActivity.matchDetails.getmFantasyMatchPoints();
                    if (fantasyMatchPoints != null) {
                        List<FantasyMatchPoints.Metrics> mMetrics = fantasyMatchPoints.getmMetrics();
                        Map<String, FantasyMatchPoints.Points> mPoints = fantasyMatchPoints.getmPoints();
                        if (mPoints != null) {
                            // For each player key in the points map, the player list is scanned
                            // for a case-insensitive key match. Each matched player gets its total
                            // and a fresh PlayerFantasyPointsData.
                            for (String playerKey : mPoints.keySet()) {
                                for (FantasyGetMatchDetailsResponseData.FantasyPlayer pointsPlayer : myMatchesDetailsActivity.matchDetails.getmFantasyPlayersList()) {
                                    if (playerKey != null && pointsPlayer.getmPlayerKey() != null && playerKey.equalsIgnoreCase(pointsPlayer.getmPlayerKey())) {
                                        pointsPlayer.setTotalPoints(mPoints.get(playerKey).getmPlayerPoints());
                                        List<FantasyMatchPoints.Points.PointsBreakUp> mPointsBreakUps = mPoints.get(playerKey).getmPointsBreakUps();
                                        PlayerFantasyPointsData playerFantasyPointsData = new PlayerFantasyPointsData();
                                        if (mPointsBreakUps != null) {
                                            for (FantasyMatchPoints.Points.PointsBreakUp pointsBreakUp : mPointsBreakUps) {
                                                // Each breakup names its rule by index into the
                                                // metrics list, so rule index 2 with 8 points
                                                // records 8 under the key of metrics entry 2. A
                                                // player whose breakup list is null gets a total but
                                                // no new points data.
                                                playerFantasyPointsData.setRule(mMetrics.get(pointsBreakUp.getmRuleIndex()).getmKey(), pointsBreakUp.getmPoints());
                                                pointsPlayer.setPlayerFantasyPointsData(playerFantasyPointsData);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stats from every scoreboard in the list are merged into each player's
                    // existing points data, batting first and then bowling.
                    if (myMatchesDetailsActivity.matchDetails.getmScoreboardList() != null) {
                        for (int index = 0; index < myMatchesDetailsActivity.matchDetails.getmScoreboardList().size(); index++) {
                            Map<String, Scoreboard.Batting> mBatting = ((Scoreboard) myMatchesDetailsActivity.matchDetails.getmScoreboardList().get(index)).getmBatting();
                            for (String battingKey : mBatting.keySet()) {
                                for (FantasyGetMatchDetailsResponseData.FantasyPlayer battingPlayer : myMatchesDetailsActivity.matchDetails.getmFantasyPlayersList()) {
                                    // The condition holds only for a non-null key that has a
                                    // batting entry and equals the player's key ignoring case; the
                                    // strike rate is then copied over.
                                    if (!(battingKey == null || mBatting.get(battingKey) == null || !battingKey.equalsIgnoreCase(battingPlayer.getmPlayerKey()))) {
                                        // This step requires the player to already hold points
                                        // data from the fantasy-points block. That object is
                                        // updated in place and then set back on the player.
                                        PlayerFantasyPointsData battingPointsData = battingPlayer.getPlayerFantasyPointsData();
                                        battingPointsData.setStrikeRate(mBatting.get(battingKey).getmStrikeRate());
                                        battingPlayer.setPlayerFantasyPointsData(battingPointsData);
                                    }
                                }
                            }
                            // Bowling uses the same matching rule and copies wickets, economy and
                            // maiden overs. A player who both batted and bowled ends up with all
                            // of these on one object.
                            Map<String, Scoreboard.Bowling> mBowling = ((Scoreboard) myMatchesDetailsActivity.matchDetails.getmScoreboardList().get(index)).getmBowling();
                            for (String bowlingKey : mBowling.keySet()) {
                                for (FantasyGetMatchDetailsResponseData.FantasyPlayer bowlingPlayer : myMatchesDetailsActivity.matchDetails.getmFantasyPlayersList()) {
                                    if (!(bowlingKey == null || mBowling.get(bowlingKey) == null || !bowlingKey.equalsIgnoreCase(bowlingPlayer.getmPlayerKey()))) {
                                        PlayerFantasyPointsData bowlingPointsData = bowlingPlayer.getPlayerFantasyPointsData();
                                        bowlingPointsData.setWickets(mBowling.get(bowlingKey).getmWickets());
                                        bowlingPointsData.setEconomy(mBowling.get(bowlingKey).getmEconomy());
                                        bowlingPointsData.setMaidenOvers(mBowling.get(bowlingKey).getmMaidenOvers());
                                        bowlingPlayer.setPlayerFantasyPointsData(bowlingPointsData);
                                    }
                                }
                            }
                        }
                    }
                    // Playing keys from every squad entry are pooled into one list. A matched
                    // player is marked "Playing" and its total becomes its player points plus 4,
                    // so 30 becomes 34. This total is built from getmPlayerPoints, so it replaces
                    // any total set from the points map above.
                    if (myMatchesDetailsActivity.matchDetails.getmSquad() != null) {
                        Map<String, FantasyGetMatchDetailsResponseData.Squad> mSquad = myMatchesDetailsActivity.matchDetails.getmSquad();
                        List playingKeys = new ArrayList();
                        for (String squadKey : mSquad.keySet()) {
                            playingKeys.addAll(new ArrayList(Arrays.asList(mSquad.get(squadKey).getmPlayerPlaying())));
                        }
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer squadPlayer : myMatchesDetailsActivity.matchDetails.getmFantasyPlayersList()) {
                            if (playingKeys.contains(squadPlayer.getmPlayerKey())) {
                                squadPlayer.setPlayerStatus("Playing");
                                squadPlayer.setTotalPoints(squadPlayer.getmPlayerPoints() + 4.0f);
                            }
                        }
                    }
                    // A single notify after every player field has been updated lets the list
                    // redraw once, with its final values.
                    myMatchesDetailsActivity.playersAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                myMatchesDetailsActivity.playersShimmer.setVisibility(View.GONE);
                myMatchesDetailsActivity.contestsRecyclerView.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    // Contests are appended to contestItems rather than replacing them. A
                    // non-successful response leaves the list unchanged, though the list is still
                    // made visible.
                    myMatchesDetailsActivity.contestItems.addAll((Collection) response.body());
                    myMatchesDetailsActivity.contestsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Failure mirrors onErrorResponse: only the loading views are swapped, and no data
        // changes.
        switch (this.kind) {
            case 0:
                MyMatchesDetailsActivity myMatchesDetailsActivity = this.matchesActivity;
                myMatchesDetailsActivity.headerShimmer.setVisibility(View.GONE);
                myMatchesDetailsActivity.scoreCard.setVisibility(View.VISIBLE);
                break;
            default:
                MyMatchesDetailsActivity detailsActivity = this.matchesActivity;
                detailsActivity.playersShimmer.setVisibility(View.GONE);
                detailsActivity.contestsRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
