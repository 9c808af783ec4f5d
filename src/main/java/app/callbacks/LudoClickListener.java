/*
 * Click listener that hides the Ludo activity's 403 alert popup, and the kind 0 branch and every
 * other kind do the same thing.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.LudoActivity;
import com.wd.games.util.AIOApplication;

public final class LudoClickListener implements View.OnClickListener {
    public final int kind;
    public final LudoActivity activity;

    public LudoClickListener(LudoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LudoActivity activity = this.activity;
        switch (kind) {
            case 0:
                // GONE rather than INVISIBLE takes the popup out of layout, so surrounding views
                // can use its space.
                activity.alert403Popup.setVisibility(View.GONE);
                return;
            default:
                activity.alert403Popup.setVisibility(View.GONE);
                AIOApplication application = AIOApplication.instance;
                return;
        }
    }
}
