/*
 * Click handler that closes the popup it was built with, so each listener instance belongs to
 * exactly one dialog.
 */
package com.wd.games;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of DepositManualActivity's note popup.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final DepositManualActivity activity;
    public final Dialog dialog;

    public DialogCloseListener(DepositManualActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
