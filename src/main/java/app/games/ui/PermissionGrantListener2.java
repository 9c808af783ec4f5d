/*
 * Click handler for the explanation dialog's positive button: it closes the dialog and then starts
 * the system permission request from the stored activity.
 */
package app.games.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * "Grant" in the storage-permission explanation: asks for the permission (request code 2925).
 */
public final class PermissionGrantListener2 implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PermissionGrantListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The user's answer comes back to the activity's onRequestPermissionsResult carrying this
        // request code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2925);
    }
}
