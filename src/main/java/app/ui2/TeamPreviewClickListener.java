/*
 * Opens the team preview screen for one leaderboard entry, passing the entry's team id as the
 * "selected_team_id" extra and starting the activity from the adapter's context without animation.
 * The adapter's status is read when clicked, not when the listener is built, so a status change
 * after binding takes effect on the next tap.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.wd.games.TeamPreviewActivity;
import com.wd.games.model.Leaderboard;
import com.wd.games.util.AIOApplication;

public final class TeamPreviewClickListener implements View.OnClickListener {
    public final Leaderboard.LeaderboardPrizeData prize;
    public final TeamLeaderboardAdapter adapter;

    public TeamPreviewClickListener(TeamLeaderboardAdapter adapter, Leaderboard.LeaderboardPrizeData leaderboardPrizeData) {
        this.adapter = adapter;
        this.prize = leaderboardPrizeData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TeamLeaderboardAdapter leaderboardAdapter = this.adapter;
        // Status matches ignoring case; a null status counts as neither started nor completed, so
        // the click does nothing.
        String status = leaderboardAdapter.status;
        boolean started = false;
        if (status != null) {
            AIOApplication application = AIOApplication.instance;
            started = status.equalsIgnoreCase("started");
        }
        // Team preview opens only for started or completed matches
        if (!started) {
            String currentStatus = leaderboardAdapter.status;
            AIOApplication application = AIOApplication.instance;
            if (currentStatus == null || !currentStatus.equalsIgnoreCase("completed")) {
                return;
            }
        }
        Intent intent = new Intent(leaderboardAdapter.context, TeamPreviewActivity.class);
        intent.putExtra("selected_team_id", this.prize.getTeamId());
        AIOApplication.startActivityWithoutAnimation(leaderboardAdapter.context, intent);
    }
}
