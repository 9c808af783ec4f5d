/*
 * Fills in and reveals the hosting activity's player details panel when a player row is tapped. It
 * reads the host and the team key from the adapter and picks an avatar loader by team. It then
 * writes the name, the team-role line and the total points. The per-category points and raw stats
 * follow only when the player has a points breakdown, and the starting-eleven row is written last.
 */
package app.ui2;

import android.view.View;

import app.deposit.ImageLoader;
import com.wd.games.MyMatchesDetailsActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.PlayerFantasyPointsData;

public final class PlayerDetailsClickListener implements View.OnClickListener {
    public final PlayerDetailsAdapter adapter;
    public final FantasyGetMatchDetailsResponseData.FantasyPlayer player;

    public PlayerDetailsClickListener(PlayerDetailsAdapter adapter, FantasyGetMatchDetailsResponseData.FantasyPlayer player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // adapter.callback must be a MyMatchesDetailsActivity, because the panel views are read
        // from that class; any other host makes the cast throw.
        MatchDetailsHost host = adapter.callback;
        String teamKey = adapter.teamKey;
        MyMatchesDetailsActivity activity = (MyMatchesDetailsActivity) host;
        activity.playerDetailsLayout.setVisibility(View.VISIBLE);
        // Team keys are compared ignoring case. The team image loader is used only for a player on
        // the adapter's team, and any missing key falls through to the other-player loader.
        if (teamKey != null && player != null && player.getmTeamKey() != null && player.getmTeamKey().equalsIgnoreCase(teamKey)) {
            ImageLoader.loadTeamPlayerImage(activity.activity, activity.playerAvatar, player.getmIconUrl());
        } else {
            ImageLoader.loadOtherPlayerImage(activity.activity, activity.playerAvatar, player.getmIconUrl());
        }
        activity.playerFullNameText.setText(player.getmFullName());
        // Joins the team short code and the short role with a dash, so code T1 and short role R
        // give "T1-R".
        activity.playerDetailsText.setText(player.getPlayerTeamShortCode() + "-" + player.getShortRoleName(player.getmSeasonalRole()));
        activity.totalPointsText.setText(String.valueOf(player.getmPlayerPoints()));
        PlayerFantasyPointsData playerFantasyPointsData = player.getPlayerFantasyPointsData();
        // With no breakdown, these labels and results are left untouched, so they keep whatever
        // the previously shown player put there.
        if (playerFantasyPointsData != null) {
            activity.pointsForRunsLabel.setText(playerFantasyPointsData.getRunsPoints() + " Pts");
            activity.pointsForFoursLabel.setText(playerFantasyPointsData.getFoursPoints() + " Pts");
            activity.pointsForSixesLabel.setText(playerFantasyPointsData.getSixPoints() + " Pts");
            activity.pointsForFiftiesLabel.setText(playerFantasyPointsData.getFiftyPoints() + " Pts");
            activity.pointsForHundredsLabel.setText(playerFantasyPointsData.getHundredPoints() + " Pts");
            activity.pointsForDuckLabel.setText(playerFantasyPointsData.getDuckOutPoints() + " Pts");
            activity.pointsForCatchLabel.setText(playerFantasyPointsData.getCatchByPoints() + " Pts");
            activity.pointsForWicketsLabel.setText(playerFantasyPointsData.getWicketsPoints() + " Pts");
            // Java evaluates left to right, so if both getters return numbers they are added
            // before " Pts" is appended; 6 and 6 give "12 Pts". The four- and five-wicket label
            // below works the same way.
            activity.pointsForRunOutStumpingLabel.setText(playerFantasyPointsData.getStumpingPoints() + playerFantasyPointsData.getRunOutPoints() + " Pts");
            activity.pointsForBonusLabel.setText(playerFantasyPointsData.getBonusPoints() + " Pts");
            activity.pointsFor4And5WicketsLabel.setText(playerFantasyPointsData.getFiveWktsPoints() + playerFantasyPointsData.getFourWktsPoints() + " Pts");
            activity.pointsForMaidenOverLabel.setText(playerFantasyPointsData.getMaidenOverPoints() + " Pts");
            activity.pointsForEconomyRateLabel.setText(playerFantasyPointsData.getEconomyRatePoints() + " Pts");
            activity.pointsForStrikeRateLabel.setText(playerFantasyPointsData.getStrikeRatePoints() + " Pts");
            activity.runsResultText.setText(String.valueOf(playerFantasyPointsData.getRuns()));
            activity.foursResultText.setText(String.valueOf(playerFantasyPointsData.getFours()));
            activity.sixesResultText.setText(String.valueOf(playerFantasyPointsData.getSix()));
            activity.fiftiesResultText.setText(String.valueOf(playerFantasyPointsData.getFifty()));
            activity.hundredsResultText.setText(String.valueOf(playerFantasyPointsData.getHundred()));
            activity.duckResultText.setText(playerFantasyPointsData.getDuckOutStatus());
            activity.strikeRateResultText.setText(String.valueOf(playerFantasyPointsData.getStrikeRate()));
            activity.economyRateResultText.setText(String.valueOf(playerFantasyPointsData.getEconomy()));
            activity.maidenOverResultText.setText(String.valueOf(playerFantasyPointsData.getMaidenOvers()));
            activity.catchResultText.setText(String.valueOf(playerFantasyPointsData.getCatchBy()));
            // Run outs and stumpings share one result, and so do four- and five-wicket hauls
            // below. Each pair is combined before String.valueOf turns it into text.
            activity.runOutStumpingResultText.setText(String.valueOf(playerFantasyPointsData.getRunOut() + playerFantasyPointsData.getStumping()));
            activity.wicketsResultText.setText(String.valueOf(playerFantasyPointsData.getWickets()));
            activity.fourAndFiveWicketsResultText.setText(String.valueOf(playerFantasyPointsData.getFourWickets() + playerFantasyPointsData.getFiveWickets()));
        }

        // The starting-eleven row is set even without a breakdown. A status of "Playing", in any
        // case, gives 4 points and Yes; a null or any other status gives 0 and No.
        if (player.getPlayerStatus() != null && player.getPlayerStatus().equalsIgnoreCase("Playing")) {
            activity.pointsForStartingElevenLabel.setText("4 Pts");
            activity.startingElevenResultText.setText("Yes");
        } else {
            activity.pointsForStartingElevenLabel.setText("0 Pts");
            activity.startingElevenResultText.setText("No");
        }
    }
}
