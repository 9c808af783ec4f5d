/*
 * Handles clicks on the game WebView screen: mode 0 closes it with no exit animation, and any
 * other mode clears pendingFlag and builds the WebView again.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.Mt11GameWebviewActivity;

public final class WebviewClickListener implements View.OnClickListener {
    public final Mt11GameWebviewActivity activity;
    public final int                     mode;

    public WebviewClickListener(Mt11GameWebviewActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Mt11GameWebviewActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                // Zero animation resources turn off the transition for this finish.
                activity.overridePendingTransition(0, 0);
                break;

            default:
                // pendingFlag is cleared before setupWebView runs, so the rebuild sees it false.
                activity.pendingFlag = false;
                activity.setupWebView();
                break;
        }
    }
}
