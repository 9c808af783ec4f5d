/*
 * Loads the user's teams for a contest into MyTeamsForContestActivity. Every outcome first
 * replaces a still-visible shimmer with the team list. A successful response also appends the
 * teams to two lists and marks each player's playing status from the squad data. It then records
 * one team key as the adapter's selectedName and refreshes the adapter once, after all teams have
 * been processed.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.network.ApiResponseCallback;
import com.wd.games.MyTeamsForContestActivity;
import com.wd.games.model.FantasyGetMyTeamsResponseData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public final class MyTeamsCallback extends ApiResponseCallback {
    public final MyTeamsForContestActivity teamsActivity;

    public MyTeamsCallback(MyTeamsForContestActivity myTeamsForContestActivity, Context context) {
        super(context, 0);
        this.teamsActivity = myTeamsForContestActivity;
    }

    /**
     * An error response only reveals the list, and leaves the team data untouched.
     */
    @Override
    public final void onErrorResponse(Response response) {
        MyTeamsForContestActivity myTeamsForContestActivity = this.teamsActivity;
        // The shimmer is swapped for the list only while it is still visible,
        // so later calls leave the views alone.
        if (myTeamsForContestActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
            myTeamsForContestActivity.shimmerLayout.setVisibility(View.GONE);
            myTeamsForContestActivity.teamsListGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        MyTeamsForContestActivity myTeamsForContestActivity = this.teamsActivity;
        if (myTeamsForContestActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
            myTeamsForContestActivity.shimmerLayout.setVisibility(View.GONE);
            myTeamsForContestActivity.teamsListGroup.setVisibility(View.VISIBLE);
        }
        if (response.isSuccessful()) {
            // The same body is appended to both lists, and addAll adds the same element
            // references. Status changes made below while walking allTeamsList are therefore seen
            // through teamsList as well.
            myTeamsForContestActivity.teamsList.addAll((Collection) response.body());
            myTeamsForContestActivity.allTeamsList.addAll((Collection) response.body());
            for (FantasyGetMyTeamsResponseData fantasyGetMyTeamsResponseData : (ArrayList<FantasyGetMyTeamsResponseData>) myTeamsForContestActivity.allTeamsList) {
                for (FantasyGetMyTeamsResponseData.MyFantasyPlayer myFantasyPlayer : fantasyGetMyTeamsResponseData.getMyFantasyPlayersList()) {
                    // result takes the team key of the first non-null player found and is
                    // never overwritten once set, even by later responses. It becomes the
                    // adapter's selectedName.
                    if (myTeamsForContestActivity.result == null && myFantasyPlayer != null) {
                        myTeamsForContestActivity.result = myFantasyPlayer.getmTeamKey();
                    }
                }
                // Teams with no squad map keep their players' previous statuses and their
                // players-not-playing count.
                if (fantasyGetMyTeamsResponseData.getmSquad() != null) {
                    Map<String, FantasyGetMyTeamsResponseData.Squad> mSquad = fantasyGetMyTeamsResponseData.getmSquad();
                    List playingKeys = new ArrayList();
                    for (String squadKey : mSquad.keySet()) {
                        playingKeys.addAll(new ArrayList(Arrays.asList(mSquad.get(squadKey).getmPlayerPlaying())));
                    }
                    // Statuses are set only when at least one playing key exists; with none, every
                    // player in that team keeps its earlier status.
                    if (playingKeys.size() > 0) {
                        int playingCount = 0;
                        for (FantasyGetMyTeamsResponseData.MyFantasyPlayer squadPlayer : fantasyGetMyTeamsResponseData.getMyFantasyPlayersList()) {
                            // A player whose key is in the pooled list counts as "Playing"; every
                            // other player in the team is marked "Not Playing".
                            if (playingKeys.contains(squadPlayer.getmPlayerKey())) {
                                playingCount++;
                                squadPlayer.setPlayerStatus("Playing");
                            } else if (playingKeys.size() != 0) {
                                squadPlayer.setPlayerStatus("Not Playing");
                            } else {
                                squadPlayer.setPlayerStatus("Not Confirmed");
                            }
                        }
                        // Example: 9 matched players store 11 − 9 = 2; with 11 or more matches the
                        // stored value is 0 or negative.
                        fantasyGetMyTeamsResponseData.setmPlayersNotPlaying(11 - playingCount);
                    }
                }
            }
            // The adapter takes result only after every team has been scanned. A response whose
            // players are all null therefore leaves the previous selection in place.
            myTeamsForContestActivity.teamsAdapter.selectedName = myTeamsForContestActivity.result;
            myTeamsForContestActivity.teamsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A failure only swaps the loading views, like an error response.
        MyTeamsForContestActivity myTeamsForContestActivity = this.teamsActivity;
        if (myTeamsForContestActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
            myTeamsForContestActivity.shimmerLayout.setVisibility(View.GONE);
            myTeamsForContestActivity.teamsListGroup.setVisibility(View.VISIBLE);
        }
    }
}
