package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wd.games.MyMatchesDetailsActivity;
import com.wd.games.model.FantasyAllMatchesResponseData;
import com.wd.games.util.AIOApplication;

/**
 * A tap on one of the player's matches opens its details (scores, contests, players), with the
 * same extras that a fantasy match card sends to its contest list.
 */
public final class MatchesClickListener implements View.OnClickListener {
    public final MatchesAdapter adapter;
    public final FantasyAllMatchesResponseData match;

    public MatchesClickListener(MatchesAdapter adapter, FantasyAllMatchesResponseData match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        Intent intent = new Intent(context, MyMatchesDetailsActivity.class);
        intent.putExtra("selected_match_id", match.getmId());
        if (match.getTeams().size() > 1) {
            intent.putExtra("selected_match_title",
                    ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(0)).getmTeamShortName()
                    + " vs "
                    + ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(1)).getmTeamShortName());
            intent.putExtra("selected_match_timecountdown_title", match.getmStartDateTimestampInSeconds());
        }
        AIOApplication.startActivityWithoutAnimation(context, intent);
    }
}
