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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.callbacks.ViewIds;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Fantasy cricket (F1–F6) through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FantasyTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876543210", "fan", "secret1");
        user.deposit = 500;
        user.token = "tok-fan";
        // What sign-in stores: token, username and user id in the app's preferences.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    // ---- helpers ----

    private void tap(int id) {
        View v = app.current.findViewById(id);
        assertNotNull("view " + id, v);
        v.performClick();
        app.follow();
    }

    private void tap(View v) {
        v.performClick();
        app.follow();
    }

    /** A tap that asks nothing of the server: runs only what is due on the main thread. */
    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(app.current.findViewById(id));
    }

    /** The row at pos of the list, scrolled into view. */
    private View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) { for (View p = rv; p != null && p instanceof View; p = p.getParent() instanceof View ? (View) p.getParent() : null) System.out.println("DIAG " + p.getClass().getSimpleName() + " vis=" + p.getVisibility() + " h=" + p.getHeight() + " w=" + p.getWidth() + " lm=" + (p == rv ? rv.getLayoutManager() + " n=" + rv.getAdapter().getItemCount() : "")); }
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    /** The first row of the list that shows text. */
    private View rowWith(int listId, String text) {
        RecyclerView rv = app.current.findViewById(listId);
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
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    private int count(int listId) {
        return ((RecyclerView) app.current.findViewById(listId)).getAdapter().getItemCount();
    }

    private Intent match(int id) {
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
        List<String> roles = List.of("wk", "bat", "ar", "bowl");
        int[] tabs = {ViewIds.label_wk, ViewIds.label_bat, ViewIds.label_all, ViewIds.label_bow};
        String[] pages = {"SelectWicketKeepersFragment", "SelectBatsmanFragment", "SelectAllRounderFragment", "SelectBowlersFragment"};
        for (String name : names) {
            int role = roles.indexOf(name.substring(name.indexOf('#') + 1));
            click(tabs[role]);
            RecyclerView rv = null;
            for (androidx.fragment.app.Fragment f : ((CreateTeamActivity) app.current).getSupportFragmentManager().getFragments())
                if (f.getClass().getSimpleName().equals(pages[role])) rv = f.getView().findViewById(ViewIds.players_recyclerview);
            View r = null;
            for (int i = 0; i < rv.getAdapter().getItemCount() && r == null; i++)
                if (texts(row(rv, i)).contains(name.substring(0, name.indexOf('#')))) r = row(rv, i);
            assertNotNull(name, r);
            click(r);
        }
    }

    /** A valid eleven of match 501: 7 of AAA and 4 of BBB, 1 WK, 4 BAT, 2 AR, 4 BOWL. */
    private static final String[] ELEVEN = {"Team A Player 1#wk", "Team A Player 3#bat", "Team A Player 4#bat", "Team A Player 5#bat",
            "Team B Player 3#bat", "Team A Player 7#ar", "Team B Player 7#ar", "Team A Player 9#bowl", "Team A Player 10#bowl",
            "Team B Player 9#bowl", "Team B Player 10#bowl"};

    // ---- F1: matches and a match's contests ----

    @Test
    public void matchListOpensContestsOfMatch() {
        app.launch(FantasyMatchesActivity.class, new Intent());
        View card = rowWith(ViewIds.upcoming_matches_recyclerview, "AAA");
        assertTrue(texts(card).contains("BBB"));
        assertFalse(app.texts().contains("EEE")); // the completed match is not upcoming
        tap(card.findViewById(ViewIds.layout_match));

        assertEquals(ContestsForMatchActivity.class, app.current.getClass());
        assertEquals("AAA vs BBB", text(ViewIds.txt_heading));
        assertTrue(text(ViewIds.time_duration), text(ViewIds.time_duration).matches("23h:\\d+m:\\d+s left"));
        assertTrue(rowsText(app.current.findViewById(ViewIds.contests_recyclerview)).contains("Small League"));
        assertTrue(rowsText(app.current.findViewById(ViewIds.contests_recyclerview)).contains("Mega League"));
    }

    @Test
    public void contestsFilterChipsPanelAndSort() {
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
        joined(61, t);
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(ViewIds.label_joined);
        assertEquals(1, count(ViewIds.contests_recyclerview));
        assertTrue(texts(row(app.current.findViewById(ViewIds.contests_recyclerview), 0)).contains("Mega League"));
        tap(ViewIds.label_my_teams);
        View r = row(app.current.findViewById(ViewIds.myteams_recyclerview), 0);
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
        app.launch(ContestsForMatchActivity.class, match(501).putExtra("selected_match_timecountdown_title", System.currentTimeMillis() / 1000 - 60));
        assertEquals("00:00:00 left", text(ViewIds.time_duration));
        assertEquals(View.GONE, app.current.findViewById(ViewIds.btn_createteam_contest).getVisibility());
        assertTrue(app.texts().contains(app.current.getString(R.string.match_started)));
    }

    // ---- F2: build a team, captain and vice-captain, save ----

    @Test
    public void createTeamFromContestsIsSaved() {
        app.launch(ContestsForMatchActivity.class, match(501));
        tap(ViewIds.btn_createteam_contest);
        assertEquals(CreateTeamActivity.class, app.current.getClass());
        pick(ELEVEN);
        assertEquals("11", text(ViewIds.txt_totalplayersselected));
        assertEquals("7", text(ViewIds.txt_teamoneplayersselected));
        assertEquals("BAT (4)", text(ViewIds.label_bat));
        tap(ViewIds.btn_continuecreateteam);

        assertEquals(SelectCapNdViceCapActivity.class, app.current.getClass());
        click(rowWith(ViewIds.wk_players_recyclerview, "Team A Player 1").findViewById(ViewIds.btn_select_captain));
        click(rowWith(ViewIds.bat_players_recyclerview, "Team B Player 3").findViewById(ViewIds.btn_select_vicecaptain));
        assertTrue(texts(rowWith(ViewIds.wk_players_recyclerview, "Team A Player 1")).contains("2x"));
        tap(ViewIds.btn_continuecreateteam);

        assertEquals(1, user.teams.size());
        State.Team t = user.teams.get(0);
        assertEquals(11, t.players.size());
        assertEquals(50100, t.captain);
        assertEquals(50122, t.viceCaptain);
        assertEquals(ContestsForMatchActivity.class, app.current.getClass()); // back on the match, my teams tab
        assertTrue(texts(row(app.current.findViewById(ViewIds.myteams_recyclerview), 0)).contains(t.name));
    }

    // ---- state helpers ----

    private void note(int contestId, String note) {
        for (Map<String, Object> c : app.api.state.contests) if (((Number) c.get("contestId")).intValue() == contestId) c.put("note", note);
    }

    /** A saved team of the user for the match: the ELEVEN picks, captain AAA player 1, vice BBB player 3. */
    private State.Team team(int matchId, String name) {
        State.Team t = new State.Team();
        t.teamId = app.api.state.newId(); t.matchId = matchId; t.name = name;
        int[] a = {0, 2, 3, 4, 6, 8, 9}, b = {2, 6, 8, 9};
        for (int p : a) t.players.add(matchId * 100 + p);
        for (int p : b) t.players.add(matchId * 100 + 20 + p);
        t.captain = matchId * 100; t.viceCaptain = matchId * 100 + 22; t.keeper = matchId * 100;
        user.teams.add(t);
        return t;
    }

    private void joined(int contestId, State.Team t) {
        State.Entry e = new State.Entry();
        for (Map<String, Object> c : app.api.state.contests) if (((Number) c.get("contestId")).intValue() == contestId) e.contestId = ((Number) c.get("runningContestId")).intValue();
        e.teamId = t.teamId;
        user.contests.add(e);
    }
}
