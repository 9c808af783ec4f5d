/*
 * Click handler that hides the alert403Popup of an AddCashActivity2; the kind given at
 * construction is stored as index and picks a branch, and both branches hide the popup.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.AddCashActivity2;
import com.wd.games.util.AIOApplication;

public final class AddCashClickListener implements View.OnClickListener {
    public final AddCashActivity2 activity;
    public final int index;

    public AddCashClickListener(AddCashActivity2 target, int kind) {
        this.index = kind;
        this.activity = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        if (i == 0) {
            this.activity.alert403Popup.setVisibility(View.GONE);
        } else {
            this.activity.alert403Popup.setVisibility(View.GONE);
            AIOApplication app = AIOApplication.instance;
        }
    }
}
