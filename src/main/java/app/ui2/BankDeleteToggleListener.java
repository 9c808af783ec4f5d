/*
 * Handles the switch on a saved bank row. Turning it on opens a confirmation popup whose two
 * buttons get DialogClickListener instances, each holding this listener so they can reach the row
 * views, the adapter's activity context and the request id. Turning it off sends code 1 with the
 * request id to the hosting activity and hides the row's divider. The popup is sized only after it
 * is shown.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.callbacks.AppResources;
import com.wd.games.ManangeBankActivity;
import com.wd.games.model.AIOLinkPaymentMethodRequestData;

public final class BankDeleteToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Row views that the dialog buttons change after the user confirms or cancels.
     */
    public final SwitchRowHolder holder;
    public final BankAndMenuAdapter owner;
    public final AIOLinkPaymentMethodRequestData request;

    public BankDeleteToggleListener(BankAndMenuAdapter owner, AIOLinkPaymentMethodRequestData request, SwitchRowHolder holder) {

        this.owner = owner;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        AIOLinkPaymentMethodRequestData request = this.request;
        BankAndMenuAdapter owner = this.owner;
        if (isChecked) {
            // owner.context must be an Activity; any other context throws ClassCastException here
            // and on the lookups below.
            AlertDialog.Builder builder = new AlertDialog.Builder((Activity) owner.context, AppResources.StyleResources.CustomAlertDialog);

            ViewGroup viewGroup = ((Activity) owner.context).findViewById(android.R.id.content);

            // The content view is passed as parent only so layout params resolve; attachToRoot is
            // false because the dialog, not the activity, takes the view.
            View dialogView = LayoutInflater.from(buttonView.getContext()).inflate(AppResources.LayoutIds.bank_account_delete_popup, viewGroup, false);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            Button btn_cancel = dialogView.findViewById(AppResources.ViewIds.btn_cancel);
            Button btn_Inactive = dialogView.findViewById(AppResources.ViewIds.btn_Inactive);
            TextView mobNumTv = dialogView.findViewById(AppResources.ViewIds.label_bankname);
            // A null or empty bank name leaves the label text from the layout.
            if (request.getBankName() != null && !request.getBankName().isEmpty()) {
                mobNumTv.setText(request.getBankName());
            }
            // Action 0 is the confirm path and action 1 the cancel path; both keep this dialog so
            // they can dismiss it.
            btn_Inactive.setOnClickListener(new DialogClickListener(this, dialog, 0));
            btn_cancel.setOnClickListener(new DialogClickListener(this, dialog, 1));
            dialog.show();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) owner.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The window is resized after show(), because an AlertDialog window's layout set
            // before showing is overwritten when it is shown.
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            int dialogWidth = (int) (screenWidth * 0.8); // 80% of the screen width
            int dialogHeight = (int) (screenHeight * 0.21); // 21% of the screen height
            // Example: a 1080 x 2340 px screen gives 864 px wide (1080 * 0.8) and 491 px high
            // (2340 * 0.21 = 491.4, truncated by the int cast).
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        } else {

            Activity activity = (Activity) owner.context;
            // Hosts other than ManangeBankActivity skip the update, but the divider below is still
            // hidden.
            if (activity instanceof ManangeBankActivity)
                ((ManangeBankActivity)activity).updateBankEnableDisable(1, request.getId());

            holder.divider.setVisibility(View.GONE);

        }
    }
}
