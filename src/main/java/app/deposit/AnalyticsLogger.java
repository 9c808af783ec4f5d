package app.deposit;

import android.app.Activity;
import android.os.Bundle;

import com.wd.games.util.AIOApplication;

/**
 * Analytics of a successful deposit, sent through AIOApplication.logAnalyticsEvent: every
 * deposit with the user's deposit count, and the first deposit with its amount.
 */
public final class AnalyticsLogger {

    public static void updateDepositStats(Activity activity, int depositCount, double amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("deposit_count", depositCount);
        bundle.putDouble("deposit_amount", amount);
        AIOApplication.logAnalyticsEvent(activity, "deposit_success", bundle);
    }

    public static void updateFirstDeposit(Activity activity, double amount) {
        Bundle bundle = new Bundle();
        bundle.putDouble("first_deposit_amount", amount);
        AIOApplication.logAnalyticsEvent(activity, "first_deposit_amount", bundle);
    }
}
