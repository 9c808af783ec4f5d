/*
 * Starts the app from the splash screen through AppDriver and checks which screen the start
 * settles on. That is sign-up when no session is stored, the lobby when a stored token is known to
 * the server, and the update screen when the server reports a newer version. One test carries the
 * first-start install key through OTP sign-up to confirm the server links the push token to the
 * new user. Another starts from a link whose query holds an encoded percent sign.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.wd.games.util.AIOApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.prefs.SharedPrefsManager;

/** The start goes through the update check to the sign-up screen, or to the forced update. */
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
        // A main/launcher intent, as the home screen sends, so the splash screen takes its normal
        // start path rather than a link.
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
        // The token matches the server record set just above, so the stored session is accepted
        // and the start goes straight to the lobby.
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        app.launch(SplashScreenActivity.class, launcher());
        assertEquals(WDLobbyActivity.class, app.current.getClass());
    }

    // The first start gives the install its key; the push token and the OTP sign-up carry it, so the
    // server holds the token on the new user.
    @Test
    public void firstStartKeyTiesThePushTokenToTheSignedUpUser() {
        SignUpActivity signUp = (SignUpActivity) app.launch(SplashScreenActivity.class, launcher());
        // The key is created during this first start, before any sign-up, so it must already be
        // present on the sign-up screen.
        String installKey = AIOApplication.getInstallKey(signUp);
        assertNotNull(installKey);
        signUp.phoneNumberField.setText("9123456780");
        signUp.continueButton.performClick();
        VerifyPhoneActivity verify = (VerifyPhoneActivity) app.follow();
        String code = app.api.state.sasOtps.get(standin.State.key("+919123456780"));
        TextView[] digits = {verify.otpDigit1, verify.otpDigit2, verify.otpDigit3, verify.otpDigit4, verify.otpDigit5, verify.otpDigit6};
        for (int i = 0; i < 6; i++) digits[i].setText(code.substring(i, i + 1));
        // Set only now so the splash, sign-up and verify screens run in full; the flow then halts
        // as it opens the lobby.
        app.stopBefore = WDLobbyActivity.class;
        verify.verifyButton.performClick();
        app.follow();
        standin.State.User user = app.api.state.user("919123456780");
        assertEquals(installKey, user.installKey);
        // The push token the server recorded for this install key must be the one stored on the
        // new user; the next line rules out both being null.
        assertEquals(app.api.state.installTokens.get(installKey), user.fcmToken);
        assertNotNull(user.fcmToken);
    }

    // An install link whose campaign text holds an encoded '%' ("50%25off") still opens sign-up; the
    // pairs before it are kept for the sign-up request.
    @Test
    public void installLinkWithAPercentInItsCampaignStillOpensSignUp() {
        app.launch(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://games.example/install?utm_source=ads&utm_content=50%25off")));
        assertEquals(SignUpActivity.class, app.current.getClass());
        // The pair before the percent-encoded value is still parsed into mapCache.
        assertEquals("ads", AIOApplication.mapCache.get("utm_source"));
    }

    @Test
    public void newerVersionOnServerOpensUpdateScreen() {
        // A server version id of 99 is expected to exceed the build's own, so the start is
        // diverted to the update screen.
        app.api.state.latestVersionId = 99;
        app.launch(SplashScreenActivity.class, launcher());
        assertEquals(UpdateAppActivity.class, app.current.getClass());
    }
}
