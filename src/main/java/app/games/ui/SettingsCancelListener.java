/*
 * Click handler that only dismisses the dialog it belongs to; no permission request and no
 * settings screen follows.
 */
package app.games.ui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" in the go-to-settings dialog: the dialog closes.
 */
public final class SettingsCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public SettingsCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
