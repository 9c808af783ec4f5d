/*
 * Sends the "deposit_initiated" analytics event by packing its five values into a Bundle and
 * passing it to AIOApplication.logAnalyticsEvent; the method is static and keeps no state.
 */
package com.wd.games.analytics;

import android.content.Context;
import android.os.Bundle;

import com.wd.games.util.AIOApplication;

/**
 * The deposit-initiated event of the manual deposit screen.
 */
public final class DepositEventTracker {

    public static void trackDepositInitiated(Context context, String amount, String couponCode, int bonus, int cash, String pgCode) {
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("coupon_code", couponCode);
        bundle.putInt("bonus", bonus);
        bundle.putInt("cash", cash);
        bundle.putString("payment_gateway", pgCode);
        AIOApplication.logAnalyticsEvent(context, "deposit_initiated", bundle);
    }
}
