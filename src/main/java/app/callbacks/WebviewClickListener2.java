/*
 * Click handler for the poker game web view screen: action 0 closes the activity with no exit
 * animation, and any other action clears isLoading before calling loadGame.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.PokerGameWebviewActivity;

public final class WebviewClickListener2 implements View.OnClickListener {
    public final int action;
    public final PokerGameWebviewActivity activity;

    public WebviewClickListener2(PokerGameWebviewActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PokerGameWebviewActivity pokerGameWebviewActivity = this.activity;
        switch (i) {
            case 0:
                pokerGameWebviewActivity.finish();
                // Passing 0 for both animations, right after finish, removes the transition for
                // this exit.
                pokerGameWebviewActivity.overridePendingTransition(0, 0);
                break;
            default:
                pokerGameWebviewActivity.isLoading = false;
                pokerGameWebviewActivity.loadGame();
                break;
        }
    }
}
