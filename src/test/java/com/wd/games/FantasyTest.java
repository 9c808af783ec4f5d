/*
 * Drives the fantasy cricket screens end to end under Robolectric. Each test seeds the server
 * state held by AppDriver (users, saved teams, contest entries, and the match and contest maps),
 * launches one screen, taps through views found by ViewIds, and then checks both the texts shown
 * and how that state changed. setUp signs a user in by writing the app's preferences before any
 * screen starts, and tearDown stops the driver. tap hands control to app.follow() after the click,
 * while click only idles the main looper. List rows are scrolled into view before they are read,
 * because a RecyclerView binds holders only for positions it has laid out.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.callbacks.ViewIds;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Fantasy cricket through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the lists get room below the score cards
public class FantasyTest {
    private AppDriver app;
    /**
     * The signed-in account. Tests assert on its teams, contests and deposit after the app has
     * talked to the server, and team() and joined() also add to it directly.
     */
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876543210", "fan", "secret1");
        // A deposit of 500 covers a 25 fee, so the join test expects 475 left afterwards.
        user.deposit = 500;
        user.token = "tok-fan";
        // What sign-in stores: token, username and user id in the app's preferences.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        // putIntPref takes the value first and the key second, the reverse of putStringPref above.
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    // ---- helpers ----

    private void tap(int id) {
        View v = app.current.findViewById(id);
        // A missing id fails here with the id in the message, instead of as a NullPointerException
        // on the click.
        assertNotNull("view " + id, v);
        v.performClick();
        // app.follow() is used for taps whose effects (server calls, a new screen) must settle
        // before the test reads app.current.
        app.follow();
    }

    private void tap(View v) {
        v.performClick();
        app.follow();
    }

    /** A tap that asks nothing of the server: runs only what is due on the main thread. */
    private void click(View v) {
        v.performClick();
        // Runs only what is already queued on the main looper, so a click that would start network
        // work is not waited on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(app.current.findViewById(id));
    }

    /** The row at pos of the list, scrolled into view. */
    private View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // The 50 ms idle lets the scroll and the following layout pass run. Without it the holder
        // for a row that was off screen would still be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    /** The first row of the list that shows text. */
    private View rowWith(int listId, String text) {
        RecyclerView rv = app.current.findViewById(listId);
        // Each row is scrolled into view in turn. If none matches, the failure message lists every
        // row's texts.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            if (texts(r).contains(text)) return r;
        }
        throw new AssertionError("no row with " + text + " in " + rowsText(rv));
    }

    private String rowsText(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) b.append(texts(row(rv, i))).append('\n');
        return b.toString();
    }

    private static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view is skipped together with its whole subtree, so text the user
        // cannot see is never reported.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews, so their labels are collected too. Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The latest toast's message (the app's own toasts carry it in a custom view). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // The app's toasts carry their message in a custom view under ViewIds.textView1. A plain
        // toast with no such view falls back to the shadow's recorded text, and the method returns
        // null when no toast was shown.
        View v = t.getView() == null ? null : t.getView().findViewById(ViewIds.textView1);
        return v != null ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The view of the pager's page at pos, made current. */
    private View pagerPage(androidx.viewpager.widget.ViewPager pager, int pos) {
        // Passing false skips the smooth-scroll animation, so the page is current as soon as the
        // looper idles.
        pager.setCurrentItem(pos, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        androidx.fragment.app.FragmentPagerAdapter a = (androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter();
        // FragmentPagerAdapter tags each page fragment "android:switcher:" + pager id + ":" + item
        // id. The page is found by rebuilding that tag for pos.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager().getFragments())
            if (("android:switcher:" + pager.getId() + ":" + a.getItemId(pos)).equals(f.getTag())) return f.getView();
        throw new AssertionError("no page " + pos);
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    private int count(int listId) {
        return ((RecyclerView) app.current.findViewById(listId)).getAdapter().getItemCount();
    }

    private Intent match(int id) {
        // The countdown extra is in epoch seconds, set 86400 seconds (one day) ahead. The match
        // therefore has not started and the screen counts down from just under 24 hours.
        return new Intent(RuntimeEnvironment.getApplication(), ContestsForMatchActivity.class)
                .putExtra("selected_match_id", id).putExtra("selected_match_title", "AAA vs BBB")
                .putExtra("selected_match_timecountdown_title", System.currentTimeMillis() / 1000 + 86400);
    }

    private Intent createTeam(int matchId) {
        return new Intent(RuntimeEnvironment.getApplication(), CreateTeamActivity.class)
                .putExtra("selected_match_id", matchId).putExtra("selected_match_title", "AAA vs BBB");
    }

    /** Taps players on the create-team screen by name ("name#wk|bat|ar|bowl"), going to the role's tab first. */
    private void pick(String... names) {
        // tabs and pages run parallel to roles. For example, "Team B Player 7#ar" gives index 2,
        // so the label_all tab is clicked and the list is taken from SelectAllRounderFragment.
        List<String> roles = List.of("wk", "bat", "ar", "bowl");
        int[] tabs = {ViewIds.label_wk, ViewIds.label_bat, ViewIds.label_all, ViewIds.label_bow};
        String[] pages = {"SelectWicketKeepersFragment", "SelectBatsmanFragment", "SelectAllRounderFragment", "SelectBowlersFragment"};
        for (String name : names) {
            int role = roles.indexOf(name.substring(name.indexOf('#') + 1));
            click(tabs[role]);
            RecyclerView rv = null;
            // The role's list is found among the activity's fragments by class simple name. If no
            // page of that name is attached, rv stays null.
            for (androidx.fragment.app.Fragment f : ((CreateTeamActivity) app.current).getSupportFragmentManager().getFragments())
                if (f.getClass().getSimpleName().equals(pages[role])) rv = f.getView().findViewById(ViewIds.players_recyclerview);
            View r = null;
            for (int i = 0; i < rv.getAdapter().getItemCount() && r == null; i++)
                if (texts(row(rv, i)).contains(name.substring(0, name.indexOf('#')))) r = row(rv, i);
            assertNotNull(name, r);
            // Clicking a row that is already selected takes that player out again, which the
            // limits test relies on.
            click(r);
        }
    }

    /** A valid eleven of match 501: 7 of AAA and 4 of BBB, 1 WK, 4 BAT, 2 AR, 4 BOWL. */
    private static final String[] ELEVEN = {"Team A Player 1#wk", "Team A Player 3#bat", "Team A Player 4#bat", "Team A Player 5#bat",
            "Team B Player 3#bat", "Team A Player 7#ar", "Team B Player 7#ar", "Team A Player 9#bowl", "Team A Player 10#bowl",
            "Team B Player 9#bowl", "Team B Player 10#bowl"};

    // ---- Matches and a match's contests ----

    @Test
    public void matchListOpensContestsOfMatch() {
        app.launch(FantasyMatchesActivity.class, new Intent());
        View card = rowWith(ViewIds.upcoming_matches_recyclerview, "AAA");
        assertTrue(texts(card).contains("BBB"));
        // Completed matches are not listed as upcoming.
        assertFalse(app.texts().contains("EEE")); // the completed match is not upcoming
        tap(card.findViewById(ViewIds.layout_match));

        assertEquals(ContestsForMatchActivity.class, app.current.getClass());
        assertEquals("AAA vs BBB", text(ViewIds.txt_heading));
        // A regular expression is used because the minutes and seconds keep ticking between launch
        // and the check.
        assertTrue(text(ViewIds.time_duration), text(ViewIds.time_duration).matches("23h:\\d+m:\\d+s left"));
        assertTrue(rowsText(app.current.findViewById(ViewIds.contests_recyclerview)).contains("Small League"));
        assertTrue(rowsText(app.current.findViewById(ViewIds.contests_recyclerview)).contains("Mega League"));
    }

    @Test
    public void contestsFilterChipsPanelAndSort() {
        // Marking contest 61 as Head-To-Head makes the H2H chip leave only that contest, the Mega
        // League.
        note(61, "Head-To-Head");
        app.launch(ContestsForMatchActivity.class, match(501));
        RecyclerView list = app.current.findViewById(ViewIds.contests_recyclerview);
        click(ViewIds.txt_h2hmatches);
        assertEquals(1, count(ViewIds.contests_recyclerview));
        assertTrue(texts(row(list, 0)).contains("Mega League"));
        click(ViewIds.txt_allmatches);
        assertEquals(2, count(ViewIds.contests_recyclerview));

        click(ViewIds.label_filter);
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.filters_mainlayout).getVisibility());
        // The zero-to-fifty entry price filter keeps only the Small League, whose fee is 25 in the
        // join test.
        click(ViewIds.btn_filter_entryprice_zerofifety);
        click(ViewIds.btn_applyfilters);
        assertEquals(View.GONE, app.current.findViewById(ViewIds.filters_mainlayout).getVisibility());
        assertEquals(1, count(ViewIds.contests_recyclerview));
        assertTrue(texts(row(list, 0)).contains("Small League"));
        click(ViewIds.label_filter);
        click(ViewIds.btn_clearall);
        click(ViewIds.btn_applyfilters);
        assertEquals(2, count(ViewIds.contests_recyclerview));

        click(ViewIds.card_contest_size); // largest first
        assertTrue(texts(row(list, 0)).contains("Mega League"));
        click(ViewIds.card_entry); // cheapest first
        assertTrue(texts(row(list, 0)).contains("Small League"));
    }

    @Test
    public void contestTabsShowJoinedContestsAndMyTeams() {
        State.Team t = team(501, "Fan T1");
        // The entry points at contest 61's running id, so the Joined tab shows the Mega League.
        joined(61, t);
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(ViewIds.label_joined);
        assertEquals(1, count(ViewIds.contests_recyclerview));
        assertTrue(texts(row(app.current.findViewById(ViewIds.contests_recyclerview), 0)).contains("Mega League"));
        tap(ViewIds.label_my_teams);
        View r = row(app.current.findViewById(ViewIds.myteams_recyclerview), 0);
        // The "(1)", "(4)" and "(2)" texts are the role counts of team(): one keeper, four batsmen
        // and two all-rounders.
        assertTrue(texts(r).toString(), texts(r).containsAll(List.of("Fan T1", "AAA Player 1", "BBB Player 3", "(1)", "(4)", "(2)")));
    }

    @Test
    public void joinedTabWithoutContestsShowsEmptyMessage() {
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(ViewIds.label_joined);
        assertTrue(app.texts().contains(app.current.getString(R.string.empty_contest_msg)));
    }

    @Test
    public void startedMatchHidesCreateTeam() {
        // The countdown is set 60 seconds in the past, so the time has already run out.
        app.launch(ContestsForMatchActivity.class, match(501).putExtra("selected_match_timecountdown_title", System.currentTimeMillis() / 1000 - 60));
        assertEquals("00:00:00 left", text(ViewIds.time_duration));
        assertEquals(View.GONE, app.current.findViewById(ViewIds.btn_createteam_contest).getVisibility());
        assertTrue(app.texts().contains(app.current.getString(R.string.match_started)));
    }

    // ---- Build a team, captain and vice-captain, save ----

    @Test
    public void createTeamFromContestsIsSaved() {
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(ViewIds.btn_createteam_contest);
        assertEquals(CreateTeamActivity.class, app.current.getClass());
        pick(ELEVEN);
        // Seven of the eleven picks come from the first side (AAA).
        assertEquals("11", text(ViewIds.txt_totalplayersselected));
        assertEquals("7", text(ViewIds.txt_teamoneplayersselected));
        assertEquals("BAT (4)", text(ViewIds.label_bat));
        tap(ViewIds.btn_continuecreateteam);

        assertEquals(SelectCapNdViceCapActivity.class, app.current.getClass());
        click(rowWith(ViewIds.wk_players_recyclerview, "Team A Player 1").findViewById(ViewIds.btn_select_captain));
        click(rowWith(ViewIds.bat_players_recyclerview, "Team B Player 3").findViewById(ViewIds.btn_select_vicecaptain));
        // The captain's row shows the 2x points multiplier once chosen.
        assertTrue(texts(rowWith(ViewIds.wk_players_recyclerview, "Team A Player 1")).contains("2x"));
        tap(ViewIds.btn_continuecreateteam);

        assertEquals(1, user.teams.size());
        State.Team t = user.teams.get(0);
        assertEquals(11, t.players.size());
        // The ids follow the scheme used in team(): 501 × 100 + 0 for Team A Player 1, and 501 ×
        // 100 + 20 + 2 = 50122 for Team B Player 3.
        assertEquals(50100, t.captain);
        assertEquals(50122, t.viceCaptain);
        assertEquals(ContestsForMatchActivity.class, app.current.getClass()); // back on the match, my teams tab
        assertTrue(texts(row(app.current.findViewById(ViewIds.myteams_recyclerview), 0)).contains(t.name));
    }

    @Test
    public void editTeamFromMyTeamsUpdatesIt() {
        State.Team t = team(501, "Fan T1");
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(ViewIds.label_my_teams);
        tap(row(app.current.findViewById(ViewIds.myteams_recyclerview), 0).findViewById(ViewIds.btn_editteam));
        assertEquals(CreateTeamActivity.class, app.current.getClass());
        assertEquals("11", text(ViewIds.txt_totalplayersselected));
        pick("Team A Player 5#bat", "Team B Player 5#bat"); // out, in
        tap(ViewIds.btn_continuecreateteam);
        // The edited team keeps its captain and vice-captain, so the second screen needs no taps
        // before saving.
        tap(ViewIds.btn_continuecreateteam); // captain and vice-captain kept

        assertEquals(1, user.teams.size());
        // By the same scheme, 50124 is Team B Player 5 (taken in) and 50104 is Team A Player 5
        // (taken out).
        assertTrue(t.players.contains(50124));
        assertFalse(t.players.contains(50104));
        assertEquals(50100, t.captain);
        assertEquals("Fan T1", t.name);
        assertEquals(ContestsForMatchActivity.class, app.current.getClass());
    }

    @Test
    public void picksBeyondSideAndRoleLimitsAreRefused() {
        app.launch(CreateTeamActivity.class, createTeam(501));
        // Seven picks from one side: one keeper, four batsmen, one all-rounder and one bowler.
        pick("Team A Player 1#wk", "Team A Player 3#bat", "Team A Player 4#bat", "Team A Player 5#bat", "Team A Player 6#bat", "Team A Player 7#ar", "Team A Player 9#bowl");
        // An eighth player from the same side is refused with the per-side limit message.
        pick("Team A Player 10#bowl");
        assertEquals(app.current.getString(R.string.max_team_players_exceed), toast());
        // Team B Players 3 and 4 bring the batsmen to six, and Team B Player 5 is refused as a
        // seventh batsman. That leaves 7 + 2 = 9 players.
        pick("Team B Player 3#bat", "Team B Player 4#bat", "Team B Player 5#bat");
        assertEquals(app.current.getString(R.string.max_batsman_selected), toast());
        assertEquals("9", text(ViewIds.txt_totalplayersselected));
        assertEquals("BAT (6)", text(ViewIds.label_bat));
        pick("Team A Player 3#bat"); // a second tap takes the player out and gives the credits back
        assertEquals("8", text(ViewIds.txt_totalplayersselected));
        assertEquals("28.5", text(ViewIds.txt_creditsleft));
        // With eight players the team is not complete, so continue stays on this screen and asks
        // to review the team.
        click(ViewIds.btn_continuecreateteam);
        assertEquals(app.current.getString(R.string.review_team), toast());
        assertEquals(CreateTeamActivity.class, app.current.getClass());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void creditsAndElevenPlayersLimitPicks() {
        // Every player of match 501 is set to cost 8 credits, and Team B Player 10 to cost 30.
        for (Object o : (List<?>) match501().get("players")) ((Map<String, Object>) o).put("creditValue", 8.0f);
        player("Team B Player 10").put("creditValue", 30.0f);
        app.launch(CreateTeamActivity.class, createTeam(501));
        // The first ten of ELEVEN cost 10 × 8 = 80 credits. ELEVEN's eleventh name is Team B
        // Player 10, which is picked next at 30 and would bring the total to 110.
        pick(java.util.Arrays.copyOf(ELEVEN, 10));
        pick("Team B Player 10#bowl");
        assertEquals(app.current.getString(R.string.max_credits_reached), toast());
        // Team B Player 11 costs 8 and completes eleven players at 88 credits, hence 12.0 left. A
        // twelfth pick is then refused.
        pick("Team B Player 11#bowl", "Team B Player 2#wk");
        assertEquals(app.current.getString(R.string.max_players_selected), toast());
        assertEquals("12.0", text(ViewIds.txt_creditsleft));
    }

    @Test
    public void continueNeedsAKeeper() {
        app.launch(CreateTeamActivity.class, createTeam(501));
        // Eleven players made of six batsmen, four all-rounders and one bowler, with no
        // wicket-keeper.
        pick("Team A Player 3#bat", "Team A Player 4#bat", "Team A Player 5#bat", "Team A Player 6#bat", "Team B Player 3#bat", "Team B Player 4#bat",
                "Team A Player 7#ar", "Team A Player 8#ar", "Team B Player 7#ar", "Team B Player 8#ar", "Team A Player 9#bowl");
        assertEquals("11", text(ViewIds.txt_totalplayersselected));
        click(ViewIds.btn_continuecreateteam);
        assertEquals(app.current.getString(R.string.invalid_team_selected_error_keepers), toast());
        assertEquals(CreateTeamActivity.class, app.current.getClass());
    }

    @Test
    public void saveRefusedByServerShowsItsMessage() {
        app.launch(CreateTeamActivity.class, createTeam(501));
        pick(ELEVEN);
        tap(ViewIds.btn_continuecreateteam);
        click(rowWith(ViewIds.wk_players_recyclerview, "Team A Player 1").findViewById(ViewIds.btn_select_captain));
        click(rowWith(ViewIds.bowler_players_recyclerview, "Team B Player 9").findViewById(ViewIds.btn_select_vicecaptain));
        // The match status is changed only after the captains are picked, so just the save request
        // meets the refusal.
        match501().put("status", "started");
        tap(ViewIds.btn_continuecreateteam);
        assertEquals("Match has already started", toast());
        // The refused save leaves the user without a team and still on the captain screen.
        assertTrue(user.teams.isEmpty());
        assertEquals(SelectCapNdViceCapActivity.class, app.current.getClass());
    }

    // ---- Contest detail, my teams, join ----

    @Test
    public void joinContestWithSavedTeam() {
        team(501, "Fan T1");
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(rowWith(ViewIds.contests_recyclerview, "Small League").findViewById(ViewIds.layout_match));
        assertEquals(FantasyContestDetailActivity.class, app.current.getClass());
        assertEquals("Small League", text(ViewIds.txt_heading));
        assertEquals("0/10 Joined", text(ViewIds.teams_joined));
        assertTrue(rowsText(app.current.findViewById(ViewIds.winnings_recyclerview)).contains("₹100.0"));
        // Joining opens the team chooser because the user already has a saved team for this match.
        tap(ViewIds.btn_join_contest);

        assertEquals(MyTeamsForContestActivity.class, app.current.getClass());
        click(rowWith(ViewIds.my_teams_recyclerview, "Fan T1").findViewById(ViewIds.team_selected_indicator));
        click(ViewIds.btn_registerteam);
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.confirmentry_layout).getVisibility());
        assertEquals("25.0", text(ViewIds.value_depositandwinnings)); // the fee: the user holds no bonus to take off
        // Paying confirms the entry with the server and opens the success screen.
        tap(ViewIds.btn_payandconfirm);

        assertEquals(TeamRegistrationSuccessActivity.class, app.current.getClass());
        assertEquals("Small League", text(ViewIds.contest_title));
        assertEquals("1 Teams", text(ViewIds.txt_teams_count));
        // The 25 fee is taken from the deposit: 500 − 25 = 475.
        assertEquals(475.0, user.deposit, 0.001);
        assertEquals(1, user.contests.size());
        tap(ViewIds.btn_back);

        assertEquals(FantasyContestDetailActivity.class, app.current.getClass()); // the contest shows the team joined
        assertEquals("1/10 Joined", text(ViewIds.teams_joined));
        click(ViewIds.label_leaderboard);
        // Leaderboard rows read "username (team name)".
        assertTrue(rowsText(app.current.findViewById(ViewIds.allteams_recyclerview)).contains("fan (Fan T1)"));
    }

    @Test
    public void joinWithoutEnoughCashOffersAddCash() {
        team(501, "Fan T1");
        // A deposit of 10 is too little for the Mega League fee, so the insufficient balance panel
        // shows instead of the confirm panel.
        user.deposit = 10;
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(rowWith(ViewIds.contests_recyclerview, "Mega League").findViewById(ViewIds.layout_match));
        tap(ViewIds.btn_join_contest);
        click(ViewIds.btn_registerteam);
        // Registering before any team is chosen only shows a toast.
        assertEquals(app.current.getString(R.string.select_team_to_register), toast());
        click(rowWith(ViewIds.my_teams_recyclerview, "Fan T1").findViewById(ViewIds.team_selected_indicator));
        click(ViewIds.btn_registerteam);
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.insufficient_balance_layout).getVisibility());
        assertTrue(user.contests.isEmpty());
    }

    @Test
    public void joinRefusedByServerShowsItsMessage() {
        State.Team t = team(501, "Fan T1");
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(rowWith(ViewIds.contests_recyclerview, "Small League").findViewById(ViewIds.layout_match));
        tap(ViewIds.btn_join_contest);
        click(rowWith(ViewIds.my_teams_recyclerview, "Fan T1").findViewById(ViewIds.team_selected_indicator));
        joined(60, t); // the same team joins meanwhile (another device)
        // The duplicate entry now exists on the server before payment, so it is the pay request
        // that is refused.
        click(ViewIds.btn_registerteam);
        tap(ViewIds.btn_payandconfirm);
        assertEquals("This team has already joined the contest", toast());
        assertEquals(MyTeamsForContestActivity.class, app.current.getClass());
    }

    @Test
    public void contestWithoutTeamsJoinsThroughANewTeam() {
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(rowWith(ViewIds.contests_recyclerview, "Small League").findViewById(ViewIds.layout_match));
        tap(ViewIds.btn_join_contest);
        assertEquals(CreateTeamActivity.class, app.current.getClass());
        pick(ELEVEN);
        tap(ViewIds.btn_continuecreateteam);
        click(rowWith(ViewIds.wk_players_recyclerview, "Team A Player 1").findViewById(ViewIds.btn_select_captain));
        click(rowWith(ViewIds.bowler_players_recyclerview, "Team B Player 9").findViewById(ViewIds.btn_select_vicecaptain));
        tap(ViewIds.btn_continuecreateteam);
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.confirmentry_layout).getVisibility());
        tap(ViewIds.btn_payandconfirm);
        assertEquals(TeamRegistrationSuccessActivity.class, app.current.getClass());
        // The new entry uses the team saved on the way, with no separate team chooser.
        assertEquals(user.teams.get(0).teamId, user.contests.get(0).teamId);
    }

    @Test
    public void fullContestRefusesJoining() {
        // Contest 60, the Small League, is limited to a single team.
        for (Map<String, Object> c : app.api.state.contests) if (((Number) c.get("contestId")).intValue() == 60) c.put("maxTeams", 1);
        State.User other = app.api.state.addUser("9000000001", "other", "x");
        State.Team t = team(501, "Other T1");
        user.teams.remove(t);
        other.teams.add(t);
        State.Entry e = new State.Entry();
        // The entry uses the running-contest id, as joined() does, so this other user's team fills
        // the Small League's only place.
        e.contestId = 700; e.teamId = t.teamId;
        other.contests.add(e);
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(rowWith(ViewIds.contests_recyclerview, "Small League").findViewById(ViewIds.layout_match));
        assertEquals(app.current.getString(R.string.contest_full_error), text(ViewIds.txt_errormsg1));
        assertEquals(View.GONE, app.current.findViewById(ViewIds.btn_join_contest).getVisibility());
    }

    @Test
    public void scrollingToTheBottomLoadsMoreTeams() {
        // Twelve other users each get one team entered in running contest 701, the Mega League.
        // team() adds to the signed-in user, so each team is moved to its new owner.
        for (int n = 0; n < 12; n++) {
            State.User u = app.api.state.addUser("90000000" + (10 + n), "player" + n, "x");
            State.Team t = team(501, "T" + n);
            user.teams.remove(t);
            u.teams.add(t);
            State.Entry e = new State.Entry();
            e.contestId = 701; e.teamId = t.teamId;
            u.contests.add(e);
        }
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(rowWith(ViewIds.contests_recyclerview, "Mega League").findViewById(ViewIds.layout_match));
        click(ViewIds.label_leaderboard);
        // The leaderboard loads ten teams at first.
        assertEquals(10, count(ViewIds.allteams_recyclerview));
        androidx.core.widget.NestedScrollView scroll = app.current.findViewById(ViewIds.contest_nested_scroll_view);
        // Scrolling to the bottom of the content asks for the next page, and app.follow() lets
        // that request finish, bringing the count to 12.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        app.follow();
        assertEquals(12, count(ViewIds.allteams_recyclerview));
        assertTrue(rowsText(app.current.findViewById(ViewIds.allteams_recyclerview)).contains("player11 (T11)"));
    }

    // ---- Team preview ----

    @Test
    public void previewShowsSavedTeamWithCaptains() {
        team(501, "Fan T1");
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(ViewIds.label_my_teams);
        tap(row(app.current.findViewById(ViewIds.myteams_recyclerview), 0).findViewById(ViewIds.btn_previewteam));
        assertEquals(TeamPreviewActivity.class, app.current.getClass());
        List<String> seen = app.texts();
        // Every player of ELEVEN appears by name on the preview.
        for (String name : ELEVEN) assertTrue(name, seen.contains(name.substring(0, name.indexOf('#'))));
        assertEquals("C", text(app.current.findViewById(ViewIds.wk_one), ViewIds.playerone_capvicecap_indicator));
        assertTrue(seen.contains("VC"));
        // With only one keeper picked, the second keeper slot is hidden.
        assertEquals(View.GONE, app.current.findViewById(ViewIds.wk_two).getVisibility()); // one keeper picked
    }

    @Test
    public void leaderboardTeamOfAPlayedMatchOpensWithPoints() {
        // Match 503 has been played, and the user's team for it is entered in contest 64 through
        // that contest's running id.
        joined(64, team(503, "Fan T9"));
        app.launch(FantasyContestDetailActivity.class, new Intent().putExtra("selected_match_id", "503").putExtra("selected_contest_id", 64).putExtra("selected_running_contest_id", 704));
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.layout_error_msg).getVisibility()); // a played match takes no entries
        click(ViewIds.label_leaderboard);
        tap(rowWith(ViewIds.allteams_recyclerview, "fan (Fan T9)"));
        assertEquals(TeamPreviewActivity.class, app.current.getClass());
        View captain = app.current.findViewById(ViewIds.wk_one);
        assertEquals("Team E Player 1", text(captain, ViewIds.txt_playeronename));
        assertEquals("8.0 Pts", text(captain, ViewIds.txt_playerpoints)); // (0 + 4 for playing) x 2
        assertTrue(app.texts().contains("43.5 Pts")); // the vice-captain: (25 runs + 4) x 1.5
    }

    // ---- My matches, match details, scoreboards ----

    @Test
    public void myMatchResultShowsPointsAndScoreboard() {
        // A saved team for match 503 is what lists that match under the user's results.
        team(503, "Fan T9");
        app.launch(FantasyMatchesActivity.class, new Intent());
        tap(ViewIds.label_tournaments);
        tap(ViewIds.txt_result);
        // The Results tab of my matches lists the played match EEE vs FFF.
        tap(rowWith(ViewIds.mymatches_recyclerview, "EEE").findViewById(ViewIds.layout_match));

        assertEquals(MyMatchesDetailsActivity.class, app.current.getClass());
        assertEquals("EEE vs FFF", text(ViewIds.txt_heading));
        assertEquals(app.current.getString(R.string.finished), text(ViewIds.btn_status));
        assertEquals("144/2", text(ViewIds.txt_teamonescore));
        assertEquals("164/2", text(ViewIds.txt_teamtwoscore));
        assertEquals("Team E won", text(ViewIds.txt_mymatchresult));
        click(ViewIds.label_players);
        View player = rowWith(ViewIds.playersdetails_recyclerview, "Team E Player 3");
        assertEquals("24.0", text(player, ViewIds.txt_points)); // 20 runs + 4 for playing
        click(player.findViewById(ViewIds.player_layout));
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.playerscoredetails_mainlayout).getVisibility());
        assertEquals("20.0 Pts", text(ViewIds.lbl_pointsforruns));
        assertEquals("Yes", text(ViewIds.lbl_startingelevenresult));
        click(ViewIds.btn_closeselectprofileimagelayout);

        tap(ViewIds.btn_viewscoreboard);
        assertEquals(FantasyCricketScoreboardActivity.class, app.current.getClass());
        assertEquals("Team E", text(ViewIds.tab_one));
        assertEquals("(20.0 OV)", text(ViewIds.txt_teamoneovers));
        View page = pagerPage(app.current.findViewById(ViewIds.team_scoreboard_viewpager), 0);
        // The first innings page shows batting rows with how each batsman was out.
        assertTrue(rowsText(page.findViewById(ViewIds.players_recyclerview)).contains("b FFF Player 9"));
        assertEquals("Total 144/2 (20.0 ov)", text(page, ViewIds.lbl_totalruns));
        click(ViewIds.tab_two);
        page = pagerPage(app.current.findViewById(ViewIds.team_scoreboard_viewpager), 1);
        assertTrue(rowsText(page.findViewById(ViewIds.players_recyclerview)).contains("FFF Player 6"));
        assertTrue(rowsText(page.findViewById(ViewIds.bowlerplayers_recyclerview)).contains("EEE Player 10"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void testMatchListsEveryInnings() {
        // Index 2 is taken as match 503, the match launched below.
        Map<String, Object> m = app.api.state.matches.get(2);
        for (String k : new String[]{"inningsOrder", "scoreboard"}) { // a test match: each side bats twice
            List<Object> innings = new java.util.ArrayList<>((List<Object>) m.get(k));
            // Each innings list is appended to itself, so each side appears to bat twice.
            innings.addAll(List.copyOf(innings));
            m.put(k, innings);
        }
        app.launch(FantasyCricketScoreboardActivity.class, new Intent().putExtra("selected_match_id", 503).putExtra("selected_match_title", "EEE vs FFF"));
        assertEquals(app.current.getString(R.string.view_all_innings), text(ViewIds.btn_viewscoreboard));
        tap(ViewIds.btn_viewscoreboard);

        assertEquals(FantasyCricketScoreboardAllInningsActivity.class, app.current.getClass());
        assertEquals("EEE vs FFF", text(ViewIds.label_rummy));
        RecyclerView rows = app.current.findViewById(ViewIds.recyclerview);
        // The four innings appear as two rows, one for each round in which both sides bat.
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = row(rows, 1);
        assertEquals("2nd Innings", text(second, ViewIds.innings_title));
        click(second.findViewById(ViewIds.top_layout)); // opens the row's innings tabs
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) ((ViewGroup) second).getChildAt(3); // the adapter gives each row's pager its own id
        assertEquals(View.VISIBLE, pager.getVisibility());
        View page = pagerPage(pager, 0);
        assertTrue(rowsText(page.findViewById(ViewIds.players_recyclerview)).contains("EEE Player 3"));
    }

    // ---- Points system, contest ranking ----

    @Test
    public void pointsSystemTablesPerFormat() {
        app.launch(FantasyMatchesActivity.class, new Intent());
        tap(ViewIds.card_bell);
        assertEquals(FantasyPointSystemActivity.class, app.current.getClass());
        assertEquals(View.GONE, app.current.findViewById(ViewIds.batting_info_layout).getVisibility());
        click(ViewIds.card_batting);
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.batting_info_layout).getVisibility());
        assertEquals("+0.5", text(ViewIds.txt_batting_run_value));
        assertEquals("+10", text(ViewIds.txt_bowling_wicket_value));
        click(ViewIds.txt_test);
        assertEquals(View.GONE, app.current.findViewById(ViewIds.card_economy_rate).getVisibility());
        assertEquals(View.GONE, app.current.findViewById(ViewIds.card_strike_rate).getVisibility());
        click(ViewIds.txt_t20);
        assertEquals(View.VISIBLE, app.current.findViewById(ViewIds.card_strike_rate).getVisibility());
        assertEquals("200 and Above", text(ViewIds.txt_strike_rate_rule6));
    }

    @Test
    public void contestRankingShowsContestAndRanks() {
        app.launch(ContestJoinedUserHistoryActivity.class, new Intent().putExtra("selected_contest_id", 301));
        // Contest 301 is a leaderboard contest that is not part of the fantasy cricket matches.
        assertEquals("ludo_ldb", text(ViewIds.txt_contest_name));
        assertEquals("Weekly ludo leaderboard", text(ViewIds.txt_title));
        assertEquals("10 Winners", text(ViewIds.txt_winners_value));
        assertEquals(15, count(ViewIds.rank_recyclerview));
        // The fifteenth row carries serial number 15, so ranks count from 1.
        assertEquals("15", text(row(app.current.findViewById(ViewIds.rank_recyclerview), 14), ViewIds.sNoTextView));
    }

    // ---- state helpers ----

    private Map<String, Object> match501() {
        // The tests rely on index 0 of the seeded matches being match 501.
        return app.api.state.matches.get(0);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> player(String fullName) {
        // Searches match 501's players by fullName and fails with the name when none matches.
        for (Object o : (List<?>) match501().get("players")) if (fullName.equals(((Map<String, Object>) o).get("fullName"))) return (Map<String, Object>) o;
        throw new AssertionError(fullName);
    }

    private void note(int contestId, String note) {
        // Sets the note on every contest with this id. An unknown id changes nothing.
        for (Map<String, Object> c : app.api.state.contests) if (((Number) c.get("contestId")).intValue() == contestId) c.put("note", note);
    }

    /** A saved team of the user for the match: the ELEVEN picks, captain AAA player 1, vice BBB player 3. */
    private State.Team team(int matchId, String name) {
        State.Team t = new State.Team();
        t.teamId = app.api.state.newId(); t.matchId = matchId; t.name = name;
        // Indexes within each side match ELEVEN, with Player n at n − 1: a gives AAA players 1, 3,
        // 4, 5, 7, 9 and 10, and b gives BBB players 3, 7, 9 and 10.
        int[] a = {0, 2, 3, 4, 6, 8, 9}, b = {2, 6, 8, 9};
        for (int p : a) t.players.add(matchId * 100 + p);
        // The second side's ids are offset by 20, so for match 501 Team B Player 3 is 50122.
        for (int p : b) t.players.add(matchId * 100 + 20 + p);
        // The first player, the only keeper, is captain as well as keeper. For match 503 this is
        // Team E Player 1, the captain on the leaderboard preview.
        t.captain = matchId * 100; t.viceCaptain = matchId * 100 + 22; t.keeper = matchId * 100;
        // The team belongs to the signed-in user. Tests that want another owner move it
        // afterwards.
        user.teams.add(t);
        return t;
    }

    private void joined(int contestId, State.Team t) {
        State.Entry e = new State.Entry();
        // The entry stores the contest's running id, not its contest id. If no contest has this
        // id, contestId stays 0.
        for (Map<String, Object> c : app.api.state.contests) if (((Number) c.get("contestId")).intValue() == contestId) e.contestId = ((Number) c.get("runningContestId")).intValue();
        e.teamId = t.teamId;
        user.contests.add(e);
    }
}
