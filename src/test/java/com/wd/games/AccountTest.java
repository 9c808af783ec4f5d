/*
 * Drives the app's account, profile, settings, transaction-history and loyalty screens under
 * Robolectric and checks what they show and what reaches the server state in app.api.state. Each
 * test seeds a user, transactions or deposits in that state, launches a screen through AppDriver,
 * acts on views by id, and reads back texts, list rows, toasts, dialogs or the changed user
 * fields. Every action goes through AppDriver.follow(), which runs queued main-thread work and
 * pending requests and starts the activities the app asks for. Setting app.stopBefore halts that
 * chain before a given screen and keeps its intent in app.stoppedAt. GalleryProvider answers media
 * queries for the photo-picking test.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.transaction.TransactionHistory;

import app.betby.LoyaltyPrivilegesFragment;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Account, profile, histories and loyalty through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Made fresh in setUp for each test; holds the server state (app.api.state) and the activity
     * now in front (app.current).
     */
    private AppDriver app;
    /**
     * The signed-in player; tests change its fields directly and read them back to see what the
     * app sent to the server.
     */
    private State.User user;

    /**
     * Runs before each test, so every test starts with the same user, balances and sign-in
     * preferences.
     */
    @Before
    public void setUp() {
        // Building the driver brings up its server and drops the previous test's static network
        // clients.
        app = new AppDriver();
        // Arguments are phone, username and password; the password "secret1" is the old password
        // the change-password test uses.
        user = app.api.state.addUser("9812345678", "player1", "secret1");
        user.token = "tok-player1";
        user.email = "player1@mail.example";
        user.emailVerified = true;
        // These make the total balance 120 + 80 + 15 = 215, which the account screen is expected
        // to show as "₹ 215.00".
        user.deposit = 120; user.winning = 80; user.bonus = 15;
        // What sign-in stores: token, username and user id in the app's preferences.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        // The key comes first here, but putIntPref below takes the value first and the key second.
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        // Stops the server and clears the app's static Application and preferences instances so
        // the next test can build its own.
        app.stop();
    }

    /**
     * Reads the text of a view on the current screen; the view must be a TextView, or the cast
     * throws.
     */
    private String text(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    /**
     * Clicking alone only queues work; follow() then runs it, waits for requests and moves
     * app.current to any screen the click started.
     */
    private void click(int id) {
        app.current.findViewById(id).performClick();
        app.follow();
    }

    /**
     * Resolves an app string resource, so assertions match the app's text without copying it.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Setting the text fires the screen's text watchers, which is how validation messages and
     * button states change in the tests.
     */
    private void type(int id, String value) {
        ((EditText) app.current.findViewById(id)).setText(value);
        app.follow();
    }

    /** The text of the last toast, plain or in the app's toast layout. */
    private static String toast() {
        // Null when no toast has been shown during the test.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // Toasts built with a custom view carry their text in R.id.textView1; plain toasts are
        // read through the shadow instead.
        if (t.getView() != null) return ((TextView) t.getView().findViewById(R.id.textView1)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown dialog holding the given view, or null. */
    private static Dialog dialogWith(int id) {
        // Only dialogs still showing count, so a dismissed dialog with the same view is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /**
     * Counts the adapter's items, including rows not yet laid out, so it reflects every page
     * loaded so far.
     */
    private int rows(int recyclerId) {
        RecyclerView rv = app.current.findViewById(recyclerId);
        return rv.getAdapter().getItemCount();
    }

    /** Taps row i of a list, as a user would. */
    private void tapRow(int recyclerId, int i) {
        row(recyclerId, i).performClick();
        app.follow();
    }

    /** Row i of a list, scrolled into view. */
    private View row(int recyclerId, int i) {
        // The row must be scrolled to and laid out first, because findViewByPosition returns null
        // for a position with no view.
        RecyclerView rv = app.current.findViewById(recyclerId);
        rv.scrollToPosition(i);
        app.follow();
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The texts of row i of a list. */
    private String rowText(int recyclerId, int i) {
        List<String> out = new ArrayList<>();
        // Texts are gathered depth-first in child order, so the joined string follows the row's
        // layout order.
        collectTexts(row(recyclerId, i), out);
        return String.join(" | ", out);
    }

    /**
     * Unlike AppDriver.texts, this also collects invisible views and empty texts.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /** A paid deposit of the user, as the payment provider's callback leaves it. */
    private State.Deposit deposit(double amount) {
        // Builds a deposit in the server state directly, as if payment had gone through, without
        // using the deposit screens.
        State.Deposit d = new State.Deposit();
        d.id = app.api.state.newId(); d.amount = amount; d.orderId = "ORD" + d.id; d.pgCode = "upi"; d.pgName = "UPI";
        d.createdAt = System.currentTimeMillis();
        // Inserted at index 0, so the latest deposit comes first, matching the newest-first lists
        // the tests check.
        user.deposits.add(0, d);
        // Approval is what turns the record into a paid deposit the history screens can list.
        app.api.state.approveDeposit(user, d.id);
        return d;
    }

    /** Scrolls a list to its end, as a user flinging down it, and waits for what that loads. */
    private void scrollToEnd(int recyclerId) {
        // Jumping to the last row and then scrolling 10000 pixels further pushes the list past its
        // end, where a scroll-driven load of the next page would fire; follow() then waits for
        // that request.
        RecyclerView rv = app.current.findViewById(recyclerId);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.scrollBy(0, 10000);
        app.follow();
    }

    // ---- Account ----

    @Test
    public void accountShowsBalancesProfileAndPagedHistory() {
        // Fifteen entries with amounts 10 to 24; more than one page is assumed, since the test
        // scrolls to load the rest.
        for (int i = 0; i < 15; i++) app.api.state.txn(user, 3, 10 + i, "Deposit " + i, "UPI");
        app.launch(AccountActivity.class, new Intent());
        // 120 + 80 + 15 = 215. The deposit and total use two decimals while winning and bonus use
        // one, as the screen formats them.
        assertEquals("₹ 215.00", text(R.id.txtBalanceAmt));
        assertEquals("₹ 120.00", text(R.id.txtDepositAmt));
        assertEquals("₹ 80.0", text(R.id.txtWinningAmt));
        assertEquals("₹ 15.0", text(R.id.txtBonusAmt));
        assertEquals("player1", text(R.id.tvUsername));
        assertEquals("player1@mail.example", text(R.id.tvEmail));
        // Without this scroll only the first page would be counted and the assertion of 15 rows
        // could fail.
        scrollToEnd(R.id.historyTransactionRv);
        assertEquals(15, rows(R.id.historyTransactionRv));
        // Newest first: row 0 is the last entry added (i = 14) and row 14 the first (i = 0).
        assertTrue(rowText(R.id.historyTransactionRv, 0).contains("Deposit 14  -  UPI"));
        assertTrue(rowText(R.id.historyTransactionRv, 14).contains("Deposit 0  -  UPI"));
    }

    @Test
    public void pickedPhotoIsUploadedAndItsUrlShows() throws Exception {
        // A real 40×30 PNG in the cache directory, so the upload reads an actual image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Registers GalleryProvider under the authority "media", so the content URI below resolves
        // through it to the file above.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        GalleryProvider.path = photo.getAbsolutePath();
        // Granted up front so the click goes straight to the picker instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        app.launch(AccountActivity.class, new Intent());

        click(R.id.selectPP);
        // The picker intent is only peeked, not consumed, so the same intent can be answered with
        // receiveResult below.
        Intent pick = shadowOf(app.current).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        shadowOf(app.current).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        app.follow();

        // The upload is checked on the server side: one stored file, and the user's picture URL
        // points under /files/.
        assertTrue(user.profilePicUrl.contains("/files/"));
        assertEquals(1, app.api.state.files.size());
        // The screen's profile details must hold the same URL, so the screen reloaded the profile
        // after uploading.
        assertEquals(user.profilePicUrl, ((AccountActivity) app.current).profileDetails.getmProfilePicUrl());
    }

    @Test
    public void cameraPhotoIsUploadedToo() throws Exception {
        // Registers an activity that handles image capture, so the app finds a camera app to
        // start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        app.launch(AccountActivity.class, new Intent());

        click(R.id.profileCV);
        Intent capture = shadowOf(app.current).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo where the screen asked.
        ImageIO.write(new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(((AccountActivity) app.current).imagePath));
        shadowOf(app.current).receiveResult(capture, Activity.RESULT_OK, new Intent());
        app.follow();
        assertTrue(user.profilePicUrl.contains("/files/"));
        assertEquals(user.profilePicUrl, ((AccountActivity) app.current).profileDetails.getmProfilePicUrl());
    }

    @Test
    public void accountCardsOpenDepositAndWithdrawAndInfoIconsExplain() {
        app.launch(AccountActivity.class, new Intent());
        // Both info icons only show toasts; the text is read through toast() because of the app's
        // custom toast layout.
        click(R.id.messageLocked);
        assertTrue(toast().startsWith("₹1 Bonus is released for every ₹75 wagered"));
        click(R.id.amount_info);
        assertEquals("Deposit Cash + Withdrawable Cash + Bonus Earned.", toast());

        // follow() stops before the withdraw screen and keeps its intent, so only the request to
        // open it is checked.
        app.stopBefore = WithdrawCashActivity1.class;
        click(R.id.cardBtnWithdraw);
        assertEquals(WithdrawCashActivity1.class.getName(), app.stoppedAt.getComponent().getClassName());
        // Opening the withdraw screen also finishes the account screen.
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void emptyHistoryAndUnreachableServerShowTheirMessages() {
        app.launch(AccountActivity.class, new Intent());
        // With no transactions the list is hidden and the empty message shown.
        assertEquals("You do not have any Transactions yet", text(R.id.errorMsg));
        assertEquals(View.GONE, app.current.findViewById(R.id.historyTransactionRv).getVisibility());

        // Once the server is stopped, every request from the second launch fails, and the error
        // message must become visible.
        app.api.stop();
        app.launch(AccountActivity.class, new Intent());
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.errorMsg).getVisibility());
    }

    // ---- Profile, edit profile, password, settings ----

    @Test
    public void profileShowsThePlayerAndOpensItsPages() {
        // The player ID field shows the phone number, not the numeric id.
        app.launch(ProfileActivity.class, new Intent());
        assertEquals("Player Name - player1", text(R.id.user_name));
        assertEquals(user.phone, text(R.id.user_id));

        app.stopBefore = EditProfileActivity.class;
        click(R.id.edit_profile_layout);
        // The profile goes to the edit screen as a parcelable extra named "user_profile".
        assertEquals("player1", ((JoshProfileDetailsResponseData) app.stoppedAt.getParcelableExtra("user_profile")).getmUserName());

        // Log-out first opens an in-screen confirmation panel; cancel hides it without logging
        // out.
        click(R.id.logout_layout);
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.exit_popup).getVisibility());
        click(R.id.txt_cancel);
        assertEquals(View.GONE, app.current.findViewById(R.id.exit_popup).getVisibility());
        app.stopBefore = SignUpActivity.class;
        click(R.id.logout_layout);
        // Confirming moves to sign-up and leaves the stored token as an empty string.
        click(R.id.txt_ok);
        assertEquals(SignUpActivity.class.getName(), app.stoppedAt.getComponent().getClassName());
        assertEquals("", SharedPrefsManager.preferences.getString("aoi_login_authtoken_callbreak", null));
    }

    @Test
    public void settingsCardsOpenTheirPages() {
        app.launch(SettingsActivity.class, new Intent());
        int[] cards = {R.id.policy_layout, R.id.terms_layout, R.id.faq_layout};
        Class<?>[] pages = {PrivacyPolicyActivity.class, TermsAndConditionsActivity.class, FAQActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // Clicked without follow(), so no screen is started; each click's intent is taken from
            // the started-activity queue in order.
            app.current.findViewById(cards[i]).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void editProfileSavesTheChangedFields() {
        // Address and birth date are seeded on the server, so they reach the form only by loading
        // the profile.
        user.firstName = "Ana"; user.lastName = "Roy"; user.dateOfBirth = "1-1-1990"; user.city = "Pune"; user.state = "Maharashtra";
        app.launch(EditProfileActivity.class, new Intent());
        assertEquals("Ana", text(R.id.edt_first_name));
        assertEquals(user.phone, text(R.id.edt_mobile));
        assertEquals("player1@mail.example", text(R.id.edt_email));

        // Nothing changed yet, so the screen refuses to send and shows a plain toast, read with
        // getTextOfLatestToast.
        click(R.id.crd_proceed);
        assertEquals("No Data To Update", ShadowToast.getTextOfLatestToast());

        type(R.id.edt_first_name, "Anita");
        type(R.id.edt_username, "anita9");
        click(R.id.crd_proceed);
        assertEquals(getString(R.string.profile_update_success), toast());
        assertEquals("Anita", user.firstName);
        assertEquals("Roy", user.lastName);           // unchanged fields are sent as null and kept
        assertEquals("anita9", user.username);
        assertEquals("Pune", user.city);             // the form has no address fields, so they are kept
        assertEquals("Maharashtra", user.state);
        assertEquals("1-1-1990", user.dateOfBirth);
    }

    @Test
    public void dateOfBirthMustBeEighteenYearsAgo() {
        app.launch(EditProfileActivity.class, new Intent());
        // The arrow opens a DatePickerDialog, which becomes the latest shown dialog.
        click(R.id.datePickerArrow);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Seventeen years back on January 1st is under eighteen years, so the date is refused and
        // the field stays empty.
        picker.updateDate(year - 17, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.follow();
        assertEquals("You are below 18", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.edtDob));

        click(R.id.datePickerArrow);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePicker, so 2 is March; the field shows day-month-year with
        // a 1-based month: "5-3-2000".
        picker.updateDate(2000, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.follow();
        assertEquals("5-3-2000", text(R.id.edtDob));
        click(R.id.crd_proceed);
        assertEquals("5-3-2000", user.dateOfBirth);
    }

    @Test
    public void newEmailIsVerifiedWithACode() {
        app.launch(EditProfileActivity.class, new Intent());
        // The verify button stays disabled while the email is still the verified one and turns on
        // once it changes.
        assertFalse(app.current.findViewById(R.id.profile_verify_btn).isEnabled());
        type(R.id.edt_email, "new@mail.example");
        assertTrue(app.current.findViewById(R.id.profile_verify_btn).isEnabled());
        type(R.id.edt_first_name, "Ana");
        click(R.id.crd_proceed);
        assertEquals("Please verify your email to proceed", toast());
        // The save was blocked, so the server still has the user's first name unchanged from
        // setUp.
        assertEquals("", user.firstName);

        // Sending the code opens a dialog containing verify_otp_btn, located with dialogWith.
        click(R.id.profile_verify_btn);
        Dialog otp = dialogWith(R.id.verify_otp_btn);
        assertEquals("Enter the OTP sent to new@mail.example", ((TextView) otp.findViewById(R.id.enterotp_otp_tv)).getText().toString());
        assertEquals(getString(R.string.code_sent), toast());
        assertTrue(((TextView) otp.findViewById(R.id.otp_timer_tv)).getText().toString().startsWith("Resend OTP in 00:"));

        // The countdown ends, then a resend issues a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.INVISIBLE, otp.findViewById(R.id.otp_timer_tv).getVisibility());
        otp.findViewById(R.id.label_txt_timer).performClick();
        app.follow();
        assertEquals(View.VISIBLE, otp.findViewById(R.id.otp_timer_tv).getVisibility());
        // Read after the resend, so this is the newest code sent to this address.
        String code = app.api.state.emailOtps.get("new@mail.example");

        // Any six digits different from the real code will do: 222222 if the code is 111111,
        // otherwise 111111.
        enterCode(otp, code.equals("111111") ? "222222" : "111111");
        assertEquals(getString(R.string.invalid_otp), ((TextView) otp.findViewById(R.id.err_msg_tv)).getText().toString());
        // After a wrong code the verify button is disabled and the server email is unchanged.
        assertFalse(otp.findViewById(R.id.verify_otp_btn).isEnabled());
        assertEquals("player1@mail.example", user.email);

        enterCode(otp, code);
        // The right code closes the dialog and makes the new address the verified email on the
        // server.
        assertFalse(otp.isShowing());
        assertEquals("Email Verified Successfully", toast());
        assertEquals("new@mail.example", user.email);
        assertTrue(user.emailVerified);
        assertFalse(app.current.findViewById(R.id.profile_verify_btn).isEnabled());
        // The form was refilled from the reloaded profile, so the first name is typed again before
        // saving.
        type(R.id.edt_first_name, "Ana");   // the reloaded profile refilled the form
        click(R.id.crd_proceed);
        assertEquals("Ana", user.firstName);
    }

    private void enterCode(Dialog otp, String code) {
        int[] boxes = {R.id.otp1_et, R.id.otp2_et, R.id.otp3_et, R.id.otp4_et, R.id.otp5_et, R.id.otp6_et};
        // One digit per box; the code must have at least six characters or substring throws.
        for (int i = 0; i < 6; i++) ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        otp.findViewById(R.id.verify_otp_btn).performClick();
        app.follow();
    }

    @Test
    public void changePasswordFollowsTheRulesAndTheServer() {
        app.launch(ChangePasswordActivity.class, new Intent());
        // Submitting empty fields shows the first missing-field message.
        click(R.id.btn_change_pwd);
        assertEquals("Please enter Old Password", text(R.id.txt_err_pwd));

        type(R.id.edt_enter_old_pwd, "secret1");
        type(R.id.edt_enter_new_pwd, "abc");
        // "abc" has 3 characters, below the 6 to 25 range, and the message appears while typing,
        // without a submit.
        assertEquals("New Password characters should be between 6-25", text(R.id.txt_err_pwd));
        type(R.id.edt_enter_new_pwd, "secret1");
        type(R.id.edt_enter_confirm_pwd, "secret2");
        assertEquals("Passwords do not match", text(R.id.txt_err_pwd));
        // The button stays disabled while new and confirmation passwords differ.
        assertFalse(app.current.findViewById(R.id.btn_change_pwd).isEnabled());
        type(R.id.edt_enter_confirm_pwd, "secret1");
        assertTrue(app.current.findViewById(R.id.btn_change_pwd).isEnabled());
        click(R.id.btn_change_pwd);
        // All rules pass but the new password equals the old one; this error goes to the
        // new-password field's label.
        assertEquals("New Password is same as Old Password", text(R.id.txt_err_npwd));

        type(R.id.edt_enter_old_pwd, "wrong11");
        type(R.id.edt_enter_new_pwd, "better22");
        type(R.id.edt_enter_confirm_pwd, "better22");
        click(R.id.btn_change_pwd);
        // Here the server rejects the old password, and the stored password stays "secret1".
        assertEquals("Old password is incorrect", text(R.id.txt_err_pwd));
        assertEquals("secret1", user.password);

        type(R.id.edt_enter_old_pwd, "secret1");
        click(R.id.btn_change_pwd);
        assertEquals("better22", user.password);
        assertEquals("Password changed successfully", toast());
        // A successful change shows a toast and closes the screen.
        assertTrue(app.current.isFinishing());
    }

    // ---- Histories ----

    @Test
    public void transactionHistoryListsAllAndPagesOnScroll() {
        // Even i gives kind 1 and odd i kind 2, with amounts 5 + i; row 0 is i = 14 (kind 1, 19
        // shown as "- Rs 19.0") and row 13 is i = 1 (kind 2, 6 shown as "+ Rs 6.0").
        for (int i = 0; i < 15; i++) app.api.state.txn(user, i % 2 == 0 ? 1 : 2, 5 + i, "Table " + i, "Rummy");
        app.launch(TransactionHistory.class, new Intent());
        assertEquals("Transaction History", text(R.id.tvTitle));
        scrollToEnd(R.id.historyTransactionRv);
        assertEquals(15, rows(R.id.historyTransactionRv));
        assertTrue(rowText(R.id.historyTransactionRv, 0).contains("Table 14  -  Rummy | - Rs 19.0"));   // a wager
        assertTrue(rowText(R.id.historyTransactionRv, 14).contains("Table 0  -  Rummy | - Rs 5.0"));
        assertTrue(rowText(R.id.historyTransactionRv, 13).contains("+ Rs 6.0"));                        // winnings
    }

    @Test
    public void emptyAndFailedHistoriesShowTheirMessages() {
        app.launch(TransactionHistory.class, new Intent());
        // Both history screens use the same empty-list message.
        assertEquals("You do not have any Transactions yet", text(R.id.text_view_message));
        app.launch(BonusTransactionHistory.class, new Intent());
        assertEquals("You do not have any Transactions yet", text(R.id.text_view_message));
        app.api.stop();
        app.launch(BonusTransactionHistory.class, new Intent());
        // A failed request shows the txtIssues view rather than the empty-list message.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.txtIssues).getVisibility());
    }

    @Test
    public void txnHistoryTabsListEachKindAndOpenTheDetail() {
        // One entry of each kind, the deposit made through deposit(), so the "all" tab lists four
        // rows and each kind tab one.
        app.api.state.txn(user, 1, 30, "Table rummy 10", "Entry fee");
        app.api.state.txn(user, 2, 54, "Won rummy 10", "Table T1");
        deposit(200);
        app.api.state.txn(user, 5, 25, "Welcome bonus", "Bonus credited");
        app.launch(TxnHistoryActivity.class, new Intent());
        assertEquals(4, rows(R.id.txn_recyclerview));
        click(R.id.btn_winning_txn);
        assertEquals(1, rows(R.id.txn_winnings_recyclerview));
        click(R.id.btn_deposit_txn);
        assertEquals(1, rows(R.id.txn_deposit_recyclerview));
        click(R.id.btn_bonus_txn);
        assertEquals(1, rows(R.id.txn_bonus_recyclerview));

        // Tapping a row opens the detail screen, and follow() makes it app.current.
        tapRow(R.id.txn_bonus_recyclerview, 0);
        assertEquals(TransactionHistoryDetailActivity.class, app.current.getClass());
        assertEquals("Bonus Cash", text(R.id.txt_to_value));
        assertEquals("₹25.0", text(R.id.txt_amount_value));
        assertEquals("Welcome bonus", text(R.id.txt_from_value));
        // Finished by hand so the history can be launched again for a second detail.
        app.current.finish();

        app.launch(TxnHistoryActivity.class, new Intent());
        // The list is newest first, so with four entries row 3 is the earliest added.
        tapRow(R.id.txn_recyclerview, 3);   // the oldest: the wager
        assertEquals("Debit", text(R.id.txt_type_value));
        assertEquals("Wager", text(R.id.txt_to_value));
        assertEquals("Entry fee", text(R.id.txt_des_value));
        // user.txns index 3 is taken as the wager's entry, so the detail must show its id.
        int txnId = user.txns.get(3).id;
        assertEquals("Transaction ID - " + txnId, text(R.id.txt_txnnumber));

        // Raising a concern takes a screenshot to the contact form with the transaction's id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        app.stopBefore = ContactUsActivity.class;
        click(R.id.btn_raise_a_concern);
        // The contact screen is not started; its intent carries the transaction id and a URI to
        // the saved screenshot, which must exist on disk.
        assertEquals(txnId, app.stoppedAt.getIntExtra("report_issue_txn_id", 0));
        assertTrue(new File(((Uri) app.stoppedAt.getParcelableExtra("report_issue_image")).getPath()).exists());
    }

    @Test
    public void txnHistoryWithBalancesListsTheTabsAndPages() {
        // Twelve entries of kind 2 plus one paid deposit: the "all" tab reaches 13 rows only after
        // scrolling loads the rest.
        for (int i = 0; i < 12; i++) app.api.state.txn(user, 2, 10 + i, "Won " + i, "Table");
        deposit(150);
        app.launch(TxnHistoryActivity1.class, new Intent());
        assertEquals("₹80.0", text(R.id.txt_winning_cash_value));
        assertEquals("₹15.0", text(R.id.txt_bonus_cash_value));
        assertEquals("₹350.0", text(R.id.txt_deposit_cash_value));
        scrollToEnd(R.id.txn_recyclerview);
        assertEquals(13, rows(R.id.txn_recyclerview));
        click(R.id.btn_winning_txn);
        // The winnings tab has its own list and paging, so it is scrolled separately to reach all
        // 12 rows.
        scrollToEnd(R.id.txn_winnings_recyclerview);
        assertEquals(12, rows(R.id.txn_winnings_recyclerview));
        click(R.id.btn_deposit_txn);
        assertEquals(1, rows(R.id.txn_deposit_recyclerview));
        tapRow(R.id.txn_deposit_recyclerview, 0);
        assertEquals("Deposit Cash", text(R.id.txt_to_value));
        assertEquals("₹150.0", text(R.id.txt_amount_value));
    }

    @Test
    public void paymentHistoryListsDepositsAndWithdrawals() {
        deposit(300);
        deposit(120);
        State.Withdrawal w = new State.Withdrawal();
        w.id = app.api.state.newId(); w.amount = 60; w.createdAt = System.currentTimeMillis();
        user.withdrawals.add(w);
        app.launch(PaymentHistory.class, new Intent());
        assertEquals("Payment History", text(R.id.tvTitle));
        assertEquals(2, rows(R.id.historyTransactionRv));
        // deposit(120) was added after deposit(300) and lists first, so the 300 deposit is row 1.
        assertTrue(rowText(R.id.historyTransactionRv, 1).contains("UPI | 300.0 | SUCCESS"));
        ((ViewPager) app.current.findViewById(R.id.viewpager)).setCurrentItem(1);
        app.follow();
        assertEquals(1, rows(R.id.historyWithdrawRv));
    }

    @Test
    public void bonusHistoryListsBonusesAndPagesOnScroll() {
        // Amounts 10 to 22; the later kind-3 entry must not appear in the bonus list, leaving 13
        // rows.
        for (int i = 0; i < 13; i++) app.api.state.txn(user, 5, 10 + i, "Bonus " + i, "Bonus credited");
        app.api.state.txn(user, 3, 100, "Deposit", "UPI");
        app.launch(BonusTransactionHistory.class, new Intent());
        assertEquals("Bonus History", text(R.id.tvTitle));
        scrollToEnd(R.id.historyTransactionRv);
        assertEquals(13, rows(R.id.historyTransactionRv));
        // Row 0 is "Bonus 12" (10 + 12 = 22); its id is at index 1 of user.txns because index 0
        // holds the later-added entry.
        assertEquals("#" + user.txns.get(1).id + " | Bonus 12 | 22.0 | ACTIVE | 22.0", rowText(R.id.historyTransactionRv, 0));
    }

    // ---- Loyalty ----

    /** The page of one loyalty level (1-based) in the slider. */
    private View loyaltyPage(int level) {
        // Each level's page is a LoyaltyPrivilegesFragment whose mColumnCount equals its level;
        // null when no such fragment is attached.
        for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments())
            if (f instanceof LoyaltyPrivilegesFragment && ((LoyaltyPrivilegesFragment) f).mColumnCount == level) return f.getView();
        return null;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void loyaltyLevelsShowPassedCurrentAndLockedPages() {
        app.api.state.txn(user, 1, 1500, "Table rummy 1500", "Entry fee");
        // Launching the account first lets it load the profile and loyalty level the loyalty
        // screen then shows.
        app.launch(AccountActivity.class, new Intent());   // the account loads the profile and its loyalty level
        app.launch(LoyaltyProgramActivity.class, new Intent());
        // The pager index is zero-based, so 1 means the level 2 page is current after a 1500
        // wager.
        assertEquals(1, ((ViewPager) app.current.findViewById(R.id.privileges_slider)).getCurrentItem());

        // With level 2 current, level 1 counts as passed and level 3 as locked.
        View passed = loyaltyPage(1), current = loyaltyPage(2), locked = loyaltyPage(3);
        assertEquals("Loyalty Level 1", text(passed, R.id.level_status_lp_tv));
        // A passed level hides its deposit button, and only the locked level shows the
        // whatsapp_pl_cl block.
        assertEquals(View.INVISIBLE, passed.findViewById(R.id.deposit_lp_btn).getVisibility());
        assertEquals("You are currently on", text(current, R.id.level_status_lp_tv));
        assertEquals("Silver", text(current, R.id.vip_level_value));
        assertEquals("1.5k", text(current, R.id.avilable_points_tv));
        assertEquals("499 points more needed to reach Gold!", text(current, R.id.next_level_lp_tv));
        assertEquals("1k - 2k", text(current, R.id.wager_value));
        assertEquals("1%", text(current, R.id.cashback_value));
        assertEquals("5%", text(current, R.id.deposit_bonus_value));
        assertEquals("2", text(current, R.id.withdrawal_value));
        assertEquals("Locked!", text(locked, R.id.level_status_lp_tv));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.whatsapp_pl_cl).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.whatsapp_pl_cl).getVisibility());
    }

    @Test
    public void loyaltyButtonsExpandDepositInfoAndClose() {
        app.launch(AccountActivity.class, new Intent());
        app.launch(LoyaltyProgramActivity.class, new Intent());
        // With no wagers the first level is current.
        View current = loyaltyPage(1);
        // The same view toggles the details: one tap expands, a second collapses them.
        current.findViewById(R.id.expand_ll).performClick();
        app.follow();
        assertEquals("View less", text(current, R.id.expand_text));
        assertEquals(View.VISIBLE, current.findViewById(R.id.more_details_lp_ll).getVisibility());
        current.findViewById(R.id.expand_ll).performClick();
        app.follow();
        assertEquals("View Privileges", text(current, R.id.expand_text));
        assertEquals(View.GONE, current.findViewById(R.id.more_details_lp_ll).getVisibility());

        app.stopBefore = DepositActivityNew.class;
        // follow() stops before the deposit screen, so the loyalty screen stays current.
        current.findViewById(R.id.deposit_lp_btn).performClick();
        app.follow();
        assertEquals(DepositActivityNew.class.getName(), app.stoppedAt.getComponent().getClassName());

        // Kept because opening the info screen replaces app.current.
        Activity loyalty = app.current;
        click(R.id.know_more_ll);
        assertEquals(LoyaltyProgramInfo.class, app.current.getClass());
        click(R.id.close_lpi_ll);
        assertTrue(app.current.isFinishing());

        // Restored by hand, since closing the info screen does not change app.current back.
        app.current = loyalty;
        // Tapped without follow(); finishing happens at once.
        current.findViewById(R.id.level_status_lp_iv).performClick();
        assertTrue(loyalty.isFinishing());
    }

    @Test
    public void loyaltyServerErrorShowsTheErrorText() {
        app.api.stop();
        app.launch(LoyaltyProgramActivity.class, new Intent());
        // With the server stopped, the error text shows and the level slider is hidden.
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.error_lp_tv).getVisibility());
        assertEquals(View.GONE, app.current.findViewById(R.id.privileges_slider).getVisibility());
    }

    /** The device's media store, answering the "_data" path of a picked image. */
    public static final class GalleryProvider extends ContentProvider {
        /**
         * Set by the test before the app queries; every query returns it.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection and selection and always returns one row with a "_data"
         * column holding path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }
        /**
         * Always PNG, whatever the URI.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * No writes are supported: insert returns null and delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
