package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Quiz contests, special contests and tournaments, refer and earn, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876500077", "quizplayer", "secret1");
        user.token = "tok-quiz";
        user.deposit = 100;
        user.bonus = 5;
        // What sign-in stores: token, username and user id in the app's preferences.
        SharedPrefsManager.instance = null;
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private <T extends View> T view(int id) {
        return app.current.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tap(int id) {
        view(id).performClick();
        app.follow();
    }

    private static TextView find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row of a list (a direct child of the RecyclerView) that shows the text s; the list is scrolled to it as a user would. */
    private View row(int listId, String s) {
        androidx.recyclerview.widget.RecyclerView list = view(listId);
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = 0; p <= n; p++) {
            for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), s) != null) return list.getChildAt(i);
            if (p < n) {
                list.scrollToPosition(p);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
        throw new AssertionError("no row with " + s + " in " + app.texts());
    }

    /** The texts of a row of a list, in layout order. */
    private static String rowText(View row) {
        StringBuilder sb = new StringBuilder();
        collect(row, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    // The lobby lists the quizzes with countdowns; a live one's detail shows its prizes; joining
    // charges the entry (bonus first) and opens the quiz; the leaderboard then shows the entry.
    @Test
    public void quizLobbyDetailJoinAndLeaderboard() {
        app.launch(QuizContestLobbyActivity.class, new Intent());
        View live = row(R.id.live_matches_recyclerview, "Morning Quiz");
        assertTrue(rowText(live), rowText(live).contains("Ends in"));
        View upcoming = row(R.id.live_matches_recyclerview, "Sports Quiz");
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.layout_timer).getVisibility());
        assertEquals(View.GONE, upcoming.findViewById(R.id.btn_play).getVisibility());

        live.performClick();
        app.follow();
        assertTrue(app.current instanceof QuizContestDetailActivity);
        assertEquals("Morning Quiz", text(R.id.txt_heading));
        assertEquals("₹ 470", text(R.id.txt_prizemoney));
        assertEquals("₹ 10", text(R.id.txt_entry_value));
        assertEquals("10", text(R.id.label_winners));
        assertEquals("Ends in", text(R.id.label_timer));
        assertNotNull(row(R.id.winnings_recyclerview, "#2 - 10"));

        tap(R.id.btn_join_contest);
        assertEquals(View.VISIBLE, view(R.id.confirmrummycallbreakentry_layout).getVisibility());
        assertEquals("₹2.0", text(R.id.value_bonus));
        assertEquals("₹8.0", text(R.id.value_depositandwinnings));
        app.stopBefore = PotraitGameWebviewActivity.class;
        tap(R.id.btn_payandconfirm);
        assertNotNull(app.stoppedAt);
        assertEquals("quiz", app.stoppedAt.getStringExtra("aio_launch_in_game_type"));
        assertEquals(801, app.stoppedAt.getIntExtra("aio_launch_in_quiz_contest_id", 0));
        assertEquals(92.0, user.deposit, 0.001);
        assertEquals(3.0, user.bonus, 0.001);

        tap(R.id.label_leaderboard);
        assertEquals(View.VISIBLE, view(R.id.leaderboard_cardview).getVisibility());
        assertEquals("# 1 | quizplayer | 0.0 Points |", rowText(row(R.id.allteams_recyclerview, "quizplayer")));
    }

    /** Opens the detail of a quiz (as its lobby card does: with the id of its details). */
    private void openQuiz(int detailsId) {
        app.launch(QuizContestDetailActivity.class, new Intent().putExtra("selected_contest_id", detailsId));
    }

    // "Your contests" lists only the quizzes the user has joined.
    @Test
    public void myContestsTabListsJoinedQuizzes() {
        user.quizzes.add(802);
        app.launch(QuizContestLobbyActivity.class, new Intent());
        tap(R.id.label_mymatches);
        assertNotNull(row(R.id.live_matches_recyclerview, "Sports Quiz"));
        assertFalse(app.texts().contains("Morning Quiz"));
        tap(R.id.label_live_matches);
        assertNotNull(row(R.id.live_matches_recyclerview, "Morning Quiz"));
    }

    // A quiz that has not begun counts down to its start; play and join stay off.
    @Test
    public void upcomingQuizCannotBeJoined() {
        openQuiz(902);
        assertEquals("Begins in", text(R.id.label_timer));
        assertFalse(view(R.id.btn_join_contest).isEnabled());
        assertFalse(view(R.id.btn_play).isEnabled());
    }

    // Short of cash, joining shows the insufficient-balance panel, whose add cash opens the add-cash screen.
    @Test
    public void joinShortOfCashOffersAddCash() {
        user.deposit = 5;
        user.bonus = 0;
        openQuiz(901);
        tap(R.id.btn_join_contest);
        assertEquals(View.VISIBLE, view(R.id.insufficient_balance_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.confirmrummycallbreakentry_layout).getVisibility());
        assertEquals("Rs. 10", text(R.id.value_paying_fee));
        app.stopBefore = AddCashActivity2.class;
        tap(R.id.btn_add_insufficient_cash_layout);
        assertEquals("com.wd.games.QuizContestDetailActivity", app.stoppedAt.getStringExtra("intent_from_activiy"));
        assertEquals(5.0, user.deposit, 0.001);
    }

    // The server's refusal is shown: a second join, and a paid entry from a restricted state (403 popup).
    @Test
    public void joinRefusalsAreShown() {
        user.quizzes.add(801);
        openQuiz(901);
        tap(R.id.btn_join_contest);
        tap(R.id.btn_payandconfirm);
        assertEquals("You have already joined this quiz", AppDriver.toast());
        assertEquals(100.0, user.deposit, 0.001);

        user.quizzes.clear();
        user.state = "Assam";
        tap(R.id.btn_payandconfirm);
        assertEquals(View.VISIBLE, view(R.id.alert403_popup).getVisibility());
        tap(R.id.txt_alert403_ok);
        assertEquals(View.GONE, view(R.id.alert403_popup).getVisibility());
        assertTrue(user.quizzes.isEmpty());
    }

    /** Sets a special contest's leaderboard points for a user (what the contest's games would have given). */
    private void score(int contestId, State.User u, double points) {
        app.api.state.leaderboardScores.computeIfAbsent(String.valueOf(contestId), k -> new java.util.HashMap<>()).put(u.id, points);
    }

    // The rummy lobby's special contests tab lists its contest; its details show the status,
    // timer and prizes; the leaderboard ranks the players (tables joined in the contest's time) with
    // their estimated prizes; join goes where the code sends it (fantasy, with no page tag).
    @Test
    public void specialContestFromLobbyToLeaderboard() {
        State.User rival = app.api.state.addUser("9876500078", "rival", "secret1");
        score(303, rival, 2);
        State.Wager w = new State.Wager();
        w.gameType = "rummy"; w.tableId = "1"; w.createdAt = System.currentTimeMillis();
        user.wagers.add(w);

        app.launch(RummyLobbyActivity.class, new Intent());
        tap(R.id.label_special_contests);
        View card = row(R.id.special_contests_recyclerview, "Weekly rummy leaderboard");
        assertTrue(rowText(card), rowText(card).startsWith("rummy_ldb | Weekly rummy leaderboard | Play tables to climb the board | 10 Winners | Ends in"));

        card.performClick();
        app.follow();
        assertTrue(app.current instanceof SpecialContestDetailsActivity);
        assertEquals("Weekly rummy leaderboard", text(R.id.txt_title));
        assertEquals("10 Winners", text(R.id.txt_winners_value));
        assertEquals("Ends in", text(R.id.label_timer));
        assertEquals(View.GONE, view(R.id.special_contest_status).getVisibility());
        assertEquals("2 - 10 | ₹50 |", rowText(row(R.id.winnings_recyclerview, "2 - 10")));
        assertEquals("2 Players", text(R.id.label_maxteams));

        tap(R.id.label_leaderboard);
        assertEquals("#1 | rival | 2.0 | ₹500 |", rowText(row(R.id.leaderboard_recyclerview, "rival")));
        assertEquals("#2 | quizplayer | 1.0 | ₹50 |", rowText(row(R.id.leaderboard_recyclerview, "quizplayer")));

        app.stopBefore = FantasyMatchesActivity.class;
        tap(R.id.btn_join_contest);
        assertNotNull(app.stoppedAt);
    }

    // The leaderboard pages in tens as it is shown; the user's row, ranked past 10, is pinned at the sixth place.
    @Test
    public void specialContestLeaderboardPages() {
        for (int i = 1; i <= 14; i++) score(301, app.api.state.addUser("98765001" + (10 + i), "player" + i, "x"), 100 - i);
        score(301, user, 88.5); // rank 12
        app.launch(SpecialContestDetailsActivity.class, new Intent().putExtra("selected_contest_id", 301));
        assertEquals("15 Players", text(R.id.label_maxteams));
        tap(R.id.label_leaderboard);
        SpecialContestDetailsActivity a = (SpecialContestDetailsActivity) app.current;
        assertEquals(15, a.leaderboardRows.size());
        assertEquals(user.id, a.leaderboardRows.get(5).getUserId());
        assertEquals(12, a.leaderboardRows.get(5).getRank());
        assertEquals("#12 | quizplayer | 88.5 |", rowText(((ViewGroup) view(R.id.leaderboard_recyclerview)).getChildAt(5)));
    }

    // A finished contest is listed under Completed and its details show the status, without join.
    @Test
    public void completedSpecialContest() {
        java.util.Map<String, Object> c = app.api.state.specialContests.get(2);
        c.put("startAt", System.currentTimeMillis() - 7 * 86400_000L);
        c.put("endAt", System.currentTimeMillis() - 86400_000L);
        app.launch(RummyLobbyActivity.class, new Intent());
        tap(R.id.label_special_contests);
        assertTrue(app.texts().contains("No special contests found"));
        tap(R.id.completed_layout);
        View card = row(R.id.special_contests_recyclerview, "Weekly rummy leaderboard");
        assertEquals(View.VISIBLE, card.findViewById(R.id.special_contest_status).getVisibility());
        card.performClick();
        app.follow();
        assertEquals(View.VISIBLE, view(R.id.special_contest_status).getVisibility());
        assertEquals(View.GONE, view(R.id.btn_join_contest).getVisibility());
    }

    // Join opens the lobby named by the page tag, a classic ludo contest the classic tables.
    @Test
    public void specialContestJoinOpensClassicLudo() {
        app.launch(SpecialContestDetailsActivity.class, new Intent().putExtra("selected_contest_id", 301)
                .putExtra("to_open_pagetag", "ludo").putExtra("tableType", "classic"));
        app.stopBefore = LudoActivity.class;
        tap(R.id.btn_join_contest);
        assertEquals("Classic Ludo", app.stoppedAt.getStringExtra("aio_gamelaunchname"));
        assertEquals("classic", app.stoppedAt.getStringExtra("tableType"));
    }

    // The special contests lobby shows its banners and five games; a game opens its lobby.
    @Test
    public void specialContestLobbyOpensAGame() {
        app.launch(SpecialContestLobbyActivity.class, new Intent());
        assertEquals(View.GONE, view(R.id.lbl_loadingbanner).getVisibility());
        assertNotNull(((androidx.viewpager.widget.ViewPager) view(R.id.image_pager)).getAdapter());
        View classic = row(R.id.recyclerview_howToPlay, "Classic Ludo");
        assertEquals(5, ((ViewGroup) view(R.id.recyclerview_howToPlay)).getChildCount());
        app.stopBefore = LudoActivity.class;
        classic.performClick();
        app.follow();
        assertEquals("classic", app.stoppedAt.getStringExtra("tableType"));
    }

    // The tournament screen shows its winnings after its loading second, its leaderboard rows,
    // and join opens the lobby of its page tag.
    @Test
    public void tournamentScreen() {
        app.launch(TournamentDetailActivity.class, new Intent().putExtra("to_open_pagetag", "ludo").putExtra("tableType", "classic"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, view(R.id.winningsShimmerLayout).getVisibility());
        assertEquals(5, ((ViewGroup) view(R.id.winnings_recyclerview)).getChildCount());
        tap(R.id.label_leaderboard);
        assertEquals(View.VISIBLE, view(R.id.leaderboard_cardview).getVisibility());
        assertEquals(4, ((ViewGroup) view(R.id.leaderboard_recyclerview)).getChildCount());
        app.stopBefore = LudoActivity.class;
        tap(R.id.btn_join_contest);
        assertEquals("Classic Ludo", app.stoppedAt.getStringExtra("aio_gamelaunchname"));
    }

    // Refer and earn shows the user's code and bonuses; copy puts the code on the clipboard;
    // share offers the apps (any app, or the messenger when installed) with the stand-in's message.
    @Test
    public void referAndEarn() {
        app.launch(GameHistoryActivity.class, new Intent().putExtra("raf", "raf"));
        assertEquals(user.referralCode, text(R.id.txt_coupon_code_name));
        assertEquals("Your friend gets ₹50 and you get ₹50 bonus", text(R.id.bonus_desc));

        tap(R.id.btn_copy_couponcode);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(user.referralCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Coupon code copied", AppDriver.toast());

        view(R.id.img_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me and play with code " + user.referralCode + ": " + app.api.baseUrl() + "r/" + user.referralCode, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(null, share.getPackage());

        view(R.id.btn_share).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        android.content.pm.PackageInfo messenger = new android.content.pm.PackageInfo();
        messenger.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(messenger);
        view(R.id.btn_share).performClick();
        share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
    }

    // The referral leaderboard ranks users by friends referred, with the prize tiers, and pages;
    // the user's row, ranked past 10 on the last short page, takes that page's end.
    @Test
    public void referralLeaderboardPages() {
        State st = app.api.state;
        // Referrer i brings 20 - i friends; the user is the twelfth (8 friends).
        for (int i = 1; i <= 12; i++) {
            State.User r = i == 12 ? user : st.addUser("98765002" + (10 + i), "referrer" + i, "x");
            for (int k = 0; k < 20 - i; k++) st.addUser("9876" + (100000 + i * 100 + k), "friend", "x").referredBy = r.referralCode;
        }
        State.User last = st.addUser("9876500399", "last", "x");
        st.addUser("9876543299", "friend", "x").referredBy = last.referralCode; // rank 13, with one friend
        app.launch(ReferralLeaderboardActivity.class, new Intent());
        ReferralLeaderboardActivity a = (ReferralLeaderboardActivity) app.current;
        assertEquals(13, a.leaderboardItems.size());
        assertEquals("#1 | referrer1 | 19.0 | ₹1000 |", rowText(((ViewGroup) view(R.id.leaderboard_recyclerview)).getChildAt(0)));
        assertEquals(user.id, ((com.wd.games.model.RAFLeaderBoardData) a.leaderboardItems.get(12)).getUserId());
        assertEquals(View.GONE, view(R.id.txt_msg_ldb).getVisibility());
    }

    // With no referrals the leaderboard shows its empty message.
    @Test
    public void referralLeaderboardEmpty() {
        app.launch(ReferralLeaderboardActivity.class, new Intent());
        assertEquals(View.VISIBLE, view(R.id.txt_msg_ldb).getVisibility());
    }

    // The affiliate page loads in its web view under its title.
    @Test
    public void affiliatePageLoads() {
        app.launch(AffiliateActivity.class, new Intent());
        assertEquals("Affiliate Program", text(R.id.tvTitle));
        assertEquals("https://games-portal.example/affiliates/", shadowOf((android.webkit.WebView) view(R.id.activity_webview)).getLastLoadedUrl());
    }
}
