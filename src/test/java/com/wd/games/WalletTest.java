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

/** W1–W7: wallet, add cash, coupons, promo codes, deposits and scratch cards for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver app;
    private State.User user;

    @Before
    public void setUp() {
        app = new AppDriver();
        user = app.api.state.addUser("9876543210", "walletplayer", "secret1");
        user.token = "tok-wallet";
        user.deposit = 300;
        user.winning = 150;
        user.bonus = 40;
        // What sign-in stores: token, username and user id in the app's preferences.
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

    private <T extends View> T view(int id) {
        return app.current.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String s) {
        ((TextView) view(id)).setText(s);
        app.follow();
    }

    private void tap(int id) {
        view(id).performClick();
        app.follow();
    }

    private static java.util.Map<String, Object> map(Object... kv) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The visible TextView of the current screen whose text is s (first in layout order). */
    private TextView find(String s) {
        return find(app.current.getWindow().getDecorView(), s);
    }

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
        android.view.ViewGroup list = view(listId);
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), s) != null) return list.getChildAt(i);
        throw new AssertionError("no row with " + s + " in " + app.texts());
    }

    /** The text of the latest toast (the app's toasts carry a custom view). */
    private String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.textView1)).getText().toString();
    }

    // W1: the wallet shows the stand-in's balances; the add-cash popup applies a coupon.
    @Test
    public void walletShowsBalancesAndAppliesCoupon() {
        app.launch(WalletActivity.class, new Intent().putExtra("is_coming_from_addcash", true));
        assertEquals("₹ 490.0", text(R.id.label_total_cash_bal_value));
        assertEquals("₹ 300.0", text(R.id.deposit_cash_value));
        assertEquals("₹ 150.0", text(R.id.winning_cash_value));
        assertEquals("₹ 40.0", text(R.id.bonus_earned_value));
        assertEquals(View.VISIBLE, view(R.id.add_cash_popup).getVisibility());
        tap(R.id.txt_fivehundred);
        assertEquals("500", text(R.id.txt_amounttoadd));
        type(R.id.edt_entercouponcode, "first100");
        assertEquals("FIRST100", text(R.id.edt_entercouponcode));
        tap(R.id.btn_applycoupon);
        assertEquals("Coupon applied. You will get bonus cash of ₹ 500", text(R.id.txt_coupon_errormsg));
    }

    // W1: a promo code redeemed in the wallet's popup credits the bonus; the balances refresh.
    @Test
    public void walletRedeemsPromoCode() {
        app.launch(WalletActivity.class, new Intent());
        view(R.id.redeem_code_popup_id).setVisibility(View.VISIBLE); // nothing in the app opens this popup
        type(R.id.edit_txt_redeem_code, "FREE100");
        tap(R.id.btn_redeem);
        assertEquals(140.0, user.bonus, 0.001);
        assertEquals(View.VISIBLE, view(R.id.bonus_popup).getVisibility());
        assertEquals(View.GONE, view(R.id.redeem_code_popup_id).getVisibility());
        assertEquals("You have received bonus cash of Rs.100.0", text(R.id.txt_bonus_amount_msg));
        assertEquals("₹ 140.0", text(R.id.bonus_earned_value));
    }

    // W2: add cash lists the offers; the special offer sets its amount and is applied.
    @Test
    public void addCashAppliesSpecialOffer() {
        app.api.state.offers.add(map("promoId", 13, "name", "Festival offer", "desc", "20% bonus", "promoType", "deposit", "isRedeemable", true,
                "code", "DIWALI", "imageUrl", "", "expireAt", System.currentTimeMillis() + 86400_000L, "rewards", java.util.List.of(map("minDeposit", 500,
                        "maxDeposit", 10000, "type", "bonus", "bonusPct", 20.0, "bonus", 0.0, "maxBonus", 200, "cashPct", 0.0, "cash", 0.0, "maxCash", 0))));
        app.launch(WalletActivity.class, new Intent());
        tap(R.id.btn_add_cash);
        assertEquals(AddCashActivity2.class, app.current.getClass());
        assertTrue(app.texts().containsAll(java.util.List.of("Get ₹100 Extra", "₹ 100", "+ ₹ 100 Cashback", "₹ 200", "+ ₹ 20 Cashback")));
        tap(R.id.special_offer_layout);
        assertEquals("500", text(R.id.edt_add_amount));
        assertEquals("Selected", text(R.id.txt_add_special_coupon));
        assertEquals("DIWALI applied successfully", text(R.id.txt_coupon_applied));
        assertEquals("₹ 100.0", text(R.id.txt_bonusamt));
    }

    // W2: "Apply coupon" opens the coupons; the code applied there comes back to add cash on Back.
    @Test
    public void addCashTakesCouponChosenInCoupons() {
        app.launch(AddCashActivity2.class, new Intent());
        type(R.id.edt_add_amount, "1000");
        tap(R.id.btn_applycoupon);
        assertEquals(CouponsActivity.class, app.current.getClass());
        row(R.id.coupon_recyclerview, "Cashback").findViewById(R.id.coupon_apply).performClick();
        app.follow();
        assertEquals("Coupon applied. You will get cash of ₹ 100", text(R.id.txt_InvalidRedeemCode));
        tap(R.id.btn_back_bg);
        assertEquals(AddCashActivity2.class, app.current.getClass());
        assertEquals("CASH10 applied successfully", text(R.id.txt_coupon_applied));
        assertEquals("₹ 100.0", text(R.id.txt_cashamount));
    }

    // W3: the wallet's voucher link opens the redeem screen; a known code credits the bonus and the wallet refreshes.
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
        app.current = wallet;
        assertEquals("₹ 140.0", text(R.id.bonus_earned_value));
    }

    // W3: an unknown code shows the server's message.
    @Test
    public void redeemUnknownCodeShowsError() {
        app.launch(RedeemCodeActivity.class, new Intent());
        type(R.id.edit_txt_redeem_code, "NOPE");
        tap(R.id.btn_redeem);
        assertEquals("Invalid code", text(R.id.txt_InvalidRedeemCode));
        assertEquals(View.GONE, view(R.id.txt_bonus_amount_msg).getVisibility());
        assertEquals(40.0, user.bonus, 0.001);
    }

    /** Scratches the open card: a touch that ends on it. */
    private void scratch() {
        View card = view(R.id.scratchCard);
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    // W7: a scratched card is redeemed when closed; the same card again answers 409.
    @Test
    public void scratchCardRedeemsOnce() {
        app.launch(ScratchCardsActivity.class, new Intent());
        row(R.id.S_recyclerView, "Scratch card").performClick();
        assertEquals(View.VISIBLE, view(R.id.scratch_card_layout).getVisibility());
        scratch();
        tap(R.id.btn_close_scratch_layout);
        assertEquals("Congratulations", text(R.id.scratch_title));
        assertEquals("You have received bonus cash of Rs.10.0", text(R.id.scratch_desc));
        assertEquals(50.0, user.bonus, 0.001);
        tap(R.id.btn_get_more_rewards);
        row(R.id.S_recyclerView, "Scratch card").performClick();
        scratch();
        tap(R.id.btn_close_scratch_layout);
        assertEquals("OOPS!", text(R.id.scratch_title));
        assertEquals("Coupon Code already used", text(R.id.txt_scratch_result));
        assertEquals(50.0, user.bonus, 0.001);
    }

    /** The row of a list that shows the text s. */
    private static View row(android.view.ViewGroup list, String s) {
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
        try (java.io.InputStream in = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher back = java.util.regex.Pattern.compile("url=([^\"]+)").matcher(page);
        assertTrue(page, back.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back.group(1));
        app.follow();
    }

    /** Opens the deposit screen and picks a gateway. */
    private DepositActivityNew depositWith(String gateway) {
        DepositActivityNew deposit = (DepositActivityNew) app.launch(DepositActivityNew.class, new Intent());
        row(R.id.payment_gateway_rv, gateway).performClick();
        app.follow();
        return deposit;
    }

    // W4: gateway, amount chip, coupon, initiate → the payment page; unpaid, the return shows the failure panel.
    @Test
    public void depositOnlineUnpaidShowsFailure() throws Exception {
        DepositActivityNew deposit = depositWith("UPI");
        assertEquals("Min ₹100 - Max ₹50000", text(R.id.min_max_tv));
        tap(R.id.btn_1000);
        assertEquals("5000", text(R.id.input_money_et));
        tap(R.id.coupons_rl);
        row(deposit.getCouponsRecycler(), "First deposit bonus").findViewById(R.id.coupon_apply).performClick();
        app.follow();
        assertEquals("FIRST100", text(R.id.applied_coupon_title_tv));
        tap(R.id.input_amt_submit);
        State.Deposit d = user.deposits.get(0);
        assertEquals(5000.0, d.amount, 0.001);
        assertEquals("FIRST100", d.couponCode);
        assertEquals(View.VISIBLE, view(R.id.webview_layout).getVisibility());
        assertEquals(app.api.baseUrl() + "pay/" + d.orderId, shadowOf((android.webkit.WebView) view(R.id.payment_webview)).getLastLoadedUrl());
        returnFromPayment();
        assertEquals(View.VISIBLE, view(R.id.deposit_failure).getVisibility());
        assertEquals(View.GONE, view(R.id.deposit_success).getVisibility());
        assertEquals("₹ 5000.0", text(R.id.failure_amount_tv));
        assertEquals(300.0, user.deposit, 0.001);
    }

    // W4: a payment marked paid (the test's own call) returns to the success panel.
    @Test
    public void depositOnlinePaidShowsSuccess() throws Exception {
        depositWith("UPI");
        tap(R.id.input_amt_submit);
        State.Deposit d = user.deposits.get(0);
        app.api.state.approveDeposit(user, d.id);
        returnFromPayment();
        assertEquals(View.VISIBLE, view(R.id.deposit_success).getVisibility());
        assertEquals(View.GONE, view(R.id.deposit_failure).getVisibility());
        assertEquals("₹ 1000", text(R.id.amount_success_tv));
        assertEquals(d.orderId, text(R.id.utrn_value_ps_tv));
        assertEquals(1300.0, user.deposit, 0.001);
    }
}
