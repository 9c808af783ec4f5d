/*
 * Click handler for a GLPokerGameWebviewActivity. Mode 0 closes the screen, and any other mode
 * clears pageLoaded and runs setupWebView again.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.GLPokerGameWebviewActivity;

public final class GLPokerWebviewClickListener implements View.OnClickListener {

    public final int mode;
    public final GLPokerGameWebviewActivity activity;

    public GLPokerWebviewClickListener(GLPokerGameWebviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                // Passing 0 for both animations right after finish() suppresses the exit
                // transition.
                activity.overridePendingTransition(0, 0);
                break;

            default:
                activity.pageLoaded = false;
                activity.setupWebView();
                break;
        }
    }
}
