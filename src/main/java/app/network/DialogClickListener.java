/*
 * Click handler for the two buttons of the deposit prompt dialog that ApiResponseCallback builds.
 * Action 0 starts DepositActivityNew from the owner's context with the is_coming_from_addcash
 * extra and then dismisses. Any other action only dismisses.
 */
package app.network;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.wd.games.DepositActivityNew;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Taken from the constructor's blip argument: 0 for the deposit button, anything else for
     * close.
     */
    public final int action;
    public final ApiResponseCallback owner;
    public final Dialog dialog;

    public DialogClickListener(ApiResponseCallback owner, Dialog dialog, int blip) {
        this.action = blip;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                // Opens the deposit screen before closing the dialog.
                ApiResponseCallback owner = this.owner;
                Intent intent = new Intent(owner.context, DepositActivityNew.class);
                intent.putExtra("is_coming_from_addcash", true);
                owner.context.startActivity(intent);
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
