/*
 * Click listener that hides the alert403_popup view of the GamezopLobbyActivity it was built with,
 * on every click.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.GamezopLobbyActivity;
import com.wd.games.util.AIOApplication;

public final class BankSwitchListener implements View.OnClickListener {
    public final int switching_field;
    public final GamezopLobbyActivity activity;

    /**
     * The int is stored as switching_field and only steers the switch in onClick; any value other
     * than 0, negatives included, takes the default branch.
     */
    public BankSwitchListener(GamezopLobbyActivity gamezopLobbyActivity, int i) {
        this.switching_field = i;
        this.activity = gamezopLobbyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches hide alert403Popup, so switching_field only
        // picks which branch runs, and the visible result is the same.
        switch (this.switching_field) {
            case 0:
                this.activity.alert403_popup.setVisibility(View.GONE);
                return;
            default:
                GamezopLobbyActivity gamezopLobbyActivity = this.activity;
                gamezopLobbyActivity.alert403_popup.setVisibility(View.GONE);
                AIOApplication application = AIOApplication.instance;
                return;
        }
    }
}
