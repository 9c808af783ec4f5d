/*
 * Drives the phone sign-in screens through AppDriver against the server state in app.api.state,
 * where setUp registers one user. Each test launches a screen, types into its fields and clicks.
 * It then calls app.follow so the resulting requests and screen changes finish before it asserts
 * on views, on the user record, or on the values AIOApplication reads back. Because stopBefore is
 * the lobby, a successful flow halts there and leaves stoppedAt set, which assertSignedInAs relies
 * on. The forgot-password helpers must run in order: the first returns the sign-up screen with the
 * set-password popup open, and the second completes it.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.storage.prefs.SharedPrefsManager;

import com.google.firebase.auth.PhoneAuthProvider;
import com.wd.games.util.AIOApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.State;

/**
 * Sign in with phone and password on the sign-up screen; forgot / set password;
 * The stored session is refreshed on resume, and a rejected one is logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "9876543210";
    private AppDriver app;
    private State.User alice;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.stopBefore = WDLobbyActivity.class;
        // The user is stored with the "+91" prefix while the tests type the bare ten digits, so
        // each sign-in here has to match across that difference.
        alice = app.api.state.addUser("+91" + PHONE, "alice", "secret1");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Only fills the form and returns the screen; the caller decides whether to press continue, so
     * validation tests can inspect the button's enabled state first.
     */
    private SignUpActivity passwordLogin(String phone, String password) {
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.loginWithPasswordText.performClick();
        s.phoneNumberField.setText(phone);
        s.passwordField.setText(password);
        return s;
    }

    private void assertSignedInAs(State.User u) {
        // A null stoppedAt means the flow never tried to open the lobby; the stored token,
        // username and id must then equal the user's record exactly.
        assertNotNull(app.stoppedAt);
        assertEquals(u.token, AIOApplication.getLoginAuthToken(app.current));
        assertEquals(u.username, AIOApplication.getUsername(app.current));
        assertEquals(u.id, AIOApplication.getUserId(app.current));
    }

    @Test
    public void knownUserSignsInWithPasswordAndReachesLobby() {
        SignUpActivity s = passwordLogin(PHONE, "secret1");
        assertTrue(s.continueButton.isEnabled());
        s.continueButton.performClick();
        app.follow();
        assertSignedInAs(alice);
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        SignUpActivity s = passwordLogin(PHONE, "secret2");
        s.continueButton.performClick();
        // follow returns the screen the flow ends on; getting the same sign-up instance back shows
        // a rejected password leads nowhere.
        assertEquals(s, app.follow());
        assertNull(app.stoppedAt);
        assertEquals(View.VISIBLE, s.errorText.getVisibility());
        assertEquals("Invalid phone number or password", s.errorText.getText().toString());
        // After a failed sign-in the token getter yields the empty string, not null.
        assertEquals("", AIOApplication.getLoginAuthToken(s));
    }

    @Test
    public void fieldWatcherRefusesShortPasswordAndShortPhone() {
        // "abc" has 3 characters, under the 6 minimum, so continue stays disabled; the watcher
        // reacts to each setText without any click.
        SignUpActivity s = passwordLogin(PHONE, "abc");
        assertFalse(s.continueButton.isEnabled());
        assertEquals("Password must be 6-25 characters", s.errorText.getText().toString());
        s.passwordField.setText("secret1");
        assertTrue(s.continueButton.isEnabled());
        s.phoneNumberField.setText("98765");
        // Five digits are too few for a phone number, so even with a valid password the button
        // turns off again.
        assertFalse(s.continueButton.isEnabled());
    }

    /** Password login, then "forgot password", then the code from the OTP service; back on sign-up to set the password. */
    private SignUpActivity forgotPasswordToSetPassword(boolean otpService) {
        // The flag picks where the verification code is read from: the OTP service's map keyed by
        // "91" plus the number, or the last code the phone-auth provider issued.
        app.api.state.sasEnabled = otpService;
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.loginWithPasswordText.performClick();
        s.phoneNumberField.setText(PHONE);
        // Forgot password enables continue with only the phone number filled, unlike the password
        // login.
        s.forgotPasswordText.performClick();
        assertTrue(s.continueButton.isEnabled());
        s.continueButton.performClick();
        VerifyPhoneActivity v = (VerifyPhoneActivity) app.follow();
        assertTrue(v.getIntent().getBooleanExtra("set_password", false));
        String code = otpService ? app.api.state.sasOtps.get("91" + PHONE) : PhoneAuthProvider.lastCode;
        // The code must have at least six characters; each one goes in its own digit field before
        // verify is pressed.
        v.otpDigit1.setText(code.substring(0, 1));
        v.otpDigit2.setText(code.substring(1, 2));
        v.otpDigit3.setText(code.substring(2, 3));
        v.otpDigit4.setText(code.substring(3, 4));
        v.otpDigit5.setText(code.substring(4, 5));
        v.otpDigit6.setText(code.substring(5, 6));
        v.verifyButton.performClick();
        assertEquals(s, app.follow());
        assertEquals(View.VISIBLE, s.changePasswordPopupView.getVisibility());
        assertEquals(View.GONE, s.signUpPopupView.getVisibility());
        // resetUserId carries the verified user's id into the set-password step.
        assertEquals(alice.id, s.resetUserId);
        return s;
    }

    private void setPasswordThenSignIn(SignUpActivity s) {
        s.newPasswordField.setText("newpass1");
        s.confirmPasswordField.setText("newpass1");
        s.changePasswordButton.performClick();
        app.follow();
        // Reading alice.password after follow checks the server record itself, not just the
        // message.
        assertEquals("newpass1", alice.password);
        assertEquals("Password set successfully. Please log in.", AppDriver.toast());
        assertEquals(View.VISIBLE, s.passwordField.getVisibility());
        assertEquals(PHONE, s.phoneNumberField.getText().toString());
        s.phoneNumberField.setText(PHONE);
        s.passwordField.setText("newpass1");
        s.continueButton.performClick();
        app.follow();
        assertSignedInAs(alice);
    }

    @Test
    public void forgotPasswordByOtpServiceSetsANewPasswordThatSignsIn() {
        setPasswordThenSignIn(forgotPasswordToSetPassword(true));
    }

    @Test
    public void forgotPasswordByPhoneSignInStandInSetsANewPasswordThatSignsIn() {
        setPasswordThenSignIn(forgotPasswordToSetPassword(false));
    }

    @Test
    public void setPasswordRefusesMismatchAndShortPasswords() {
        SignUpActivity s = forgotPasswordToSetPassword(true);
        s.newPasswordField.setText("newpass1");
        s.confirmPasswordField.setText("newpass2");
        s.changePasswordButton.performClick();
        // Both passwords have 8 characters here, so only the mismatch is reported.
        assertEquals("Passwords do not match", s.changePasswordErrorText.getText().toString());
        s.newPasswordField.setText("short");
        s.changePasswordButton.performClick();
        // "short" has 5 characters and still differs from "newpass2", yet the length message
        // shows, so length is checked before the match.
        assertEquals("New Password characters should be between 6-25", s.changePasswordErrorText.getText().toString());
        app.follow();
        // Neither refused attempt reached the server: the old password still holds.
        assertEquals("secret1", alice.password);
    }

    private void storeSession(String token, String username) {
        // getInstance is called for its effect alone, so the static putString calls have a manager
        // bound to the test application.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putString("aoi_login_authtoken_callbreak", token);
        SharedPrefsManager.putString("aoi_username", username);
    }

    @Test
    public void storedTokenIsRefreshedOnResume() {
        alice.token = "tok-alice";
        // The stored name "someone" differs from the server's "alice", so the assertions pass only
        // if resume replaced it with fresh details, the user id included.
        storeSession("tok-alice", "someone");
        SignInActivity s = (SignInActivity) app.launch(SignInActivity.class, new Intent());
        assertEquals("alice", AIOApplication.getUsername(s));
        assertEquals(alice.id, AIOApplication.getUserId(s));
        assertEquals("tok-alice", AIOApplication.getLoginAuthToken(s));
    }

    @Test
    public void rejectedTokenLogsOutAndOpensSignUp() {
        // The stored token "tok-expired" is expected to be refused, so the screen must clear the
        // session and hand over to sign-up.
        storeSession("tok-expired", "alice");
        app.launch(SignInActivity.class, new Intent());
        assertEquals(SignUpActivity.class, app.current.getClass());
        assertFalse(AIOApplication.isLoggedIn(app.current));
        // After logout both getters return the empty string.
        assertEquals("", AIOApplication.getLoginAuthToken(app.current));
        assertEquals("", AIOApplication.getUsername(app.current));
    }
}
