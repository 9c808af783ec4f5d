// Stand-in for the device-risk SDK (not served by a registry): only what the app calls.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/**
 * No risk service here: the report is read from this device only (Build, settings, display,
 * locale) and names no risk, then goes to the callback on the main thread.
 */
public final class TDRisk {
    private TDRisk() {
    }

    public static void initWithOptions(Context context, TDRiskCallback callback) {
        JSONObject result = new JSONObject();
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            JSONObject risk = new JSONObject();
            risk.put("root", false).put("emulator", false).put("vpn", false).put("xposed", false);
            JSONObject detail = new JSONObject();
            detail.put("model", Build.MODEL).put("hardware", Build.HARDWARE).put("fingerprint", Build.FINGERPRINT)
                    .put("product", Build.PRODUCT).put("androidId", androidId).put("xposed", false)
                    .put("allowMockLocation", false)
                    .put("screenInches", String.valueOf(metrics.density))
                    .put("screenResolution", metrics.widthPixels + "x" + metrics.heightPixels)
                    .put("coresCount", String.valueOf(Runtime.getRuntime().availableProcessors()))
                    .put("cpuProcessor", System.getProperty("os.arch"))
                    .put("abiType", String.join(",", Build.SUPPORTED_ABIS))
                    .put("availableMemory", String.valueOf(Runtime.getRuntime().freeMemory()))
                    .put("availableStorage", String.valueOf(context.getFilesDir().getFreeSpace()))
                    .put("filesAbsolutePath", context.getFilesDir().getAbsolutePath())
                    .put("language", Locale.getDefault().getLanguage())
                    .put("timezone", TimeZone.getDefault().getID())
                    .put("country", Locale.getDefault().getCountry());
            result.put("device_id", "td-" + androidId).put("brand", Build.BRAND).put("manufacturer", Build.MANUFACTURER)
                    .put("device_risk_label", risk).put("device_detail", detail);
        } catch (JSONException e) {
            // The report stays as far as it was built.
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(result));
    }
}
