/*
 * Robolectric tests drive the app through AppDriver against the server state held in
 * app.api.state, and check push notification handling, push-token reports, Firebase analytics
 * events, MoEngage user attributes, the device fingerprint JSON in AIOApplication.cachedJson, the
 * stored fingerprint request id and the AppsFlyer user id. setUp rebuilds the SharedPrefsManager
 * singleton and clears the recorded analytics events, params and MoEngage attributes, because
 * these are held in static or shared objects that would otherwise carry over between tests.
 * Sign-in is simulated by writing the token, username and user id preferences directly. Tests
 * either launch a screen and call follow, or set stopBefore so the driver halts when the named
 * activity is about to open and keeps its intent in stoppedAt.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.wd.games.Fcm.AIOFcmService;
import com.wd.games.util.AIOApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.callbacks.ViewIds;
import app.dispatch.CallbackDispatcher;
import app.storage.prefs.AppInitializer;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Push messages and tokens, attribution, analytics, MoEngage attributes, device checks. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppDriver app;
    private Context context;

    @Before
    public void setUp() {
        app = new AppDriver();
        context = RuntimeEnvironment.getApplication();
        // Nulling the instance makes the next getInstance call build a new manager for this test's
        // application context, so later putStringPref calls and reads of preferences go to it.
        SharedPrefsManager.instance = null;
        SharedPrefsManager.getInstance(context);
        // The events and their params are cleared together because tests pair them by position:
        // the Bundle at eventParams index i belongs to the event at events index i.
        FirebaseAnalytics.getInstance(context).events.clear();
        FirebaseAnalytics.getInstance(context).eventParams.clear();
        MoEAnalyticsHelper.userAttributes.clear();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * This is the intent a home-screen launch sends, and it is used to start SplashScreenActivity
     * as a fresh app start.
     */
    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Adds the user to the server state and stores the same three preferences that sign-in writes,
     * so a launch starts as signed in. Note that putIntPref takes the value first and the key
     * second.
     */
    private State.User signedIn() {
        State.User user = app.api.state.addUser("9876543210", "pushplayer", "secret1");
        user.token = "tok-push";
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
        return user;
    }

    /**
     * Returns the first report whose event is "fcm", or null when none was sent. Callers assert
     * that the result is non-null before reading its fields.
     */
    private Map<String, String> fcmReport() {
        return app.api.state.reports.stream().filter(r -> "fcm".equals(r.get("event"))).findFirst().orElse(null);
    }

    // ---- Push messages and tokens ----

    @Test
    public void pushMessageShowsNotificationWhoseTapOpensTheApp() throws Exception {
        Bundle data = new Bundle();
        data.putString("title", "Table ready");
        data.putString("body", "Your seat is waiting");
        // The message is built from a plain Bundle and handed straight to a service that
        // Robolectric set up, so no Firebase connection is involved.
        Robolectric.setupService(AIOFcmService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 0 in the shadow NotificationManager.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Table ready", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your seat is waiting", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent must be immutable and must target the splash screen, not the screen that
        // would follow it.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Sending the PendingIntent starts the splash screen. With no stored user it ends on
        // SignUpActivity.
        n.contentIntent.send();
        app.follow();
        assertEquals(SignUpActivity.class, app.current.getClass());
    }

    @Test
    public void newTokenIsSentWithInstallKeyAndVersion() {
        // The install key is stored before the token arrives so that the token report can include
        // it.
        SharedPrefsManager.putStringPref("aoi_install_key", "install-1");
        Robolectric.setupService(AIOFcmService.class).onNewToken("token-new");
        app.follow();
        Map<String, String> report = fcmReport();
        assertNotNull(report);
        assertEquals("token-new", report.get("token"));
        assertEquals("install-1", report.get("install_key"));
        assertEquals("1", report.get("version_code"));
    }

    @Test
    public void signedInStartSendsPushTokenThenGoesToLobby() {
        signedIn();
        // The driver stops before the lobby opens, so only the splash screen's work is observed. A
        // non-null stoppedAt shows that the lobby was reached.
        app.stopBefore = WDLobbyActivity.class;
        app.launch(SplashScreenActivity.class, launcher());
        assertNotNull(app.stoppedAt);
        Map<String, String> report = fcmReport();
        assertNotNull(report);
        // The reported token must equal the one FirebaseMessaging currently returns.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), report.get("token"));
    }

    // ---- Attribution, analytics, MoEngage, device risk, fingerprint ----

    @Test
    public void signedInStartSetsMoEngageUserAttributes() {
        State.User user = signedIn();
        app.stopBefore = WDLobbyActivity.class;
        app.launch(SplashScreenActivity.class, launcher());
        assertEquals(user.id, MoEAnalyticsHelper.userAttributes.get("USER_ATTRIBUTE_UNIQUE_ID"));
        assertEquals(user.id, MoEAnalyticsHelper.userAttributes.get("UserId"));
    }

    @Test
    public void passwordSignInLogsLoginAndSignUpEvents() {
        // The server stores the number with a +91 prefix while the user types ten digits, so
        // sign-in must match the two forms.
        State.User user = app.api.state.addUser("+919876543210", "alice", "secret1");
        app.stopBefore = WDLobbyActivity.class;
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.loginWithPasswordText.performClick();
        s.phoneNumberField.setText("9876543210");
        s.passwordField.setText("secret1");
        s.continueButton.performClick();
        app.follow();
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(context);
        // The message argument prints the whole event list when the check fails.
        assertTrue(fa.events.toString(), fa.events.containsAll(java.util.List.of("login", "sign_up", "finish_registration")));
        // The analytics user id is the numeric user id as a string, for example 7 becomes "7".
        assertEquals("" + user.id, fa.userId);
        Bundle login = fa.eventParams.get(fa.events.indexOf("login"));
        assertEquals("Username & Password", login.getString("method"));
        assertEquals("" + user.id, login.getString("event_user_id"));
    }

    private void otpSignIn(String phone) {
        app.stopBefore = WDLobbyActivity.class;
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.phoneNumberField.setText(phone);
        s.continueButton.performClick();
        app.follow();
        VerifyPhoneActivity v = (VerifyPhoneActivity) app.current;
        // The OTP the server issued is read back under State.key of "91" plus the typed digits, so
        // it is found only if the app sends the 91 country code.
        String otp = app.api.state.sasOtps.get(State.key("91" + phone));
        EditText[] boxes = {v.otpDigit1, v.otpDigit2, v.otpDigit3, v.otpDigit4, v.otpDigit5, v.otpDigit6};
        // Each of the six boxes gets one character of the OTP, in order.
        for (int i = 0; i < 6; i++) boxes[i].setText(otp.substring(i, i + 1));
        v.verifyButton.performClick();
        app.follow();
        assertNotNull(app.stoppedAt);
    }

    @Test
    public void otpSignUpLogsRegistrationEvents() {
        otpSignIn("9123456789");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(context);
        assertTrue(fa.events.toString(), fa.events.containsAll(java.util.List.of("start_registration", "sign_up_completed", "login", "sign_up", "finish_registration")));
        Bundle signUp = fa.eventParams.get(fa.events.indexOf("sign_up_completed"));
        assertEquals(app.api.state.user("919123456789").username, signUp.getString("sign_up_username"));
    }

    @Test
    public void otpSignInOfKnownUserLogsNoNewSignUp() {
        // Because the number already belongs to a user, OTP verification signs in and logs login
        // without a sign-up completion.
        app.api.state.addUser("+919123456789", "bob", "secret1");
        otpSignIn("9123456789");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(context);
        assertTrue(fa.events.toString(), fa.events.contains("login"));
        assertTrue(fa.events.toString(), !fa.events.contains("sign_up_completed"));
    }

    @Test
    public void tableBuyInLogsGameStarted() {
        State.User user = signedIn();
        // A deposit of 100 covers the first table's buy-in, so the pay-and-confirm step can
        // succeed.
        user.deposit = 100;
        app.stopBefore = GameWebviewActivity.class;
        app.launch(RummyLobbyActivity.class, new Intent());
        RecyclerView tables = app.current.findViewById(ViewIds.hot_deals_recyclerview);
        // The play button of the first listed table opens the buy-in confirmation.
        tables.getChildAt(0).findViewById(ViewIds.btn_play).performClick();
        app.follow();
        app.current.findViewById(ViewIds.btn_payandconfirm).performClick();
        app.follow();
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(context);
        int i = fa.events.indexOf("game_started");
        assertTrue(fa.events.toString(), i >= 0);
        State.Wager wager = user.wagers.get(0);
        assertEquals(wager.tableId, fa.eventParams.get(i).getString("game_started_tableid"));
        // The bet value is logged as a float string, so a buy-in of 10 is expected as "10.0".
        assertEquals(String.valueOf((float) wager.buyIn), fa.eventParams.get(i).getString("game_started_betvalue"));
    }

    @Test
    public void wrongPasswordLogsLoginError() {
        app.api.state.addUser("+919876543210", "alice", "secret1");
        // No stopBefore is set, so the test stays on the sign-up screen and can read its error
        // text.
        SignUpActivity s = (SignUpActivity) app.launch(SignUpActivity.class, new Intent());
        s.loginWithPasswordText.performClick();
        s.phoneNumberField.setText("9876543210");
        s.passwordField.setText("wrong12");
        s.continueButton.performClick();
        app.follow();
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(context);
        int i = fa.events.indexOf("login_error");
        assertTrue(fa.events.toString(), i >= 0);
        // The logged error message must equal the text shown to the user.
        assertEquals(s.errorText.getText().toString(), fa.eventParams.get(i).getString("login_error_msg"));
    }

    /** A new AppInitializer starts the device-risk SDK: its own report is awaited before the test's. */
    private AppInitializer initializer() throws InterruptedException {
        AppInitializer initializer = new AppInitializer(context);
        awaitDeviceRisk();
        return initializer;
    }

    private static void awaitDeviceRisk() throws InterruptedException {
        // Joins every live thread named "device-risk". When no such thread exists the loop does
        // nothing and returns at once.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("device-risk")) t.join();
    }

    // The start reports this device to the device-risk SDK; its report becomes the fingerprint, with the
    // WebView's user agent.
    @Test
    public void startBuildsTheDeviceFingerprint() throws Exception {
        // Clearing the cache ensures the assertions below read JSON built by this start.
        AIOApplication.cachedJson = null;
        app.launch(SplashScreenActivity.class, launcher());
        awaitDeviceRisk();
        app.follow();
        JSONObject build = AIOApplication.cachedJson.getJSONObject("androidHardware").getJSONObject("build");
        assertEquals(Build.MODEL, build.getString("model"));
        // Flags are stored as strings, so root is "false" rather than a boolean.
        assertEquals("false", build.getString("root"));
        assertFalse(AIOApplication.cachedJson.getJSONObject("system").getString("userAgent").isEmpty());
    }

    @Test
    public void deviceRiskReportBecomesTheFingerprintJson() throws Exception {
        JSONObject report = new JSONObject("{\"device_id\":\"d1\",\"brand\":\"acme\",\"manufacturer\":\"Acme\","
                + "\"device_risk_label\":{\"root\":true,\"emulator\":false,\"vpn\":true,\"xposed\":false},"
                + "\"device_detail\":{\"model\":\"M1\",\"screenInches\":\"2.75\",\"screenResolution\":\"1080x2340\","
                + "\"coresCount\":\"8\",\"abiType\":\"arm64-v8a,armeabi-v7a\",\"language\":\"en\",\"timezone\":\"UTC\",\"country\":\"IN\"}}");
        AppInitializer initializer = initializer();
        // The report is delivered to the initializer through CallbackDispatcher.onEvent after the
        // initializer's own report has already completed, so the test's report is the last one
        // written.
        new CallbackDispatcher<Object>(initializer, 0).onEvent(report);
        app.follow();

        JSONObject json = AIOApplication.cachedJson;
        JSONObject hw = json.getJSONObject("androidHardware");
        assertEquals("acme", hw.getJSONObject("build").getString("brand"));
        assertEquals("true", hw.getJSONObject("build").getString("root"));
        assertEquals("true", hw.getJSONObject("build").getString("vpn"));
        // Height is the second part of screenResolution: "1080x2340" gives "2340".
        assertEquals("2340", hw.getJSONObject("display").getString("height"));
        // abiType is split on commas, so "arm64-v8a,armeabi-v7a" gives two supported ABIs.
        assertEquals(2, hw.getJSONObject("cpu").getJSONArray("supported_abis").length());
        assertEquals("IN", json.getJSONObject("locales").getString("country"));
        // The fingerprint's user agent is the one the initializer obtained, and it is non-null.
        assertEquals(initializer.userAgent, json.getJSONObject("system").getString("userAgent"));
        assertNotNull(initializer.userAgent);
    }

    @Test
    public void deviceRiskReportWithoutDetailLeavesEmptyFingerprint() throws Exception {
        new CallbackDispatcher<Object>(initializer(), 0).onEvent(new JSONObject("{\"device_id\":\"d1\"}"));
        // A report without device_detail leaves cachedJson as an object with no keys.
        assertEquals(0, AIOApplication.cachedJson.length());
    }

    @Test
    public void fingerprintActivationStoresRequestIdFromServer() {
        app.api.state.fingerprintEnabled = true;
        app.launch(SplashScreenActivity.class, launcher());
        // With fingerprinting enabled on the server, exactly one request is recorded, and its id
        // is the one stored in preferences.
        assertEquals(1, app.api.state.fingerprintRequests.size());
        assertEquals(app.api.state.fingerprintRequests.get(0), SharedPrefsManager.preferences.getString("fingerprint_request_id_2", null));
    }

    @Test
    public void fingerprintSwitchedOffStoresFalse() {
        // An old request id is stored first to show that the switched-off path overwrites it with
        // "false" and sends no request.
        SharedPrefsManager.putStringPref("fingerprint_request_id_2", "req-old");
        app.launch(SplashScreenActivity.class, launcher());
        assertEquals("false", SharedPrefsManager.preferences.getString("fingerprint_request_id_2", null));
        assertTrue(app.api.state.fingerprintRequests.isEmpty());
    }

    @Test
    public void startWithStoredUserGivesAttributionTheUserId() {
        State.User user = signedIn();
        ((AIOApplication) context).onCreate();
        // onCreate is run again after signedIn has written the preferences, so the application
        // reads the stored user id. Attribution then gets that id as a string and is left running.
        assertEquals("" + user.id, com.appsflyer.AppsFlyerProperties.getInstance().getString(com.appsflyer.AppsFlyerProperties.APP_USER_ID));
        assertTrue(!com.appsflyer.AppsFlyerLib.getInstance().isStopped());
    }
}
