/*
 * Handles button clicks in the withdraw screen's dialogs. Every mode dismisses the dialog. Only
 * mode 2 then goes on to fetch the withdraw requests again and show the bank details layout.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.wd.games.WithdrawCashActivity1;

public final class WithdrawDialogClickListener implements View.OnClickListener {
    /**
     * Read only in mode 2.
     */
    public final WithdrawCashActivity1 activity;
    public final AlertDialog           dialog;
    public final int                   mode;

    public WithdrawDialogClickListener(WithdrawCashActivity1 activity, AlertDialog dialog, int mode) {
        this.mode     = mode;
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override public void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                WithdrawCashActivity1 activity = this.activity;
                // Runs after the dismiss, so the refresh happens with the dialog already closed,
                // followed by the bank details layout.
                activity.fetchWithdrawRequests2();
                WithdrawCashActivity1.showBankDetailsLayout(activity);
                break;

            case 3:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
