package app.games.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Grant" when the storage permission was asked for before: the system will not ask again, so
 * the app's page in the system settings opens.
 */
public final class SettingsGrantListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public SettingsGrantListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
