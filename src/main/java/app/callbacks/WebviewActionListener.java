/*
 * One click listener serves two actions on the portrait game web view, chosen by an action code
 * fixed at construction.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.PotraitGameWebviewActivity;

public final class WebviewActionListener implements View.OnClickListener {

    // 0 closes the screen, any other value reloads the game
    public final int action;
    public final PotraitGameWebviewActivity activity;

    public WebviewActionListener(PotraitGameWebviewActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                // Passing 0 and 0 right after finish turns off the closing transition animation.
                activity.overridePendingTransition(0,0);
                break;
            default:
                // isReady is cleared before loadGame(true), so the screen counts as not ready
                // while the game reloads.
                activity.isReady = false;
                activity.loadGame(true);
                break;
        }
    }

}
