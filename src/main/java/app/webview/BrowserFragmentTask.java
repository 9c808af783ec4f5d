/*
 * Runs one of four actions on an EasypayBrowserFragment, chosen by the int given to the
 * constructor. Mode 0 shows u0, hides v0 and calls x(); mode 1 cancels w0 and then swaps that
 * visibility; mode 2 calls y(3, ""); any other mode calls y(4, "").
 */
package app.webview;

import android.os.CountDownTimer;
import android.view.View;

import easypay.actions.EasypayBrowserFragment;
import easypay.actions.GAEventManager;

import app.analytics.AnalyticsLogger;

public final class BrowserFragmentTask implements Runnable {
    public final int mode;
    public final EasypayBrowserFragment fragment;

    public BrowserFragmentTask(EasypayBrowserFragment easypayBrowserFragment, int i) {
        this.mode = i;
        this.fragment = easypayBrowserFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final EasypayBrowserFragment easypayBrowserFragment = this.fragment;
        switch (mode) {
            case 0:
                easypayBrowserFragment.u0.setVisibility(View.VISIBLE);
                easypayBrowserFragment.v0.setVisibility(View.GONE);
                easypayBrowserFragment.x();
                return;
            case 1:
                // Cancelling w0 before changing visibility stops its callbacks from running later;
                // a null w0 is skipped.
                CountDownTimer countDownTimer = easypayBrowserFragment.w0;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                easypayBrowserFragment.u0.setVisibility(View.GONE);
                easypayBrowserFragment.v0.setVisibility(View.VISIBLE);
                GAEventManager gAEventManager = easypayBrowserFragment.Y;
                // Without Y, the visibility change still takes effect; only the isAssistMinimized
                // entry put into Y.a and its log line are skipped.
                if (gAEventManager != null) {
                    gAEventManager.a.put("isAssistMinimized", Boolean.TRUE);
                    AnalyticsLogger.log(gAEventManager, "AssistAnalytics:isAssistMinimized:true");
                    return;
                }
                return;
            case 2:
                easypayBrowserFragment.y(3, "");
                return;
            // Every mode other than 0, 1 and 2, negative values included, ends up here.
            default:
                easypayBrowserFragment.y(4, "");
                return;
        }
    }
}
