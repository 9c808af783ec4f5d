/*
 * Exercises the wallet, add-cash, coupon, redeem, scratch-card and deposit screens for one
 * signed-in user. setUp writes that user's balances and session both to the server state and to
 * the app's preferences. Helpers find views by id or by visible text on AppDriver's current
 * activity, and each typing or tap is followed by app.follow so requests and screen changes finish
 * before the next assertion. Server-side effects are checked on the State.User record, such as its
 * bonus and its list of deposits, while screen effects are read from view text and visibility.
 * returnFromPayment fetches the payment page the web view loaded and hands its return address to
 * the deposit screen's web view client, as a browser would.
 */
package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.storage.prefs.SharedPrefsManager;
import standin.State;

/** Wallet, add cash, coupons, promo codes, deposits and scratch cards for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876543210", "walletplayer", "secret1");
        // The balances fixed here are 300 deposit, 150 winnings and 40 bonus; later tests add to
        // them, e.g. 40 + 100 = 140 after a redeemed code.
        user.token = "tok-wallet";
        user.deposit = 300;
        user.winning = 150;
        user.bonus = 40;
        // What sign-in stores: token, username and user id in the app's preferences.
        SharedPrefsManager.instance = null;
        // instance is set to null just above, so no manager left from an earlier test is reused
        // before the session is written.
        SharedPrefsManager.getInstance(RuntimeEnvironment.getApplication());
        SharedPrefsManager.putStringPref("aoi_login_authtoken_callbreak", user.token);
        SharedPrefsManager.putStringPref("aoi_username", user.username);
        SharedPrefsManager.putIntPref(user.id, "aoi_user_id");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The generic return lets callers assign straight to a View subtype; a wrong type fails with
     * ClassCastException at the assignment, and an id not on screen gives null.
     */
    private <T extends View> T view(int id) {
        return app.current.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Each of these helpers ends in app.follow, so text watchers and any request they start have
     * finished before the caller asserts.
     */
    private void type(int id, String s) {
        ((TextView) view(id)).setText(s);
        app.follow();
    }

    private void tap(int id) {
        view(id).performClick();
        app.follow();
    }

    /**
     * Builds an insertion-ordered map from alternating key and value arguments; an odd count
     * throws on the missing value, and a repeated key keeps its last value.
     */
    private static java.util.Map<String, Object> map(Object... kv) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The visible TextView of the current screen whose text is s (first in layout order). */
    private TextView find(String s) {
        return find(app.current.getWindow().getDecorView(), s);
    }

    /**
     * Searches depth-first in layout order; an invisible view hides its whole subtree, so hidden
     * popups never match. Returns null when nothing matches.
     */
    private static TextView find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row of a list (a direct child of the RecyclerView) that shows the text s. */
    private View row(int listId, String s) {
        // Only direct children are searched, and a RecyclerView holds only the rows it has laid
        // out, so a row off screen is not found until the list is scrolled to it.
        android.view.ViewGroup list = view(listId);
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), s) != null) return list.getChildAt(i);
        throw new AssertionError("no row with " + s + " in " + app.texts());
    }

    /** The text of the latest toast (the app's toasts carry a custom view). */
    private String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise the text is read from textView1 inside
        // the toast's custom view.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.textView1)).getText().toString();
    }

    // The wallet shows the stand-in's balances; the add-cash popup applies a coupon.
    @Test
    public void walletShowsBalancesAndAppliesCoupon() {
        app.launch(WalletActivity.class, new Intent().putExtra("is_coming_from_addcash", true));
        // The total is the sum of the three parts: 300 + 150 + 40 = 490.
        assertEquals("₹ 490.0", text(R.id.label_total_cash_bal_value));
        assertEquals("₹ 300.0", text(R.id.deposit_cash_value));
        assertEquals("₹ 150.0", text(R.id.winning_cash_value));
        assertEquals("₹ 40.0", text(R.id.bonus_earned_value));
        assertEquals(View.VISIBLE, view(R.id.add_cash_popup).getVisibility());
        tap(R.id.txt_fivehundred);
        assertEquals("500", text(R.id.txt_amounttoadd));
        type(R.id.edt_entercouponcode, "first100");
        // The coupon field upper-cases what is typed: "first100" becomes "FIRST100".
        assertEquals("FIRST100", text(R.id.edt_entercouponcode));
        tap(R.id.btn_applycoupon);
        assertEquals("Coupon applied. You will get bonus cash of ₹ 500", text(R.id.txt_coupon_errormsg));
    }

    // A promo code redeemed in the wallet's popup credits the bonus; the balances refresh.
    @Test
    public void walletRedeemsPromoCode() {
        app.launch(WalletActivity.class, new Intent());
        view(R.id.redeem_code_popup_id).setVisibility(View.VISIBLE); // nothing in the app opens this popup
        type(R.id.edit_txt_redeem_code, "FREE100");
        tap(R.id.btn_redeem);
        // FREE100 adds 100 to the bonus of 40 on the server record.
        assertEquals(140.0, user.bonus, 0.001);
        assertEquals(View.VISIBLE, view(R.id.bonus_popup).getVisibility());
        assertEquals(View.GONE, view(R.id.redeem_code_popup_id).getVisibility());
        assertEquals("You have received bonus cash of Rs.100.0", text(R.id.txt_bonus_amount_msg));
        // The wallet fetches the balances again after the redeem, so the label shows the new 140.
        assertEquals("₹ 140.0", text(R.id.bonus_earned_value));
    }

    // Add cash lists the offers; the special offer sets its amount and is applied.
    @Test
    public void addCashAppliesSpecialOffer() {
        // A one-day expiry (86 400 000 ms) keeps the offer live; its reward gives 20% of deposits
        // from 500 upward, capped at 200.
        app.api.state.offers.add(map("promoId", 13, "name", "Festival offer", "desc", "20% bonus", "promoType", "deposit", "isRedeemable", true,
                "code", "DIWALI", "imageUrl", "", "expireAt", System.currentTimeMillis() + 86400_000L, "rewards", java.util.List.of(map("minDeposit", 500,
                        "maxDeposit", 10000, "type", "bonus", "bonusPct", 20.0, "bonus", 0.0, "maxBonus", 200, "cashPct", 0.0, "cash", 0.0, "maxCash", 0))));
        // A reward of a fixed bonus only carries no cash fields.
        app.api.state.offers.add(map("promoId", 14, "name", "Flat bonus", "desc", "50 bonus", "promoType", "deposit", "isRedeemable", true,
                "code", "FLAT50", "imageUrl", "", "expireAt", System.currentTimeMillis() + 86400_000L, "rewards", java.util.List.of(map("minDeposit", 300, "bonus", 50.0))));
        app.launch(WalletActivity.class, new Intent());
        tap(R.id.btn_add_cash);
        assertEquals(AddCashActivity2.class, app.current.getClass());
        assertTrue(app.texts().containsAll(java.util.List.of("Get ₹100 Extra", "₹ 100", "+ ₹ 100 Cashback", "₹ 200", "+ ₹ 20 Cashback")));
        tap(R.id.special_offer_layout);
        // Tapping the special offer sets the amount to its minimum deposit of 500.
        assertEquals("500", text(R.id.edt_add_amount));
        assertEquals("Selected", text(R.id.txt_add_special_coupon));
        assertEquals("DIWALI applied successfully", text(R.id.txt_coupon_applied));
        // 500 × 20% = 100, under the 200 cap, so the bonus shown is 100.
        assertEquals("₹ 100.0", text(R.id.txt_bonusamt));
        androidx.recyclerview.widget.RecyclerView coupons = view(R.id.coupons_recyclerview);
        // The flat offer's row sits at the end of the list and is not laid out until scrolled to;
        // follow lets that layout run before row searches the children.
        coupons.scrollToPosition(coupons.getAdapter().getItemCount() - 1);
        app.follow();
        // A reward with only minDeposit 300 and bonus 50 still renders its cashback line.
        assertEquals("+ ₹ 50 Cashback", ((TextView) row(R.id.coupons_recyclerview, "₹ 300").findViewById(R.id.txt_amount_cashback)).getText().toString());
    }

    // A special coupon counts down to its expiry; its row, reused for an expired one, stops counting.
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void specialCouponRowReusedForAnExpiredOneStopsCounting() {
        long now = System.currentTimeMillis();
        // Each offer is inserted at index 0, so the later one ("Ended sale", expired a second ago)
        // ends up first, and both come ahead of the existing offers; "Flash sale" expires in one
        // hour.
        for (Object[] o : new Object[][]{{16, "Flash sale", now + 3600_000L}, {17, "Ended sale", now - 1000L}})
            app.api.state.offers.add(0, map("promoId", o[0], "name", o[1], "desc", "Bonus", "promoType", "special_coupon", "isRedeemable", true,
                    "code", "FLASH" + o[0], "imageUrl", "", "expireAt", o[2], "rewards", java.util.List.of(map("minDeposit", 100, "bonus", 50.0))));
        app.launch(CouponsActivity.class, new Intent());
        androidx.recyclerview.widget.RecyclerView list = view(R.id.coupon_recyclerview);
        TextView timer = row(list, "Flash sale").findViewById(R.id.txt_special_coupon_timer);
        // One hour ahead shows as 59 minutes and some seconds, because a little time has passed
        // since the expiry was computed.
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("59m:"));
        androidx.recyclerview.widget.RecyclerView.ViewHolder live = list.getChildViewHolder(row(list, "Flash sale"));
        // Rebinding the live row's holder to the expired offer's position does what recycling
        // during a scroll would.
        list.getAdapter().bindViewHolder(live, list.getChildAdapterPosition(row(list, "Ended sale")));
        assertEquals("00:00:00", timer.getText().toString());
        // Three seconds on the main looper would let any countdown left from the first binding
        // tick again; the text must stay at zero.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("00:00:00", timer.getText().toString());
    }

    // "Apply coupon" opens the coupons; the code applied there comes back to add cash on Back.
    @Test
    public void addCashTakesCouponChosenInCoupons() {
        app.launch(AddCashActivity2.class, new Intent());
        type(R.id.edt_add_amount, "1000");
        tap(R.id.btn_applycoupon);
        assertEquals(CouponsActivity.class, app.current.getClass());
        row(R.id.coupon_recyclerview, "Cashback").findViewById(R.id.coupon_apply).performClick();
        app.follow();
        // CASH10 gives 10% of the 1000 typed, which is 100.
        assertEquals("Coupon applied. You will get cash of ₹ 100", text(R.id.txt_InvalidRedeemCode));
        tap(R.id.btn_back_bg);
        assertEquals(AddCashActivity2.class, app.current.getClass());
        // Back hands the applied code to add cash, which shows it with the same cash amount.
        assertEquals("CASH10 applied successfully", text(R.id.txt_coupon_applied));
        assertEquals("₹ 100.0", text(R.id.txt_cashamount));
    }

    // The wallet's voucher link opens the redeem screen; a known code credits the bonus and the wallet refreshes.
    @Test
    public void redeemCodeCreditsBonus() {
        android.app.Activity wallet = app.launch(WalletActivity.class, new Intent());
        tap(R.id.label_more_offers);
        tap(R.id.vouchers_layout);
        assertEquals(RedeemCodeActivity.class, app.current.getClass());
        type(R.id.edit_txt_redeem_code, "free100");
        assertEquals("FREE100", text(R.id.edit_txt_redeem_code));
        tap(R.id.btn_redeem);
        assertEquals("Coupon Code applied successfully", text(R.id.txt_InvalidRedeemCode));
        assertEquals(View.VISIBLE, view(R.id.txt_bonus_amount_msg).getVisibility());
        assertEquals("You have received bonus cash of Rs.100.0", text(R.id.txt_bonus_amount_msg));
        assertEquals(140.0, user.bonus, 0.001);
        // Points the driver back at the wallet instance left underneath, so text reads its views
        // without navigating.
        app.current = wallet;
        assertEquals("₹ 140.0", text(R.id.bonus_earned_value));
    }

    // An unknown code shows the server's message.
    @Test
    public void redeemUnknownCodeShowsError() {
        app.launch(RedeemCodeActivity.class, new Intent());
        type(R.id.edit_txt_redeem_code, "NOPE");
        tap(R.id.btn_redeem);
        assertEquals("Invalid code", text(R.id.txt_InvalidRedeemCode));
        assertEquals(View.GONE, view(R.id.txt_bonus_amount_msg).getVisibility());
        // The bonus stays at setUp's 40.
        assertEquals(40.0, user.bonus, 0.001);
    }

    /** Scratches the open card: a touch that ends on it. */
    private void scratch() {
        View card = view(R.id.scratchCard);
        // Down and up at the same point, ten milliseconds apart, are delivered directly to the
        // card rather than through the looper.
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    // A scratched card is redeemed when closed; the same card again answers 409.
    @Test
    public void scratchCardRedeemsOnce() {
        app.launch(ScratchCardsActivity.class, new Intent());
        // Opening a card shows the scratch layout; scratching and then closing it triggers the
        // redeem.
        row(R.id.S_recyclerView, "Scratch card").performClick();
        assertEquals(View.VISIBLE, view(R.id.scratch_card_layout).getVisibility());
        scratch();
        tap(R.id.btn_close_scratch_layout);
        assertEquals("Congratulations", text(R.id.scratch_title));
        assertEquals("You have received bonus cash of Rs.10.0", text(R.id.scratch_desc));
        // The card gives 10, so the bonus goes from 40 to 50.
        assertEquals(50.0, user.bonus, 0.001);
        tap(R.id.btn_get_more_rewards);
        row(R.id.S_recyclerView, "Scratch card").performClick();
        scratch();
        tap(R.id.btn_close_scratch_layout);
        // The second redeem of the same card is refused; the screen shows the failure and the
        // bonus stays 50.
        assertEquals("OOPS!", text(R.id.scratch_title));
        assertEquals("Coupon Code already used", text(R.id.txt_scratch_result));
        assertEquals(50.0, user.bonus, 0.001);
    }

    /** The row of a list that shows the text s. */
    private static View row(android.view.ViewGroup list, String s) {
        // Same search as the id-taking row, for a list the test already holds; on failure it does
        // not list the screen's texts.
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), s) != null) return list.getChildAt(i);
        throw new AssertionError("no row with " + s);
    }

    /**
     * What the web view does on the payment page: the page (the stand-in's) sends the browser back to
     * the app's return page, which the deposit screen's web view client handles.
     */
    private void returnFromPayment() throws Exception {
        android.webkit.WebView web = view(R.id.payment_webview);
        String page;
        // The last URL the web view loaded is fetched over HTTP from the server so its body can be
        // searched.
        try (java.io.InputStream in = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Captures everything after url= up to the next double quote, which is the return address
        // the page sends the browser to.
        java.util.regex.Matcher back = java.util.regex.Pattern.compile("url=([^\"]+)").matcher(page);
        assertTrue(page, back.find());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // If the client does not take over the URL, the web view would load it, so onPageStarted
        // is called as that load would call it.
        if (!client.shouldOverrideUrlLoading(web, back.group(1))) client.onPageStarted(web, back.group(1), null);
        app.follow();
    }

    /** Opens the deposit screen and picks a gateway. */
    private DepositActivityNew depositWith(String gateway) {
        DepositActivityNew deposit = (DepositActivityNew) app.launch(DepositActivityNew.class, new Intent());
        // Picking a gateway row changes the limits and button text, so follow runs before the
        // caller reads them.
        row(R.id.payment_gateway_rv, gateway).performClick();
        app.follow();
        return deposit;
    }

    // Gateway, amount chip, coupon, initiate → the payment page; unpaid, the return shows the failure panel.
    @Test
    public void depositOnlineUnpaidShowsFailure() throws Exception {
        DepositActivityNew deposit = depositWith("UPI");
        // UPI's limits are 100 to 50 000.
        assertEquals("Min ₹100 - Max ₹50000", text(R.id.min_max_tv));
        tap(R.id.btn_1000);
        assertEquals("5000", text(R.id.input_money_et));
        tap(R.id.coupons_rl);
        row(deposit.getCouponsRecycler(), "First deposit bonus").findViewById(R.id.coupon_apply).performClick();
        app.follow();
        assertEquals("FIRST100", text(R.id.applied_coupon_title_tv));
        tap(R.id.input_amt_submit);
        // The first entry in the user's deposits is the one this submit created.
        State.Deposit d = user.deposits.get(0);
        assertEquals(5000.0, d.amount, 0.001);
        assertEquals("FIRST100", d.couponCode);
        assertEquals(View.VISIBLE, view(R.id.webview_layout).getVisibility());
        // The web view loads the server's payment page for that order id.
        assertEquals(app.api.baseUrl() + "pay/" + d.orderId, shadowOf((android.webkit.WebView) view(R.id.payment_webview)).getLastLoadedUrl());
        returnFromPayment();
        assertEquals(View.VISIBLE, view(R.id.deposit_failure).getVisibility());
        assertEquals(View.GONE, view(R.id.deposit_success).getVisibility());
        assertEquals("₹ 5000.0", text(R.id.failure_amount_tv));
        // Unpaid, the user's deposit balance stays 300.
        assertEquals(300.0, user.deposit, 0.001);
    }

    // A payment marked paid (the test's own call) returns to the success panel.
    @Test
    public void depositOnlinePaidShowsSuccess() throws Exception {
        depositWith("UPI");
        tap(R.id.input_amt_submit);
        State.Deposit d = user.deposits.get(0);
        // The deposit is marked paid on the server before the return page is handled.
        app.api.state.approveDeposit(user, d.id);
        returnFromPayment();
        assertEquals(View.VISIBLE, view(R.id.deposit_success).getVisibility());
        assertEquals(View.GONE, view(R.id.deposit_failure).getVisibility());
        assertEquals("₹ 1000", text(R.id.amount_success_tv));
        assertEquals(d.orderId, text(R.id.utrn_value_ps_tv));
        // The 1000 shown as the paid amount, added to 300, gives 1300.
        assertEquals(1300.0, user.deposit, 0.001);
    }

    // Manual bank deposit: the bank details, then a UTR of at least 12 characters → a pending deposit.
    @Test
    public void depositManualBankRecordsPendingDeposit() {
        depositWith("Bank transfer");
        // A manual gateway relabels the submit button.
        assertEquals("Make a top up", text(R.id.input_amt_submit));
        type(R.id.input_money_et, "2000");
        tap(R.id.input_amt_submit);
        assertEquals(View.VISIBLE, view(R.id.manual_bank_layout).getVisibility());
        assertEquals("₹ 2000.0", text(R.id.amount_manual_txt));
        assertEquals("000111222333", text(R.id.manual_accno_tv));
        assertEquals("EXMP0000001", text(R.id.ifsc_code_tv));
        tap(R.id.manual_bank_details_btn);
        // Eleven characters leave the submit disabled; the twelve typed next enable it.
        type(R.id.manual_utr_et, "12345678901");
        assertTrue(!view(R.id.manual_utr_btn).isEnabled());
        type(R.id.manual_utr_et, "123456789012");
        tap(R.id.manual_utr_btn);
        assertEquals(View.VISIBLE, view(R.id.deposit_success).getVisibility());
        assertEquals("₹ 2000", text(R.id.amount_success_tv));
        State.Deposit d = user.deposits.get(0);
        assertEquals(0, d.status);
        assertEquals(2000.0, d.amount, 0.001);
        assertEquals("123456789012", d.utr);
        assertEquals("manual", d.pgCode);
    }

    // Manual UPI deposit: the UPI id to pay, then a UTR of exactly 12 characters.
    @Test
    public void depositManualUpiRecordsPendingDeposit() {
        depositWith("UPI transfer");
        tap(R.id.input_amt_submit);
        assertEquals(View.VISIBLE, view(R.id.manual_upi_layout).getVisibility());
        assertEquals("games@upi", text(R.id.manual_upi_id_tv));
        assertEquals(View.GONE, view(R.id.qr_icon_ll).getVisibility());
        // Thirteen characters are refused; twelve are accepted.
        type(R.id.upi_utr_et, "1234567890123");
        assertTrue(!view(R.id.upi_payment_submit).isEnabled());
        type(R.id.upi_utr_et, "123456789012");
        tap(R.id.upi_payment_submit);
        assertEquals(View.VISIBLE, view(R.id.deposit_success).getVisibility());
        assertEquals("123456789012", user.deposits.get(0).utr);
        assertEquals("manual-upi", user.deposits.get(0).pgCode);
    }

    // A UPI QR gateway shows the code to scan; "Save QR" saves it to the gallery.
    @Test
    public void depositUpiQrIsSavedToGallery() {
        // Serves these image bytes under upi-qr.png so the gateway's qrCode URL below resolves to
        // them.
        app.api.state.files.put("upi-qr.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        app.api.state.gateways.add(map("id", "4", "code", "manual-upi-scan", "pgCode", "manual-upi-scan", "name", "UPI QR", "default", false, "isEnabled", true,
                "imageUrl", "", "minAllowedAmount", "100", "maxAllowedAmount", "100000", "pgBonus", 0f, "pspRank", "4", "type", "deposit",
                "bank", java.util.List.of(map("accountHolderName", "games@upi", "accountNumber", "games@upi", "type", "upi", "qrCode", app.api.baseUrl() + "files/upi-qr.png"))));
        // The media permissions are granted up front so the save runs without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        depositWith("UPI QR");
        tap(R.id.input_amt_submit);
        assertEquals(View.VISIBLE, view(R.id.qr_icon_ll).getVisibility());
        tap(R.id.save_qr_rl);
        assertEquals("Image Saved!", ShadowToast.getTextOfLatestToast());
        // The image is written under Pictures/AndroidDvlpr, and exactly one file must be there.
        java.io.File[] saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES + "/AndroidDvlpr").listFiles();
        assertEquals(1, saved.length);
    }

    // Crypto: the INR amount converted at the rate, then a 64-character hash.
    @Test
    public void depositCryptoConvertsAtRate() {
        app.api.state.gateways.add(map("id", "5", "code", "manual-crypto", "pgCode", "manual-crypto", "name", "Crypto", "default", false, "isEnabled", true,
                "imageUrl", "", "minAllowedAmount", "100", "maxAllowedAmount", "100000", "pgBonus", 0f, "pspRank", "5", "type", "deposit",
                "bank", java.util.List.of(map("accountHolderName", "", "accountNumber", "TXYZ1234567890ABCD", "bankName", "USDT", "ifscCode", "TRC20", "type", "crypto", "qrCode", "", "rate", 85f))));
        depositWith("Crypto");
        tap(R.id.input_amt_submit);
        assertEquals("USDT(TRC20)", text(R.id.manual_crypto_network_tv));
        // The 18-character address keeps its first and last four characters and masks the ten
        // between them.
        assertEquals("TXYZ**********ABCD", text(R.id.manual_crypto_payment_address_tv));
        assertEquals("1 USDT = 85.0 INR", text(R.id.crypto_convert_tv));
        // The 1000 INR amount divided by 85 is 11.7647…, shown with two decimals as 11.76.
        assertEquals("11.76", text(R.id.deposit_amount_crypto_tv));
        tap(R.id.manual_crypto_details_btn);
        String hash = "ab".repeat(32);
        // "ab" repeated 32 times gives 64 characters; dropping the first leaves 63, which keeps
        // the button disabled.
        type(R.id.crypto_hash_value, hash.substring(1));
        assertTrue(!view(R.id.manual_crypto_hash_btn).isEnabled());
        type(R.id.crypto_hash_value, hash);
        tap(R.id.manual_crypto_hash_btn);
        assertEquals(View.VISIBLE, view(R.id.deposit_crypto_success).getVisibility());
        assertEquals("11.76 USDT", text(R.id.amt_crypto_value_ps_tv));
        assertEquals(hash, user.deposits.get(0).utr);
        // The recorded amount is the INR value, not the converted 11.76.
        assertEquals(1000.0, user.deposits.get(0).amount, 0.001);
    }

    // How to deposit: the deposit screen's link opens the help page with its toast bridge.
    @Test
    public void howToDepositOpensHelpPage() {
        depositWith("UPI");
        tap(R.id.how_to_deposit_ll);
        assertEquals(DepositFlowActivity.class, app.current.getClass());
        android.webkit.WebView web = view(R.id.deposit_flow_webview);
        assertEquals("https://games.example/how-to-deposit", shadowOf(web).getLastLoadedUrl());
        ((app.callbacks.ToastBridge) shadowOf(web).getJavascriptInterface("AndroidFunction")).showToast("Step 1");
        assertEquals("Step 1", ShadowToast.getTextOfLatestToast());
        tap(R.id.navigate_back);
        // Back finishes the help screen.
        assertTrue(app.current.isFinishing());
    }

    // The older deposit screen: default gateway, amount, proceed → the payment page; its return shows the status popup.
    @Test
    public void olderDepositShowsPaymentStatus() throws Exception {
        DepositActivity deposit = (DepositActivity) app.launch(DepositActivity.class, new Intent());
        type(R.id.edt_input_money, "1000");
        tap(R.id.cardProceed);
        State.Deposit d = user.deposits.get(0);
        // With no gateway picked, the older screen uses its default, recorded as upi.
        assertEquals("upi", d.pgCode);
        assertEquals(1000.0, d.amount, 0.001);
        returnFromPayment();
        assertTrue(deposit.statusDialog.isShowing());
        // The deposit was never approved, so the return shows FAILED with the order id.
        assertEquals("FAILED", deposit.paymentStatusText.getText().toString());
        assertEquals(d.orderId, deposit.transactionIdText.getText().toString());
    }

    // A manual gateway on the older screen hands on to the manual deposit screen; its UTR records a pending deposit.
    @Test
    public void olderManualDepositRecordsPendingDeposit() {
        app.launch(DepositActivity.class, new Intent());
        row(R.id.paymentCard, "Bank transfer").performClick();
        app.follow();
        type(R.id.edt_input_money, "2000");
        tap(R.id.cardProceed);
        assertEquals(DepositManualActivity.class, app.current.getClass());
        assertEquals("Please Transfer 2000 Exactly To The Below Bank Details.", text(R.id.label_deposit_amount));
        assertEquals("000111222333", text(R.id.account_Number));
        // An 8-character UTR is accepted on this screen.
        type(R.id.edt_utr_number, "UTR98765");
        tap(R.id.btn_submit);
        // Submitting returns to the wallet.
        assertEquals(WalletActivity.class, app.current.getClass());
        State.Deposit d = user.deposits.get(0);
        assertEquals(0, d.status);
        assertEquals("UTR98765", d.utr);
        assertEquals(2000.0, d.amount, 0.001);
    }

    // Rules: Pay & Confirm refuses a blank amount and one under 500; a valid amount opens the
    // deposit screen.
    @Test
    public void payAndConfirmChecksTheAmountAndOpensDeposit() {
        AddCashActivity2 addCash = (AddCashActivity2) app.launch(AddCashActivity2.class, new Intent());
        tap(R.id.btn_payandconfirm);
        // A blank amount is refused with a toast before the minimum is checked.
        assertEquals("Please Enter Valid Amount", toast());
        type(R.id.edt_add_amount, "300");
        tap(R.id.btn_payandconfirm);
        assertEquals("Minimum amount should be 500", toast());
        type(R.id.edt_add_amount, "600");
        tap(R.id.btn_payandconfirm);
        // 600 is at least 500, so it is kept in amount and the deposit screen opens carrying the
        // add-cash flag.
        assertEquals(600.0, addCash.amount, 0.001);
        assertEquals(DepositActivityNew.class, app.current.getClass());
        assertTrue(app.current.getIntent().getBooleanExtra("is_coming_from_addcash", false));
        // A fresh wallet launch fills the popup's amount from add_amount_value.
        app.launch(WalletActivity.class, new Intent().putExtra("is_coming_from_addcash", true).putExtra("add_amount_value", "300"));
        assertEquals("300", text(R.id.txt_amounttoadd));
        tap(R.id.btn_addcash);
        assertEquals("Minimum amount should be 500", toast());
        assertEquals(WalletActivity.class, app.current.getClass());
        type(R.id.txt_amounttoadd, "700");
        tap(R.id.btn_addcash);
        assertEquals(DepositActivityNew.class, app.current.getClass());
    }

    // Rules: Apply needs two characters; a refused coupon shows the server's reason.
    @Test
    public void walletCouponRules() {
        app.launch(WalletActivity.class, new Intent().putExtra("is_coming_from_addcash", true));
        tap(R.id.txt_thousand);
        type(R.id.edt_entercouponcode, "a");
        // One character keeps Apply disabled; two enable it.
        assertTrue(!view(R.id.btn_applycoupon).isEnabled());
        type(R.id.edt_entercouponcode, "ab");
        assertTrue(view(R.id.btn_applycoupon).isEnabled());
        tap(R.id.btn_applycoupon);
        // The screen puts "Invalid coupon " in front of the server's reason.
        assertEquals("Invalid coupon Invalid coupon code", text(R.id.txt_coupon_errormsg));
    }

    // Rules: a tapped offer card sets its minimum amount and is applied; editing the amount drops it.
    @Test
    public void addCashOfferCardAndAmountEdit() {
        app.launch(AddCashActivity2.class, new Intent());
        // The ₹ 200 card is CASH10: its minimum of 200 fills the amount, and 10% of it gives 20
        // cash.
        row(R.id.coupons_recyclerview, "₹ 200").performClick();
        app.follow();
        assertEquals("200", text(R.id.edt_add_amount));
        assertEquals("CASH10 applied successfully", text(R.id.txt_coupon_applied));
        assertEquals("₹ 20.0", text(R.id.txt_cashamount));
        assertTrue(app.texts().contains("Selected"));
        type(R.id.edt_add_amount, "250");
        // Any edit of the amount drops the applied card and its Selected mark.
        assertEquals(View.GONE, view(R.id.special_applied_label).getVisibility());
        assertTrue(!app.texts().contains("Selected"));
    }

    // Rules: coupons need an amount first; a wrong code is refused with the server's reason and is not handed back.
    @Test
    public void couponRules() {
        app.launch(AddCashActivity2.class, new Intent());
        tap(R.id.btn_applycoupon);
        // With no amount the coupons stay closed, and a toast asks for one.
        assertEquals("Please enter amount to proceed", toast());
        type(R.id.edt_add_amount, "100");
        tap(R.id.btn_applycoupon);
        type(R.id.edit_txt_redeem_code, "cash10");
        // cash10 needs a 200 deposit and the amount is 100, so the server refuses it.
        tap(R.id.edt_txt_remove);
        assertEquals("Invalid coupon Minimum deposit for this coupon is 200", text(R.id.txt_InvalidRedeemCode));
        tap(R.id.btn_back_bg);
        assertTrue(app.current.isFinishing());
        // Back finishes without starting another screen, so the refused code is not handed back.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // Rules: the amount is checked against the gateway's limits; a too-high amount names a gateway that takes it.
    @Test
    public void depositAmountLimits() {
        depositWith("UPI");
        type(R.id.input_money_et, "50");
        assertEquals("Amount is too low, minimum ₹100 required", text(R.id.enter_amount_status_tv));
        assertTrue(!view(R.id.input_amt_submit).isEnabled());
        type(R.id.input_money_et, "60000");
        // 60 000 is above UPI's 50 000, so the message names Bank transfer, a gateway whose limit
        // takes it.
        assertEquals("Amount exceeds the Bank transfer limit, select another method", text(R.id.enter_amount_status_tv));
        tap(R.id.coupons_rl);
        // The coupons sheet does not open while the amount is invalid.
        assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
        type(R.id.input_money_et, "40000");
        // 40 000 lies inside the limits: the status row hides and submit turns on.
        assertEquals(View.GONE, view(R.id.amount_status_rl).getVisibility());
        assertTrue(view(R.id.input_amt_submit).isEnabled());
    }

    // Rules: the gateway's own offer applies; a coupon below its minimum deposit is refused.
    @Test
    public void depositBonusSheet() {
        DepositActivityNew deposit = depositWith("UPI");
        type(R.id.input_money_et, "150");
        tap(R.id.coupons_rl);
        row(deposit.getCouponsRecycler(), "Cashback").findViewById(R.id.coupon_apply).performClick();
        app.follow();
        // Cashback needs 200, and 150 is below it.
        assertEquals("Coupon not valid", text(R.id.enter_amount_status_tv));
        tap(R.id.coupons_rl);
        View apply = row(deposit.getPgCouponsRecycler(), "UPI offer").findViewById(R.id.pg_coupon_apply_tv);
        assertTrue(apply.isEnabled());
        apply.performClick();
        app.follow();
        // The gateway's own offer UPI5 applies at 150 and clears the status row.
        assertEquals("UPI5", text(R.id.applied_coupon_title_tv));
        assertEquals(View.GONE, view(R.id.amount_status_rl).getVisibility());
    }

    // Error path: the server refuses the deposit (here the session ended) → the failure panel with its message.
    @Test
    public void depositRefusedShowsServerMessage() {
        depositWith("UPI");
        // Changed after the screen loaded, so the app still sends tok-wallet, which no longer
        // matches the server record.
        user.token = "tok-expired";
        tap(R.id.input_amt_submit);
        assertEquals(View.VISIBLE, view(R.id.deposit_failure).getVisibility());
        assertEquals("Session expired, please sign in again", text(R.id.error_desc_tv));
        // The failure panel shows the 1000 amount, and no deposit is recorded.
        assertEquals("₹ 1000", text(R.id.failure_amount_tv));
        assertTrue(user.deposits.isEmpty());
    }

    // Rules: the older screen refuses an amount under its default minimum of 500.
    @Test
    public void olderDepositRefusesLowAmount() {
        app.launch(DepositActivity.class, new Intent());
        type(R.id.edt_input_money, "300");
        // 300 is under the older screen's minimum of 500, so proceed then records nothing.
        assertEquals("Amount is too low, minimum ₹500 required", text(R.id.errorEditText));
        tap(R.id.cardProceed);
        assertTrue(user.deposits.isEmpty());
    }
}
