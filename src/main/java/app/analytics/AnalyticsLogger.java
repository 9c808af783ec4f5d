package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wd.games.util.AIOApplication;

import easypay.actions.GAEventManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The screens' analytics events (sent through AIOApplication.logAnalyticsEvent), the date texts
 * of contest cards and timers, and the small tag labels of lobby cards.
 */
public final class AnalyticsLogger {

    // Every date text uses the app's one pattern, in the device time zone.
    private static String format(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mm a");
        sdf.setTimeZone(Calendar.getInstance().getTimeZone());
        return sdf.format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return format(millis);
    }

    public static String formatDate(long millis) {
        return format(millis);
    }

    public static String formatDateTime(long millis) {
        return format(millis);
    }

    public static String formatTimestamp(long millis) {
        return format(millis);
    }

    // A card tag: the text goes into the tag view, which is then shown.
    public static void applyTag(String tag, TextView view, Context context) {
        view.setText(tag);
        view.setVisibility(View.VISIBLE);
    }

    public static void bindTag(String tag, TextView view, Context context) {
        applyTag(tag, view, context);
    }

    // A banner tap on the named screen, with the page the banner opens.
    public static void logEvent(Context context, String screen, String pageToOpen) {
        logBannerClick(context, screen, pageToOpen);
    }

    public static void logBannerClick(Context context, String screen, String pageToOpen) {
        Bundle bundle = new Bundle();
        bundle.putString("banner_screen", screen);
        bundle.putString("banner_page_to_open", pageToOpen);
        AIOApplication.logAnalyticsEvent(context, "banner_clicked", bundle);
    }

    public static void logScreen(Context context, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        AIOApplication.logAnalyticsEvent(context, "screen_view", bundle);
    }

    public static void logGameLaunch(Context context, String pageType, String gameName, String productType, String providerType, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_page_type", pageType);
        bundle.putString("game_name", gameName);
        bundle.putString("game_product_type", productType);
        bundle.putString("game_provider_type", providerType);
        bundle.putInt("game_id", gameId);
        AIOApplication.logAnalyticsEvent(context, "game_launch", bundle);
    }

    // A new account made from the OTP screen, with its user name and phone number.
    public static void logSignUp(Context context, String userName, String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_username", userName);
        bundle.putString("sign_up_phone", phoneNumber);
        AIOApplication.logAnalyticsEvent(context, "sign_up_completed", bundle);
    }

    // A withdrawal request and its outcome (status "Raised" or "Failed").
    public static void logWithdrawStatus(Context context, String kyc, int amount, String status, String bankId, int txnId) {
        Bundle bundle = new Bundle();
        bundle.putString("withdraw_kyc", kyc);
        bundle.putInt("withdraw_amount", amount);
        bundle.putString("withdraw_status", status);
        bundle.putString("withdraw_bank_id", bankId);
        bundle.putInt("withdraw_txn_id", txnId);
        AIOApplication.logAnalyticsEvent(context, "withdraw_status", bundle);
    }

    // The withdraw screen's amount and the number of pending withdrawals.
    public static void logWithdrawal(float amount, int pendingCount, Context context) {
        Bundle bundle = new Bundle();
        bundle.putFloat("withdraw_amount", amount);
        bundle.putInt("withdraw_pending_count", pendingCount);
        AIOApplication.logAnalyticsEvent(context, "withdraw_requested", bundle);
    }

    // The login session of the signed-in user, kept as a user property of the analytics events.
    public static void setSessionToken(Context context, String token) {
        FirebaseAnalytics.getInstance(context).setUserProperty("session_token", token);
    }

    // A payment-page assist event (the flags are already in the event manager's map).
    public static void logEvent(GAEventManager eventManager, String message) {
        Log.d("AssistAnalytics", message + " " + eventManager.a);
    }
}
