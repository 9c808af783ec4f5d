package com.wd.games;

import app.log.AppLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.ScoreboardCallback;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import retrofit2.Call;

import app.ui2.InningsPagerAdapter;

/**
 * Shows the innings scoreboard for one match, fetched by match id when the screen is created.
 */
public class FantasyCricketScoreboardAllInningsActivity extends AIOActivity
        implements View.OnClickListener{

    /**
     * This is used for activity instance
     */
    public FantasyCricketScoreboardAllInningsActivity activity;
    /**
     * This is used for backButton used for close activity
     */
    public View backButton;
    /**
     * This is used for match id used for call server
     */
    public int matchId;
    /**
     * This is used for match title used for setting title on Scoreboard
     */
    public String matchTitle = "";
    /**
     * This is used for match details data
     */
    public FantasyGetMatchDetailsResponseData matchDetails;
    /**
     * This is used for show the match title
     */
    public TextView titleLabel;
    /**
     * Starts null, while secondInningsTeams starts as an empty string. Nothing in this class
     * assigns either one.
     */
    public String firstInningsTeams;
    public String secondInningsTeams = "";

    /**
     * This is recyclerview used for the scoreboard
     */
    public RecyclerView scoreboardRecycler;

    /**
     * This is adapter used for the innings of scoreboard
     */
    public InningsPagerAdapter inningsAdapter;

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.content_innings_fantasycricketscoreboard);
        // Must be set before the calls below, which are handed this field rather than this.
        this.activity = FantasyCricketScoreboardAllInningsActivity.this;
        // If the extra is missing, matchId stays 0 and the request is still sent with 0.
        if (getIntent().hasExtra("selected_match_id")) {
            matchId = getIntent().getExtras().getInt("selected_match_id");
        }
        // If the extra is missing, the title label shows an empty string.
        if (getIntent().hasExtra("selected_match_title")) {
            matchTitle = getIntent().getExtras().getString("selected_match_title");
        }
        backButton = findViewById(ViewIds.btn_back);
        titleLabel = (TextView) findViewById(ViewIds.label_rummy);
        scoreboardRecycler = (RecyclerView) findViewById(ViewIds.recyclerview);
        backButton.setOnClickListener(this);
        titleLabel.setText(matchTitle);
        AIOApplication.showProgressDialog(activity, activity.getResources().getString(StringResources.loading_match_details));
        String aoi_server_key = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);
        Call scoreboard = AIOApplication.getMatchDetailsCall(matchId, aoi_server_key, authToken);
        AppLogger.log("com.wd.games.FantasyCricketScoreboardAllInningsActivity", "Requesting match details for match " + matchId);
        scoreboard.enqueue(new ScoreboardCallback(FantasyCricketScoreboardAllInningsActivity.this, activity));
    }

}
