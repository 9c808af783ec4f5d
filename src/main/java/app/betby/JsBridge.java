/*
 * Receives calls from page JavaScript through WebView's @JavascriptInterface mechanism and turns
 * them into native actions on a GameWebFragment: navigation, refresh, toasts, logs, and Firebase
 * Analytics events and user properties. The constructor stores the analytics instance on the
 * fragment, and setUserProperty and logEvent read it from there. WebView invokes these methods on
 * its own JavaScript thread, not on the UI thread.
 */
package app.betby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import app.callbacks.FeatureFlags;
import app.log.AppLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wd.games.AccountActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
   public final GameWebFragment fragment;
   public final Context context;

   public JsBridge(GameWebFragment fragment_, Context context_) {
      this.fragment = fragment_;
      this.context = context_;
      // Stored on the fragment instead of the bridge, so the analytics calls below reach it
      // through this.fragment.
      this.fragment.analytics = FirebaseAnalytics.getInstance(this.context);
   }

   @JavascriptInterface
   public void receiveMessage(String msg) {
      // A null message is ignored entirely.
      if (msg != null) {
         AppLogger.log("te.c", msg);
         // Keywords are matched as substrings in this order, and the first match wins: a message
         // containing both "goToLobby" and "refreshGame" only opens the lobby. A message matching
         // no keyword is parsed as JSON below.
         if (msg.contains("goToLobby")) {
            GameWebFragment.goToLobby(this.fragment);
         } else if (msg.contains("goToWallet")) {
            GameWebFragment.launchAddCash(this.fragment);
         } else if (msg.contains("goToBalanceHistory")) {
            Intent intent = new Intent(this.fragment.context, AccountActivity.class);
            this.fragment.startActivity(intent);
            this.fragment.getActivity().overridePendingTransition(0, 0);
         } else if (msg.contains("refreshGame")) {
            if (this.fragment.self != null) {
               this.fragment.self.refreshGame();
            }
         } else if (msg.contains("shareInvite")) {
            if (this.fragment.self != null) {
               this.fragment.self.shareInvite();
            }
         } else if (msg.contains("portrait")) {
            // no native action
         } else if (msg.contains("landscape")) {
            // no native action
         } else {
            // Handles structured messages. {"funcName":"backButton","isEnabled":true} triggers
            // refreshGame, while isEnabled false, another funcName or no funcName does nothing.
            // Malformed JSON or a missing isEnabled key throws JSONException, which is logged only
            // when the feature flag is on.
            try {
               JSONObject object = new JSONObject(msg);
               if (object.has("funcName")) {
                  if (object.getString("funcName").equalsIgnoreCase("backButton")) {
                     boolean isEnabled = object.getBoolean("isEnabled");
                     if (isEnabled) {
                        if (this.fragment.self != null) {
                           this.fragment.self.refreshGame();
                        }
                     }
                  }
               }
            } catch (JSONException e) {
               if (FeatureFlags.enabledFlag && e.getMessage() != null) {
                  AppLogger.log("te.c", e.getMessage());
               }
            }
         }

      }
   }

   @JavascriptInterface
   public void setUserProperty(String key, String value) {
      // Passes key and value straight to Firebase Analytics.
      this.fragment.analytics.setUserProperty(key, value);
   }

   @JavascriptInterface
   public void logWebengageEvent(String name, String params) {
      // Only writes the name and params to the app log; nothing is sent to analytics.
      AppLogger.log("logEvent name:", name);
      AppLogger.log("logEvent params:", params);
   }

   @JavascriptInterface
   public void logEvent(String name, String params) {
      AppLogger.log("logEvent name:", name);
      AppLogger.log("logEvent params:", params);
      FirebaseAnalytics f = this.fragment.analytics;
      Bundle bundle;
      // Empty or null params give an empty Bundle. Otherwise each top-level JSON key is copied by
      // its type, so {"level":3,"mode":"fast"} yields an int and a string. Booleans, nested
      // objects, arrays and JSON null are skipped with a warning.
      if (TextUtils.isEmpty(params)) {
         bundle = new Bundle();
      } else {
         bundle = new Bundle();

         try {
            JSONObject object = new JSONObject(params);
            Iterator<String> keys = object.keys();

            while (true) {
               if (!keys.hasNext()) {
                  break;
               }

               String key = keys.next();
               Object value = object.get(key);
               if (value instanceof String) {
                  bundle.putString(key, (String) value);
               } else if (value instanceof Integer) {
                  bundle.putInt(key, (Integer) value);
               } else if (value instanceof Double) {
                  bundle.putDouble(key, (Double) value);
               } else if (value instanceof Long) {
                  bundle.putLong(key, (Long) value);
               } else {
                  if (FeatureFlags.enabledFlag) {
                     Log.w("te.c", "Value for key " + key + " not one of [String, Integer, Double]");
                  }
               }
            }
         } catch (JSONException e) {
            if (FeatureFlags.enabledFlag) {
               Log.w("te.c", "Failed to parse JSON, returning empty Bundle." + e);
            }
            // Any parse failure throws away the values already copied, so the event carries no
            // parameters at all.
            bundle = new Bundle();
         }
      }

      // The event is logged in every case, even when its parameters could not be parsed.
      f.logEvent(name, bundle);
   }

   @JavascriptInterface
   public void goToLobbyNative() {
      GameWebFragment.goToLobby(this.fragment);
   }

   @JavascriptInterface
   public void goToAddCashScreen() {
      GameWebFragment.launchAddCash(this.fragment);
   }

   @JavascriptInterface
   public void showToastNative(String message) {
      // Uses the context given to the constructor, not the fragment's field.
      Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
   }

   @JavascriptInterface
   public void showHtmlPageLogsNative(String message) {
      Log.d("HTMLPAGELOGS", message);
   }
}
