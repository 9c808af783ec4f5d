/*
 * Click handler for the 403 alert popup on a contest's team list; either action hides the popup.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.MyTeamsForContestActivity;
import com.wd.games.util.AIOApplication;

public final class MyTeamsClickListener implements View.OnClickListener {
    public final int action;
    public final MyTeamsForContestActivity activity;

    public MyTeamsClickListener(MyTeamsForContestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The two branches differ only in that the default one reads the application instance, so
        // both actions have the same visible effect.
        switch (action) {
            case 0:
                this.activity.alert403Popup.setVisibility(View.GONE);
                return;
            default:
                this.activity.alert403Popup.setVisibility(View.GONE);
                AIOApplication instance = AIOApplication.instance;
                return;
        }
    }
}
