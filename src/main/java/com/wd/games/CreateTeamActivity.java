/*
 * Builds an eleven-player fantasy team from one match's roster, where each player has a role of
 * keeper, batsman, bowler or all-rounder. onCreate binds the views, locks the role tabs, shows a
 * shimmer placeholder and queues a Retrofit request for the match details; the response goes to
 * CreateTeamCallback, which receives this activity. getPlayersByRole reads allPlayers, and
 * addPlayer updates the shared selection state (role counts, per-side counts, credits left) and
 * refreshes the header, slot indicators and tab labels. On Continue, onClick checks that state
 * against the squad rules, then passes the picks on through AIOApplication.selectedTeamPlayers and
 * intent extras. Team Preview passes the picks the same way but applies no checks.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.TeamJoinParcelableData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.CustomSwipeviewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.callbacks.CreateTeamCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.PlayerCreditComparator;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import retrofit2.Call;

import app.ui2.ContestMarker;
import app.ui2.MatchPagerAdapter;

import app.storage.prefs.ProgressDialog2;

public class CreateTeamActivity extends AIOActivity implements View.OnClickListener, ContestMarker {

    public static final int DEFAULT_INDEX = 0;
    public View backButton;
    public Button continueButton;
    public Button teamPreviewButton;
    /**
     * One indicator image per squad slot. onCreate copies them in order into indicatorImages, so
     * slot n sits at list index n - 1.
     */
    public ImageView oneSelectedIndicatorImage, twoSelectedIndicatorImage, threeSelectedIndicatorImage,
            fourSelectedIndicatorImage, fiveSelectedIndicatorImage, sixSelectedIndicatorImage,
            sevenSelectedIndicatorImage, eightSelectedIndicatorImage, nineSelectedIndicatorImage, tenSelectedIndicatorImage,
            elevenSelectedIndicatorImage;
    public TextView oneSelectedIndicatorText, twoSelectedIndicatorText, threeSelectedIndicatorText,
            fourSelectedIndicatorText, fiveSelectedIndicatorText, sixSelectedIndicatorText, sevenSelectedIndicatorText,
            eightSelectedIndicatorText, nineSelectedIndicatorText, tenSelectedIndicatorText, elevenSelectedIndicatorText;
    /**
     * Raw list of the eleven slot ImageViews in slot order, filled in onCreate.
     * updateSelectionIndicators reads indexes 0 to 10, so all eleven entries must be present
     * before that method runs.
     */
    public final ArrayList indicatorImages = new ArrayList();
    /**
     * Slot label TextViews, kept in the same order as indicatorImages so that the same index
     * styles an image and its label together.
     */
    public final ArrayList indicatorLabels = new ArrayList();

    public TextView totalPlayersText, creditsLeftText, teamOnePlayersText, teamTwoPlayersText;
    public TextView teamOneNameText, teamTwoNameText, registerClosesTimerText, errorMessageText;
    /**
     * Full roster of FantasyPlayer objects for the match. It starts empty, so getPlayersByRole
     * returns empty lists until it is filled.
     */
    public final ArrayList allPlayers = new ArrayList();
    public TextView allRounderTab, bowlerTab, batsmanTab, keeperTab;
    /**
     * Only addPlayer changes these counters, and it only increments them. teamOneCount counts
     * players whose team key matches the first team in the match details; every other player goes
     * into teamTwoCount.
     */
    public int batsmanCount = 0, bowlerCount = 0, allRounderCount = 0, keeperCount = 0, teamOneCount = 0, teamTwoCount = 0;
    /**
     * Credit budget of 100, reduced by each added player's credit value. It can drop below zero,
     * and Continue then rejects the team. For example, picks worth 9.5 and 8.0 leave 82.5.
     */
    public double creditsLeft = 100.0;
    /**
     * Current picks in the order they were added. Its size drives the filled slot indicators and
     * the total-players text.
     */
    public final ArrayList selectedPlayers = new ArrayList();
    /**
     * Set to this in onCreate and used as the Context for resources, toasts and intents, so it is
     * null before onCreate runs.
     */
    public CreateTeamActivity activity;
    public ImageView teamOneImage, teamTwoImage;
    public String selectedTeamA;
    public CustomSwipeviewPager viewPager;
    public MatchPagerAdapter pagerAdapter;
    /**
     * Read from the "selected_match_id" extra and left at 0 if that extra is absent. The
     * match-details request uses it either way.
     */
    public int matchId;
    /**
     * Both ids are read from extras in onCreate and are forwarded on Continue only when the
     * incoming intent carried them.
     */
    public int contestId, runningContestId;
    /**
     * addPlayer reads the first team of this object and Continue reads its start timestamp, so it
     * must be set before either runs.
     */
    public FantasyGetMatchDetailsResponseData matchDetails;
    /**
     * While true, clicks on the role tabs are ignored, and neither the pager page nor the tab
     * styling changes.
     */
    public boolean tabsLocked = false;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Cancelled in onDestroy when non-null, so that no ticks arrive after the screen is gone.
     */
    public CountDownTimer countDownTimer;

    /**
     * Returns a new list holding the players of one role: 0 keeper, 1 batsman, 2 bowler, 3
     * all_rounder. Roles are matched case-insensitively. Players with a null or unrecognised role
     * are skipped, and any other role code yields an empty list.
     */
    public final ArrayList getPlayersByRole(int role) {
        ArrayList players = new ArrayList();
        Iterator iterator = this.allPlayers.iterator();
        while(iterator.hasNext()) {
            FantasyGetMatchDetailsResponseData.FantasyPlayer player = (FantasyGetMatchDetailsResponseData.FantasyPlayer)iterator.next();
            if (role == 0) {
                if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("keeper")) {
                    players.add(player);
                }
            } else if (role == 1) {
                if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("batsman")) {
                    players.add(player);
                }
            } else if (role == 2) {
                if (player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("bowler")) {
                    players.add(player);
                }
            } else if (role == 3 && player.getmSeasonalRole() != null && player.getmSeasonalRole().equalsIgnoreCase("all_rounder")) {
                players.add(player);
            }
        }
        // Only the new list is sorted, by PlayerCreditComparator; allPlayers keeps its original
        // order.
        Collections.sort(players, new PlayerCreditComparator());
        return players;
    }

    /**
     * Slots 1 to selectedCount get the filled circle and a white label, and the rest get the light
     * circle and a grey label. For example, a count of 3 fills slots 1 to 3 and dims slots 4 to
     * 11. The loop always stops at slot 11, so a count above 11 fills every slot, and a count of 0
     * or less dims them all.
     */
    public final void updateSelectionIndicators(int selectedCount) {
        for(int i = 1; i <= 11; ++i) {
            if (i <= selectedCount) {
                ((ImageView)this.indicatorImages.get(i - 1)).setImageResource(DrawableRes.red_circle);
                ((TextView)this.indicatorLabels.get(i - 1)).setTextColor(this.activity.getResources().getColor(ColorIds.white));
            } else {
                ((ImageView)this.indicatorImages.get(i - 1)).setImageResource(DrawableRes.light_red_circle);
                ((TextView)this.indicatorLabels.get(i - 1)).setTextColor(this.activity.getResources().getColor(ColorIds.txt_626262));
            }
        }
    }

    /**
     * Appends the player, bumps one role counter and one side counter, subtracts the player's
     * credits, then redraws the header. Neither the role ranges nor the eleven-player total is
     * enforced here; Continue in onClick checks them.
     */
    public final void addPlayer(FantasyGetMatchDetailsResponseData.FantasyPlayer mPlayerDetail) {
        this.selectedPlayers.add(mPlayerDetail);
        // A player with a null or unknown role raises no role counter but still counts toward a
        // side and against the credits.
        if (mPlayerDetail.getmSeasonalRole() != null && mPlayerDetail.getmSeasonalRole().equalsIgnoreCase("bowler")) {
            ++this.bowlerCount;
        } else if (mPlayerDetail.getmSeasonalRole() != null && mPlayerDetail.getmSeasonalRole().equalsIgnoreCase("batsman")) {
            ++this.batsmanCount;
        } else if (mPlayerDetail.getmSeasonalRole() != null && mPlayerDetail.getmSeasonalRole().equalsIgnoreCase("keeper")) {
            ++this.keeperCount;
        } else if (mPlayerDetail.getmSeasonalRole() != null && mPlayerDetail.getmSeasonalRole().equalsIgnoreCase("all_rounder")) {
            ++this.allRounderCount;
        }

        // The side is found by comparing the player's team key, case-insensitively, with the key
        // of the first entry in the match's team list. A null key or any other key counts as team
        // two.
        if (mPlayerDetail.getmTeamKey() != null && mPlayerDetail.getmTeamKey().equalsIgnoreCase(((FantasyGetMatchDetailsResponseData.FantasyTeam)this.matchDetails.getmFantasyTeamList().get(0)).getmTeamKey())) {
            ++this.teamOneCount;
        } else {
            ++this.teamTwoCount;
        }

        this.creditsLeft -= mPlayerDetail.getmCreditValue();
        // Uses the list size after the append, so the newly added player's slot is already filled.
        this.updateSelectionIndicators(this.selectedPlayers.size());
        this.totalPlayersText.setText(String.valueOf(this.selectedPlayers.size()));
        // String.valueOf on a double always shows a decimal part, so 82.5 displays as "82.5" and
        // 100 as "100.0".
        this.creditsLeftText.setText(String.valueOf(this.creditsLeft));
        this.teamOnePlayersText.setText(String.valueOf(this.teamOneCount));
        this.teamTwoPlayersText.setText(String.valueOf(this.teamTwoCount));
        // Tab counts are redrawn only once pagerAdapter has been set.
        if (this.pagerAdapter != null) {
            this.populateTabLabels();
        }
    }

    /**
     * Styles one tab as selected and the other three as unselected. The index order is keeper,
     * batsman, all-rounder, bowler, matching the pager pages used in onClick. An index outside 0
     * to 3 leaves all four tabs unselected.
     */
    public final void selectTab(int index) {
        TextView[] tabList = new TextView[]{this.keeperTab, this.batsmanTab, this.allRounderTab, this.bowlerTab};
        for(int i = 0; i < 4; ++i) {
            if (i == index) {
                tabList[i].setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                tabList[i].setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabList[i].setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                tabList[i].setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Fills each tab's format-string resource with that role's current count. It runs once from
     * onCreate, when every count is zero, and again after each addPlayer once pagerAdapter exists.
     */
    public final void populateTabLabels() {
        String formatString = this.getResources().getString(StringResources.wicketkeeper_tabname);
        String finalString = String.format(formatString, this.keeperCount);
        this.keeperTab.setText(finalString);
        formatString = this.getResources().getString(StringResources.batsman_tabname);
        finalString = String.format(formatString, this.batsmanCount);
        this.batsmanTab.setText(finalString);
        formatString = this.getResources().getString(StringResources.allrounder_tabname);
        finalString = String.format(formatString, this.allRounderCount);
        this.allRounderTab.setText(finalString);
        formatString = this.getResources().getString(StringResources.bowlers_tabname);
        finalString = String.format(formatString, this.bowlerCount);
        this.bowlerTab.setText(finalString);
    }

    /**
     * One listener serves the back button, Continue, Team Preview and the four role tabs, and it
     * picks the branch by comparing view identity.
     */
    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            onBackPressed();
        } else if (v == this.continueButton) {
            // First check: exactly eleven players and credits not below zero. For example, eleven
            // players with -0.5 credits left fail here and show the review_team toast.
            if (this.selectedPlayers.size() == 11 && this.creditsLeft >= 0.0) {
                // The role ranges are checked in this order: keeper 1 to 4, batsman 3 to 6, bowler
                // 3 to 6, all-rounder 1 to 4. The first range that fails picks the toast. A split
                // of 1, 4, 4 and 2 passes every range.
                if (this.keeperCount >= 1 && this.keeperCount <= 4) {
                    if (this.batsmanCount >= 3 && this.batsmanCount <= 6) {
                        if (this.bowlerCount >= 3 && this.bowlerCount <= 6) {
                            if (this.allRounderCount >= 1 && this.allRounderCount <= 4) {
                                // With eleven players, an 8-to-3 split between the sides is
                                // rejected and a 7-to-4 split passes.
                                if (this.teamOneCount > 7 || this.teamTwoCount > 7) {
                                    Toast.makeText(this.activity, this.activity.getResources().getString(StringResources.max_team_players_exceed), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The selected team is handed to the next screen through the application
                                if (AIOApplication.selectedTeamPlayers.size() > 0) {
                                    // Clearing before addAll leaves the shared list holding
                                    // exactly the current picks, with nothing left from an earlier
                                    // screen.
                                    AIOApplication.selectedTeamPlayers.clear();
                                }

                                AIOApplication.selectedTeamPlayers.addAll(this.selectedPlayers);
                                Intent intent = new Intent(this.activity, SelectCapNdViceCapActivity.class);
                                intent.putExtra("selected_team_a", this.selectedTeamA);
                                intent.putExtra("selected_match_id", this.matchId);
                                // Each optional extra is copied only when the incoming intent has
                                // it, so the next screen can tell a missing value from a default
                                // of 0 or null.
                                if (this.getIntent().hasExtra("selected_match_title")) {
                                    intent.putExtra("selected_match_title", this.getIntent().getExtras().getString("selected_match_title"));
                                }
                                if (this.getIntent().hasExtra("selected_contest_id")) {
                                    // Forwards the field set in onCreate from this same extra, not
                                    // a fresh read of the extra.
                                    intent.putExtra("selected_contest_id", this.contestId);
                                }
                                if (this.getIntent().hasExtra("selected_running_contest_id")) {
                                    intent.putExtra("selected_running_contest_id", this.runningContestId);
                                }
                                if (this.getIntent().hasExtra("selected_contest_entry_fee")) {
                                    intent.putExtra("selected_contest_entry_fee", this.getIntent().getExtras().getInt("selected_contest_entry_fee"));
                                }
                                // Edit mode. The team name and id are read with getString and
                                // getInt, which give null and 0 when the extra is absent.
                                if (this.getIntent().hasExtra("is_edit_team")) {
                                    intent.putExtra("is_edit_team", this.getIntent().getExtras().getBoolean("is_edit_team"));
                                    intent.putExtra("edit_team_name", this.getIntent().getExtras().getString("edit_team_name"));
                                    intent.putExtra("edit_team_id", this.getIntent().getExtras().getInt("edit_team_id"));
                                    // A missing captain or vice-captain extra reads as 0, so it is
                                    // found only if a selected player has id 0.
                                    int captainId = this.getIntent().getExtras().getInt("selected_captain_id");
                                    int viceCaptainId = this.getIntent().getExtras().getInt("selected_vice_captain_id");
                                    boolean captainFound = false, viceCaptainFound = false;
                                    // Captain and vice-captain ids are checked against the current
                                    // selection, not against the full match roster. Each id is
                                    // forwarded only if it is found there.
                                    Iterator playerIterator = this.selectedPlayers.iterator();

                                    // A single pass checks both ids. A flag is only ever set to
                                    // true, so matching the same id more than once changes
                                    // nothing.
                                    while(playerIterator.hasNext()) {
                                        FantasyGetMatchDetailsResponseData.FantasyPlayer player = (FantasyGetMatchDetailsResponseData.FantasyPlayer)playerIterator.next();
                                        if (player.getmId() == captainId) {
                                            captainFound = true;
                                        }

                                        if (player.getmId() == viceCaptainId) {
                                            viceCaptainFound = true;
                                        }
                                    }

                                    // When the earlier captain is no longer among the picks, no
                                    // captain extra is sent at all.
                                    if (captainFound) {
                                        intent.putExtra("selected_captain_id", captainId);
                                    }

                                    if (viceCaptainFound) {
                                        intent.putExtra("selected_vice_captain_id", viceCaptainId);
                                    }
                                }

                                if (this.getIntent().hasExtra("selected_contest_max_bonus")) {
                                    intent.putExtra("selected_contest_max_bonus", this.getIntent().getExtras().getInt("selected_contest_max_bonus"));
                                }

                                // Reads the start timestamp from matchDetails, so the match
                                // details must already have loaded.
                                intent.putExtra("selected_match_timecountdown_title", this.matchDetails.getmStartDateTimestamp());
                                // Credits used are 100 minus the credits left. For example, 3.5
                                // left sends 96.5 used.
                                intent.putExtra("SELECTED_MATCH_PLAYERCREDITSUSED_TITLE", 100.0 - this.creditsLeft);
                                intent.putExtra("SELECTED_MATCH_PLAYERCREDITSREMAINING_TITLE", this.creditsLeft);
                                if (this.getIntent().hasExtra("selected_teamjoinparcelable_object")) {
                                    intent.putExtra("selected_teamjoinparcelable_object", (TeamJoinParcelableData)this.getIntent().getParcelableExtra("selected_teamjoinparcelable_object"));
                                }

                                if (this.getIntent().hasExtra("intent_from_activiy")) {
                                    intent.putExtra("intent_from_activiy", this.getIntent().getExtras().getString("intent_from_activiy"));
                                }

                                AIOApplication.launchActivity(this.activity, intent);
                            } else {
                                Toast.makeText(this.activity, this.activity.getResources().getString(StringResources.invalid_team_selected_error_all_rounders), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this.activity, this.activity.getResources().getString(StringResources.invalid_team_selected_error_bowlers), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.activity, this.activity.getResources().getString(StringResources.invalid_team_selected_error_batsman), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(StringResources.invalid_team_selected_error_keepers), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.activity, this.activity.getResources().getString(StringResources.review_team), Toast.LENGTH_SHORT).show();
            }
        } else if (v == this.teamPreviewButton) {
            // Preview refills the same shared list but checks neither the squad rules nor the
            // player count, so a partial team can be previewed.
            if (AIOApplication.selectedTeamPlayers.size() > 0) {
                AIOApplication.selectedTeamPlayers.clear();
            }

            AIOApplication.selectedTeamPlayers.addAll(this.selectedPlayers);
            Intent intent = new Intent(this.activity, TeamPreviewActivity.class);
            // Captain ids are forwarded exactly as received. Unlike Continue, preview does not
            // check them against the current picks.
            if (this.getIntent().hasExtra("selected_captain_id")) {
                intent.putExtra("selected_captain_id", this.getIntent().getExtras().getInt("selected_captain_id"));
            }

            if (this.getIntent().hasExtra("selected_vice_captain_id")) {
                intent.putExtra("selected_vice_captain_id", this.getIntent().getExtras().getInt("selected_vice_captain_id"));
            }

            intent.putExtra("selected_team_a", this.selectedTeamA);
            AIOApplication.launchActivity(this.activity, intent);
        } else if (v == this.keeperTab) {
            // The pager page and the tab styling change together, and only when the pager exists
            // and the tabs are not locked.
            if (this.viewPager != null && !this.tabsLocked) {
                this.viewPager.setCurrentItem(0);
                this.selectTab(0);
            }
        } else if (v == this.batsmanTab) {
            if (this.viewPager != null && !this.tabsLocked) {
                this.viewPager.setCurrentItem(1);
                this.selectTab(1);
            }
        } else if (v == this.allRounderTab) {
            if (this.viewPager != null && !this.tabsLocked) {
                this.viewPager.setCurrentItem(2);
                this.selectTab(2);
            }
        } else if (v == this.bowlerTab) {
            if (this.viewPager != null && !this.tabsLocked) {
                this.viewPager.setCurrentItem(3);
                this.selectTab(3);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_create_team);
        // The extras are read before the request is built, because the request uses matchId.
        if (this.getIntent().hasExtra("selected_match_id")) {
            this.matchId = this.getIntent().getExtras().getInt("selected_match_id");
        }

        if (this.getIntent().hasExtra("selected_contest_id")) {
            this.contestId = this.getIntent().getExtras().getInt("selected_contest_id");
        }

        if (this.getIntent().hasExtra("selected_running_contest_id")) {
            this.runningContestId = this.getIntent().getExtras().getInt("selected_running_contest_id");
        }

        this.activity = this;
        this.registerClosesTimerText = (TextView)this.findViewById(ViewIds.label_rgstr_closes_timer);
        this.errorMessageText = (TextView)this.findViewById(ViewIds.txt_errormsg);
        this.backButton = this.findViewById(ViewIds.btn_back);
        this.continueButton = (Button)this.findViewById(ViewIds.btn_continuecreateteam);
        this.teamPreviewButton = (Button)this.findViewById(ViewIds.btn_teampreview);
        this.totalPlayersText = (TextView)this.findViewById(ViewIds.txt_totalplayersselected);
        this.creditsLeftText = (TextView)this.findViewById(ViewIds.txt_creditsleft);
        this.teamOnePlayersText = (TextView)this.findViewById(ViewIds.txt_teamoneplayersselected);
        this.teamTwoPlayersText = (TextView)this.findViewById(ViewIds.txt_teamtwoplayersselected);
        this.teamOneNameText = (TextView)this.findViewById(ViewIds.txt_nameteamone);
        this.teamTwoNameText = (TextView)this.findViewById(ViewIds.txt_nameteamtwo);
        this.teamOneImage = (ImageView)this.findViewById(ViewIds.img_teamone);
        this.teamTwoImage = (ImageView)this.findViewById(ViewIds.img_teamtwo);
        this.allRounderTab = (TextView)this.findViewById(ViewIds.label_all);
        this.batsmanTab = (TextView)this.findViewById(ViewIds.label_bat);
        this.bowlerTab = (TextView)this.findViewById(ViewIds.label_bow);
        this.keeperTab = (TextView)this.findViewById(ViewIds.label_wk);
        // Fills the tab labels while every count is still zero, so the tabs show the formatted
        // text before any player is added.
        this.populateTabLabels();
        this.oneSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_oneplayer_selected_indicator);
        this.twoSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_twoplayer_selected_indicator);
        this.threeSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_threeplayer_selected_indicator);
        this.fourSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_fourplayer_selected_indicator);
        this.fiveSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_fiveplayer_selected_indicator);
        this.sixSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_sixplayer_selected_indicator);
        this.sevenSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_sevenplayer_selected_indicator);
        this.eightSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_eightplayer_selected_indicator);
        this.nineSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_nineplayer_selected_indicator);
        this.tenSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_tenplayer_selected_indicator);
        this.elevenSelectedIndicatorImage = (ImageView)this.findViewById(ViewIds.img_elevenplayer_selected_indicator);
        this.oneSelectedIndicatorText = (TextView)this.findViewById(ViewIds.oneplayer_selected_indicator);
        this.twoSelectedIndicatorText = (TextView)this.findViewById(ViewIds.twoplayer_selected_indicator);
        this.threeSelectedIndicatorText = (TextView)this.findViewById(ViewIds.threeplayer_selected_indicator);
        this.fourSelectedIndicatorText = (TextView)this.findViewById(ViewIds.fourplayer_selected_indicator);
        this.fiveSelectedIndicatorText = (TextView)this.findViewById(ViewIds.fiveplayer_selected_indicator);
        this.sixSelectedIndicatorText = (TextView)this.findViewById(ViewIds.sixplayer_selected_indicator);
        this.sevenSelectedIndicatorText = (TextView)this.findViewById(ViewIds.sevenplayer_selected_indicator);
        this.eightSelectedIndicatorText = (TextView)this.findViewById(ViewIds.eightplayer_selected_indicator);
        this.nineSelectedIndicatorText = (TextView)this.findViewById(ViewIds.nineplayer_selected_indicator);
        this.tenSelectedIndicatorText = (TextView)this.findViewById(ViewIds.tenplayer_selected_indicator);
        this.elevenSelectedIndicatorText = (TextView)this.findViewById(ViewIds.elevenplayer_selected_indicator);
        // The order of these adds sets the slot mapping that updateSelectionIndicators depends on.
        this.indicatorImages.add(this.oneSelectedIndicatorImage);
        this.indicatorImages.add(this.twoSelectedIndicatorImage);
        this.indicatorImages.add(this.threeSelectedIndicatorImage);
        this.indicatorImages.add(this.fourSelectedIndicatorImage);
        this.indicatorImages.add(this.fiveSelectedIndicatorImage);
        this.indicatorImages.add(this.sixSelectedIndicatorImage);
        this.indicatorImages.add(this.sevenSelectedIndicatorImage);
        this.indicatorImages.add(this.eightSelectedIndicatorImage);
        this.indicatorImages.add(this.nineSelectedIndicatorImage);
        this.indicatorImages.add(this.tenSelectedIndicatorImage);
        this.indicatorImages.add(this.elevenSelectedIndicatorImage);
        this.indicatorLabels.add(this.oneSelectedIndicatorText);
        this.indicatorLabels.add(this.twoSelectedIndicatorText);
        this.indicatorLabels.add(this.threeSelectedIndicatorText);
        this.indicatorLabels.add(this.fourSelectedIndicatorText);
        this.indicatorLabels.add(this.fiveSelectedIndicatorText);
        this.indicatorLabels.add(this.sixSelectedIndicatorText);
        this.indicatorLabels.add(this.sevenSelectedIndicatorText);
        this.indicatorLabels.add(this.eightSelectedIndicatorText);
        this.indicatorLabels.add(this.nineSelectedIndicatorText);
        this.indicatorLabels.add(this.tenSelectedIndicatorText);
        this.indicatorLabels.add(this.elevenSelectedIndicatorText);
        this.shimmerLayout = (ShimmerFrameLayout)this.findViewById(ViewIds.shimmerLayout);
        this.viewPager = (CustomSwipeviewPager)this.findViewById(ViewIds.createteam_viewpager);
        this.viewPager.swipeLocked = true;
        // A limit of 4 on each side of the current page keeps all four role pages in memory.
        this.viewPager.setOffscreenPageLimit(4);
        LinearLayout tabLayout = (LinearLayout)this.findViewById(ViewIds.createteam_sliding_tabs);
        this.backButton.setOnClickListener(this);
        this.teamPreviewButton.setOnClickListener(this);
        this.continueButton.setOnClickListener(this);
        this.batsmanTab.setOnClickListener(this);
        this.bowlerTab.setOnClickListener(this);
        this.allRounderTab.setOnClickListener(this);
        this.keeperTab.setOnClickListener(this);
        new ProgressDialog2(this.activity);
        // The shimmer placeholder is shown while the match details load.
        this.shimmerLayout.setVisibility(View.VISIBLE);
        // Tabs stay inactive until the match details have loaded
        this.tabsLocked = true;
        // The request carries the match id, an API key string resource and the cookies from
        // AIOApplication.
        String aoiServerApiKey = this.getResources().getString(StringResources.aoi_server_api_key);
        String cookies = AIOApplication.getCookies(this.activity);
        Call call = AIOApplication.getMatchDetails(this.matchId, aoiServerApiKey, cookies);
        AppLogger.log("com.wd.games.CreateTeamActivity", call.request().url().toString());
        // enqueue runs the request asynchronously and returns at once. The response is handled by
        // CreateTeamCallback, which receives this activity.
        call.enqueue(new CreateTeamCallback(this, this.activity));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, and any pending countdown is then cancelled.
        super.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
}
