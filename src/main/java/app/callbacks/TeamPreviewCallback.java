/*
 * Fills a team preview screen from a my-teams response. After closing the progress indicator, it
 * gathers the playing keys from every squad and marks each of the user's players as Playing or Not
 * Playing. It then sets their total points from the match points map and converts each into a
 * match-details player appended to the activity's players list. Finally it copies the captain and
 * vice-captain ids and calls populateTeamLayouts, which therefore sees the finished list and both
 * ids.
 */
package app.callbacks;

import android.content.Context;

import com.wd.games.TeamPreviewActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.FantasyGetMyTeamsResponseData;
import com.wd.games.model.FantasyMatchPoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.network.ApiResponseCallback;
import retrofit2.Response;

public final class TeamPreviewCallback extends ApiResponseCallback {

    public final TeamPreviewActivity activity;

    public TeamPreviewCallback(TeamPreviewActivity activity, Context context) {
        super(context, 0);
        this.activity = activity;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        TeamPreviewActivity activity = this.activity;
        // The indicator is dismissed before the null check, so it closes even when the body is
        // null.
        activity.dismissProgress();
        activity.myTeams = ((FantasyGetMyTeamsResponseData) response.body());
        if (activity.myTeams != null) {
            if(activity.myTeams.getmSquad()!=null) {
                Map<String, FantasyGetMyTeamsResponseData.Squad> squadsMap = activity.myTeams.getmSquad();
                ArrayList<String> listPlayers = new ArrayList<String>();

                // Keys from all squads are merged into one list, so a player counts as playing if
                // any squad lists them.
                for (String key : squadsMap.keySet()) {
                    String[] strArray = squadsMap.get(key).getmPlayerPlaying();
                    listPlayers.addAll(new ArrayList<String>(Arrays.asList(strArray)));
                }

                // An empty merged list skips status marking, and each player's status stays as it
                // was.
                if (listPlayers.size() > 0) {
                    for (FantasyGetMyTeamsResponseData.MyFantasyPlayer p : activity.myTeams.getMyFantasyPlayersList()) {

                        if (listPlayers.contains(p.getmPlayerKey())) {
                            p.setPlayerStatus("Playing");
                        } else {
                            if (listPlayers.size() != 0) {
                                p.setPlayerStatus("Not Playing");
                            } else {
                                p.setPlayerStatus("Not Confirmed");
                            }
                        }
                    }
                }
            }

            FantasyMatchPoints understandPoint = activity.myTeams.getmFantasyMatchPoints();
            if (understandPoint != null) {
                Map<String, FantasyMatchPoints.Points> squadsMap = understandPoint.getmPoints();
                if (squadsMap != null) {
                    for (String key : squadsMap.keySet()) {

                        for (FantasyGetMyTeamsResponseData.MyFantasyPlayer p : activity.myTeams.getMyFantasyPlayersList()) {

                            // Point keys are matched to player keys ignoring case, and null keys
                            // on either side are skipped. If two point keys match one player, the
                            // later one in iteration order sets the total.
                            if (key != null && p.getmPlayerKey() != null && key.equalsIgnoreCase(p.getmPlayerKey())) {
                                p.setTotalPoints(squadsMap.get(key).getmPlayerPoints());
                            }
                        }
                    }
                }
            }
            // copy my fantasy players into the match player list
            for (FantasyGetMyTeamsResponseData.MyFantasyPlayer player : activity.myTeams.getMyFantasyPlayersList()) {
                // Each of the user's players is rebuilt as the match-details player type, field by
                // field through the constructor.
                FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer = new FantasyGetMatchDetailsResponseData.FantasyPlayer(player.mPlayerRole, player.getmTeamKey(), player.getmPlayerKey(), player.mIsBatsmanInt, player.mPlayerName, player.getmNationality(), player.mPlayerFullName, player.mIsKeeperInt, player.mIsBowlerInt, player.getmCreditValue(), player.getmPlayerId(), player.getmScore(), player.getmPlayerDateOfBirth(), player.getmMatchId(), player.getmGender(), player.getmIconUrl());
                fantasyPlayer.setPlayerStatus(player.getPlayerStatus());
                fantasyPlayer.setTotalPoints(player.getmPlayerPoints());
                // Players are appended, not replaced, so the list keeps anything it already held.
                activity.players.add(fantasyPlayer);
            }
            activity.captainId = activity.myTeams.mCaptainId;
            activity.viceCaptainId = activity.myTeams.mViceCaptainId;
            // This is called last, after the players list and both ids are set.
            activity.populateTeamLayouts();
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        TeamPreviewActivity activity = this.activity;
        activity.dismissProgress();
    }

}
