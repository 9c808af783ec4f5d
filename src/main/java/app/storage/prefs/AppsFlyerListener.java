/*
 * Receives AppsFlyer attribution callbacks and writes them to the debug log under one tag. Only a
 * successful conversion result is also kept, by storing the whole map in the static
 * AIOApplication.mapCache field.
 */
package app.storage.prefs;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.util.AIOApplication;

import app.log.AppLogger;

import java.util.Map;

public final class AppsFlyerListener implements AppsFlyerConversionListener {
    @Override
    public final void onAppOpenAttribution(Map<String, String> map) {
        // Logs one line per key, built as "attribute: key = value"; an empty map logs nothing.
        for (String str : map.keySet()) {
            StringBuilder sb = AppHelpers.logLine("attribute: ", str, " = ");
            sb.append((String) map.get(str));
            Log.d("APPSFLYER_TAG", sb.toString());
        }
    }

    @Override
    public final void onAttributionFailure(String str) {
        Log.d("APPSFLYER_TAG", "error onAttributionFailure : " + str);
    }

    @Override
    public final void onConversionDataFail(String str) {
        Log.d("APPSFLYER_TAG", "error getting conversion data: " + str);
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> map) {
        for (String str : map.keySet()) {
            StringBuilder sb = AppHelpers.logLine("attribute: ", str, " = ");
            sb.append(map.get(str));
            Log.d("APPSFLYER_TAG", sb.toString());
        }
        // The map itself is stored after logging, not a copy, and each later successful callback
        // replaces it.
        AIOApplication.mapCache = map;
        AppLogger.debug("APPSFLYER_TAG", map.toString());
    }
}
