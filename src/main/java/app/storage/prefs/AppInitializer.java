package app.storage.prefs;

import android.content.Context;

import org.json.JSONObject;

import app.dispatch.CallbackDispatcher;
import cn.tongdun.mobrisk.TDRisk;

/**
 * Made by SplashScreenActivity at start. It holds what the device-risk SDK reports about the
 * device: CallbackDispatcher.onEvent fills deviceInfo, riskLabel and deviceDetail and builds the
 * device fingerprint, and DispatchRunnable 9 adds the WebView user agent to it.
 */
public class AppInitializer {
    public final Context context;
    public String userAgent;
    public JSONObject deviceInfo;
    public JSONObject riskLabel;
    public JSONObject deviceDetail;

    public AppInitializer(Context context) {
        this.context = context;
        // The device-risk SDK reports to CallbackDispatcher.onEvent, with this as its target.
        TDRisk.init(context, new CallbackDispatcher<Object>(this, 0));
    }
}
