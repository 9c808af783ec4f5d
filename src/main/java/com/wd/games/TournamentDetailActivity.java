/*
 * Detail screen for a contest. It has three tabs (winnings, rules, leaderboard) and two sections
 * that expand and collapse. A join button opens a game lobby chosen by the to_open_pagetag extra,
 * which defaults to fantasy. Both lists start with empty adapters, and a BackgroundInitTask is
 * posted to run one second after onCreate. The tableType extra, when present, is forwarded when
 * joining ludo.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.ui2.LeaderboardAdapter;
import app.ui2.WinningsAdapter3;

import tasks.BackgroundInitTask;

public class TournamentDetailActivity extends AIOActivity implements View.OnClickListener {
    /**
     * Chooses the join target in onClick; it stays "fantasy" unless the launching intent supplies
     * to_open_pagetag.
     */
    private String openPageTag = "fantasy";

    TournamentDetailActivity activity;

    /**
     * Read from the tableType extra; the ludo join branch may overwrite it with "ninja".
     */
    public String tableType;

    /**
     * Sent as intent_from_activiy on every join intent. It names SpecialContestDetailsActivity
     * rather than this class.
     */
    private static final String sourceActivityName = SpecialContestDetailsActivity.class.getName();

    TextView termsText, winningsLabel,leaderboardLabel, rulesLabel;
    View backButtonView;
    ConstraintLayout bottomView, termsToggle, termsTopLayout, winningsCard,leaderboardCard, rulesCard;

    public ShimmerFrameLayout winningsShimmer;
    LinearLayoutManager linearLayoutManager;
    LinearLayout termsLayout;
    ConstraintLayout scoringSystemLayout;
    ImageView scoringIndicator, walletIcon, termsIndicator;
    Button joinButton;
    public RecyclerView winningsRecycler, leaderboardRecycler;
    WinningsAdapter3 winningsAdapter;
    LeaderboardAdapter leaderboardAdapter;

    public TournamentDetailActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All findViewById calls below depend on this layout being set first.
        setContentView(R.layout.activity_tournament_detail);



        activity = TournamentDetailActivity.this;

        if (getIntent().hasExtra("selected_contest_id")) {
            int contestId = getIntent().getExtras().getInt("selected_contest_id");
        }
        if (getIntent().hasExtra("to_open_pagetag")) {
            openPageTag = getIntent().getExtras().getString("to_open_pagetag");
        }
        if (getIntent().hasExtra("tableType")) {
            tableType = getIntent().getExtras().getString("tableType");
        }

        winningsLabel = findViewById(R.id.label_winnings);
        leaderboardLabel = findViewById(R.id.label_leaderboard);
        leaderboardRecycler = findViewById(R.id.leaderboard_recyclerview);
        rulesLabel = findViewById(R.id.label_rules);
        backButtonView = findViewById(R.id.btn_back_bg);
        winningsCard = findViewById(R.id.winnings_cardview);
        rulesCard = findViewById(R.id.rules_cardview);
        leaderboardCard=findViewById(R.id.leaderboard_cardview);

        scoringIndicator = findViewById(R.id.imvw_scoring_indicator);
        termsIndicator = findViewById(R.id.terms_and_conditions_indicator);
        termsToggle = findViewById(R.id.top_layout);
        termsTopLayout = findViewById(R.id.terms_top_layout);
        scoringSystemLayout = findViewById(R.id.scoring_system_layout);
        termsLayout = findViewById(R.id.terms_and_conditions_layout);
        bottomView = findViewById(R.id.bottomView);
        ConstraintLayout bottomLayout = findViewById(R.id.bottom_layout2);
        bottomLayout.setVisibility(View.GONE);

        walletIcon = findViewById(R.id.img_wallet);
        walletIcon.setOnClickListener(this);

        // set onclick listeners
        leaderboardLabel.setOnClickListener(this);
        winningsLabel.setOnClickListener(this);
        rulesLabel.setOnClickListener(this);
        backButtonView.setOnClickListener(this);
        winningsCard.setOnClickListener(this);
        rulesCard.setOnClickListener(this);
        leaderboardCard.setOnClickListener(this);
        termsToggle.setOnClickListener(this);
        termsTopLayout.setOnClickListener(this);


        termsText = findViewById(R.id.txt_terms_list);
        // The single-argument Html.fromHtml renders the terms string resource with its markup.
        Spanned spanned = Html.fromHtml(getString(R.string.terms_And_conditions_list));
        termsText.setText(spanned);
        joinButton = findViewById(R.id.btn_join_contest);
        joinButton.setOnClickListener(this);

        winningsShimmer = findViewById(R.id.winningsShimmerLayout);
        winningsRecycler = findViewById(R.id.winnings_recyclerview);

        // Starts empty; nothing in this class adds items to it.
        winningsAdapter = new WinningsAdapter3();
        ArrayList<String> testList = new ArrayList<>();

        winningsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, winningsRecycler);
        // setting the adapter
        winningsRecycler.setAdapter(winningsAdapter);

        // Handler() binds to the looper of the current thread, which is the main thread during
        // onCreate, so the task runs there after a 1000 ms delay.
        Runnable myRunnable = new BackgroundInitTask(this, 14);
        Handler mHandler = new Handler();
        int delay = 1000; // 1 second
        mHandler.postDelayed(myRunnable, delay);

        leaderboardAdapter = new LeaderboardAdapter();
        new ArrayList<>();

        // setting the adapter
        linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false
        );
        // Orientation 1 is LinearLayoutManager.VERTICAL, the same value already given to the
        // constructor.
        linearLayoutManager.setOrientation(1);
        leaderboardRecycler.setLayoutManager(linearLayoutManager);
        leaderboardRecycler.setHasFixedSize(true);
        leaderboardRecycler.setAdapter(leaderboardAdapter);

    }

    /**
     * Positions 0, 1 and 2 map to the winnings, rules and leaderboard labels; only the chosen one
     * is highlighted.
     */
    private void selectTab(int position) {
        TextView[] tabsMenu = new TextView[3];
        tabsMenu[0] = winningsLabel;
        tabsMenu[1] = rulesLabel;
        tabsMenu[2] = leaderboardLabel;
        for (int i = 0; i < tabsMenu.length; i++) {
            if (i == position) {
                tabsMenu[i].setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_blue_bg));
                tabsMenu[i].setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            } else {
                tabsMenu[i].setBackground(null);
                tabsMenu[i].setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Each tab branch shows exactly one of the three cards and hides the other two.
     */
    public void onClick(View v) {
        if (v == backButtonView) {
            onBackPressed();
        } else if (v == winningsLabel) {
            selectTab(0);
            // view 1
            winningsCard.setVisibility(View.VISIBLE);
            rulesCard.setVisibility(View.GONE);
            leaderboardCard.setVisibility(View.GONE);
        } else if (v == rulesLabel) {
            selectTab(1);
            leaderboardCard.setVisibility(View.GONE);
            // view 2
            winningsCard.setVisibility(View.GONE);
            rulesCard.setVisibility(View.VISIBLE);
        } else if (v == leaderboardLabel) {
            selectTab(2);
            leaderboardCard.setVisibility(View.VISIBLE);
            winningsCard.setVisibility(View.GONE);
            rulesCard.setVisibility(View.GONE);
        } else if (v == termsToggle) {
            // The arrow points down while the section is open and up while it is closed; each tap
            // flips both the section and the arrow.
            if (scoringSystemLayout.getVisibility() == View.GONE) {
                scoringIndicator.setImageResource(R.drawable.ic_arrow_down_24px);
                scoringSystemLayout.setVisibility(View.VISIBLE);
            } else {
                scoringIndicator.setImageResource(R.drawable.ic_arrow_up_24px);
                scoringSystemLayout.setVisibility(View.GONE);
            }
        } else if (v == termsTopLayout) {
            if (termsLayout.getVisibility() == View.GONE) {
                termsIndicator.setImageResource(R.drawable.ic_arrow_down_24px);
                termsLayout.setVisibility(View.VISIBLE);
            } else {
                termsIndicator.setImageResource(R.drawable.ic_arrow_up_24px);
                termsLayout.setVisibility(View.GONE);
            }
        } else if (v == joinButton) {
            // Stays null for any page tag not listed below, in which case the join tap does
            // nothing.
            Intent intent = null;
            if (openPageTag.equalsIgnoreCase("fantasy")) {
                intent = new Intent(TournamentDetailActivity.this, FantasyMatchesActivity.class);
            } else if (openPageTag.equalsIgnoreCase("rummy")) {
                intent = new Intent(TournamentDetailActivity.this, RummyLobbyActivity.class);
            } else if (openPageTag.equalsIgnoreCase("callbreak")) {
                intent = new Intent(TournamentDetailActivity.this, CallbreakActivity.class);
            } else if (openPageTag.equalsIgnoreCase("ludo")) {
                intent = new Intent(TournamentDetailActivity.this, LudoActivity.class);
                // Only "classic" keeps its table type. Any other value, including a missing one,
                // is replaced by "ninja" and launched as Brainy Ludo.
                if(tableType != null && tableType.equalsIgnoreCase("classic")) {
                    intent.putExtra("aio_gamelaunchname", "Classic Ludo");
                }else{
                    tableType = "ninja";
                    intent.putExtra("aio_gamelaunchname", "Brainy Ludo");
                }
                intent.putExtra("tableType", tableType);
            }
            else if(openPageTag.equalsIgnoreCase("snakesladders")) {
                intent=new Intent(TournamentDetailActivity.this, GamesLobbyActivity.class);
                intent.putExtra("aio_gamelaunchname", "Snakes and Ladders");
                intent.putExtra("aio_launch_in_game_type", "snakesladders");
            }
            if (intent != null) {
                // If the target activity is already in the task, CLEAR_TOP with SINGLE_TOP removes
                // the screens above it and delivers the intent to that instance instead of
                // creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("intent_from_activiy", sourceActivityName);
                AIOApplication.startActivityWithoutAnimation(activity, intent);
            }
        } else if (v == walletIcon) {
            // Wallet intent
            Intent walletIntent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, walletIntent);
        }
    }
}
