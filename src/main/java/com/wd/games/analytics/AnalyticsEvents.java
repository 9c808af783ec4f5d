/*
 * Builds an Android Bundle of named parameters for each of three deposit-screen events and hands
 * it, with the event name and the caller's Context, to AIOApplication.logAnalyticsEvent. The
 * methods are static, keep no state and can be called in any order.
 */
package com.wd.games.analytics;

import android.content.Context;
import android.os.Bundle;

import com.wd.games.util.AIOApplication;

/**
 * Analytics events of the older deposit screen.
 */
public final class AnalyticsEvents {

    public static void logScreenView(Context context, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        AIOApplication.logAnalyticsEvent(context, "screen_view", bundle);
    }

    // applied is "Yes" or "No".
    public static void logCouponResult(Context context, String couponCode, double amount, String applied) {
        Bundle bundle = new Bundle();
        bundle.putString("coupon_code", couponCode);
        bundle.putDouble("amount", amount);
        bundle.putString("coupon_applied", applied);
        // The event name is "coupon_applied" whatever the outcome; the Yes or No goes in the
        // coupon_applied parameter.
        AIOApplication.logAnalyticsEvent(context, "coupon_applied", bundle);
    }

    public static void logDepositStart(Context context, String amount, String couponCode, double bonus, double cash, String pgCode) {
        Bundle bundle = new Bundle();
        // Uses the same event name and keys as DepositEventTracker.trackDepositInitiated, but
        // bonus and cash go in as doubles here and as ints there.
        bundle.putString("amount", amount);
        bundle.putString("coupon_code", couponCode);
        bundle.putDouble("bonus", bonus);
        bundle.putDouble("cash", cash);
        bundle.putString("payment_gateway", pgCode);
        AIOApplication.logAnalyticsEvent(context, "deposit_initiated", bundle);
    }
}
