package app.games.ui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" in the storage-permission explanation: the user declined, the dialog closes.
 */
public final class PermissionCancelListener2 implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionCancelListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
