package app.tracking;

import android.app.Activity;
import android.os.Bundle;

import com.wd.games.util.AIOApplication;

/**
 * Reports the user's first deposit with its payment details: amount, coupon, transaction id,
 * payment gateway and the bonus and cash the coupon granted.
 */
public final class FirstDepositTracker {

    public static void trackFirstDeposit(Activity activity, double amount, String couponCode, String txnId,
                                         String pgName, double bonus, double cash) {
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", amount);
        bundle.putString("coupon_code", couponCode);
        bundle.putString("transaction_id", txnId);
        bundle.putString("pg_name", pgName);
        bundle.putDouble("bonus", bonus);
        bundle.putDouble("cash", cash);
        AIOApplication.logAnalyticsEvent(activity, "first_deposit", bundle);
    }
}
