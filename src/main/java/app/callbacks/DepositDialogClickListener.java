/*
 * Click listener whose kind picks which deposit dialog to cancel: kind 0 the UTR dialog, kinds 1
 * and 2 the manual-instructions dialog, and any other kind the QR dialog.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.DepositActivityNew;

public final class DepositDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DepositActivityNew activity;

    public DepositDialogClickListener(DepositActivityNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DepositActivityNew activity = this.activity;
        // Kinds 1 and 2 behave the same, and the chosen dialog field must be non-null when the
        // click arrives.
        switch (kind) {
            case 0:
                activity.utrDialog.cancel();
                break;
            case 1:
                activity.manualInstructionsDialog.cancel();
                break;
            case 2:
                activity.manualInstructionsDialog.cancel();
                break;
            default:
                activity.showQrDialog.cancel();
                break;
        }
    }
}
