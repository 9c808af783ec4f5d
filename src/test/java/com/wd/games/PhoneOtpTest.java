/*
 * Exercises phone verification end to end under Robolectric. A SignUpActivity or SignInActivity
 * screen takes the number, VerifyPhoneActivity takes a six-digit code, and a correct code signs
 * the user up or in. The code comes from the OTP service held in app.api.state, read back by
 * sasCode, or from PhoneAuthProvider.lastCode when state.sasEnabled is false. A non-null
 * app.stoppedAt counts as reaching the lobby, and the stored session values are checked through
 * AIOApplication getters against the State.User record.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.PhoneAuthProvider;
import com.wd.games.util.AIOApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.State;

/**
 * A phone number is verified by a code from the app's OTP service (SAS); by the phone
 * sign-in stand-in (Firebase phone auth). Both sign the user up or in and lead to the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneOtpTest {
    /**
     * A ten-digit local number. The OTP store is keyed by "+91" plus this number through
     * State.key, while users are looked up by "91" plus this number.
     */
    private static final String PHONE = "9123456780";
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Every test gets a new AppDriver, so this is set again each time, before any launch.
        app.stopBefore = WDLobbyActivity.class;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** On the sign-up screen: types the number and requests the code. */
    private VerifyPhoneActivity requestCode(String phone) {
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.phoneNumberField.setText(phone);
        // Continue must already be enabled by the typed number, and this assertion fails before
        // any click if it is not.
        assertTrue(s.continueButton.isEnabled());
        s.continueButton.performClick();
        return (VerifyPhoneActivity) app.follow();
    }

    /**
     * Fills the six digit boxes in order and checks that Verify turns on only once the sixth digit
     * is set. The code needs at least six characters, or substring throws.
     */
    private void typeCode(VerifyPhoneActivity v, String code) {
        v.otpDigit1.setText(code.substring(0, 1));
        v.otpDigit2.setText(code.substring(1, 2));
        v.otpDigit3.setText(code.substring(2, 3));
        v.otpDigit4.setText(code.substring(3, 4));
        v.otpDigit5.setText(code.substring(4, 5));
        assertFalse(v.verifyButton.isEnabled());
        v.otpDigit6.setText(code.substring(5, 6));
        assertTrue(v.verifyButton.isEnabled());
    }

    /**
     * Reads the code the service state holds for the full international number, using the same
     * State.key form the store uses.
     */
    private String sasCode(String phone) {
        return app.api.state.sasOtps.get(State.key("+91" + phone));
    }

    @Test
    public void sasOtpSignsUpNewUserAndOpensLobby() {
        VerifyPhoneActivity v = requestCode(PHONE);
        // The static flag follows state.sasEnabled: it is true here with the default state, and
        // false in the tests that switch the service off.
        assertTrue(AIOApplication.isSasOtpEnabled);
        assertEquals("+91" + PHONE, v.otpSentMessage.getText().toString());
        typeCode(v, sasCode(PHONE));
        v.verifyButton.performClick();
        app.follow();
        assertNotNull(app.stoppedAt);
        State.User u = app.api.state.user("91" + PHONE);
        assertNotNull(u);
        assertEquals(u.token, AIOApplication.getLoginAuthToken(app.current));
        assertEquals(u.username, AIOApplication.getUsername(app.current));
        assertEquals(u.id, AIOApplication.getUserId(app.current));
    }

    @Test
    public void wrongSasCodeIsShownAndNoOneSignsIn() {
        VerifyPhoneActivity v = requestCode(PHONE);
        String code = sasCode(PHONE);
        // Picks a code that surely differs from the one issued: "111111", or "222222" if "111111"
        // happens to be the real code.
        typeCode(v, code.equals("111111") ? "222222" : "111111");
        v.verifyButton.performClick();
        app.follow();
        assertEquals(v, app.current);
        assertEquals(View.VISIBLE, v.errorText.getVisibility());
        assertEquals(v.getString(R.string.invalid_otp), v.errorText.getText().toString());
        // After a wrong code the screen stays put, Verify is disabled again, and no user record
        // exists for the number.
        assertFalse(v.verifyButton.isEnabled());
        assertNull(app.api.state.user("91" + PHONE));
    }

    @Test
    public void resendIsOfferedAfterTheCountdownAndSendsANewCode() {
        VerifyPhoneActivity v = requestCode(PHONE);
        String first = sasCode(PHONE);
        assertEquals(View.VISIBLE, v.timerText.getVisibility());
        assertEquals(View.GONE, v.resendGroup.getVisibility());
        // Moving the main looper on by 61 seconds ends the countdown. The timer then becomes
        // INVISIBLE, which keeps its space, and the resend group appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, v.resendGroup.getVisibility());
        assertEquals(View.INVISIBLE, v.timerText.getVisibility());
        v.resendButton.performClick();
        app.follow();
        String second = sasCode(PHONE);
        assertNotNull(second);
        // The resent code must differ from the first one, and the timer must show again,
        // restarting the countdown.
        assertNotEquals(first, second);
        assertEquals(View.VISIBLE, v.timerText.getVisibility());
    }

    @Test
    public void otpServiceErrorIsShownOnSignUp() {
        // With the service marked down, Continue stays on the sign-up screen and the service's
        // message appears in errorText.
        app.api.state.otpServiceDown = true;
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.phoneNumberField.setText(PHONE);
        s.continueButton.performClick();
        assertEquals(s, app.follow());
        assertEquals(View.VISIBLE, s.errorText.getVisibility());
        assertEquals("OTP service is unavailable, please try later", s.errorText.getText().toString());
    }

    @Test
    public void phoneSignInStandInSignsUpNewUserAndOpensLobby() {
        // Switching sasEnabled off sends requestCode down the PhoneAuthProvider path. That path
        // gives the screen a sessionCode and exposes the expected code as lastCode.
        app.api.state.sasEnabled = false;
        VerifyPhoneActivity v = requestCode(PHONE);
        assertFalse(AIOApplication.isSasOtpEnabled);
        assertNotNull(v.sessionCode);
        typeCode(v, PhoneAuthProvider.lastCode);
        v.verifyButton.performClick();
        app.follow();
        assertNotNull(app.stoppedAt);
        State.User u = app.api.state.user("91" + PHONE);
        assertNotNull(u);
        assertEquals(u.token, AIOApplication.getLoginAuthToken(app.current));
        assertEquals(u.id, AIOApplication.getUserId(app.current));
    }

    @Test
    public void wrongPhoneSignInCodeIsShown() {
        app.api.state.sasEnabled = false;
        VerifyPhoneActivity v = requestCode(PHONE);
        typeCode(v, PhoneAuthProvider.lastCode.equals("111111") ? "222222" : "111111");
        v.verifyButton.performClick();
        app.follow();
        assertEquals(v, app.current);
        assertEquals(v.getString(R.string.invalid_otp), v.errorText.getText().toString());
        assertNull(app.api.state.user("91" + PHONE));
    }

    @Test
    public void backFromVerifyReturnsToTheSignUpScreen() {
        SignUpActivity signUp = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        signUp.phoneNumberField.setText(PHONE);
        signUp.continueButton.performClick();
        assertEquals(VerifyPhoneActivity.class, app.follow().getClass());
        app.current.onBackPressed();
        assertEquals(signUp, app.follow());
    }

    /** The older sign-in screen with the SIM's country. */
    private SignInActivity signInScreen(String simCountry) {
        AIOApplication.isSasOtpEnabled = false; // as in a fresh process, before any getSasEnabled answer
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso(simCountry);
        return (SignInActivity) app.launch(SignInActivity.class, new Intent());
    }

    @Test
    public void signInScreenPicksCountryCodeAndOpensVerifyWithThePhone() {
        // An empty SIM country gives "+0", which Continue refuses with a toast and no move to
        // another screen.
        SignInActivity s = signInScreen("");
        assertEquals("+0", s.countryCodeText.getText().toString());
        s.continueButton.performClick();
        assertEquals(s.getString(R.string.select_countrycode_errmsg), AppDriver.toast());
        assertEquals(s, app.follow());

        s.countryCodeText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1); // "United States (+1)"
        assertEquals("+1", s.countryCodeText.getText().toString());
        // The spaces around the number are trimmed before VerifyPhoneActivity gets it, and
        // fullPhoneNumber is the country code followed by the number.
        s.phoneNumberInput.setText(" 2025550123 ");
        s.continueButton.performClick();
        VerifyPhoneActivity v = (VerifyPhoneActivity) app.follow();
        assertEquals("+1", v.countryCode);
        assertEquals("2025550123", v.phoneNumber);
        assertEquals("+12025550123", v.fullPhoneNumber);
        assertNotNull(v.sessionCode);
    }

    @Test
    public void signInScreenSignsInKnownUserByPhoneAndOpensLobby() {
        // With a registered user, verifying from the sign-in screen reaches the lobby with that
        // user's token and name.
        State.User u = app.api.state.addUser("+91" + PHONE, "bob", null);
        SignInActivity s = signInScreen("in");
        assertEquals("+91", s.countryCodeText.getText().toString());
        s.phoneNumberInput.setText(PHONE);
        s.continueButton.performClick();
        VerifyPhoneActivity v = (VerifyPhoneActivity) app.follow();
        typeCode(v, PhoneAuthProvider.lastCode);
        v.verifyButton.performClick();
        app.follow();
        assertNotNull(app.stoppedAt);
        assertEquals(u.token, AIOApplication.getLoginAuthToken(app.current));
        assertEquals("bob", AIOApplication.getUsername(app.current));
    }

    @Test
    public void signInScreenSendsAnUnregisteredNumberToSignUp() {
        // No user exists for this number, so a correct code leads to SignUpActivity instead of the
        // lobby, and the stored token stays empty.
        SignInActivity s = signInScreen("in");
        s.phoneNumberInput.setText(PHONE);
        s.continueButton.performClick();
        VerifyPhoneActivity v = (VerifyPhoneActivity) app.follow();
        typeCode(v, PhoneAuthProvider.lastCode);
        v.verifyButton.performClick();
        assertEquals(SignUpActivity.class, app.follow().getClass());
        assertNull(app.stoppedAt);
        assertEquals("", AIOApplication.getLoginAuthToken(app.current));
    }

    @Test
    public void badNumberIsRefusedBySignInStandInAndShownOnSignIn() {
        SignInActivity s = signInScreen("in");
        // The phone auth check refuses a three-digit number, its error is shown as a toast, and
        // the screen stays.
        s.phoneNumberInput.setText("123");
        s.continueButton.performClick();
        assertEquals(s, app.follow());
        assertEquals("The format of the phone number provided is incorrect.", AppDriver.toast());
    }

    @Test
    public void signInScreenWithOtpServiceSignsInWithoutPromoCode() {
        State.User u = app.api.state.addUser("+91" + PHONE, "bob", null);
        SignInActivity s = signInScreen("in");
        // Set after launch, so the screen opened with the flag false but Continue sees it true.
        // The code then comes from the OTP service, and the known user reaches the lobby with
        // their own token.
        AIOApplication.isSasOtpEnabled = true; // left by an earlier getSasEnabled answer
        s.phoneNumberInput.setText(PHONE);
        s.continueButton.performClick();
        VerifyPhoneActivity v = (VerifyPhoneActivity) app.follow();
        typeCode(v, sasCode(PHONE));
        v.verifyButton.performClick();
        app.follow();
        assertNotNull(app.stoppedAt);
        assertEquals(u.token, AIOApplication.getLoginAuthToken(app.current));
    }
}
