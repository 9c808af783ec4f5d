package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import app.callbacks.ViewIds;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** G1–G10: the table-game lobbies, the game pages, open tables and game history. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876500001", "tableplayer", "secret1");
        user.token = "tok-games";
        user.deposit = 100;
        user.bonus = 3;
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

    /** Taps the play button of the table card whose fee reads fee. */
    private void play(String fee) {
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

    /** Picks the table, checks the bonus / cash split shown, confirms, and returns the game page opened. */
    private void join(String fee, String bonus, String cash, Class<?> page) {
        play(fee);
        assertTrue(app.texts().toString(), shown(ViewIds.confirmrummycallbreakentry_layout));
        assertEquals(bonus, text(ViewIds.value_bonus));
        assertEquals(cash, text(ViewIds.value_depositandwinnings));
        app.current.findViewById(ViewIds.btn_payandconfirm).performClick();
        app.follow();
        assertEquals(page, app.current.getClass());
        State.Wager wager = user.wagers.get(0);
        assertEquals(wager.wagerId, app.current.getIntent().getStringExtra("aio_buy_in_table_wagerid"));
        assertEquals(wager.tableId, app.current.getIntent().getStringExtra("aio_buy_in_tableid"));
        assertEquals((float) wager.buyIn, app.current.getIntent().getFloatExtra("aio_buy_in_table_amount", 0), 1e-6);
    }

    private Intent lobby(String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    @Test
    public void rummyTableJoinsAndOpensTheGame() {
        app.launch(RummyLobbyActivity.class, new Intent());
        join("₹50", "₹3.0", "₹47.0", GameWebviewActivity.class);
        assertEquals(53.0, user.deposit, 1e-6);
        assertEquals(0.0, user.bonus, 1e-6);
    }

    @Test
    public void ludoClassicTableJoinsAndOpensThePortraitGame() {
        app.launch(LudoActivity.class, lobby("tableType", "classic", "aio_gamelaunchname", "Classic Ludo"));
        join("₹10", "₹1.0", "₹9.0", PotraitGameWebviewActivity.class);
        assertEquals("classic", app.current.getIntent().getStringExtra("tableType"));
        assertEquals(91.0, user.deposit, 1e-6);
        assertEquals(2.0, user.bonus, 1e-6);
    }

    @Test
    public void callbreakTableJoinsAndOpensTheGame() {
        app.launch(CallbreakActivity.class, new Intent());
        join("₹10", "₹1.0", "₹9.0", GameWebviewActivity.class);
        assertEquals(91.0, user.deposit, 1e-6);
    }

    @Test
    public void teenPattiBuysInWithTheCashHeld() {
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
        assertEquals("Snakes and Ladders", app.current.getIntent().getStringExtra("aio_gamelaunchname"));
        app.launch(GamesLobbyActivity.class, lobby("aio_launch_in_game_type", "snakesladders", "aio_gamelaunchname", "Snakes and Ladders"));
        join("₹20", "₹2.0", "₹18.0", GameWebviewActivity.class);
    }

    @Test
    public void gamezopBattleJoinsAndOpensTheGame() {
        app.launch(GamezopLobbyActivity.class, lobby("aio_gamelaunchname", "8 Ball Pool"));
        join("₹10", "₹1.0", "₹9.0", PotraitGameWebviewActivity.class);
        assertEquals("8_ball_pool", user.wagers.get(0).gameType);
    }
}
