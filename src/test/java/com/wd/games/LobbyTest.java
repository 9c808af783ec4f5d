package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** L1–L8: the lobby and its pages for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876543210", "lobbyplayer", "secret1");
        user.token = "tok-lobby";
        user.deposit = 120;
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

    @Test
    public void lobbyOpensOnHome() {
        app.launch(WDLobbyActivity.class, new Intent());
        System.out.println("TEXTS " + app.texts());
        assertEquals(WDLobbyActivity.class, app.current.getClass());
    }
}
