package com.wd.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
