// Stand-in for the device-risk SDK (not served by a registry): it collects this device's own details
// and risk flags and reports them to the app's callback, off the main thread.
package cn.tongdun.mobrisk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import app.device2.BuildFingerprint;
import app.device2.BuildHardware;
import app.device2.BuildManufacturer;
import app.device2.BuildModel;
import app.device2.BuildProduct;
import app.device2.DeviceBrand;
import app.device2.ProcessorCount;
import app.device2.SupportedAbis;
import app.integrity.DeviceReport;
import app.safety.Guard;
import app.trigger.DeviceInfoJsonBuilder;
import cn.tongdun.mobrisk.beans.DeviceInfo;

public final class TDRisk {
    private TDRisk() {
    }

    /** Starts the collection; the report ({device_id, device_risk_label, device_detail}) goes to callback. */
    public static void init(Context context, TDRiskCallback callback) {
        Context app = context.getApplicationContext();
        new Thread(() -> callback.onEvent(report(app)), "device-risk").start();
    }

    static JSONObject report(Context context) {
        DeviceInfo info = collect(context);
        JSONObject detail = new JSONObject();
        for (Field field : DeviceInfo.class.getDeclaredFields()) Guard.run(new DeviceInfoJsonBuilder(field, info, detail));
        String deviceId = (String) new DeviceReport(0, "SHA-256", (info.androidId + info.packageName).getBytes(StandardCharsets.UTF_8)).invoke();
        return new DeviceInfoJsonBuilder(new JSONObject(), deviceId, detail).invoke();
    }

    private static DeviceInfo collect(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.packageName = context.getPackageName();
        info.filesAbsolutePath = context.getFilesDir().getAbsolutePath();
        info.brand = DeviceBrand.INSTANCE.invoke();
        info.manufacturer = BuildManufacturer.INSTANCE.invoke();
        info.model = BuildModel.INSTANCE.invoke();
        info.hardware = BuildHardware.INSTANCE.invoke();
        info.fingerprint = BuildFingerprint.INSTANCE.invoke();
        info.product = BuildProduct.INSTANCE.invoke();
        info.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.allowMockLocation = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.screenResolution = metrics.widthPixels + "x" + metrics.heightPixels;
        info.screenInches = String.format(Locale.US, "%.1f", Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi));
        info.coresCount = ProcessorCount.INSTANCE.invoke();
        info.cpuProcessor = System.getProperty("os.arch");
        info.abiType = SupportedAbis.INSTANCE.invoke();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        info.availableMemory = String.valueOf(memory.availMem);
        info.availableStorage = String.valueOf(new StatFs(info.filesAbsolutePath).getAvailableBytes());
        info.language = Locale.getDefault().getLanguage();
        info.country = Locale.getDefault().getCountry();
        info.timezone = TimeZone.getDefault().getID();
        info.root = String.valueOf(new File("/system/bin/su").exists() || new File("/system/xbin/su").exists() || new File("/sbin/su").exists());
        info.debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
        info.xposed = String.valueOf(hasClass("de.robv.android.xposed.XposedBridge"));
        info.magisk = String.valueOf(new File("/sbin/.magisk").exists() || new File("/data/adb/magisk").exists());
        info.hook = hasClass("de.robv.android.xposed.XposedBridge") ? "xposed" : null;
        info.emulator = String.valueOf(info.fingerprint.startsWith("generic") || info.hardware.contains("goldfish") || info.hardware.contains("ranchu"));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        info.vpn = String.valueOf(capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
        return info;
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
