/*
 * Handles taps on a team in the my-teams list; the action is fixed for each listener. Action 0
 * stores the team's id on the hosting MyTeamsForContestActivity and rebinds the list. Action 1
 * opens CreateTeamActivity to edit the team, and any other value opens TeamPreviewActivity. Both
 * screen-opening actions first refill the static AIOApplication.selectedPlayers list with this
 * team's players, so that list holds them when the next screen starts.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wd.games.CreateTeamActivity;
import com.wd.games.MyTeamsForContestActivity;
import com.wd.games.TeamPreviewActivity;
import com.wd.games.model.FantasyGetMyTeamsResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

public final class MyTeamClickListener implements View.OnClickListener{
    public final FantasyGetMyTeamsResponseData team;
    public final  MyTeamsAdapter adapter;
    public final int action;

    public MyTeamClickListener(MyTeamsAdapter adapter, FantasyGetMyTeamsResponseData team, int action){
        this.action = action;
        this.adapter = adapter;
        this.team = team;
    }

    @Override
    public void onClick(View view) {
        switch (this.action){
           case 0:{
            {
                // adapter.context must be both a MatchTeamsListener and a
                // MyTeamsForContestActivity, or the casts throw.
                MatchTeamsListener listener = (MatchTeamsListener) this.adapter.context;
                int teamId = team.getmMyTeamId();
                String teamName = team.getmName();
                ((MyTeamsForContestActivity) listener).teamId = teamId;
                // Full refresh, so every row is rebound after the host's teamId changes.
                adapter.notifyDataSetChanged();
            }
            }
           break;
           case 1:{
            ArrayList selectedPlayers = AIOApplication.selectedPlayers;
            // Cleared and refilled in place, so every holder of a reference to this shared static
            // list sees the new players.
            if (selectedPlayers.size() != 0) {
                selectedPlayers.clear();
            }
            selectedPlayers.addAll(team.myFantasyPlayersList);
            // The target screen reads these extras by key, so the key strings must stay in step
            // with it.
            Intent intent = new Intent(this.adapter.context, CreateTeamActivity.class);
            intent.putExtra("selected_match_id", team.getmMatchId());
            intent.putExtra("is_edit_team", true);
            intent.putExtra("edit_team_name", team.getmName());
            intent.putExtra("edit_team_id", team.getmMyTeamId());
            intent.putExtra("selected_captain_id", team.getmCaptainId());
            intent.putExtra("selected_vice_captain_id", team.getmViceCaptainId());
            Context currentActivity = this.adapter.context;
            // The origin extra is added only when the adapter's context is a
            // MyTeamsForContestActivity; from any other context it is left out.
            if (currentActivity != null && currentActivity instanceof MyTeamsForContestActivity) {
                intent.putExtra("intent_from_activiy", "com.wd.games.MyTeamsForContestActivity");
            }
            AIOApplication.startActivityWithoutAnimation(currentActivity, intent);
           }
           break;
            default:{
                ArrayList selectedPlayers = AIOApplication.selectedPlayers;
                if (selectedPlayers.size() != 0) {
                    selectedPlayers.clear();
                }
                selectedPlayers.addAll(team.myFantasyPlayersList);
                // The preview always names MyTeamsForContestActivity as its origin and passes the
                // adapter's selectedName under selected_team_a.
                Intent i = new Intent(adapter.context, TeamPreviewActivity.class);
                i.putExtra("selected_captain_id", team.getmCaptainId());
                i.putExtra("selected_vice_captain_id", team.getmViceCaptainId());
                i.putExtra("intent_from_activiy", "com.wd.games.MyTeamsForContestActivity");
                i.putExtra("selected_team_a",adapter.selectedName);
                AIOApplication.startActivityWithoutAnimation(adapter.context, i);
            }
            break;
        }
    }
}
