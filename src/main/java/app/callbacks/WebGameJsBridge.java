/*
 * Exposes updateState to JavaScript in the game web view: each call is logged, and a state string
 * containing "go_home" closes the hosting activity.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import app.log.AppLogger;

import com.wd.games.LandscapeGameWebviewActivity;

public final class WebGameJsBridge {
    public final LandscapeGameWebviewActivity activity;

    public WebGameJsBridge(LandscapeGameWebviewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void updateState(String str) {
        int defaultFlag = LandscapeGameWebviewActivity.DEFAULT_FLAG;
        AppLogger.log("com.wd.games.LandscapeGameWebviewActivity", str + " AIO");
        // The null check matters because the page may pass null.
        if (str != null && str.contains("go_home")) {
            activity.finish();
        }
    }
}
