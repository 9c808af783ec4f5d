/*
 * Fills the fantasy cricket scoreboard screen from a match-details response. On success it copies
 * each team's short name onto that team's players. It then enriches every innings' batting,
 * bowling and fall-of-wickets entries with player icon, name, role and team data, matched
 * case-insensitively by player key. After that it sets the headers, scores, overs, status badge
 * and a two-tab pager for the current and the following innings. All three outcomes hide the
 * shimmer placeholders, show the score card and stop pull-to-refresh. Shared state lives on the
 * activity: matchDetails, pendingText and subtitle are written here and read by the activity's
 * helper methods.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.compat.ContextColors;
import app.deposit.ImageLoader;
import app.network.ApiResponseCallback;
import app.ui2.MatchPagerAdapter2;
import com.wd.games.FantasyCricketScoreboardActivity;
import com.wd.games.R;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.Scoreboard;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public final class FantasyScoreboardCallback extends ApiResponseCallback {

    /**
     * Screen whose views and fields this callback reads and writes directly; it also supplies the
     * lookups getInningsCount, getBattingTeamKey, getRuns and similar.
     */
    public final FantasyCricketScoreboardActivity activity;

    public FantasyScoreboardCallback(FantasyCricketScoreboardActivity activity, Context c) {
        super(c, 0);
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(Response response) {
        // Loading placeholders are cleared before the success check, so the screen leaves the
        // loading state even when the body is not used.
        activity.headerShimmerLayout.setVisibility(View.GONE);
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.scoreCard.setVisibility(View.VISIBLE);
        activity.swipeRefreshLayout.setRefreshing(false);

        if (response.isSuccessful()) {
            // Stored on the activity, because the helper methods called below read matchDetails
            // from there.
            activity.matchDetails = (FantasyGetMatchDetailsResponseData) response.body();

            // With more than two innings, for example a list of size 3, the button label changes
            // to the view-all-innings text; with two or fewer it keeps its current label.
            if (activity.matchDetails.getmInningsOrder() != null && activity.matchDetails.getmInningsOrder().size() > 2) {
                activity.viewScoreboardButton.setText(activity.activity.getResources().getString(R.string.view_all_innings));
            }

            // Teams times players pass that stamps each team's short name on its players; players
            // with a null team key keep whatever short code they had.
            for (FantasyGetMatchDetailsResponseData.FantasyTeam fantasyTeam : activity.matchDetails.getmFantasyTeamList()) {
                for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : activity.matchDetails.getmFantasyPlayersList()) {
                    if (fantasyPlayer.getmTeamKey() != null && fantasyPlayer.getmTeamKey().equalsIgnoreCase(fantasyTeam.getmTeamKey())) {
                        fantasyPlayer.setPlayerTeamShortCode(fantasyTeam.getmShortname());
                    }
                }
            }

            if (activity.matchDetails.getmScoreboardList() != null) {
                for (int i = 0; i < activity.matchDetails.getmScoreboardList().size(); i++) {
                    // Batting, bowling and fall-of-wickets maps are keyed by player key; entries
                    // with no matching player in the list are left as the server sent them.
                    Map<String, Scoreboard.Batting> scoreboardBatting = activity.matchDetails.getmScoreboardList().get(i).getmBatting();
                    for (String name : scoreboardBatting.keySet()) {
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : activity.matchDetails.getmFantasyPlayersList()) {
                            // Case-insensitive match, so a key "P12" in the scoreboard picks up
                            // the player whose key is "p12".
                            if (name.equalsIgnoreCase(fantasyPlayer.getmPlayerKey())) {
                                scoreboardBatting.get(name).setIconUrl(fantasyPlayer.getmIconUrl());
                                scoreboardBatting.get(name).setName(fantasyPlayer.getmName());
                                scoreboardBatting.get(name).setKey(fantasyPlayer.getmPlayerKey());
                                scoreboardBatting.get(name).setSeasonalRole(fantasyPlayer.getmSeasonalRole());
                                scoreboardBatting.get(name).setTeamKey(fantasyPlayer.getmTeamKey());
                                scoreboardBatting.get(name).setTeamShortCode(fantasyPlayer.getPlayerTeamShortCode());
                                // For a started or completed match, each matched batter is first
                                // marked "Not Out"; the fall-of-wickets loop below then overwrites
                                // that message for batters who were dismissed, so the batting loop
                                // must run before it.
                                if ((activity.matchDetails.getmStatus() != null && activity.matchDetails.getmStatus().equalsIgnoreCase("started")) || activity.matchDetails.getmStatus().equalsIgnoreCase("completed")) {
                                    scoreboardBatting.get(name).setFallOfWicketsMessage("Not Out");
                                }
                            }
                        }
                    }

                    // Bowlers get the same identity and team fields as batters but no wicket
                    // message.
                    Map<String, Scoreboard.Bowling> scoreboardBowling = activity.matchDetails.getmScoreboardList().get(i).getmBowling();
                    for (String name : scoreboardBowling.keySet()) {
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : activity.matchDetails.getmFantasyPlayersList()) {
                            if (name.equalsIgnoreCase(fantasyPlayer.getmPlayerKey())) {
                                scoreboardBowling.get(name).setIconUrl(fantasyPlayer.getmIconUrl());
                                scoreboardBowling.get(name).setName(fantasyPlayer.getmName());
                                scoreboardBowling.get(name).setKey(fantasyPlayer.getmPlayerKey());
                                scoreboardBowling.get(name).setSeasonalRole(fantasyPlayer.getmSeasonalRole());
                                scoreboardBowling.get(name).setTeamKey(fantasyPlayer.getmTeamKey());
                                scoreboardBowling.get(name).setTeamShortCode(fantasyPlayer.getPlayerTeamShortCode());
                            }
                        }
                    }

                    // Dismissed players get identity fields without the team short code, and their
                    // wicket message is pushed onto the batting entry with the same key, replacing
                    // the earlier "Not Out".
                    Map<String, Scoreboard.FallOfWickets> fallOfWicketsMap = activity.matchDetails.getmScoreboardList().get(i).getmFallOfWickets();
                    for (String name : fallOfWicketsMap.keySet()) {
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : activity.matchDetails.getmFantasyPlayersList()) {
                            if (name.equalsIgnoreCase(fantasyPlayer.getmPlayerKey())) {
                                fallOfWicketsMap.get(name).setIconUrl(fantasyPlayer.getmIconUrl());
                                fallOfWicketsMap.get(name).setName(fantasyPlayer.getmName());
                                fallOfWicketsMap.get(name).setKey(fantasyPlayer.getmPlayerKey());
                                fallOfWicketsMap.get(name).setSeasonalRole(fantasyPlayer.getmSeasonalRole());
                                fallOfWicketsMap.get(name).setTeamKey(fantasyPlayer.getmTeamKey());
                                if (scoreboardBatting.containsKey(name)) {
                                    scoreboardBatting.get(name).setFallOfWicketsMessage(fallOfWicketsMap.get(name).getmMsg());
                                }
                            }
                        }
                    }
                }
            }

            // pendingText names the team batting in the innings at getInningsCount(), and subtitle
            // names the team in the next innings; both are reused below for the score card and the
            // tab titles.
            activity.pendingText = activity.getTeamName(activity.getBattingTeamKey(activity.getInningsCount()));
            activity.subtitle = activity.getTeamName(activity.getBattingTeamKey(activity.getInningsCount() + 1));

            activity.matchHeadingText.setText(activity.matchDetails.getmTitle());
            ImageLoader.loadImageOne(activity.activity, activity.teamOneImage, activity.getTeamIcon(activity.getBattingTeamKey(activity.getInningsCount())));
            ImageLoader.loadImageTwo(activity.activity, activity.teamTwoImage, activity.getTeamIcon(activity.getBattingTeamKey(activity.getInningsCount() + 1)));
            activity.fullTeamNameText.setText(activity.getTeamName(activity.getBattingTeamKey(activity.getInningsCount())));
            activity.fullTeamNameTwoText.setText(activity.getTeamName(activity.getBattingTeamKey(activity.getInningsCount() + 1)));
            activity.teamNameText.setText(activity.getTeamShortName(activity.getBattingTeamKey(activity.getInningsCount())));
            activity.teamNameTwoText.setText(activity.getTeamShortName(activity.getBattingTeamKey(activity.getInningsCount() + 1)));
            activity.fullTeamNameText.setText(activity.pendingText);
            activity.fullTeamNameTwoText.setText(activity.subtitle);

            if (activity.matchDetails.getmResult() != null) {
                activity.matchResultText.setText(activity.matchDetails.getmResult().getmMsg());
            }

            // Score reads runs, a slash, then the number of fall-of-wickets entries, e.g. 154 runs
            // with 6 entries gives "154/6"; the cast requires that list to be an ArrayList.
            activity.teamOneScoreText.setText(activity.getRuns(activity.getInningsCount()) + "/" + ((ArrayList) activity.getFallOfWickets(activity.getInningsCount())).size());
            activity.teamTwoScoreText.setText(activity.getRuns(activity.getInningsCount() + 1) + "/" + ((ArrayList) activity.getFallOfWickets(activity.getInningsCount() + 1)).size());
            // Overs are wrapped as "(x OV)", so a count of 20 shows "(20 OV)".
            activity.teamOneOversText.setText("(" + activity.getOversCount(activity.getInningsCount()) + " OV)");
            activity.teamTwoOversText.setText("(" + activity.getOversCount(activity.getInningsCount() + 1) + " OV)");

            // Only started, completed and not_started change the badge; any other status leaves
            // its text and colors as they were.
            if (activity.matchDetails.getmStatus().equalsIgnoreCase("started")) {
                activity.statusText.setText(activity.activity.getResources().getText(R.string.live_mymatches));
                activity.statusText.setTextColor(activity.activity.getResources().getColor(R.color.pink));
                activity.statusText.setBackgroundTintList(ContextColors.getColorStateList(activity.activity, R.color.light_pink));
            } else if (activity.matchDetails.getmStatus().equalsIgnoreCase("completed")) {
                activity.statusText.setText(activity.activity.getResources().getText(R.string.finished));
                activity.statusText.setTextColor(activity.activity.getResources().getColor(R.color.light_green));
                activity.statusText.setBackgroundTintList(ContextColors.getColorStateList(activity.activity, R.color.green_40));
            } else if (activity.matchDetails.getmStatus().equalsIgnoreCase("not_started")) {
                activity.statusText.setText(activity.activity.getResources().getText(R.string.upcoming_mymatches));
                activity.statusText.setTextColor(activity.activity.getResources().getColor(R.color.bright_sky_color));
                activity.statusText.setBackgroundTintList(ContextColors.getColorStateList(activity.activity, R.color.blue_30));
            }
        }

        // Built outside the success check, so on a non-2xx response the tabs and pager use
        // whatever pendingText and subtitle the activity already holds.
        MatchPagerAdapter2 adapter = new MatchPagerAdapter2(activity.getSupportFragmentManager(), activity.activity, new String[]{activity.pendingText, activity.subtitle}, activity.getInningsCount());
        activity.teamScoreboardPager.setAdapter(adapter);

        activity.tabOne.setText(activity.pendingText);
        activity.tabTwo.setText(activity.subtitle);

        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onErrorResponse(Response response) {
        activity.headerShimmerLayout.setVisibility(View.GONE);
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.scoreCard.setVisibility(View.VISIBLE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        activity.headerShimmerLayout.setVisibility(View.GONE);
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.scoreCard.setVisibility(View.VISIBLE);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
