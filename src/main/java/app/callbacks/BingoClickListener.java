/*
 * Click handler that dismisses the 403 alert popup on a BingoActivity. Every mode hides
 * alert403Popup, so mode only decides which switch branch runs.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.BingoActivity;
import com.wd.games.util.AIOApplication;

public final class BingoClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 takes case 0, and any other value takes the default branch.
     */
    public final int mode;
    public final BingoActivity activity;

    public BingoClickListener(BingoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.alert403Popup.setVisibility(View.GONE);
                break;

            default:
                activity.alert403Popup.setVisibility(View.GONE);
                AIOApplication application = AIOApplication.instance;
                break;
        }
    }
}
