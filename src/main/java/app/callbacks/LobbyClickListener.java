/*
 * Dismisses the rummy lobby's 403 alert popup when the attached view is clicked, reaching the
 * popup through the activity passed at construction.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.RummyLobbyActivity;
import com.wd.games.util.AIOApplication;

/**
 * Click handler for the rummy lobby. Every kind dismisses the 403 alert popup by setting it to
 * View.GONE.
 */
public final class LobbyClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 takes the first case and every other value the default, with the same
     * visible effect of hiding the popup.
     */
    public final int kind;
    public final RummyLobbyActivity lobbyActivity;

    public LobbyClickListener(RummyLobbyActivity rummyLobbyActivity, int kind) {
        this.kind = kind;
        this.lobbyActivity = rummyLobbyActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RummyLobbyActivity rummyLobbyActivity = this.lobbyActivity;
        switch (kind) {
            case 0:
                rummyLobbyActivity.alert403Popup.setVisibility(View.GONE);
                return;
            default:
                rummyLobbyActivity.alert403Popup.setVisibility(View.GONE);
                AIOApplication application = AIOApplication.instance;
                return;
        }
    }
}
