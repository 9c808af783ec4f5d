/*
 * Shows a fantasy team's players in fixed per-role slots. onCreate picks where the players come
 * from using the intent: players rebuilt from AIOApplication.secondaryList, the shared
 * AIOApplication.itemsList, or a team id whose details are requested from the server, with
 * TeamPreviewCallback handling the reply. populateTeamLayouts splits the players by role through
 * playersByRole and fills the slot views through bindPlayerView. bindPlayerView colours each
 * player by team and works out the shown points from status and the captain and vice-captain ids.
 * teamId, captainId, viceCaptainId and selectedTeamKey are set in onCreate and read during
 * binding, so onCreate must set them before any binding happens.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.deposit.ImageLoader;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.FantasyGetMyTeamsResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Collections;

import androidx.core.content.ContextCompat;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.TeamPreviewCallback;
import app.callbacks.FantasyCreditComparator;
import app.callbacks.ColorIds;

import app.network.ApiClient;

public class TeamPreviewActivity extends AIOActivity implements View.OnClickListener {
    public View backButton;
    public TeamPreviewActivity activity;
    /**
     * Team key whose players get the purple styling; when no intent extra supplies it, the first
     * player bound sets it.
     */
    public String selectedTeamKey;
    /**
     * Zero means unset for all three: a teamId of 0 binds local players instead of fetching from
     * the server, and a captainId or viceCaptainId of 0 matches no player.
     */
    public int teamId, captainId, viceCaptainId;
    /**
     * onCreate may replace this with AIOApplication.itemsList, and then it is that same list
     * object, not a copy.
     */
    public ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> players = new ArrayList<>();
    public FantasyGetMyTeamsResponseData myTeams;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.team_preview);

        if (getIntent().hasExtra("selected_team_a")) {
            selectedTeamKey = getIntent().getExtras().getString("selected_team_a");
        }
        if (getIntent().hasExtra("selected_captain_id")) {
            // The vice-captain id is read whenever the captain extra is present; Bundle.getInt
            // returns 0 when the key is absent, which marks no player.
            captainId = getIntent().getExtras().getInt("selected_captain_id");
            viceCaptainId = getIntent().getExtras().getInt("selected_vice_captain_id");
        }
        if (getIntent().hasExtra("intent_from_activiy")) {
            String mInetntFrom = getIntent().getExtras().getString("intent_from_activiy");
            // Only these two callers pass their players through secondaryList; any other value
            // leaves players empty, and because the team id branch is an else-if, teamId stays 0
            // and no slot is bound.
            if (mInetntFrom != null && (mInetntFrom.equalsIgnoreCase("com.wd.games.MyTeamsForContestActivity") || mInetntFrom.equalsIgnoreCase("com.wd.games.ContestsForMatchActivity"))) {
                ArrayList<FantasyGetMyTeamsResponseData.MyFantasyPlayer> temp = AIOApplication.secondaryList;
                for (FantasyGetMyTeamsResponseData.MyFantasyPlayer player : temp) {
                    // Each MyFantasyPlayer is rebuilt as a FantasyPlayer so the binding code
                    // handles one type; status is not a constructor argument and is copied right
                    // after.
                    FantasyGetMatchDetailsResponseData.FantasyPlayer tempPlayer = new
                            FantasyGetMatchDetailsResponseData.FantasyPlayer(player.mPlayerRole, player.getmTeamKey(),
                            player.getmPlayerKey(), player.mIsBatsmanInt, player.mPlayerName, player.getmNationality(),
                            player.mPlayerFullName, player.mIsKeeperInt, player.mIsBowlerInt, player.getmCreditValue(),
                            player.getmPlayerId(), player.getmScore(), player.getmPlayerDateOfBirth(), player.getmMatchId(),
                            player.getmGender(), player.getmIconUrl()
                    );
                    tempPlayer.setPlayerStatus(player.getPlayerStatus());
                    players.add(tempPlayer);
                }
            }
        } else if (getIntent().hasExtra("selected_team_id")) {
            teamId = getIntent().getExtras().getInt("selected_team_id");
        } else {
            // Used when the intent names neither a calling screen nor a team id.
            players = AIOApplication.itemsList;
        }
        activity = this;

        backButton = findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this);

        // With a team id the screen waits for the server reply instead of binding now; otherwise
        // the players gathered above are bound at once.
        if (teamId == 0) {
            populateTeamLayouts();
        }

        if (teamId != 0) {
            showProgress(activity.getResources().getString(StringResources.loading_your_teams));
            String aoi_api_key = getResources().getString(StringResources.aoi_server_api_key);
            String loginAuthToken = AIOApplication.getLoginAuthToken(activity);
            AIOServicesInterface apiService = ApiClient.getApiClient().create(AIOServicesInterface.class);
            // The request carries the API key resource and the stored login token; the reply goes
            // to TeamPreviewCallback, which is given this activity.
            apiService.getTeamDetailsByTeamId(aoi_api_key, loginAuthToken, teamId).enqueue(new TeamPreviewCallback(this, activity));
        }
    }

    /**
     * Each role has a fixed set of slot views: four for keepers and all-rounders, six for batsmen
     * and bowlers. Players beyond a role's slot count are not shown, and slots with no player keep
     * the state the layout gives them.
     */
    public final void populateTeamLayouts() {
        LinearLayout keeperLayout = findViewById(ViewIds.keeper_layout);
        ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> keepers = playersByRole("keeper");
        // The row's weight sum follows the role's player count, e.g. two keepers give a sum of 2.
        keeperLayout.setWeightSum(keepers.size());

        for (int i = 0; i < keepers.size(); i++) {

            if (i == 0) {
                // Slot i takes the i-th player in comparator order, so the first keeper in sorted
                // order fills the first keeper view.
                View view = findViewById(ViewIds.wk_one);
                bindPlayerView(view, keepers.get(i));
            }
            if (i == 1) {
                View view = findViewById(ViewIds.wk_two);
                bindPlayerView(view, keepers.get(i));
            }
            if (i == 2) {
                View view = findViewById(ViewIds.wk_three);
                bindPlayerView(view, keepers.get(i));
            }
            if (i == 3) {
                View view = findViewById(ViewIds.wk_four);
                bindPlayerView(view, keepers.get(i));
            }
        }

        LinearLayout batsManLayout = findViewById(ViewIds.batsman_layout);
        ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> batsman = playersByRole("batsman");
        batsManLayout.setWeightSum(batsman.size());

        for (int i = 0; i < batsman.size(); i++) {

            if (i == 0) {
                View view = findViewById(ViewIds.batsman_one);
                bindPlayerView(view, batsman.get(i));
            }
            if (i == 1) {
                View view = findViewById(ViewIds.batsman_two);
                bindPlayerView(view, batsman.get(i));
            }
            if (i == 2) {
                View view = findViewById(ViewIds.batsman_three);
                bindPlayerView(view, batsman.get(i));
            }
            if (i == 3) {
                View view = findViewById(ViewIds.batsman_four);
                bindPlayerView(view, batsman.get(i));
            }
            if (i == 4) {
                View view = findViewById(ViewIds.batsman_five);
                bindPlayerView(view, batsman.get(i));
            }
            if (i == 5) {
                View view = findViewById(ViewIds.batsman_six);
                bindPlayerView(view, batsman.get(i));
            }
        }

        LinearLayout bowlerLayout = findViewById(ViewIds.bowler_layout);
        ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> bowlers = playersByRole("bowler");
        bowlerLayout.setWeightSum(bowlers.size());

        for (int i = 0; i < bowlers.size(); i++) {

            if (i == 0) {
                View view = findViewById(ViewIds.bowler_one);
                bindPlayerView(view, bowlers.get(i));
            }
            if (i == 1) {
                View view = findViewById(ViewIds.bowler_two);
                bindPlayerView(view, bowlers.get(i));
            }
            if (i == 2) {
                View view = findViewById(ViewIds.bowler_three);
                bindPlayerView(view, bowlers.get(i));
            }
            if (i == 3) {
                View view = findViewById(ViewIds.bowler_four);
                bindPlayerView(view, bowlers.get(i));
            }
            if (i == 4) {
                View view = findViewById(ViewIds.bowler_five);
                bindPlayerView(view, bowlers.get(i));
            }
            if (i == 5) {
                View view = findViewById(ViewIds.bowler_six);
                bindPlayerView(view, bowlers.get(i));
            }
        }

        LinearLayout arLayout = findViewById(ViewIds.allrounder_layout);
        ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> arPlayers = playersByRole("all_rounder");
        arLayout.setWeightSum(arPlayers.size());

        for (int i = 0; i < arPlayers.size(); i++) {

            if (i == 0) {
                View view = findViewById(ViewIds.ar_one);
                bindPlayerView(view, arPlayers.get(i));
            }
            if (i == 1) {
                View view = findViewById(ViewIds.ar_two);
                bindPlayerView(view, arPlayers.get(i));
            }
            if (i == 2) {
                View view = findViewById(ViewIds.ar_three);
                bindPlayerView(view, arPlayers.get(i));
            }
            if (i == 3) {
                View view = findViewById(ViewIds.ar_four);
                bindPlayerView(view, arPlayers.get(i));
            }
        }
    }

    /**
     * Fills one slot view and makes it visible. Points are built in order: base points, then the
     * playing bonus, then the captain or vice-captain multiplier, so the bonus is multiplied too.
     * Worked example: 10 base points for a playing captain become (10 + 4) * 2 = 28, and for a
     * playing vice-captain (10 + 4) * 1.5 = 21.
     */
    public final void bindPlayerView(View view, FantasyGetMatchDetailsResponseData.FantasyPlayer player) {
        double mPoints = player.getmPlayerPoints();
        // Players in the playing eleven get a 4 point bonus
        if (player.getPlayerStatus() != null && player.getPlayerStatus().equalsIgnoreCase("Playing")) {
            mPoints = mPoints + 4;
        }
        // With no team key passed in, the first player bound sets the selected team, usually the
        // first keeper in sorted order, and that choice decides purple or teal for every later
        // player.
        if (selectedTeamKey == null) {
            selectedTeamKey = player.getmTeamKey();
        }
        TextView name = view.findViewById(ViewIds.txt_playeronename);
        TextView notplayingStatus = view.findViewById(ViewIds.txt_playerone_notplaying);
        TextView playerPoints = view.findViewById(ViewIds.txt_playerpoints);

        name.setText(player.getmFullName());

        ImageView iconDrawable = view.findViewById(ViewIds.img_playerone);

        // Players of the selected team get a purple name tint and the selected-team icon loader;
        // all others get teal and the other-team loader.
        if (selectedTeamKey != null && selectedTeamKey.equalsIgnoreCase(player.getmTeamKey())) {
            name.setBackgroundTintList(ContextCompat.getColorStateList(activity, ColorIds.purple));
            ImageLoader.loadSelectedTeamIcon(activity, iconDrawable, player.getmIconUrl());
        } else {
            name.setBackgroundTintList(ContextCompat.getColorStateList(activity, ColorIds.teal));
            ImageLoader.loadOtherTeamIcon(activity, iconDrawable, player.getmIconUrl());
        }

        // Captain points count double, vice-captain points one and a half
        TextView capViceIndicator = view.findViewById(ViewIds.playerone_capvicecap_indicator);
        // The non-zero checks stop an unset id of 0 from matching a player whose id is 0; if both
        // ids name the same player, the captain branch wins.
        if (captainId != 0 && captainId == player.getmId()) {
            capViceIndicator.setVisibility(View.VISIBLE);
            capViceIndicator.setText("C");
            mPoints = 2 * mPoints;
        } else if (viceCaptainId != 0 && viceCaptainId == player.getmId()) {
            capViceIndicator.setVisibility(View.VISIBLE);
            capViceIndicator.setText("VC");

            mPoints = 1.5 * mPoints;
        }
        if (player.getPlayerStatus() != null && player.getPlayerStatus().equalsIgnoreCase("Not Playing")) {
            notplayingStatus.setVisibility(View.VISIBLE);
        }
        // The points text is only made visible for a team loaded by id.
        if (teamId != 0) {
            playerPoints.setVisibility(View.VISIBLE);
            // mPoints is a double, so the text reads like "28.0 Pts".
            playerPoints.setText(mPoints + " Pts");
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new list of the players whose seasonal role matches role, ignoring case and
     * skipping null roles, then sorts it with FantasyCreditComparator; sorting this new list
     * leaves players in its own order.
     */
    public final ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> playersByRole(String role) {
        ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> checkedPlayers = new ArrayList<>();
        for (FantasyGetMatchDetailsResponseData.FantasyPlayer player : players) {
            if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase(role)) {
                checkedPlayers.add(player);
            }
        }
        Collections.sort(checkedPlayers, new FantasyCreditComparator());
        return checkedPlayers;
    }


    @Override
    public void onClick(View v) {
        // The back button goes to the previous screen through the normal back handling.
        if (v == backButton) {
            onBackPressed();
        }
    }
}
