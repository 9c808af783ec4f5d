// Stand-in for the device-risk SDK (not served by a registry): only what the app calls.
package cn.tongdun.mobrisk;

import org.json.JSONObject;

public interface TDRiskCallback {
    void onEvent(JSONObject result);
}
