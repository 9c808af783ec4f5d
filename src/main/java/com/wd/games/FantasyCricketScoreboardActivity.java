/*
 * Shows the cricket scoreboard for one match. onCreate reads the match id and title, binds the
 * header, tab and pager views, and sends one match-details request through
 * FantasyScoreboardCallback. The per-innings helpers read runs, overs, fall of wickets and the
 * batting team from matchDetails. The team helpers look up a team's name, short name or icon by
 * key, giving empty values when nothing matches. Two tab labels drive a two-page ViewPager, and
 * the scoreboard button either opens the all-innings screen or closes this one, depending on its
 * label.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.Scoreboard;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.FantasyScoreboardCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;

import app.delegate.TaggedDelegate;

import retrofit2.Call;

public class FantasyCricketScoreboardActivity extends AIOActivity implements View.OnClickListener {
    public View scoreboardPlaceholder;
    public ShimmerFrameLayout shimmerLayout;
    public ShimmerFrameLayout headerShimmerLayout;
    public View scoreCard;
    public ViewPager teamScoreboardPager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView viewScoreboardButton;
    public TextView matchHeadingText;
    public TextView fullTeamNameText;
    public TextView fullTeamNameTwoText;
    public TextView teamNameText;
    public TextView teamNameTwoText;
    public TextView teamOneOversText;
    public TextView teamTwoOversText;
    public TextView matchResultText;
    public TextView teamOneScoreText;
    public TextView teamTwoScoreText;
    public TextView tabOne;
    public TextView tabTwo;
    public ImageView teamOneImage;
    public ImageView teamTwoImage;
    public TextView statusText;
    public int matchId;
    public FantasyGetMatchDetailsResponseData matchDetails;
    public String pendingText;
    public FantasyCricketScoreboardActivity activity;
    public View backButton;
    /**
     * Stays empty when no title extra arrives, and is passed unchanged to the all-innings screen.
     */
    public String matchTitle = "";
    public String subtitle = "";

    /**
     * Builds a new list from the values of the scoreboard's fall-of-wickets map, in that map's
     * iteration order. Missing data or an out-of-range position gives an empty list.
     */
    public final List getFallOfWickets(int position) {
        FantasyGetMatchDetailsResponseData data = matchDetails;
        if (data != null && data.getmScoreboardList() != null && matchDetails.getmScoreboardList().size() > position) {
            Map map = ((Scoreboard) matchDetails.getmScoreboardList().get(position)).getmFallOfWickets();
            return new ArrayList<>(map.values());
        }
        return new ArrayList<>();
    }

    /**
     * Counts innings per team from the innings order, rounding up for an odd count: 3 entries give
     * 1 + 1 = 2, 4 give 2, and 5 give 2 + 1 = 3. An order with two or fewer entries, or none at
     * all, returns 0. It expects matchDetails to be set already.
     */
    public final int getInningsCount() {
        return matchDetails.getmInningsOrder() != null && matchDetails.getmInningsOrder().size() > 2
                ? matchDetails.getmInningsOrder().size() % 2 == 0 ? matchDetails.getmInningsOrder().size() / 2
                : Math.round(matchDetails.getmInningsOrder().size() / 2) + matchDetails.getmInningsOrder().size() % 2
                : 0;
    }

    // Team key batting in the given innings; falls back to alternating the two teams.
    public final String getBattingTeamKey(int inningsIndex) {
        // Needs at least two entries in the fantasy team list, which are read as team one and team
        // two.
        String teamOneKey = ((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails.getmFantasyTeamList().get(0))
                .getmTeamKey();
        String teamTwoKey = ((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails.getmFantasyTeamList().get(1))
                .getmTeamKey();
        List<FantasyGetMatchDetailsResponseData.InningsOrder> list = new ArrayList<>();
        if (matchDetails.getmInningsOrder() != null) {
            list = matchDetails.getmInningsOrder();
        }
        // An innings-order entry at the index, when present, always decides the result.
        if (list.size() > inningsIndex && list.get(inningsIndex) != null) {
            return list.get(inningsIndex).getmKey();
        }
        // Otherwise it picks the team that did not bat in the previous recorded innings. Example:
        // with one entry whose key equals team one's key (compared ignoring case), index 1 returns
        // team two; any other previous key returns team one.
        if (inningsIndex != 0) {
            int size = list.size();
            int previousIndex = inningsIndex - 1;
            if (size > previousIndex && list.get(previousIndex) != null) {
                String previousKey = list.get(previousIndex).getmKey();
                if (teamOneKey != null && teamOneKey.equalsIgnoreCase(previousKey)) {
                    return teamTwoKey;
                }
                return teamOneKey;
            }
        }
        // With no usable entry at or just before the index, index 0 gives team one, index 1 gives
        // team two, and any higher index gives an empty string; for example, index 2 on an empty
        // order.
        if (inningsIndex == 0) {
            return teamOneKey;
        }
        if (inningsIndex == 1) {
            return teamTwoKey;
        }
        return "";
    }

    /**
     * Shows both shimmer placeholders and hides the score card while keeping its space, then
     * enqueues the match-details request for matchId. It sets visibility first, so it needs the
     * views that onCreate binds.
     */
    public final void loadScoreboardApiCall() {
        headerShimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.VISIBLE);
        scoreCard.setVisibility(View.INVISIBLE);
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String userToken = AIOApplication.getUserToken(activity);
        Call call = AIOApplication.getMatchDetailsCall(matchId, apiKey, userToken);
        AppLogger.log("com.wd.games.FantasyCricketScoreboardActivity", call.request().url().toString());
        call.enqueue(new FantasyScoreboardCallback(this, activity));
    }

    /**
     * Returns the runs of the scoreboard entry at position, or 0 when the list is missing or too
     * short; matchDetails itself must be non-null.
     */
    public final int getRuns(int position) {
        if (matchDetails.getmScoreboardList() != null && matchDetails.getmScoreboardList().size() > position) {
            return ((Scoreboard) matchDetails.getmScoreboardList().get(position)).getmScore().getmRuns();
        }
        return 0;
    }

    /**
     * Returns the icon of the first team whose key matches, ignoring case. A null key, missing
     * team data or no match returns an empty string.
     */
    public final String getTeamIcon(String teamKey) {
        FantasyGetMatchDetailsResponseData data = matchDetails;
        if (data != null && data.getmFantasyTeamList() != null) {
            for (int i = 0; i < matchDetails.getmFantasyTeamList().size(); i++) {
                if (teamKey != null
                        && teamKey.equalsIgnoreCase(((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails
                        .getmFantasyTeamList().get(i)).getmTeamKey())) {
                    return ((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails.getmFantasyTeamList().get(i))
                            .getmIconUrl();
                }
            }
        }
        return "";
    }

    /**
     * Same case-insensitive lookup as getTeamIcon, but returns the team's full name.
     */
    public final String getTeamName(String teamKey) {
        FantasyGetMatchDetailsResponseData data = matchDetails;
        if (data != null && data.getmFantasyTeamList() != null) {
            for (int i = 0; i < matchDetails.getmFantasyTeamList().size(); i++) {
                if (teamKey != null
                        && teamKey.equalsIgnoreCase(((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails
                        .getmFantasyTeamList().get(i)).getmTeamKey())) {
                    return ((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails.getmFantasyTeamList().get(i))
                            .getmName();
                }
            }
        }
        return "";
    }

    // Overs in "overs.balls" form.
    public final String getOversCount(int position) {
        // When the ball count is an integer, 125 balls give 20 complete overs and 5 balls, shown
        // as "20.5". A missing or too-short scoreboard list returns "0".
        if (matchDetails.getmScoreboardList() != null && matchDetails.getmScoreboardList().size() > position) {
            return Math.round(((Scoreboard) matchDetails.getmScoreboardList().get(position)).getmScore().getmBalls() / 6)
                    + "." + ((Scoreboard) matchDetails.getmScoreboardList().get(position)).getmScore().getmBalls() % 6;
        }
        return "0";
    }

    /**
     * Same case-insensitive lookup as getTeamIcon, but returns the team's short name.
     */
    public final String getTeamShortName(String teamKey) {
        FantasyGetMatchDetailsResponseData data = matchDetails;
        if (data != null && data.getmFantasyTeamList() != null) {
            for (int i = 0; i < matchDetails.getmFantasyTeamList().size(); i++) {
                if (teamKey != null
                        && teamKey.equalsIgnoreCase(((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails
                        .getmFantasyTeamList().get(i)).getmTeamKey())) {
                    return ((FantasyGetMatchDetailsResponseData.FantasyTeam) matchDetails.getmFantasyTeamList().get(i))
                            .getmShortname();
                }
            }
        }
        return "";
    }

    /**
     * Styles the tab at selectedIndex as selected and the other as unselected; any index other
     * than 0 or 1 leaves both unselected. It only restyles the labels and does not move the pager.
     */
    public final void selectTab(int selectedIndex) {
        TextView[] tabs = new TextView[2];
        TextView firstTab = tabOne;
        int i = 0;
        tabs[0] = firstTab;
        tabs[1] = tabTwo;
        for (; i < 2; i++) {
            if (i == selectedIndex) {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(activity.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                tabs[i].setTextColor(activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else {
            TextView scoreboardButton = viewScoreboardButton;
            // The clicked view is matched by identity. A tab tap moves the pager and restyles the
            // tabs together, so the two stay in step.
            if (view != scoreboardButton && view != scoreboardPlaceholder) {
                if (view == tabOne) {
                    teamScoreboardPager.setCurrentItem(0);
                    selectTab(0);
                } else if (view == tabTwo) {
                    teamScoreboardPager.setCurrentItem(1);
                    selectTab(1);
                }
            } else if (scoreboardButton.getText().toString()
                    .equalsIgnoreCase(activity.getResources().getString(StringResources.view_all_innings))) {
                // The button's label decides the action. Only when it reads the view-all-innings
                // text, ignoring case, does a tap open the all-innings screen with this match's id
                // and title. With the close text that onCreate sets, the tap goes to
                // onBackPressed.
                Intent intent = new Intent(activity, FantasyCricketScoreboardAllInningsActivity.class);
                intent.putExtra("selected_match_id", matchId);
                intent.putExtra("selected_match_title", matchTitle);
                AIOApplication.launchActivity(activity, intent);
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fantasycricketscoreboard);
        activity = this;
        if (getIntent().hasExtra("selected_match_id")) {
            // Only an int extra is read here. Bundle.getInt returns 0 when the id was stored as
            // another type, which leaves matchId at 0.
            matchId = getIntent().getExtras().getInt("selected_match_id");
        }
        if (getIntent().hasExtra("selected_match_title")) {
            matchTitle = getIntent().getExtras().getString("selected_match_title");
        }
        backButton = findViewById(ViewIds.btn_back);
        viewScoreboardButton = (TextView) findViewById(ViewIds.btn_viewscoreboard);
        scoreboardPlaceholder = findViewById(ViewIds.view_scoreboard_ph);
        // The button starts with the close text, so at first both it and the placeholder act as a
        // back action.
        viewScoreboardButton.setText(activity.getResources().getString(StringResources.close));
        matchHeadingText = (TextView) findViewById(ViewIds.txt_matchheading);
        teamOneImage = (ImageView) findViewById(ViewIds.img_team_one);
        teamTwoImage = (ImageView) findViewById(ViewIds.img_team_two);
        fullTeamNameText = (TextView) findViewById(ViewIds.txt_fullteamname);
        fullTeamNameTwoText = (TextView) findViewById(ViewIds.txt_fullteamname_two);
        teamNameText = (TextView) findViewById(ViewIds.txt_teamname);
        teamNameTwoText = (TextView) findViewById(ViewIds.txt_teamname_two);
        matchResultText = (TextView) findViewById(ViewIds.txt_mymatchresult);
        teamOneScoreText = (TextView) findViewById(ViewIds.txt_teamonescore);
        teamTwoScoreText = (TextView) findViewById(ViewIds.txt_teamtwoscore);
        teamOneOversText = (TextView) findViewById(ViewIds.txt_teamoneovers);
        teamTwoOversText = (TextView) findViewById(ViewIds.txt_teamtwoovers);
        teamOneOversText.setVisibility(View.VISIBLE);
        teamTwoOversText.setVisibility(View.VISIBLE);
        statusText = (TextView) findViewById(ViewIds.btn_status);
        shimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout);
        headerShimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout_header);
        scoreCard = findViewById(ViewIds.score_card);
        teamScoreboardPager = (ViewPager) findViewById(ViewIds.team_scoreboard_viewpager);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.swiperefresh);
        LinearLayout tabsLayout = (LinearLayout) findViewById(ViewIds.team_scoreboard_sliding_tabs);
        tabOne = (TextView) findViewById(ViewIds.tab_one);
        tabTwo = (TextView) findViewById(ViewIds.tab_two);
        backButton.setOnClickListener(this);
        scoreboardPlaceholder.setOnClickListener(this);
        viewScoreboardButton.setOnClickListener(this);
        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new TaggedDelegate(this, 27));
        // The request goes out last, because loadScoreboardApiCall sets visibility on the shimmer
        // layouts and score card bound above.
        loadScoreboardApiCall();
    }
}
