/*
 * Detail screen for one past game, filled from a serialized model passed under the
 * "game_history_details" extra. When the "Fantasy" extra equals "Fantasy", the model is read as
 * FantasyAllMatchesResponseData and supplies the icon, name, date and time. Otherwise it is read
 * as JoshOpenGamesResponseData and supplies an icon chosen by game type, the name, the player
 * count and the buy-in. Either branch then refills historyItems with fixed rows (five for fantasy,
 * one per player otherwise). setupRecyclerView then binds those rows to a TransactionListAdapter
 * in a vertical list.
 */
package com.wd.games;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.model.FantasyAllMatchesResponseData;
import com.wd.games.model.GameHistroyDetails;
import com.wd.games.model.JoshOpenGamesResponseData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.callbacks.Drawables;
import app.callbacks.FeatureFlags;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import app.ui2.TransactionListAdapter;

public class MyGameHistoryDetailsActivity extends AIOActivity implements View.OnClickListener {


    /**
     * Set in onCreate right after setContentView and used as the source of resources for the
     * icons.
     */
    public MyGameHistoryDetailsActivity activity;

    public TextView gameNameText;
    public TextView playersText;
    public TextView feeText;
    public TextView dateText;
    public TextView timeText;

    public ImageView backButton;
    public ImageView userIcon;

    public Button raiseConcernButton;

    /**
     * Final list handed to the adapter; each branch clears and refills it before
     * setupRecyclerView, so the adapter never sees stale rows.
     */
    public final ArrayList<GameHistroyDetails> historyItems = new ArrayList<>();

    public RecyclerView historyRecyclerView;
    public TransactionListAdapter historyAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.game_history_details);
        activity = this;

        // Selects the preferences file name by FeatureFlags.enabledFlag: the name with the "QA"
        // suffix when the flag is set, the plain name otherwise.
        if (FeatureFlags.enabledFlag){
            getSharedPreferences("fantasy_permission_status_profileQA", Context.MODE_PRIVATE);
        }else {
            getSharedPreferences("fantasy_permission_status_profile", Context.MODE_PRIVATE);
        }

        TextView pageTitleTV = findViewById(ViewIds.label_page_title);
        pageTitleTV.setText("My Game History");

        backButton = findViewById(ViewIds.btn_back);
        historyRecyclerView = findViewById(ViewIds.game_history_recyclerview);
        userIcon = findViewById(ViewIds.user_icon);
        gameNameText = findViewById(ViewIds.txtGameName);
        playersText = findViewById(ViewIds.txt_reason);
        TextView formatText = findViewById(ViewIds.txt_format_round);
        feeText = findViewById(ViewIds.fee_amount);
        TextView winningText = findViewById(ViewIds.winning_amount);
        TextView ranksText = findViewById(ViewIds.rank_position);
        TextView scoreText = findViewById(ViewIds.score);
        dateText = findViewById(ViewIds.date);
        timeText = findViewById(ViewIds.time);

        raiseConcernButton = findViewById(ViewIds.btn_raise_a_concern);

        backButton.setOnClickListener(this);
        raiseConcernButton.setOnClickListener(this);

        // Without any extras, no field is filled, the list stays empty and no adapter is attached.
        if (getIntent().getExtras() != null) {
            String match_id = getIntent().getStringExtra("Fantasy");

            // A missing "Fantasy" extra, or any other value, sends control to the non-fantasy
            // branch.
            if (match_id != null && match_id.equals("Fantasy")) {

                FantasyAllMatchesResponseData model = (FantasyAllMatchesResponseData) getIntent().getSerializableExtra("game_history_details");

                if (model != null) {

                    userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.fantasy_img));

                    if (model.getmName() != null) {
                        // Capitalises only the first letter and lowercases the rest, for example
                        // "cRICKET" becomes "Cricket".
                        gameNameText.setText(String.valueOf(model.getmName().substring(0, 1).toUpperCase()
                                + model.getmName().substring(1).toLowerCase()));
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                    // The timestamp is in seconds, so it is scaled to milliseconds. The long
                    // literal 1000L keeps the product in long arithmetic, for example 86400
                    // seconds becomes 86400000 ms.
                    Date date = new Date(model.getmStartDateTimestampInSeconds() * 1000L);
                    dateText.setText(sdf.format(date));

                    SimpleDateFormat sdf2 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                    Date date2 = new Date(model.getmStartDateTimestampInSeconds() * 1000L);
                    // Keeps the text after index 16 of the formatted string. With three-letter day
                    // and month names, a one-digit day and a four-digit year, the part before
                    // HH:mm:ss is exactly 16 characters, so only the time remains. With a
                    // two-digit day, one leading space is kept.
                    timeText.setText(sdf2.format(date2).substring(16).toString());
                }

                historyItems.clear();
                for (int index = 0; index < 5; index++) {
                    historyItems.add(new GameHistroyDetails("Test gamer " + index, "2", "8.5", "₹2"));
                }

                setupRecyclerView();

            } else {
                //other than Fantasy games
                JoshOpenGamesResponseData model = (JoshOpenGamesResponseData) getIntent().getSerializableExtra("game_history_details");
                if (model != null) {

                    // A null game type becomes the empty string. No branch below matches it, so it
                    // falls through to the callbreak icon.
                    String gameType = model.getGameType() == null ? "" : model.getGameType();
                    if (gameType.equalsIgnoreCase("Fantasy Cricket")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.fantasy_img));
                    } else if (gameType.equalsIgnoreCase("Rummy")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.rummy_img));
                    } else if (gameType.equalsIgnoreCase("Callbreak")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.callbreak_img));
                    } else if (gameType.equalsIgnoreCase("ludo")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.ludo_img));
                    } else if (gameType.equalsIgnoreCase("Classic Ludo")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.img_classic_ludo));
                    } else if (gameType.equalsIgnoreCase("Quiz Guru")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.quiz_guru_icon));
                    } else if (gameType.contains("Poker")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.glpoker_img));
                    } else if (gameType.equalsIgnoreCase("Bingo")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.bingo_img));
                    } else if (gameType.equalsIgnoreCase("RWITC")) {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.img_rwitc));
                    } else {
                        userIcon.setImageDrawable(activity.getResources().getDrawable(Drawables.callbreak_img));
                    }

                    if (model.getGameType() != null) {
                        gameNameText.setText(String.valueOf(model.getGameType().substring(0, 1).toUpperCase()
                                + model.getGameType().substring(1).toLowerCase()));
                    }

                    if (String.valueOf(model.getmNumOfPlayers()) != null && !String.valueOf(model.getmNumOfPlayers()).equals("")) {
                        playersText.setText(String.valueOf(model.getmNumOfPlayers()));
                    }

                    if (String.valueOf(model.getBuyIn()) != null && !String.valueOf(model.getBuyIn()).equals("")) {
                        feeText.setText(String.valueOf(model.getBuyIn()));
                    }
                }

                historyItems.clear();
                // Adds one row per player. The null test in the loop condition means a missing
                // model produces an empty list instead of an exception.
                for (int a = 0; model != null && a < model.getmNumOfPlayers(); a++) {
                    historyItems.add(new GameHistroyDetails("Test gamer " + a, "2", "8.5", "₹2"));
                }

                setupRecyclerView();
            }
        }
    }

    /**
     * Builds a new adapter over historyItems on each call and sets a vertical linear layout
     * through AppHelpers. The fixed-size flag means item changes don't re-measure the list.
     * Nothing happens if the layout has no RecyclerView with that id.
     */
    public final void setupRecyclerView() {
        if (historyRecyclerView != null) {
            historyAdapter = new TransactionListAdapter(this, historyItems);
            historyRecyclerView.setHasFixedSize(true);
            AppHelpers.setLinearLayout(RecyclerView.VERTICAL, historyRecyclerView);
            historyRecyclerView.setAdapter(historyAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button has an action in this handler; it uses the standard back handling,
        // which finishes the screen.
        if (v == backButton) {
            onBackPressed();
        }
    }
}
