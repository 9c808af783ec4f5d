/*
 * Robolectric tests drive the app's withdraw, bank-linking and KYC screens with taps and typed
 * text, then check both what the screens show and how the server-side records in app.api.state
 * changed. setUp gives every test one signed-in user with 5000 in winnings and a verified email,
 * and writes that user's token, username and id into the app's preferences. Helpers seed banks,
 * paid deposits, pending withdrawals and KYC records into that state before a screen is launched,
 * since the screens read it when they load. Each interaction helper calls app.follow after acting,
 * and assertions read views of app.current, the latest toast or dialog, or the state lists
 * directly.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ViewIds;
import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Withdraw, bank accounts and KYC through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Rebuilt before each test, so no screen or server record carries over from one test to the
     * next.
     */
    private AppDriver app;
    /**
     * The record every screen acts for; tests change its fields directly, before launching a
     * screen, to set up each case.
     */
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        // Token, username and id of this record are what the preference writes below copy, so the
        // record and the app agree on who is signed in.
        user = app.api.state.addUser("9876543210", "winner", "secret1");
        user.token = "tok-winner";
        // The balance the withdraw tests subtract from: a 1500 withdrawal leaves 3500, and an
        // amount of 6000 is above it.
        user.winning = 5000;
        user.email = "winner@mail.example";
        // Verified by default so that only unverifiedEmailIsAskedForBeforeWithdrawing takes the
        // email branch.
        user.emailVerified = true;
        // What sign-in stores: token, username and user id in the app's preferences.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        // Unlike putStringPref, this call takes the value first and the key second.
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so the driver is stopped each time.
        app.stop();
    }

    /**
     * Adds a bank account to the user's list and returns it so a test can change it or compare
     * ids; the IFSC is the one the older screen's form also types and gets "Example Bank" for.
     */
    private State.Bank bank(String holder, String number) {
        State.Bank b = new State.Bank();
        b.id = app.api.state.newId(); b.type = "bank-in"; b.accountHolderName = holder; b.accountNumber = number;
        b.ifsc = "EXMP0001234"; b.bankName = "Example Bank";
        user.banks.add(b);
        return b;
    }

    /**
     * Records a deposit on the user; each test that expects a withdrawal to go through adds one,
     * because firstWithdrawalWithoutDepositAsksForDeposit shows the request is refused without
     * any.
     */
    private void paidDeposit(double amount) {
        State.Deposit d = new State.Deposit();
        d.id = app.api.state.newId(); d.amount = amount; d.status = 1; d.pgCode = "upi"; d.pgName = "UPI"; d.orderId = "ORD" + d.id;
        user.deposits.add(d);
    }

    /**
     * Looks up in whatever screen is current at the moment of the call, so after a screen change
     * it searches the new one; a wrong target type fails with ClassCastException at the caller.
     */
    private <T extends View> T view(int id) {
        return app.current.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        // Following after the text is set lets what the change starts, such as inline messages and
        // button enabling, show before the next assertion.
        app.follow();
    }

    private void tap(View v) {
        // performClick runs a view's listener even when the view is disabled, so this check keeps
        // each tap to what a user could do and turns a disabled button into a test failure.
        assertTrue("not clickable: " + v, v.isClickable() && v.isEnabled());
        v.performClick();
        app.follow();
    }

    /** The row views of a list, in order. */
    private List<View> rows(int listId) {
        RecyclerView list = view(listId);
        List<View> out = new ArrayList<>();
        // Only row views the RecyclerView has laid out count here, not every item its adapter
        // holds.
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The text of the latest toast (the app's toasts carry a custom view). */
    private String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet, which makes an equality check against expected
        // text fail.
        if (t == null) return null;
        TextView tv = t.getView() == null ? null : t.getView().findViewById(ViewIds.textView1);
        // Toasts without the custom view, or whose view lacks textView1, fall back to the plain
        // toast text.
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Gathers texts depth-first, in layout order; buttons are TextViews too, so their labels are
     * included.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An INVISIBLE or GONE view is skipped together with all of its children, so hidden text
        // never counts as shown.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is still on screen, so a dialog already dismissed does
        // not pass.
        assertTrue("no dialog shown", d != null && d.isShowing());
        return d;
    }

    // ---- WithdrawCashActivity1 ----

    @Test
    public void withdrawToChosenBankShowsTransactionIdAndLowersWinnings() {
        // Worked case: 5000 in winnings minus a 1500 withdrawal to this bank should leave 3500 and
        // one withdrawal record.
        State.Bank b = bank("Win Ner", "123456789012");
        paidDeposit(500);
        app.launch(WithdrawCashActivity1.class, new Intent());
        // The new withdraw screen shows balances with two decimals; the older screen writes "₹
        // 5000.0".
        assertTrue(app.texts().contains("₹5000.00"));
        // Tapping the row chooses the bank; without this the screen asks the user to select one,
        // as bankMustBeLinkedAndChosen shows.
        tap(rows(ViewIds.bank_details_recyclerview).get(0));
        type(ViewIds.edt_amounttoadd, "1500");
        tap(view(ViewIds.btnProceed));

        State.Withdrawal w = user.withdrawals.get(0);
        assertEquals(1500, w.amount, 0.001);
        assertEquals(b.id, w.paymentMethodId);
        assertEquals(3500, user.winning, 0.001);
        // The success dialog shows the id the server gave the new withdrawal.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(String.valueOf(w.id)));
        assertTrue(app.texts().contains("₹3500.00"));
    }

    @Test
    public void unverifiedEmailIsAskedForBeforeWithdrawing() {
        user.emailVerified = false;
        bank("Win Ner", "123456789012");
        paidDeposit(500);
        app.launch(WithdrawCashActivity1.class, new Intent());
        assertTrue(app.texts().contains("Please verify your email to withdraw"));
        tap(rows(ViewIds.bank_details_recyclerview).get(0));
        type(ViewIds.edt_amounttoadd, "1500");
        tap(view(ViewIds.btnProceed));
        assertEquals("Please verify your email to proceed.", toast());
        assertTrue(user.withdrawals.isEmpty());

        // The driver stops instead of opening EditProfileActivity and keeps the intent in
        // stoppedAt, so a non-null value proves the action asked to open that screen.
        app.stopBefore = EditProfileActivity.class;
        tap(view(ViewIds.tvAction));
        assertTrue(app.stoppedAt != null);
    }

    @Test
    public void amountOutsideLimitsOrAboveWinningsIsRefused() {
        bank("Win Ner", "123456789012");
        paidDeposit(500);
        app.launch(WithdrawCashActivity1.class, new Intent());
        tap(rows(ViewIds.bank_details_recyclerview).get(0));
        // 1000 is below the 1100 minimum, so the refusal only comes when proceeding.
        type(ViewIds.edt_amounttoadd, "1000");
        tap(view(ViewIds.btnProceed));
        assertEquals("Withdrawal amount must be between ₹1100 and ₹1000000", toast());

        // 6000 is above the 5000 in winnings; the message and the disabled button appear while
        // typing, before any tap.
        type(ViewIds.edt_amounttoadd, "6000");
        assertTrue(app.texts().contains("Amount is more than your winnings"));
        assertFalse(view(ViewIds.btnProceed).isEnabled());
        assertTrue(user.withdrawals.isEmpty());
    }

    @Test
    public void bankMustBeLinkedAndChosen() {
        paidDeposit(500);
        app.launch(WithdrawCashActivity1.class, new Intent());
        type(ViewIds.edt_amounttoadd, "1500");
        tap(view(ViewIds.btnProceed));
        assertEquals("Please link your account to withdraw cash", toast());

        bank("Win Ner", "123456789012");
        // Relaunched so the screen loads the bank that was just added.
        app.launch(WithdrawCashActivity1.class, new Intent());
        type(ViewIds.edt_amounttoadd, "1500");
        tap(view(ViewIds.btnProceed));
        assertEquals("Please select bank to continue", toast());
        assertTrue(user.withdrawals.isEmpty());
    }

    @Test
    public void firstWithdrawalWithoutDepositAsksForDeposit() {
        bank("Win Ner", "123456789012");
        app.launch(WithdrawCashActivity1.class, new Intent());
        tap(rows(ViewIds.bank_details_recyclerview).get(0));
        type(ViewIds.edt_amounttoadd, "1500");
        tap(view(ViewIds.btnProceed));
        // Nothing is withdrawn and the 5000 stays whole when no deposit is on record.
        assertTrue(user.withdrawals.isEmpty());
        assertEquals(5000, user.winning, 0.001);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Two dialogs open at once: the last shown carries the failure text, the one shown before
        // it offers the deposit.
        Dialog failure = shown.get(shown.size() - 1);
        assertTrue(texts(failure.getWindow().getDecorView()).contains("Please make your first deposit before withdrawing"));
        Dialog deposit = shown.get(shown.size() - 2);
        app.stopBefore = DepositActivityNew.class;
        tap(deposit.findViewById(ViewIds.btn_dialog));
        // The deposit screen is opened with is_coming_from_addcash set to true.
        assertTrue(app.stoppedAt.getBooleanExtra("is_coming_from_addcash", false));
    }

    @Test
    public void refusedRequestShowsServerReasonAndCanBeRetried() {
        // A bank with isEnabled set to 0 makes the server refuse the request, and its reason is
        // shown in the failure dialog.
        bank("Win Ner", "123456789012").isEnabled = 0;
        paidDeposit(500);
        app.launch(WithdrawCashActivity1.class, new Intent());
        tap(rows(ViewIds.bank_details_recyclerview).get(0));
        type(ViewIds.edt_amounttoadd, "1500");
        tap(view(ViewIds.btnProceed));
        Dialog failure = dialog();
        assertTrue(texts(failure.getWindow().getDecorView()).contains("Please Enter Valid Bank Account Details"));
        // After a refusal the proceed button is enabled again, so the user can try once more.
        assertTrue(view(ViewIds.btnProceed).isEnabled());
        tap(failure.findViewById(ViewIds.btnRetry));
        assertFalse(failure.isShowing());
        assertTrue(user.withdrawals.isEmpty());
    }

    // ---- Cancel a pending withdrawal, histories ----

    private State.Withdrawal pending(State.Bank b, double amount) {
        State.Withdrawal w = new State.Withdrawal();
        w.id = app.api.state.newId(); w.amount = amount; w.paymentMethodId = b.id; w.createdAt = System.currentTimeMillis();
        user.withdrawals.add(0, w);
        user.winning -= amount;
        return w;
    }

    @Test
    public void pendingWithdrawalCanBeCancelledAndLeavesTheList() {
        State.Withdrawal w = pending(bank("Win Ner", "123456789012"), 1200);
        app.launch(WithdrawCashActivity1.class, new Intent());
        // Amounts in the withdrawal list use the "₹ 1200.0" form, unlike the balance above it.
        assertTrue(app.texts().contains("₹ 1200.0"));
        tap(rows(ViewIds.withdraw_recyclerview).get(0).findViewById(ViewIds.revertWithdraw));
        android.app.AlertDialog confirm = (android.app.AlertDialog) dialog();
        tap(confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("CANCELLED", w.status);
        assertEquals(5000, user.winning, 0.001);
        // The cancelled withdrawal's row is gone and the balance is back at 5000.
        assertTrue(rows(ViewIds.withdraw_recyclerview).isEmpty());
        assertFalse(app.texts().contains("₹ 1200.0"));
        assertTrue(app.texts().contains("₹5000.00"));
    }

    @Test
    public void withdrawalRequestsScreenListsPendingRequests() {
        State.Bank b = bank("Win Ner", "123456789012");
        pending(b, 1300);
        // The cancelled request still produces a row view, but its amount text is not among the
        // visible texts.
        pending(b, 1100).status = "CANCELLED";
        app.launch(WithdrawalTransactionsActivity.class, new Intent());
        assertEquals(2, rows(ViewIds.withdraw_history_recyclerview).size());
        assertTrue(app.texts().contains("₹ 1300.0"));
        assertTrue(app.texts().contains("In progress"));
        assertFalse(app.texts().contains("₹ 1100.0"));
    }

    @Test
    public void pendingWithdrawalCanBeCancelledFromTheRequestsScreen() {
        State.Withdrawal w = pending(bank("Win Ner", "123456789012"), 1300);
        app.launch(WithdrawalTransactionsActivity.class, new Intent());
        tap(rows(ViewIds.withdraw_history_recyclerview).get(0).findViewById(ViewIds.revertWithdraw));
        tap(((android.app.AlertDialog) dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertEquals("CANCELLED", w.status);
        assertEquals(5000, user.winning, 0.001);
        // After cancelling, a row view remains but its amount text no longer shows, as with the
        // cancelled request in the previous test.
        assertEquals(1, rows(ViewIds.withdraw_history_recyclerview).size());
        assertFalse(app.texts().contains("₹ 1300.0"));
    }

    @Test
    public void withdrawHistoryLoadsTheNextPageWhenScrolledToTheEnd() {
        State.Bank b = bank("Win Ner", "123456789012");
        // Fourteen requests of 1100 to 1113; each goes to the front, so withdrawals.get(0) is the
        // 1113 one and the list runs newest first.
        for (int i = 0; i < 14; i++) pending(b, 1100 + i);
        // The payment history's withdraw tab, on a plain host screen.
        app.current = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        app.callbacks.WithdrawHistoryFragment fragment = new app.callbacks.WithdrawHistoryFragment();
        ((androidx.appcompat.app.AppCompatActivity) app.current).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        app.follow();
        // The first load brings ten of the fourteen requests.
        assertEquals(10, fragment.transactions.size());
        assertTrue(app.texts().contains("#" + user.withdrawals.get(0).id));
        // These requests have no status set, and the history tab shows INITIALIZED for them.
        assertTrue(app.texts().contains("INITIALIZED"));

        ((RecyclerView) view(ViewIds.historyWithdrawRv)).scrollToPosition(9);
        app.follow();
        assertEquals(14, fragment.transactions.size());
        // The fourteenth loaded item has the id of the fourteenth server record, so pages are
        // appended in server order.
        assertEquals(user.withdrawals.get(13).id, ((com.wd.games.model.WithdrawalHistoryResponseData) fragment.transactions.get(13)).getId());
    }

    // ---- Link a bank, enable / disable ----

    private void fillBankForm(String holder, String account, String confirm, String ifsc) {
        type(ViewIds.edt_account_holder_name, holder);
        type(ViewIds.txt_account_no, account);
        type(ViewIds.txt_confirm_account_no, confirm);
        type(ViewIds.txt_ifsc_no, ifsc);
    }

    @Test
    public void linkedBankIsListedOnTheWithdrawScreen() {
        app.launch(WithdrawCashActivity1.class, new Intent());
        tap(view(ViewIds.card_bankNew_acc));
        assertEquals(AddBankDetailsActivity.class, app.current.getClass());
        // The IFSC is typed in lower case and the stored bank has it in upper case.
        fillBankForm("Win Ner", "123456789012", "123456789012", "exmp0001234");
        tap(view(ViewIds.btn_add_bank_details));

        assertEquals(1, user.banks.size());
        assertEquals("EXMP0001234", user.banks.get(0).ifsc);
        // After linking, the app returns to the withdraw screen, which lists the new bank.
        assertEquals(WithdrawCashActivity1.class, app.current.getClass());
        assertTrue(app.texts().contains("Win Ner"));
        assertTrue(app.texts().contains("123456789012"));
    }

    @Test
    public void bankFormRefusesBadIfscMismatchAndDuplicate() {
        app.launch(AddBankDetailsActivity.class, new Intent());
        tap(view(ViewIds.btn_add_bank_details));
        // This refusal is a plain toast, so its text is read from ShadowToast and not through the
        // custom-view helper.
        assertEquals("Please fill all required fields..", ShadowToast.getTextOfLatestToast());

        // The confirmation differs from the account number in its last digit and the IFSC is
        // refused, so both inline messages show while typing.
        fillBankForm("Win Ner", "123456789012", "123456789013", "ABCD1123456");
        assertTrue(app.texts().contains("Account number did not match"));
        assertTrue(app.texts().contains("Invalid IFSC code"));
        tap(view(ViewIds.btn_add_bank_details));
        assertEquals("Bank account or ifsc is incorrect..", ShadowToast.getTextOfLatestToast());
        // This IFSC is accepted, but the account numbers still differ, so the form is still
        // refused.
        type(ViewIds.txt_ifsc_no, "SAMP0001234");
        tap(view(ViewIds.btn_add_bank_details));
        assertEquals("Bank account or ifsc is incorrect..", ShadowToast.getTextOfLatestToast());
        assertTrue(user.banks.isEmpty());

        // A bank with the same number is put on file directly, so the form's account becomes a
        // duplicate once the confirmation matches.
        bank("Win Ner", "123456789012");
        type(ViewIds.txt_confirm_account_no, "123456789012");
        assertFalse(app.texts().contains("Account number did not match"));
        tap(view(ViewIds.btn_add_bank_details));
        assertEquals("This Bank Account is already in use", toast());
        // The one bank is the one seeded above; the refused form adds nothing and stays open.
        assertEquals(1, user.banks.size());
        assertEquals(AddBankDetailsActivity.class, app.current.getClass());
    }

    @Test
    public void otherBankFormLinksAndOpensWithdraw() {
        app.launch(WithdrawBankDetailsActivity.class, new Intent());
        fillBankForm("Win Ner", "123456789012", "123456789012", "SAMP0004321");
        tap(view(ViewIds.btn_add_bank_details));
        // No bank name is typed; the stored name comes with the IFSC.
        assertEquals("Sample Bank", user.banks.get(0).bankName);
        assertEquals(WithdrawCashActivity1.class, app.current.getClass());
        assertTrue(app.texts().contains("SAMP0004321"));
    }

    /** The switch of the row at a position of ManangeBankActivity's list. */
    private androidx.appcompat.widget.SwitchCompat bankSwitch(int row) {
        return rows(ViewIds.bank_details_recyclerview).get(row).findViewById(ViewIds.switch_bank_details);
    }

    @Test
    public void bankIsDisabledAndEnabledThroughItsSwitch() {
        State.Bank first = bank("Win Ner", "111122223333");
        State.Bank second = bank("Win Ner", "444455556666");
        app.launch(ManangeBankActivity.class, new Intent());
        assertTrue(app.texts().contains("Example Bank"));

        // Tapping the second bank's switch asks for confirmation first, in a dialog naming the
        // bank.
        tap(bankSwitch(1));
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Example Bank"));
        tap(confirm.findViewById(ViewIds.btn_Inactive));
        assertEquals(0, second.isEnabled);
        assertEquals(1, first.isEnabled);
        // After the reload a checked switch marks the disabled bank and an unchecked one the
        // enabled bank.
        assertTrue(bankSwitch(1).isChecked());
        assertFalse(bankSwitch(0).isChecked());

        // Enabling a disabled bank goes through without any confirmation dialog.
        tap(bankSwitch(1));
        assertEquals(1, second.isEnabled);
        assertFalse(bankSwitch(1).isChecked());
    }

    @Test
    public void cancellingTheDisableDialogSendsNothing() {
        State.Bank only = bank("Win Ner", "111122223333");
        app.launch(ManangeBankActivity.class, new Intent());
        // Kept to compare by identity later: a reload of the list after a server answer would put
        // a different adapter in place.
        Object list = ((ManangeBankActivity) app.current).detailsAdapter;
        tap(bankSwitch(0));
        tap(dialog().findViewById(ViewIds.btn_cancel));
        // Cancelling returns the switch to its unchecked state and leaves the bank enabled.
        assertFalse(bankSwitch(0).isChecked());
        assertEquals(1, only.isEnabled);
        // No answer came back to reload the list.
        assertTrue(list == ((ManangeBankActivity) app.current).detailsAdapter);
    }

    @Test
    public void scrollingRecycledRowsSwitchesNothing() {
        // Fourteen banks alternate between isEnabled 0 and 1, with numbers 9000000010 to
        // 9000000023.
        for (int i = 0; i < 14; i++) bank("Holder " + i, "90000000" + (10 + i)).isEnabled = i % 2;
        app.launch(ManangeBankActivity.class, new Intent());
        RecyclerView list = view(ViewIds.bank_details_recyclerview);
        // Scrolling down and then back up makes the list reuse and rebind row views; binding a
        // reused row must not count as a switch change.
        for (int i = 0; i < 14; i++) { list.scrollToPosition(i); app.follow(); }
        for (int i = 13; i >= 0; i--) { list.scrollToPosition(i); app.follow(); }
        for (int i = 0; i < 14; i++) assertEquals(i % 2, user.banks.get(i).isEnabled);
        // No confirmation dialog may be open after the scrolling either.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- The older withdraw screen ----

    @Test
    public void olderScreenWithdrawsToTheLinkedBank() {
        // The older screen refuses withdrawals unless KYC is verified, as the next test shows.
        user.kycVerified = true;
        State.Bank b = bank("Win Ner", "123456789012");
        paidDeposit(500);
        app.launch(WithdrawCashActivity.class, new Intent());
        assertTrue(app.texts().contains("₹ 5000.0"));
        // The linked account appears masked, with only its last four digits, 9012, shown.
        assertTrue(app.texts().contains("Bank a/c XXXXX9012"));
        type(ViewIds.txt_amounttoadd, "1500");
        tap(view(ViewIds.btn_withdrawcash));
        assertEquals(b.id, user.withdrawals.get(0).paymentMethodId);
        assertEquals(3500, user.winning, 0.001);
        assertTrue(app.texts().contains("Withdrawal of ₹1500 successful"));
        tap(view(ViewIds.btn_back_to_wallet));
        // Going back to the wallet shows the lowered balance: 5000 minus 1500 is 3500.
        assertTrue(app.texts().contains("₹ 3500.0"));
    }

    @Test
    public void olderScreenNeedsKycAnAmountWithinWinningsAndAnUnchangedEmail() {
        bank("Win Ner", "123456789012");
        paidDeposit(500);
        app.launch(WithdrawCashActivity.class, new Intent());
        type(ViewIds.txt_amounttoadd, "6000");
        // On this screen an amount above winnings brings a toast while typing, not an inline
        // message.
        assertEquals("Amount is more than your winnings", toast());
        assertFalse(view(ViewIds.btn_withdrawcash).isEnabled());
        type(ViewIds.txt_amounttoadd, "1500");
        tap(view(ViewIds.btn_withdrawcash));
        // The user's KYC is not verified here, so the amount within winnings is still refused.
        assertEquals("KYC needs to verified", toast());

        // An email typed that differs from the saved one must be saved first, so the withdrawal is
        // refused again.
        type(ViewIds.contact_email, "new@mail.example");
        tap(view(ViewIds.btn_withdrawcash));
        assertEquals("Update email", toast());
        assertTrue(user.withdrawals.isEmpty());

        app.stopBefore = KycActivity.class;
        // The KYC card opens KycActivity, stopped at and recorded by the driver.
        tap(view(ViewIds.card_kyc_info));
        assertTrue(app.stoppedAt != null);
    }

    @Test
    public void olderScreenSendsTheEditedEmail() {
        user.gender = null; // a profile with no gender set
        app.launch(WithdrawCashActivity.class, new Intent());
        // The save button stays disabled until a valid changed email is typed.
        assertFalse(view(ViewIds.editBtn).isEnabled());
        type(ViewIds.contact_email, "new@mail");
        assertTrue(app.texts().contains("Invalid email. Please try again."));
        type(ViewIds.contact_email, "new@mail.example");
        tap(view(ViewIds.editBtn));
        assertEquals("new@mail.example", user.email);
        assertEquals("Email Update Successful!", toast());
    }

    @Test
    public void olderScreenLinksABank() {
        app.launch(WithdrawCashActivity.class, new Intent());
        // On this screen the bank form opens from the netbanking link button and returns to the
        // same screen with the account listed.
        tap(view(ViewIds.btn_linkaccount_netbanking));
        type(ViewIds.edit_full_name, "Win Ner");
        type(ViewIds.edit_account, "123456789012");
        type(ViewIds.edit_ifsc, "EXMP0001234");
        tap(view(ViewIds.btn_add_bank_details));
        assertEquals("Example Bank", user.banks.get(0).bankName);
        assertTrue(app.texts().contains("Win Ner"));
        assertTrue(app.texts().contains("Bank a/c XXXXX9012"));
    }

    // ---- KYC ----

    /** Lets the camera be found and used, as on a phone with a camera app. */
    private void camera() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "camera.example";
        info.activityInfo.name = "camera.example.Capture";
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), info);
    }

    /** The camera app's part: writes a photo where the capture intent asked and returns OK. */
    private void takePhoto(String path) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult capture =
                org.robolectric.Shadows.shadowOf(app.current).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent must name an output, which is where the camera app would write the
        // photo.
        assertTrue(capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT) != null);
        // A 64 by 40 image filled with one colour is enough for the screen to show and upload.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        // The file behind the intent's output address (the screen keeps its path).
        new java.io.File(path).getParentFile().mkdirs();
        try (java.io.OutputStream os = new java.io.FileOutputStream(path)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        // The result carries no data, so the screen must read the photo from the path it kept.
        org.robolectric.Shadows.shadowOf(app.current).receiveResult(capture.intent, android.app.Activity.RESULT_OK, null);
        app.follow();
    }

    private State.Kyc kyc(String idType, int status) {
        State.Kyc k = new State.Kyc();
        k.id = app.api.state.newId(); k.idType = idType; k.status = status;
        user.kycs.add(k);
        return k;
    }

    @Test
    public void kycPhotoOfEachSideIsUploadedAndShowsItsStatus() throws Exception {
        camera();
        app.launch(KycActivity.class, new Intent());
        tap(view(ViewIds.uploadFI));
        takePhoto(((KycActivity) app.current).aadhaarCapturePath);
        tap(view(ViewIds.uploadBI));
        takePhoto(((KycActivity) app.current).backCapturePath);

        assertEquals(2, user.kycs.size());
        assertEquals("aadhaar-front", user.kycs.get(0).idType);
        assertEquals("aadhaar-back", user.kycs.get(1).idType);
        // The uploaded back photo is stored under the file name that its KYC record carries.
        assertTrue(app.api.state.files.containsKey(user.kycs.get(1).fileName));
        assertEquals(View.VISIBLE, view(ViewIds.aadharImage).getVisibility());
        assertEquals("Your document is awaiting approval", ((TextView) view(ViewIds.frontImgApprovalStatus)).getText().toString());
        assertEquals("Your document is awaiting approval", ((TextView) view(ViewIds.backImgApprovalStatus)).getText().toString());
    }

    @Test
    public void kycStatusOfEachSideComesFromTheServerAndPanHasOneSide() throws Exception {
        kyc("aadhaar-front", 1);
        // The rejected back side shows its own reject description, and its upload button stays
        // visible so it can be sent again.
        kyc("aadhaar-back", -1).rejectDescription = "The photo is blurred";
        camera();
        app.launch(KycActivity.class, new Intent());
        assertEquals("KYC approved", ((TextView) view(ViewIds.frontImgApprovalStatus)).getText().toString());
        assertEquals("The photo is blurred", ((TextView) view(ViewIds.backImgApprovalStatus)).getText().toString());
        assertEquals(View.VISIBLE, view(ViewIds.uploadBI).getVisibility());

        tap(view(ViewIds.panCard));
        // PAN has only a front, so the back upload card is hidden, though it keeps its space.
        assertEquals(View.INVISIBLE, view(ViewIds.cardUploadBackImage).getVisibility());
        tap(view(ViewIds.uploadFI));
        takePhoto(((KycActivity) app.current).aadhaarCapturePath);
        // The new PAN upload is the third record, after the two seeded ones.
        assertEquals("pan-card-front", user.kycs.get(2).idType);
        assertEquals("Your document is awaiting approval", ((TextView) view(ViewIds.frontImgApprovalStatus)).getText().toString());
    }

    // A voter ID on file (the step-by-step screen takes one) does not stop the older KYC screen.
    @Test
    public void kycScreenShowsItsSidesBesideADocumentOfAnotherKind() {
        kyc("voter-id-front", 1);
        kyc("aadhaar-front", 1);
        app.launch(KycActivity.class, new Intent());
        assertEquals("KYC approved", ((TextView) view(ViewIds.frontImgApprovalStatus)).getText().toString());
    }

    private void choose(int radioId) {
        ((android.widget.RadioButton) view(radioId)).setChecked(true);
        app.follow();
    }

    @Test
    public void stepByStepKycChecksTheOcrNumberAndSubmitsTheDocument() throws Exception {
        // The OCR answer the server gives for scans: the number must match the one typed and the
        // name fills the preview.
        app.api.state.ocrOutput.put("id_number", "ABCDE1234F");
        app.api.state.ocrOutput.put("name_on_card", "WIN NER");
        camera();
        app.launch(KycActivity1.class, new Intent());
        tap(view(R.id.btn_next_basicdetails_layout));
        choose(R.id.rb_pan_card);
        tap(view(R.id.kyc_next_optionId));
        type(R.id.edt_Scanned_card_no, "ABCDE1234F");
        tap(view(R.id.img_front_image));
        // The photo path is read from the screen after the tap, since the tap sets it.
        takePhoto(((KycActivity1) app.current).pendingFilePath);
        assertEquals(View.VISIBLE, view(R.id.kyc_check_document_layout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.img_validation_front_check).getVisibility());
        tap(view(R.id.btn_scan_img_upload));
        tap(view(R.id.btn_next_upload_scanned_doc));
        // The first name comes from the OCR name and the card number from the number typed.
        assertEquals("WIN NER", ((TextView) view(R.id.edt_txt_firstname)).getText().toString());
        assertEquals("ABCDE1234F", ((TextView) view(R.id.edt_text_prev_card_no)).getText().toString());
        tap(view(R.id.btn_preview));
        tap(view(R.id.btn_submit));

        assertEquals(1, user.kycs.size());
        assertEquals("pan-card-front", user.kycs.get(0).idType);
        // The submitted document's details include the card number.
        assertTrue(user.kycs.get(0).details.contains("ABCDE1234F"));
        assertEquals(View.VISIBLE, view(R.id.kyc_congratulation_layout).getVisibility());
        assertTrue(app.texts().contains("Your document is awaiting approval"));
    }

    @Test
    public void stepByStepKycRefusesAScanWhoseNumberDiffers() throws Exception {
        app.api.state.ocrOutput.put("id_number", "1234 5678 9012");
        app.api.state.ocrOutput.put("name_on_card", "WIN NER");
        camera();
        app.launch(KycActivity1.class, new Intent());
        tap(view(R.id.btn_next_basicdetails_layout));
        choose(R.id.rb_aadhar);
        tap(view(R.id.kyc_next_optionId));
        tap(view(R.id.img_front_image));
        // Tapping the image with no number typed shows a plain toast and opens no camera.
        assertEquals("Enter the card Number..", ShadowToast.getTextOfLatestToast());
        // The last four digits differ from the OCR number, so the scan is refused after the photo
        // is taken.
        type(R.id.edt_Scanned_card_no, "1234 5678 0000");
        tap(view(R.id.img_front_image));
        takePhoto(((KycActivity1) app.current).pendingFilePath);
        assertEquals("Please check card number & upload a valid document", toast());
        assertEquals(View.GONE, view(R.id.kyc_check_document_layout).getVisibility());
        tap(view(R.id.kyc_back_image_layout));
        // The back side cannot be uploaded until a front has been accepted.
        assertEquals("Upload First front Image...", ShadowToast.getTextOfLatestToast());
        assertTrue(user.kycs.isEmpty());
    }

    @Test
    public void stepByStepKycShowsADocumentAlreadyOnFile() {
        // A PAN record already on file makes the screen open on its submitted state, with the
        // basic information form hidden.
        kyc("pan-card-front", 0);
        app.launch(KycActivity1.class, new Intent());
        assertTrue(app.texts().contains("Your KYC application is successfully submitted."));
        assertEquals(View.GONE, view(R.id.linear_basic_information).getVisibility());
    }
}
