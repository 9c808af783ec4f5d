package com.wd.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.prefs.SharedPrefsManager;

/** S1: the start goes through the update check to the sign-up screen, or to the forced update. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void signedOutStartEndsOnSignUp() {
        app.launch(SplashScreenActivity.class, launcher());
        assertEquals(SignUpActivity.class, app.current.getClass());
    }

    @Test
    public void signedInStartEndsOnLobby() {
        standin.State.User user = app.api.state.addUser("9876543210", "startplayer", "secret1");
        user.token = "tok-start";
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        app.launch(SplashScreenActivity.class, launcher());
        assertEquals(WDLobbyActivity.class, app.current.getClass());
    }

    @Test
    public void newerVersionOnServerOpensUpdateScreen() {
        app.api.state.latestVersionId = 99;
        app.launch(SplashScreenActivity.class, launcher());
        assertEquals(UpdateAppActivity.class, app.current.getClass());
    }
}
