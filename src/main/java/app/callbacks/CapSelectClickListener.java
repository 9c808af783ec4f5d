/*
 * Click handler for a SelectCapNdViceCapActivity that hides its alert403Popup and then calls
 * openContestsScreen. The stored index picks a branch, and both branches do these two steps in the
 * same order.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.SelectCapNdViceCapActivity;
import com.wd.games.util.AIOApplication;

public final class CapSelectClickListener implements View.OnClickListener {
    public final SelectCapNdViceCapActivity activity;
    public final int index;

    public CapSelectClickListener(SelectCapNdViceCapActivity target, int kind) {
        this.index = kind;
        this.activity = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        if (i == 0) {
            this.activity.alert403Popup.setVisibility(View.GONE);
            this.activity.openContestsScreen();
        } else {
            this.activity.alert403Popup.setVisibility(View.GONE);
            AIOApplication app = AIOApplication.instance;
            this.activity.openContestsScreen();
        }
    }
}
