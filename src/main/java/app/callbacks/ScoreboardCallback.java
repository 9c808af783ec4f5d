/*
 * Turns a match-details response into the data behind an innings scoreboard screen. On success it
 * stores the response on the activity, takes the short names of the first two teams and tags each
 * player with their team's short code. It then walks each scoreboard's batting, bowling and
 * fall-of-wickets maps, copying the matching player's name, icon, key, role and team onto each
 * entry. Batting messages come first from the match status and then from the fall-of-wickets
 * records, so those two passes must run in that order. Finally it builds an InningsPagerAdapter
 * sized from the innings order, attaches it to the recycler and closes the global progress dialog,
 * which the error path also closes.
 */
package app.callbacks;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.FantasyCricketScoreboardAllInningsActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.Scoreboard;
import com.wd.games.util.AIOApplication;

import app.network.ApiResponseCallback;
import app.ui2.InningsPagerAdapter;
import java.util.Map;

import retrofit2.Response;

public final class ScoreboardCallback extends ApiResponseCallback {

    public final FantasyCricketScoreboardAllInningsActivity activity;

    public ScoreboardCallback(FantasyCricketScoreboardAllInningsActivity activity, Context context) {
        super(context, 0);
        this.activity = activity;
    }

    @Override
    public final void onSuccessResponse(Response response) {

        if (response.isSuccessful()) {
            activity.matchDetails = (FantasyGetMatchDetailsResponseData) response.body();
            // Indexes 0 and 1 supply the labels for the two sides. So the team list must hold at
            // least two entries, or this throws IndexOutOfBoundsException.
            activity.firstInningsTeams = activity.matchDetails.getmFantasyTeamList().get(0).getmShortname();
            activity.secondInningsTeams = activity.matchDetails.getmFantasyTeamList().get(1).getmShortname();

            // Short codes must be set on players before the scoreboard pass, because batting and
            // bowling entries copy getPlayerTeamShortCode from the player. Team keys match
            // ignoring case, and a player whose team key is null gets no code.
            for (FantasyGetMatchDetailsResponseData.FantasyTeam team: activity.matchDetails.getmFantasyTeamList()){

                for(FantasyGetMatchDetailsResponseData.FantasyPlayer player:activity.matchDetails.getmFantasyPlayersList()){

                    if(player.getmTeamKey()!=null&&player.getmTeamKey().equalsIgnoreCase(team.getmTeamKey())) {
                        player.setPlayerTeamShortCode(team.getmShortname());
                    }

                }

            }
            if(activity.matchDetails.getmScoreboardList()!=null){
                // Each scoreboard in the list is enriched on its own. A null list skips all
                // enrichment, but the adapter is still built below.
                for(int j=0;j<activity.matchDetails.getmScoreboardList().size();j++) {
                    Map<String, Scoreboard.Batting> batters = activity.matchDetails.getmScoreboardList().get(j).getmBatting();
                    // Map keys are player keys. Each key is compared, ignoring case, against every
                    // player, so the work grows as keys times players.
                    for (String key : batters.keySet()) {
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer p : activity.matchDetails.getmFantasyPlayersList()) {

                            if (key.equalsIgnoreCase(p.getmPlayerKey())) {
                                batters.get(key).setIconUrl(p.getmIconUrl());
                                batters.get(key).setName(p.getmName());
                                batters.get(key).setKey(p.getmPlayerKey());
                                batters.get(key).setSeasonalRole(p.getmSeasonalRole());
                                batters.get(key).setTeamKey(p.getmTeamKey());
                                batters.get(key).setTeamShortCode(p.getPlayerTeamShortCode());
                                // For a started or completed match, each matched batter first gets
                                // Not Out. The fall-of-wickets pass below overwrites that for
                                // dismissed batters. Since case is ignored, a status of COMPLETED
                                // also qualifies.
                                if((activity.matchDetails.getmStatus()!=null&& activity.matchDetails.getmStatus().equalsIgnoreCase("started"))||(activity.matchDetails.getmStatus()!=null&& activity.matchDetails.getmStatus().equalsIgnoreCase("completed"))) {
                                    batters.get(key).setFallOfWicketsMessage("Not Out");
                                }
                            }
                        }
                    }
                    Map<String, Scoreboard.Bowling> bowlers = activity.matchDetails.getmScoreboardList().get(j).getmBowling();
                    for (String key : bowlers.keySet()) {
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer p : activity.matchDetails.getmFantasyPlayersList()) {

                            if (key.equalsIgnoreCase(p.getmPlayerKey())) {

                                bowlers.get(key).setIconUrl(p.getmIconUrl());
                                bowlers.get(key).setName(p.getmName());
                                bowlers.get(key).setKey(p.getmPlayerKey());
                                bowlers.get(key).setSeasonalRole(p.getmSeasonalRole());
                                bowlers.get(key).setTeamKey(p.getmTeamKey());
                                bowlers.get(key).setTeamShortCode(p.getPlayerTeamShortCode());
                            }
                        }
                    }
                    Map<String, Scoreboard.FallOfWickets> fallofwickets = activity.matchDetails.getmScoreboardList().get(j).getmFallOfWickets();
                    for (String key : fallofwickets.keySet()) {
                        for (FantasyGetMatchDetailsResponseData.FantasyPlayer p : activity.matchDetails.getmFantasyPlayersList()) {

                            if (key.equalsIgnoreCase(p.getmPlayerKey())) {
                                fallofwickets.get(key).setIconUrl(p.getmIconUrl());
                                fallofwickets.get(key).setName(p.getmName());
                                fallofwickets.get(key).setKey(p.getmPlayerKey());
                                fallofwickets.get(key).setSeasonalRole(p.getmSeasonalRole());
                                fallofwickets.get(key).setTeamKey(p.getmTeamKey());
                                // batters is the batting map of the same scoreboard j. Only
                                // batters listed there receive this dismissal message.
                                if (batters.containsKey(key)){
                                    batters.get(key).setFallOfWicketsMessage(fallofwickets.get(key).getmMsg());
                                }
                            }
                        }
                    }
                }
            }
        }
        // With an even innings count, the adapter gets half the count. For example, 4 innings
        // gives 2.
        if (activity.matchDetails.getmInningsOrder() != null && activity.matchDetails.getmInningsOrder().size() % 2 == 0) {
            activity.inningsAdapter = new InningsPagerAdapter(activity.activity, activity.getSupportFragmentManager(), activity.firstInningsTeams, activity.secondInningsTeams, activity.matchDetails.getmInningsOrder().size() / 2, activity.matchDetails.getmInningsOrder());
        } else if (activity.matchDetails.getmInningsOrder() != null) {
            // The int division has already truncated, so Math.round leaves the value as it is.
            // secondI then adds the remainder of 1. For example, 3 innings gives firstI 1 and
            // secondI 2, so 2 is passed.
            int firstI = Math.round(activity.matchDetails.getmInningsOrder().size() / 2);
            int secondI = firstI + (activity.matchDetails.getmInningsOrder().size() % 2);
            activity.inningsAdapter = new InningsPagerAdapter(activity.activity, activity.getSupportFragmentManager(), activity.firstInningsTeams, activity.secondInningsTeams, secondI, activity.matchDetails.getmInningsOrder());
        }

        // When the innings order is null, neither branch runs, and whatever inningsAdapter already
        // holds is attached here.
        activity.scoreboardRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, activity.scoreboardRecycler);
        activity.scoreboardRecycler.setAdapter(activity.inningsAdapter);

        AIOApplication.dismissProgressDialog();
    }

    @Override
    public final void onErrorResponse(Response response) {
        // Only the dialog is closed. The activity's fields keep their earlier values.
        AIOApplication.dismissProgressDialog();
    }

}
