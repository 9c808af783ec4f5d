/*
 * Click handler for a dialog button raised from the withdraw flow. Action 0 opens the deposit
 * screen and then closes the dialog; any other action only closes it.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.wd.games.DepositActivityNew;

public final class DepositDialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final WithdrawResponseCallback host;

    public DepositDialogClickListener2(WithdrawResponseCallback host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog depositDialog;
        // Every branch ends by dismissing the same dialog. The deposit screen is started from the
        // activity reached through the host callback.
        switch (action) {
            case 0:
                Intent intent = new Intent(this.host.activity.activity, DepositActivityNew.class);
                this.host.activity.activity.startActivity(intent);
                depositDialog = this.dialog;
                break;
            default:
                depositDialog = this.dialog;
                break;
        }
        depositDialog.dismiss();
    }
}
