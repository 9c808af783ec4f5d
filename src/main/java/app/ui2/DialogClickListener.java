/*
 * Handles the two buttons of the bank confirmation popup opened by BankDeleteToggleListener,
 * reaching the activity through owner.owner.context. Action 0 sends code 0 and the request id to
 * the activity, shows the divider, keeps the switch enabled and disables the row's title, subtitle
 * and icon. Any other action hides the divider and sets the switch back to off. Both paths dismiss
 * the dialog.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.wd.games.ManangeBankActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BankDeleteToggleListener owner;
    public final int action;

    public DialogClickListener(BankDeleteToggleListener owner, AlertDialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        BankDeleteToggleListener owner = this.owner;
        switch (action) {
            case 0:
                // The context is cast to Activity, which throws ClassCastException if it is
                // anything else. The update is skipped unless that activity is a
                // ManangeBankActivity.
                Activity activity = (Activity) owner.owner.context;
                if (activity instanceof ManangeBankActivity)
                    ((ManangeBankActivity) activity).updateBankEnableDisable(0, owner.request.getId());

                SwitchRowHolder holder = owner.holder;
                holder.divider.setVisibility(View.VISIBLE);
                // The switch stays enabled and checked, so the user can turn it off later, which
                // runs the owner's unchecked path.
                holder.toggle.setEnabled(true);
                holder.titleText.setEnabled(false);
                holder.titleText.setFocusable(false);
                holder.subtitleText.setEnabled(false);
                holder.icon.setEnabled(false);
                holder.icon.setFocusable(false);
                dialog.dismiss();

                break;

            default:

                owner.holder.divider.setVisibility(View.GONE);
                // setChecked(false) on a checked toggle fires its checked-change listener, whose
                // unchecked path would send "enable"; the listener is off while the switch goes back.
                owner.holder.toggle.setOnCheckedChangeListener(null);
                owner.holder.toggle.setChecked(false);
                // The same owner is registered again, so later user toggles still reach it.
                owner.holder.toggle.setOnCheckedChangeListener(owner);
                dialog.dismiss();

        }

    }

}
