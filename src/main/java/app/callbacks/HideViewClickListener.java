package app.callbacks;

import android.view.View;

import com.wd.games.GamezopLobbyActivity;

/**
 * The Gamezop lobby's 403 popup ("state restriction"): kind 0 is its OK text and kind 1 its
 * contact-us text; both close the popup.
 */
public final class HideViewClickListener implements View.OnClickListener {
    public final GamezopLobbyActivity activity;
    public final int kind;

    public HideViewClickListener(GamezopLobbyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.alert403_popup.setVisibility(View.GONE);
                return;
            default:
                activity.alert403_popup.setVisibility(View.GONE);
                return;
        }
    }
}
