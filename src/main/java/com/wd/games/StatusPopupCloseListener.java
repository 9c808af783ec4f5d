/*
 * Dismisses DepositActivity's statusDialog on click; creating and showing that dialog is left to
 * the activity.
 */
package com.wd.games;

import android.view.View;

/**
 * The close button of DepositActivity's payment status popup.
 */
public final class StatusPopupCloseListener implements View.OnClickListener {
    public final DepositActivity activity;

    public StatusPopupCloseListener(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.statusDialog.dismiss();
    }
}
