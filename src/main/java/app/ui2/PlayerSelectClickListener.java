/*
 * Handles a tap on a player while building a team. Tapping a selected player deselects it and
 * rolls back the hosting CreateTeamActivity's counters, credits and labels; tapping an unselected
 * player adds it only if every squad limit still allows it. The adapter's context must be that
 * activity, because both paths cast it and read and write its public fields directly. A
 * deselection and a successful selection both end by redrawing every row of the adapter.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import app.callbacks.StringResources;
import com.wd.games.CreateTeamActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import java.util.ArrayList;

public final class PlayerSelectClickListener implements View.OnClickListener {

    public final PlayerSelectionAdapter adapter;
    public final FantasyGetMatchDetailsResponseData.FantasyPlayer player;

    public PlayerSelectClickListener(PlayerSelectionAdapter adapter,
                                     FantasyGetMatchDetailsResponseData.FantasyPlayer player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        if (player.isSelected()) {
            // Already selected → deselect and remove
            player.setSelected(false);
            CreateTeamActivity activity = (CreateTeamActivity) adapter.context;
            ArrayList selectedPlayers = activity.selectedPlayers;

            // Counters and credits change only when the player is actually in the activity's list.
            // Deselecting a player missing from that list clears the flag and redraws without
            // touching any count.
            if (selectedPlayers.contains(player)) {
                selectedPlayers.remove(player);

                // Decrement role count
                if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("bowler")) {
                    activity.bowlerCount--;
                } else if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("batsman")) {
                    activity.batsmanCount--;
                } else if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("keeper")) {
                    activity.keeperCount--;
                } else if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("all_rounder")) {
                    activity.allRounderCount--;
                }

                // Decrement team count
                if (player.getmTeamKey() != null &&
                        player.getmTeamKey().equalsIgnoreCase(
                                ((FantasyGetMatchDetailsResponseData.FantasyTeam)
                                        activity.matchDetails.getmFantasyTeamList().get(0)).getmTeamKey())) {
                    activity.teamOneCount--;
                } else {
                    activity.teamTwoCount--;
                }

                // Refund credits
                double creditsAfter = activity.creditsLeft + player.getmCreditValue();
                activity.creditsLeft = creditsAfter;

                activity.updateSelectionIndicators(selectedPlayers.size());
                activity.totalPlayersText.setText(String.valueOf(selectedPlayers.size()));
                activity.creditsLeftText.setText(String.valueOf(activity.creditsLeft));
                activity.teamOnePlayersText.setText(String.valueOf(activity.teamOneCount));
                activity.teamTwoPlayersText.setText(String.valueOf(activity.teamTwoCount));
                activity.populateTabLabels();
            }
            adapter.notifyDataSetChanged();

        } else {
            // Attempting to select — enforce limits
            CreateTeamActivity activity = (CreateTeamActivity) adapter.context;
            ArrayList selected = activity.selectedPlayers;

            // Only the first failing limit is reported, in this order: keepers 4, batsmen 6,
            // bowlers 6, all-rounders 4, credits, 7 per team, 11 in total. A failure shows a short
            // toast and leaves the player unselected.
            if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("keeper")
                    && activity.keeperCount >= 4) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_keepers_selected);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("batsman")
                    && activity.batsmanCount >= 6) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_batsman_selected);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("bowler")
                    && activity.bowlerCount >= 6) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_bowlers_selected);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("all_rounder")
                    && activity.allRounderCount >= 4) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_allrounders_selected);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else if (activity.creditsLeft - player.getmCreditValue() < 0.0) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_credits_reached);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else if (player.getmTeamKey() != null &&
                    player.getmTeamKey().equalsIgnoreCase(
                            ((FantasyGetMatchDetailsResponseData.FantasyTeam)
                                    activity.matchDetails.getmFantasyTeamList().get(0)).getmTeamKey())
                    && activity.teamOneCount == 7) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_team_players_exceed);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else if (player.getmTeamKey() != null &&
                    player.getmTeamKey().equalsIgnoreCase(
                            ((FantasyGetMatchDetailsResponseData.FantasyTeam)
                                    activity.matchDetails.getmFantasyTeamList().get(1)).getmTeamKey())
                    && activity.teamTwoCount == 7) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_team_players_exceed);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else if (selected.size() >= 11) {
                String msg = activity.activity.getResources().getString(
                        StringResources.max_players_selected);
                Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();

            } else {
                // The flag is set before addPlayer is called on the activity, which handles the
                // rest of the addition; the adapter then redraws every row.
                player.setSelected(true);
                ((CreateTeamActivity) adapter.context).addPlayer(player);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
