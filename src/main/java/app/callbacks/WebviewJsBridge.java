/*
 * Exposes native actions to JavaScript running in the game webview, with each method annotated for
 * the JavaScript interface. The constructor puts a FirebaseAnalytics instance on the activity, and
 * logEvent and setUserProperty later read that field. receiveMessage routes text commands by
 * substring to the deposit, wallet or lobby screens, or to the activity's game web interface, and
 * tries a JSON back-button command last. The other methods log, show toasts, or return to the
 * lobby, optionally through the in-app review flow.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import app.log.AppLogger;
import app.web.GameWebInterface;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wd.games.AIOWebviewActivity;
import com.wd.games.DepositActivityNew;
import com.wd.games.WalletActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebviewJsBridge {
    public final Context context;
    public final AIOWebviewActivity activity;

    /**
     * Both parameters have the activity type; context is kept separately and is used for the
     * analytics instance and for toasts.
     */
    public WebviewJsBridge(AIOWebviewActivity activity, AIOWebviewActivity context) {
        this.activity = activity;
        this.context = context;
        activity.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @JavascriptInterface
    public void goToAddCashScreen() {
        AIOWebviewActivity.openAddCash(this.activity);
    }

    @JavascriptInterface
    public void logEvent(String eventName, String params) {
        AppLogger.log("logEvent name:", eventName);
        AppLogger.log("logEvent params:", params);
        FirebaseAnalytics firebaseAnalytics = this.activity.firebaseAnalytics;
        Bundle bundle;
        // Null or empty params log the event with an empty bundle.
        if (TextUtils.isEmpty(params)) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle();
            try {
                // Copies the supported JSON values into the event bundle
                JSONObject json = new JSONObject(params);
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = json.get(key);
                    if (value instanceof String) {
                        bundle.putString(key, (String)value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        bundle.putInt(key, (Integer)value);
                        continue;
                    }
                    if (value instanceof Double) {
                        bundle.putDouble(key, (Double)value);
                        continue;
                    }
                    if (value instanceof Long) {
                        bundle.putLong(key, (Long)value);
                        continue;
                    }
                    // Values of other JSON types, such as booleans, nested objects, arrays or JSON
                    // null, are not copied; a warning is logged only when FeatureFlags.enabledFlag
                    // is set.
                    int noFlags = AIOWebviewActivity.NO_FLAGS2;
                    String warning = "Value for key " + key + " not one of [String, Integer, Double]";
                    if (FeatureFlags.enabledFlag) {
                        Log.w("com.wd.games.AIOWebviewActivity", warning);
                    }
                }
            }
            catch (JSONException jsonException) {
                int noFlags = AIOWebviewActivity.NO_FLAGS2;
                String warning = "Failed to parse JSON, returning empty Bundle." + jsonException;
                if (FeatureFlags.enabledFlag) {
                    Log.w("com.wd.games.AIOWebviewActivity", warning);
                }
                // After a parse error the event is still logged, with no parameters.
                bundle = new Bundle();
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @JavascriptInterface
    public void logWebengageEvent(String eventName, String params) {
        AppLogger.log("logEvent name:", eventName);
        AppLogger.log("logEvent params:", params);
    }

    @JavascriptInterface
    public void receiveMessage(String message) {
        if (message == null) {
            return;
        }
        int noFlags = AIOWebviewActivity.NO_FLAGS2;
        AppLogger.log("com.wd.games.AIOWebviewActivity", message);
        // The checks run in order and the first substring found wins. For example, a message
        // containing both "goToLobby" and "landscape" only finishes the activity, and
        // "goToAddCash" is tested before "goToWallet".
        AIOWebviewActivity activity = this.activity;
        if (message.contains("goToAddCash")) {
            Intent intent = new Intent(activity, DepositActivityNew.class);
            // Marks the deposit launch with the poker webview's class name under
            // "intent_from_activiy"; the current activity is not finished and stays beneath it.
            intent.putExtra("intent_from_activiy", "com.wd.games.PokerGameWebviewActivity");
            activity.startActivity(intent);
            return;
        } else if (message.contains("goToLobby")) {
            activity.finish();
            // Zero enter and exit animations make the return to the lobby immediate.
            activity.overridePendingTransition(0, 0);
            return;
        } else if (message.contains("goToWallet")) {
            AIOWebviewActivity.openAddCash(activity);
            return;
        } else if (message.contains("goToBalanceHistroy")) {
            activity.startActivity(new Intent(activity, WalletActivity.class));
            activity.overridePendingTransition(0, 0);
            return;
        } else if (message.contains("refreshGame")) {
            GameWebInterface webInterface = activity.webInterface;
            // Commands that need the game web interface are ignored when the activity has none.
            if (webInterface == null) return;
            webInterface.refreshGame();
            return;
        } else if (message.contains("shareInvite")) {
            GameWebInterface webInterface = activity.webInterface;
            if (webInterface == null) return;
            webInterface.shareInvite();
            return;
        } else if (message.contains("portrait")) {
            GameWebInterface webInterface = activity.webInterface;
            if (webInterface == null) return;
            webInterface.setOrientation("portrait");
            return;
        } else if (message.contains("landscape")) {
            GameWebInterface webInterface = activity.webInterface;
            if (webInterface == null) return;
            webInterface.setOrientation("landscape");
            return;
        } else {
            // Unmatched text is tried as JSON. Only {"funcName":"backButton","isEnabled":true},
            // with the name compared ignoring case, reaches handleBackButton; a missing isEnabled
            // or non-JSON text throws JSONException, which is handled below.
            try {
                JSONObject json = new JSONObject(message);
                if (!json.has("funcName") || !json.getString("funcName").equalsIgnoreCase("backButton") || !json.getBoolean("isEnabled")) return;
                GameWebInterface webInterface = activity.webInterface;
                if (webInterface == null) return;
                webInterface.handleBackButton();
                return;
            }
            catch (JSONException exception) {
                int flags = AIOWebviewActivity.NO_FLAGS2;
                // Parse errors are logged only when the flag is on and the exception has a
                // message; otherwise they are dropped silently.
                if (!FeatureFlags.enabledFlag) return;
                if (exception.getMessage() == null) return;
                AppLogger.log("com.wd.games.AIOWebviewActivity", exception.getMessage());
                return;
            }
        }
    }

    @JavascriptInterface
    public void setUserProperty(String s, String s2) {
        this.activity.firebaseAnalytics.setUserProperty(s, s2);
    }

    @JavascriptInterface
    public void showHtmlPageLogsNative(String fff) {
        Log.d((String)"HTMLPAGELOGS", (String)fff);
    }

    @JavascriptInterface
    public void showToastNative(String text) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText((Context)this.context, (CharSequence)text, (int)0).show();
    }

    @JavascriptInterface
    public void goToLobbyNative() {
        AIOWebviewActivity aioWebviewActivity = this.activity;
        ReviewInfo reviewInfo = aioWebviewActivity.reviewInfo;
        // When review info is present, the review dialog opens and this method does not close the
        // activity itself: the activity finishes, with no animation, once the review flow ends.
        // Without it, the activity finishes at once with no animation.
        if (reviewInfo != null) {
            // Launches the in-app review dialog before returning to the lobby
            ReviewManager reviewManager = aioWebviewActivity.reviewManager;
            reviewManager.launchReviewFlow(aioWebviewActivity, reviewInfo).addOnCompleteListener(task -> {
                aioWebviewActivity.finish();
                aioWebviewActivity.overridePendingTransition(0, 0);
            });
        } else {
            aioWebviewActivity.finish();
            aioWebviewActivity.overridePendingTransition(0, 0);
        }
    }
}
