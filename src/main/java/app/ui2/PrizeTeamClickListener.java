/*
 * Opens the team preview for a leaderboard prize row's team when it is tapped, but only while the
 * adapter's filter status allows it.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.wd.games.TeamPreviewActivity;
import com.wd.games.model.Leaderboard;
import com.wd.games.util.AIOApplication;

public final class PrizeTeamClickListener implements View.OnClickListener {
    public final AllTeamsLeaderboardAdapter allTeamsLeaderboardAdapter;
    public final Leaderboard.LeaderboardPrizeData leaderboardPrizeData;

    public PrizeTeamClickListener(AllTeamsLeaderboardAdapter allTeamsLeaderboardAdapter, Leaderboard.LeaderboardPrizeData leaderboardPrizeData) {
        this.allTeamsLeaderboardAdapter = allTeamsLeaderboardAdapter;
        this.leaderboardPrizeData = leaderboardPrizeData;
    }

    @Override
    public void onClick(View view) {
        AllTeamsLeaderboardAdapter adapter = allTeamsLeaderboardAdapter;
        // Team preview opens only once the match has started or is completed
        if ((adapter.filterStatus != null && (adapter.filterStatus.equalsIgnoreCase("started")
                || adapter.filterStatus.equalsIgnoreCase("completed")))) {
            // This is reached only when the status is non-null and equals started or completed,
            // ignoring case; any other status leaves the tap with no effect.
            Intent intent = new Intent(adapter.context, TeamPreviewActivity.class);
            // Only the team id from the prize row is passed to the preview screen.
            intent.putExtra("selected_team_id", leaderboardPrizeData.getTeamId());
            AIOApplication.startActivityWithoutAnimation(adapter.context, intent);
        }
    }
}
