/*
 * Drives the app's table-game screens end to end under Robolectric, against the server state
 * reached through app.api.state. Each test starts from setUp, which creates one user holding 100
 * deposit and 3 bonus and stores that user's token, name and id in shared preferences so the
 * screens act as that user. The helpers build on each other: play finds and taps a table card,
 * pick adds the confirm-and-pay step and checks which page opened, and join also checks that the
 * page's intent carries the wager the server recorded. Assertions then read balances and wagers
 * straight from the user record, so the amounts shown on screen and the amounts charged are
 * checked together. seat and host set up open tables and the my-matches fragments without going
 * through a lobby.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import com.wd.games.fragment.MyMatchesFragment;
import com.wd.games.fragment.MyMatchesGameHistoryFragment;
import com.wd.games.model.JoshOpenGamesResponseData;

import app.callbacks.ViewIds;
import app.callbacks.WebviewJsBridge;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** The table-game lobbies, the game pages, open tables and game history. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Shared driver for every test; app.current is the screen on top, and tearDown stops the
     * driver after each test.
     */
    private AppDriver app;
    /**
     * The one player every test acts as; tests change its balances and wagers directly to set up a
     * case, then read them back to check what was charged.
     */
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        // The user is created on the server state first, then given the token and balances the
        // lobbies read; the buy-in splits asserted below follow from 100 deposit and 3 bonus.
        user = app.api.state.addUser("9876500001", "tableplayer", "secret1");
        user.token = "tok-games";
        user.deposit = 100;
        user.bonus = 3;
        // Clearing the singleton makes getInstance build a new manager on this test's application,
        // so preferences written by an earlier test are not reused.
        SharedPrefsManager.instance = null;
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        // The token, name and id go under the keys the screens read for the logged-in player, so
        // every request made by a screen is made as this user.
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        app.stop();
    }


    /**
     * Bridge message a game page sends to allow leaving; in
     * gamePagesAskBeforeLeavingAndMt11OnlyWhenThePageAllows, back only shows a toast until this
     * arrives.
     */
    private static final String BACK_ENABLED = "{\"funcName\":\"backButton\",\"isEnabled\":true}";


    /** Taps the play button of the table card whose fee reads fee. */
    private void play(String fee) {
        // Only cards currently laid out are searched, matched on their fee text; with no match the
        // test fails and the message lists the screen's texts, showing which tables were there.
        RecyclerView list = app.current.findViewById(ViewIds.hot_deals_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (fee.equals(((TextView) card.findViewById(ViewIds.title)).getText().toString())) {
                card.findViewById(ViewIds.btn_play).performClick();
                app.follow();
                return;
            }
        }
        throw new AssertionError("no table " + fee + " in " + app.texts());
    }

    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return app.current.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Picks the table, checks the bonus / cash split shown, confirms, and checks the game page opened. */
    private void pick(String fee, String bonus, String cash, Class<?> page) {
        play(fee);
        // The confirm panel must be visible before its amounts are read; if the
        // insufficient-balance panel opened instead, the message shows the screen's texts.
        assertTrue(app.texts().toString(), shown(ViewIds.confirmrummycallbreakentry_layout));
        // bonus and cash are the two parts of the fee as shown: with 3 bonus held, a ₹50 table
        // shows ₹3.0 bonus and ₹47.0 cash.
        assertEquals(bonus, text(ViewIds.value_bonus));
        assertEquals(cash, text(ViewIds.value_depositandwinnings));
        app.current.findViewById(ViewIds.btn_payandconfirm).performClick();
        app.follow();
        assertEquals(page, app.current.getClass());
    }

    /** As pick, and the game page has the wager, table and amount of the buy-in. */
    private void join(String fee, String bonus, String cash, Class<?> page) {
        pick(fee, bonus, cash, page);
        // The wager at index 0 is read as the buy-in just made; the game page must carry its id,
        // table and amount as intent extras.
        State.Wager wager = user.wagers.get(0);
        assertEquals(wager.wagerId, app.current.getIntent().getStringExtra("aio_buy_in_table_wagerid"));
        assertEquals(wager.tableId, app.current.getIntent().getStringExtra("aio_buy_in_tableid"));
        // The amount extra is a float, so the double buy-in is cast and compared with a small
        // tolerance.
        assertEquals((float) wager.buyIn, app.current.getIntent().getFloatExtra("aio_buy_in_table_amount", 0), 1e-6);
    }

    private Intent lobby(String... extras) {
        Intent intent = new Intent();
        // Keys and values alternate, so an odd count throws ArrayIndexOutOfBoundsException on the
        // last key; lobby() with no arguments gives an empty intent.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    private WebView web() {
        return app.current.findViewById(ViewIds.turup_rummygame_webview);
    }

    /** The class of the next screen the app asked for (not started). */
    private String next() {
        // Robolectric's getNextStartedActivity takes the intent off the queue of started screens,
        // so successive calls give the requests in the order they were made.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with no headers, built so the page client's error callback can be
        // called with the game URL.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** Taps a button of the dialog on screen. */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // A dialog must already be on screen, which the tests open by pressing back; the latest
        // dialog is the one that back press showed.
        app.follow();
    }

    /** A table the user bought into earlier (an open table until it ends). */
    private State.Wager seat(String tableId, String gameType, String tableType, double buyIn) {
        State.Wager w = new State.Wager();
        // The wager id is W followed by the state's newId(); every call adds its own wager even
        // for a table already seated, which battleHistoryListsThePlayedGames relies on.
        w.wagerId = "W" + app.api.state.newId(); w.tableId = tableId; w.gameType = gameType; w.tableType = tableType; w.buyIn = buyIn;
        w.createdAt = System.currentTimeMillis();
        // Inserting at index 0 puts the latest seat first, where the tests look for the most
        // recent wager.
        user.wagers.add(0, w);
        return w;
    }

    /** No screen of the app adds the my-matches fragments: the test hosts them on the my-matches screen. */
    private void host(Fragment fragment) {
        // The fragment is added over the my-matches screen's content view, and commitNow builds
        // its views before the test looks them up.
        app.launch(MyMatchesActivity.class, new Intent());
        ((FragmentActivity) app.current).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        app.follow();
    }

    private void openMyMatches() {
        host(new MyMatchesFragment());
    }

    private void tap(int id) {
        app.current.findViewById(id).performClick();
        app.follow();
    }

    @Test
    public void rummyTableJoinsAndOpensTheGame() {
        app.launch(RummyLobbyActivity.class, new Intent());
        join("₹50", "₹3.0", "₹47.0", GameWebviewActivity.class);
        // The ₹50 fee takes all 3 bonus and 47 cash: 100 − 47 leaves 53 deposit and 0 bonus.
        assertEquals(53.0, user.deposit, 1e-6);
        assertEquals(0.0, user.bonus, 1e-6);
    }

    @Test
    public void ludoClassicTableJoinsAndOpensThePortraitGame() {
        app.launch(LudoActivity.class, lobby("tableType", "classic", "aio_gamelaunchname", "Classic Ludo"));
        join("₹10", "₹1.0", "₹9.0", PotraitGameWebviewActivity.class);
        // The lobby's tableType extra is passed on to the game page.
        assertEquals("classic", app.current.getIntent().getStringExtra("tableType"));
        // The ₹10 fee uses 1 of the 3 bonus and 9 cash: 100 − 9 = 91 deposit, 3 − 1 = 2 bonus.
        assertEquals(91.0, user.deposit, 1e-6);
        assertEquals(2.0, user.bonus, 1e-6);
    }

    @Test
    public void callbreakTableJoinsAndOpensTheGame() {
        app.launch(CallbreakActivity.class, new Intent());
        join("₹10", "₹1.0", "₹9.0", GameWebviewActivity.class);
        // Same split as the Ludo ₹10 table: 9 cash out of 100.
        assertEquals(91.0, user.deposit, 1e-6);
    }

    @Test
    public void teenPattiBuysInWithTheCashHeld() {
        // With cash cut to 40, the ₹10 table shows ₹39.0 cash, and the buy-in recorded is the
        // whole 40: 1 bonus plus 39 cash, leaving 40 − 39 = 1 deposit.
        user.deposit = 40;
        app.launch(TeenPattiActivity.class, new Intent());
        join("₹10", "₹1.0", "₹39.0", GameWebviewActivity.class);
        assertEquals(40.0, user.wagers.get(0).buyIn, 1e-6);
        assertEquals(1.0, user.deposit, 1e-6);
    }

    @Test
    public void bingoTableJoinsAndOpensThePortraitGame() {
        app.launch(BingoActivity.class, new Intent());
        join("₹50", "₹3.0", "₹47.0", PotraitGameWebviewActivity.class);
        assertEquals(53.0, user.deposit, 1e-6);
    }

    @Test
    public void gamesLobbyTableJoinsAndOpensThePageOfItsOrientation() {
        app.launch(GamesLobbyActivity.class, lobby("aio_launch_in_game_type", "snakesladders", "aio_gamelaunchname", "Snakes and Ladders"));
        join("₹10", "₹1.0", "₹9.0", PotraitGameWebviewActivity.class);
        // The lobby's launch name is passed on to the game page.
        assertEquals("Snakes and Ladders", app.current.getIntent().getStringExtra("aio_gamelaunchname"));
        // The lobby is launched again for a second table: its ₹20 table opens the landscape page,
        // while the ₹10 table opened the portrait one.
        app.launch(GamesLobbyActivity.class, lobby("aio_launch_in_game_type", "snakesladders", "aio_gamelaunchname", "Snakes and Ladders"));
        join("₹20", "₹2.0", "₹18.0", GameWebviewActivity.class);
    }

    @Test
    public void gamezopBattleJoinsAndOpensTheGame() {
        app.launch(GamezopLobbyActivity.class, lobby("aio_gamelaunchname", "8 Ball Pool"));
        // pick, not join: this page gets a launch URL rather than the buy-in extras, and that URL
        // must hold the wager id.
        pick("₹10", "₹1.0", "₹9.0", LandscapeGameWebviewActivity.class);
        // The wager's game type is the launch name in lower case, with its spaces turned into
        // underscores.
        assertEquals("8_ball_pool", user.wagers.get(0).gameType);
        assertTrue(app.current.getIntent().getStringExtra("aio_gamelaunchurl").contains(user.wagers.get(0).wagerId));
        assertEquals(91.0, user.deposit, 1e-6);
    }

    @Test
    public void shortOfCashOffersAddCash() {
        // With 5 cash and no bonus the ₹10 fee cannot be met, so play shows the
        // insufficient-balance panel with the full fee, not the confirm panel.
        user.deposit = 5;
        user.bonus = 0;
        app.launch(LudoActivity.class, lobby("tableType", "classic"));
        play("₹10");
        assertTrue(shown(ViewIds.insufficient_balance_layout));
        assertFalse(shown(ViewIds.confirmrummycallbreakentry_layout));
        assertEquals("Rs. 10.0", text(ViewIds.value_paying_fee));
        // Cancel only hides the panel; play is tapped again to reach the add-cash button.
        app.current.findViewById(ViewIds.btn_cancel_insufficient_cash_layout).performClick();
        assertFalse(shown(ViewIds.insufficient_balance_layout));
        play("₹10");
        app.current.findViewById(ViewIds.btn_add_insufficient_cash_layout).performClick();
        app.follow();
        assertEquals(AddCashActivity2.class, app.current.getClass());
        // Neither path bought anything in.
        assertTrue(user.wagers.isEmpty());
    }

    @Test
    public void stateRestrictionShowsThePopupUntilOk() {
        // The user's state makes each lobby's buy-in refused; each entry pairs a lobby with its
        // launch extras and the fee of a table it lists.
        user.state = "Assam";
        Object[][] lobbies = {{RummyLobbyActivity.class, lobby(), "₹10"}, {LudoActivity.class, lobby("tableType", "classic"), "₹10"},
                {CallbreakActivity.class, lobby(), "₹10"}, {TeenPattiActivity.class, lobby(), "₹10"}, {BingoActivity.class, lobby(), "₹10"},
                {GamesLobbyActivity.class, lobby("aio_launch_in_game_type", "snakesladders"), "₹10"},
                {GamezopLobbyActivity.class, lobby("aio_gamelaunchname", "8 Ball Pool"), "₹10"}};
        for (Object[] l : lobbies) {
            @SuppressWarnings("unchecked") Class<? extends Activity> cls = (Class<? extends Activity>) l[0];
            app.launch(cls, (Intent) l[1]);
            play((String) l[2]);
            // The refusal comes only at confirm, not at play: the lobby stays on top with the 403
            // popup over it and the confirm panel closed.
            app.current.findViewById(ViewIds.btn_payandconfirm).performClick();
            app.follow();
            assertEquals(cls, app.current.getClass());
            assertTrue(cls.getSimpleName(), shown(ViewIds.alert403_popup));
            assertFalse(shown(ViewIds.confirmrummycallbreakentry_layout));
            assertTrue(app.texts().contains("State restriction"));
            // OK only hides the popup, and the loop goes on to the next lobby.
            app.current.findViewById(ViewIds.txt_alert403_ok).performClick();
            assertFalse(cls.getSimpleName(), shown(ViewIds.alert403_popup));
        }
        // After all seven lobbies no wager exists and the 100 deposit is untouched.
        assertTrue(user.wagers.isEmpty());
        assertEquals(100.0, user.deposit, 1e-6);
    }

    @Test
    public void refusedBuyInIsToastedAndStaysInTheLobby() {
        app.launch(CallbreakActivity.class, new Intent());
        play("₹50");
        // The confirm panel opened while the user held 100; emptying the cash afterwards makes the
        // server refuse the buy-in itself, and the lobby shows that as a toast.
        user.deposit = 0;
        app.current.findViewById(ViewIds.btn_payandconfirm).performClick();
        app.follow();
        assertEquals(CallbreakActivity.class, app.current.getClass());
        assertEquals("Insufficient balance, please add cash", AppDriver.toast());
        assertTrue(user.wagers.isEmpty());
    }

    @Test
    public void pointsRummyChargesTheMaximumBuyIn() {
        app.launch(RummyLobbyActivity.class, new Intent());
        // The ₹80 table is listed only after this image is tapped.
        app.current.findViewById(ViewIds.img_rummy_layout).performClick();
        app.follow();
        play("₹80");
        assertEquals("Rs. 80.0", text(ViewIds.value_paying_fee));
        assertEquals("₹0.5 per point", text(ViewIds.value_entrycharge));
        // The full 80 is charged even though the card shows a per-point rate: 80 less 3 bonus
        // shows ₹77.0 cash, and 100 − 77 leaves 23.
        assertEquals("₹77.0", text(ViewIds.value_depositandwinnings));
        app.current.findViewById(ViewIds.btn_payandconfirm).performClick();
        app.follow();
        assertEquals(80.0, user.wagers.get(0).buyIn, 1e-6);
        assertEquals(23.0, user.deposit, 1e-6);
    }

    @Test
    public void lobbiesShowTheirBannersAndTables() {
        // Each entry is a lobby, its launch extras and the number of tables it should list; every
        // lobby should have one banner page.
        Object[][] lobbies = {{RummyLobbyActivity.class, lobby(), 2}, {LudoActivity.class, lobby("tableType", "ninja"), 1},
                {CallbreakActivity.class, lobby(), 2}, {TeenPattiActivity.class, lobby(), 2}, {BingoActivity.class, lobby(), 2},
                {GamesLobbyActivity.class, lobby("aio_launch_in_game_type", "snakesladders"), 2},
                {GamezopLobbyActivity.class, lobby("aio_gamelaunchname", "8 Ball Pool"), 1}};
        for (Object[] l : lobbies) {
            @SuppressWarnings("unchecked") Class<? extends Activity> cls = (Class<? extends Activity>) l[0];
            app.launch(cls, (Intent) l[1]);
            ViewPager banners = app.current.findViewById(ViewIds.image_pager);
            // A missing banner adapter counts as 0, so the failure names the lobby instead of
            // throwing.
            assertEquals(cls.getSimpleName(), 1, banners.getAdapter() == null ? 0 : banners.getAdapter().getCount());
            RecyclerView tables = app.current.findViewById(ViewIds.hot_deals_recyclerview);
            assertTrue(cls.getSimpleName(), shown(ViewIds.hot_deals_recyclerview));
            assertEquals(cls.getSimpleName(), l[2], tables.getAdapter().getItemCount());
        }
    }

    // A table card shows the table's player count and its prize: buy-in x players less the rake.
    @Test
    public void tableCardsShowTheirPlayersAndPrize() {
        // ₹10 × 4 players is 40 and the card shows ₹36.0, so 4 is taken off; Ludo's 2 players make
        // 20, shown as ₹18.0.
        Object[][] lobbies = {{RummyLobbyActivity.class, lobby(), "4P", "₹36.0"}, {LudoActivity.class, lobby("tableType", "classic"), "2P", "₹18.0"}};
        for (Object[] l : lobbies) {
            @SuppressWarnings("unchecked") Class<? extends Activity> cls = (Class<? extends Activity>) l[0];
            app.launch(cls, (Intent) l[1]);
            View card = ((RecyclerView) app.current.findViewById(ViewIds.hot_deals_recyclerview)).getChildAt(0);
            assertEquals("₹10", ((TextView) card.findViewById(ViewIds.title)).getText().toString());
            assertEquals(l[2], ((TextView) card.findViewById(ViewIds.num_players)).getText().toString());
            assertEquals(l[3], ((TextView) card.findViewById(ViewIds.prize_amt)).getText().toString());
        }
    }

    // A card reused for a paid table after a free one reads Play again.
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void recycledFreeTableCardReadsPlayForAPaidTable() {
        // Tags the first callbreak table as free, so position 0 binds a free table and position 1
        // a paid one.
        app.api.state.tables.stream().filter(t -> "callbreak".equals(t.get("variant"))).findFirst().get().put("tags", List.of("Free Game"));
        app.launch(CallbreakActivity.class, new Intent());
        RecyclerView tables = app.current.findViewById(ViewIds.hot_deals_recyclerview);
        RecyclerView.Adapter cards = tables.getAdapter();
        // The holder is created and bound by hand so one holder serves two positions, as it would
        // when scrolling; the raw adapter type is why the unchecked warnings are suppressed.
        RecyclerView.ViewHolder card = cards.createViewHolder(tables, cards.getItemViewType(0));
        cards.bindViewHolder(card, 0);
        TextView button = card.itemView.findViewById(ViewIds.btn_play);
        assertEquals("Free", button.getText().toString());
        // Rebinding to the paid table must reset both the button text and the tag shown for the
        // free one.
        cards.bindViewHolder(card, 1);
        assertEquals("Play", button.getText().toString());
        assertEquals(View.GONE, card.itemView.findViewById(ViewIds.btn_tag_1).getVisibility());
    }

    // Offline, the Ludo lobby lists no tables, not those another lobby loaded before.
    @Test
    public void offlineLudoLobbyListsNoTablesOfAnotherGame() {
        // The callbreak lobby loads its tables while online; the network is removed before Ludo
        // opens.
        app.launch(CallbreakActivity.class, new Intent());
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.launch(LudoActivity.class, lobby("tableType", "classic"));
        View fastFilling = app.current.findViewById(ViewIds.toggle_fast_filling);
        // Turning the filter on and then off rebuilds the list from the whole table set, which
        // must be empty here rather than the callbreak tables.
        fastFilling.performClick();
        fastFilling.performClick(); // off again: the whole list
        assertEquals(0, ((RecyclerView) app.current.findViewById(ViewIds.hot_deals_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void tableGamePageLoadsItsTableReloadsAndLeavesWhenThePageSays() {
        app.launch(RummyLobbyActivity.class, new Intent());
        join("₹10", "₹1.0", "₹9.0", GameWebviewActivity.class);
        WebView web = web();
        // Refresh reloads the game page; its URL carries the wager id followed by the user's
        // token, and the game type.
        app.current.findViewById(ViewIds.card_refresh).performClick();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("wagerId=" + user.wagers.get(0).wagerId + "&accessToken=" + user.token));
        assertTrue(url, url.contains("gameType=rummy"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A 502 from the page shows the top bar and the tool tip; refresh and a finished load hide
        // the bar again.
        client.onReceivedHttpError(web, request(url), new WebResourceResponse("text/html", "utf-8", 502, "Bad gateway", Map.of(), null));
        assertTrue(shown(ViewIds.webview_top_bar));
        assertTrue(shown(ViewIds.tool_tip_game));
        app.current.findViewById(ViewIds.card_refresh).performClick();
        client.onPageFinished(web, url);
        assertFalse(shown(ViewIds.webview_top_bar));
        // Back is passed to the page as a JavaScript call and the screen stays; the page's
        // goToLobby message is what finishes it.
        app.current.onBackPressed();
        assertEquals("javascript:onBackButtonPressed();", shadowOf(web).getLastLoadedUrl());
        assertFalse(app.current.isFinishing());
        ((WebviewJsBridge) shadowOf(web).getJavascriptInterface("Android")).receiveMessage("goToLobby");
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void jsBridgeCommandsOpenTheirScreens() {
        app.launch(LudoActivity.class, lobby("tableType", "ninja"));
        join("₹20", "₹2.0", "₹18.0", PotraitGameWebviewActivity.class);
        // This lobby got no launch name, yet the page shows one for the ninja table type.
        assertEquals("Brainy Ludo", text(ViewIds.txt_game_name));
        WebviewJsBridge bridge = (WebviewJsBridge) shadowOf(web()).getJavascriptInterface("Android");
        // Each bridge command asks for one screen, read off in order by next(): goToWallet and
        // goToAddCashScreen ask for the same screen, add cash and balance history for others.
        bridge.receiveMessage("goToAddCash");
        assertEquals(DepositActivityNew.class.getName(), next());
        bridge.receiveMessage("goToWallet");
        assertEquals(AddCashActivity2.class.getName(), next());
        bridge.goToAddCashScreen();
        assertEquals(AddCashActivity2.class.getName(), next());
        bridge.receiveMessage("goToBalanceHistroy");
        assertEquals(WalletActivity.class.getName(), next());
        // refreshGame reloads the page with the same game and table type, and the screen stays
        // open.
        bridge.receiveMessage("refreshGame");
        app.follow();
        String url = shadowOf(web()).getLastLoadedUrl();
        assertTrue(url, url.contains("gameType=ludo") && url.contains("tableType=ninja"));
        assertFalse(app.current.isFinishing());
        assertTrue(((PotraitGameWebviewActivity) app.current).reviewInfo != null);
        // goToLobbyNative finishes the page as goToLobby does.
        bridge.goToLobbyNative();
        app.follow();
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void gamePagesAskBeforeLeavingAndMt11OnlyWhenThePageAllows() {
        // The provider extra makes the same lobby open a different page class, which loads the
        // launch URL unchanged.
        app.launch(GamesLobbyActivity.class, lobby("aio_launch_in_game_type", "snakesladders", "aio_gamelaunchname", "Snakes and Ladders",
                "aio_launch_in_game_provider", "MT11"));
        pick("₹10", "₹1.0", "₹9.0", Mt11GameWebviewActivity.class);
        String url = app.current.getIntent().getStringExtra("aio_gamelaunchurl");
        assertTrue(url.contains(user.wagers.get(0).wagerId));
        assertEquals(url, shadowOf(web()).getLastLoadedUrl());
        // Until the page sends BACK_ENABLED, back shows a toast and the game stays.
        app.current.onBackPressed();
        assertEquals("Cannot exit in middle of the game", AppDriver.toast());
        assertFalse(app.current.isFinishing());
        ((WebviewJsBridge) shadowOf(web()).getJavascriptInterface("Android")).receiveMessage(BACK_ENABLED);
        app.current.onBackPressed();
        // Once back is allowed, it opens a dialog: the negative button keeps the game, the
        // positive one closes it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(app.current.isFinishing());
        app.current.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.current.isFinishing());

        // The battle page asks straight away, with no enable message needed first.
        app.launch(GamezopLobbyActivity.class, lobby("aio_gamelaunchname", "8 Ball Pool"));
        pick("₹10", "₹1.0", "₹9.0", LandscapeGameWebviewActivity.class);
        app.current.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void openTablesAreListedAndRejoinOpensTheirGamePage() {
        // Two open tables of different games; each game filter lists just one of them.
        State.Wager rummy = seat("T1", "rummy", "bestof", 10);
        State.Wager ludo = seat("T7", "ludo", "ninja", 20);
        openMyMatches();
        tap(ViewIds.live_layout);
        tap(ViewIds.txt_rummy);
        RecyclerView games = app.current.findViewById(ViewIds.games_recyclerview);
        assertEquals(1, games.getAdapter().getItemCount());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("₹ 10.0", "Rejoin")));
        games.getChildAt(0).findViewById(ViewIds.btn_play).performClick();
        app.follow();
        assertEquals(GameWebviewActivity.class, app.current.getClass());
        // A rejoined rummy table gets its wager id as the ticket id too, and the reload URL sends
        // both; the trailing & checks that the ticket id value ends there.
        assertEquals(rummy.wagerId, app.current.getIntent().getStringExtra("aio_buy_in_table_ticketid"));
        tap(ViewIds.card_refresh);
        String url = shadowOf(web()).getLastLoadedUrl();
        assertTrue(url, url.contains("wagerId=" + rummy.wagerId + "&ticketId=" + rummy.wagerId + "&"));

        openMyMatches();
        tap(ViewIds.live_layout);
        tap(ViewIds.txt_ludo);
        games = app.current.findViewById(ViewIds.games_recyclerview);
        assertEquals(1, games.getAdapter().getItemCount());
        games.getChildAt(0).findViewById(ViewIds.btn_play).performClick();
        app.follow();
        assertEquals(PotraitGameWebviewActivity.class, app.current.getClass());
        // A rejoined Ludo table opens the portrait page with its wager id and the seat's table
        // type.
        assertEquals(ludo.wagerId, app.current.getIntent().getStringExtra("aio_buy_in_table_wagerid"));
        assertEquals("ninja", app.current.getIntent().getStringExtra("tableType"));
    }

    @Test
    public void noOpenTablesOffersToPlay() {
        openMyMatches();
        tap(ViewIds.live_layout);
        tap(ViewIds.txt_callbreak);
        // With no open callbreak table the empty panel shows, and its play button opens the
        // callbreak lobby.
        assertTrue(shown(ViewIds.empty_mymatches_layout));
        tap(ViewIds.btn_play_game);
        assertEquals(CallbreakActivity.class, app.current.getClass());
    }

    @Test
    public void gameHistoryListsWinningsAndBetCounts() {
        seat("T1", "rummy", "bestof", 10);
        seat("T8", "callbreak", "cash", 10);
        // Two wagers count as bets, while the single winnings transaction of 18 is the one history
        // row.
        app.api.state.txn(user, 2, 18, "Winnings", "Rummy table T1");
        app.launch(GameHistoryActivity.class, new Intent());
        assertEquals("Game History", text(ViewIds.tvTitle));
        assertTrue(shown(ViewIds.bet_count_ll));
        // Both bets count for today and for the year, and the sports count stays 0.
        assertEquals("2", text(ViewIds.casino_today_tv));
        assertEquals("2", text(ViewIds.casino_year_tv));
        assertEquals("0", text(ViewIds.sports_today_tv));
        RecyclerView list = app.current.findViewById(ViewIds.historyTransactionRv);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row joins the type and description with a spaced dash and shows the amount with a
        // plus sign.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Winnings  -  Rummy table T1", "+ Rs 18.0")));
    }

    @Test
    public void gameHistoryWithoutGamesSaysSo() {
        app.launch(GameHistoryActivity.class, new Intent());
        assertTrue(shown(ViewIds.txtEmptyGames));
        // With no games the empty message shows and the counts read 0.
        assertEquals("You have not played any game yet", text(ViewIds.txtEmptyGames));
        assertEquals("0", text(ViewIds.casino_today_tv));
    }

    @Test
    public void playedGameDetailsShowTheTable() {
        // From this record, 3 players show as the count and fill 3 rows, the buy-in of 10 reads
        // 10.0, and the game type shows capitalised.
        JoshOpenGamesResponseData game = new Gson().fromJson(
                "{\"wagerId\":\"W1\",\"tableId\":\"T1\",\"gameType\":\"rummy\",\"numOfPlayers\":3,\"buyIn\":10}", JoshOpenGamesResponseData.class);
        app.launch(MyGameHistoryDetailsActivity.class, new Intent().putExtra("game_history_details", game));
        assertEquals("Rummy", text(ViewIds.txtGameName));
        assertEquals("3", text(ViewIds.txt_reason));
        assertEquals("10.0", text(ViewIds.fee_amount));
        assertEquals(3, ((RecyclerView) app.current.findViewById(ViewIds.game_history_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void battleHistoryListsThePlayedGames() {
        // Hosted once with no wagers to show the empty panel, then again after two seats on the
        // same table; the two are listed as separate rows.
        host(new MyMatchesGameHistoryFragment());
        assertTrue(shown(ViewIds.empty_mymatches_layout));
        seat("T16", "cricket_battle", "cash", 10);
        seat("T16", "cricket_battle", "cash", 10);
        host(new MyMatchesGameHistoryFragment());
        assertFalse(shown(ViewIds.empty_mymatches_layout));
        assertEquals(2, ((RecyclerView) app.current.findViewById(ViewIds.mymatches_recyclerview)).getAdapter().getItemCount());
    }

    // A poker page left before its push session opens (the first second) closes cleanly.
    @Test
    public void pokerPageLeftAtOnceClosesCleanly() {
        // Passes as long as the full run from create to destroy throws nothing.
        org.robolectric.Robolectric.buildActivity(PokerGameWebviewActivity.class, new Intent().putExtra("aio_pokergameurl", app.api.baseUrl() + "play/poker?table=P1")
                .putExtra("poker_game_name", "Poker")).setup().pause().stop().destroy();
    }

    @Test
    public void pokerPagesLoadTheirTableAndAskBeforeLeaving() {
        String table = app.api.baseUrl() + "play/poker?table=P1";
        app.launch(PokerGameWebviewActivity.class, new Intent().putExtra("aio_pokergameurl", table).putExtra("poker_game_name", "Poker"));
        assertEquals(table, shadowOf(web()).getLastLoadedUrl());
        // The loader stays visible until the page client reports that the load finished.
        assertTrue(shown(ViewIds.loader));
        shadowOf(web()).getWebViewClient().onPageFinished(web(), table);
        assertFalse(shown(ViewIds.loader));
        app.current.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.current.isFinishing());

        app.launch(GLPokerGameWebviewActivity.class, new Intent().putExtra("aio_pokergameurl", table).putExtra("poker_game_name", "All In Poker"));
        assertEquals(table, shadowOf(web()).getLastLoadedUrl());
        // In this variant, refresh reloads the same table URL.
        app.current.findViewById(ViewIds.card_refresh).performClick();
        assertEquals(table, shadowOf(web()).getLastLoadedUrl());
        app.current.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void ludoSpecialContestsTabListsItsContests() {
        app.launch(LudoActivity.class, lobby("tableType", "ninja", "aio_gamelaunchname", "Brainy Ludo"));
        // The special contests tab hides the battles list; its default view lists one contest, and
        // the completed view lists none and shows No data.
        tap(ViewIds.label_special_contests);
        assertFalse(shown(ViewIds.battles));
        RecyclerView contests = app.current.findViewById(ViewIds.special_contests_recyclerview);
        assertEquals(1, contests.getAdapter().getItemCount());
        assertTrue(app.texts().toString(), app.texts().contains("Weekly ludo leaderboard"));
        tap(ViewIds.completed_layout);
        assertEquals(0, contests.getAdapter().getItemCount());
        assertEquals("No data", text(ViewIds.label_empty_msg));
        tap(ViewIds.label_battles);
        assertTrue(shown(ViewIds.battles));
    }
}
