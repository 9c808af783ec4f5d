package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.wd.games.util.AIOApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S3: sign in with phone and password on the sign-up screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.stopBefore = WDLobbyActivity.class;
        app.api.state.addUser("+919876543210", "alice", "secret1");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private SignUpActivity passwordLogin(String phone, String password) {
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.loginWithPasswordText.performClick();
        s.phoneNumberField.setText(phone);
        s.passwordField.setText(password);
        return s;
    }

    @Test
    public void knownUserSignsInWithPasswordAndReachesLobby() {
        SignUpActivity s = passwordLogin("9876543210", "secret1");
        assertTrue(s.continueButton.isEnabled());
        s.continueButton.performClick();
        app.follow();
        assertTrue(app.stoppedAt != null);
        assertEquals("alice", AIOApplication.getUsername(app.current));
        assertEquals(app.api.state.user("919876543210").token, AIOApplication.getLoginAuthToken(app.current));
        assertEquals(app.api.state.user("919876543210").id, AIOApplication.getUserId(app.current));
    }
}
