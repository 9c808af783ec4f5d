/*
 * One View.OnClickListener class serves many screens: each instance holds a target object and an
 * action code, and onClick switches on the code to cast the target to the matching type and act on
 * it. Dialog buttons, the toolbar, a sheet dialog, a calendar, navigation menus, text inputs, a
 * country picker and several activities each have their own code. Codes 15 to 17 do nothing, while
 * every code with no case, including 1, falls to the default branch, which expects an OtpEditText
 * target. A target that does not match its code fails with ClassCastException on click, not at
 * construction.
 */
package app.games.click;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.paytm.pgsdk.PaytmPGActivity;
import com.wd.games.AffiliateActivity;
import com.wd.games.ChangePasswordActivity;
import com.wd.games.ChatWidgetActivity;
import com.wd.games.DepositFlowActivity;
import com.wd.games.UpdateAppActivity;
import com.wd.games.WebVwHowtoplayActivity;
import com.wd.games.util.AIOApplication;

import app.betby.GameWebFragment;

import easypay.widget.OtpEditText;

import countrypicker.CountryCodePicker;
import input.ClearableInput;
import navigation.DrawerMenuAdapter;
import navigation.DrawerMenuPresenter;
import navigation.NavigationBarMenuView;
import sheet.SheetDialog;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and never changes after construction.
     */
    public final int actionType;
    /**
     * Cast inside onClick to the type its actionType expects; the type is not checked when stored.
     */
    public final Object target;

    public ClickHandler(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean itemInvoked;
        MenuItemImpl freshParameter;
        switch (actionType) {
            case 0:
                // The clicked view is matched against the three dialog buttons; Message.obtain
                // copies the stored message, since a Message instance can be sent only once and
                // the stored one must stay usable for later clicks.
                ViewHolderState vhs = (ViewHolderState) target;
                Message msg = null;
                if (view == vhs.positiveButton && vhs.positiveMessage != null) {
                    msg = Message.obtain(vhs.positiveMessage);
                } else if (view == vhs.negativeButton && vhs.negativeMessage != null) {
                    msg = Message.obtain(vhs.negativeMessage);
                } else if (view == vhs.neutralButton && vhs.neutralMessage != null) {
                    msg = Message.obtain(vhs.neutralMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Runs for every click, after any button message, posting what=1 with the dialog
                // to the handler whether or not a button matched.
                vhs.handler.obtainMessage(1, vhs.dialog).sendToTarget();
                break;
            case 2:
                Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
                break;

            case 3:
                SheetDialog dialog = (SheetDialog) target;
                // Outside-touch cancelling happens only for a cancelable dialog that is on screen.
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute windowCloseOnTouchOutside is read once, defaulting to
                    // true when absent, and cached behind the Set flag; the TypedArray is recycled
                    // right after reading.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray taca = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = taca.getBoolean(0, true);
                        taca.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                break;
            case 4:
                datepicker.MaterialCalendar kObj = (datepicker.MaterialCalendar) target;
                // Field i values 2 and 1 each lead to a call of n with the other value; any other
                // value makes no call.
                if (kObj.i == 2) {
                    kObj.n(1);
                } else if (kObj.i == 1) {
                    kObj.n(2);
                }
                break;
            case 5:
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                DrawerMenuPresenter navMenuC = (DrawerMenuPresenter) target;
                DrawerMenuAdapter lm = navMenuC.adapter;
                // Adapter updates are suspended while the item action and checked-state change
                // run, and resumed afterwards.
                if (lm != null) {
                    lm.updateSuspended = true;
                }
                freshParameter = itemView.getItemData();
                itemInvoked = navMenuC.menu.performItemAction(freshParameter, navMenuC, 0);
                boolean chosenWrapper;
                // The item is marked checked only if it is checkable and performItemAction
                // reported it handled; for example, a checkable item whose action runs sets
                // chosenWrapper to true.
                if (freshParameter != null && freshParameter.isCheckable() && itemInvoked) {
                    navMenuC.adapter.setCheckedItem(freshParameter);
                    chosenWrapper = true;
                } else {
                    chosenWrapper = false;
                }
                // The adapter field is read again so the flag is cleared on the adapter that is
                // current after the action.
                lm = navMenuC.adapter;
                if (lm != null) {
                    lm.updateSuspended = false;
                }
                // The menu view is refreshed only when the checked item changed.
                if (chosenWrapper) {
                    navMenuC.updateMenuView(false);
                }
                break;
            case 6:
                NavigationBarItemView barView = (NavigationBarItemView) view;
                NavigationBarMenuView navBarW = (NavigationBarMenuView) target;
                MenuItemImpl lastBarItem = barView.getItemData();
                // When performItemAction returns false, meaning nothing handled the item, the item
                // is checked directly.
                if (!navBarW.b0.performItemAction(lastBarItem, navBarW.a0, 0)) {
                    lastBarItem.setChecked(true);
                }
                break;

            case 7:
                ClearableInput pwView = (ClearableInput) target;
                pwView.textField.setText("");
                break;
            case 8:
                CountryCodePicker ccpInstance = (CountryCodePicker) target;
                int requestedCode = CountryCodePicker.X0;
                // Nothing happens unless A0 is set; then g gets the selected country name code
                // when g0 is set, or null otherwise.
                if (ccpInstance.A0) {
                    if (ccpInstance.g0) {
                        ccpInstance.g(ccpInstance.getSelectedCountryNameCode());
                        break;
                    } else {
                        ccpInstance.g(null);
                        break;
                    }
                }
                break;
            case 9:
                PaytmPGActivity pgActivity = (PaytmPGActivity) target;
                int paytmRequest = PaytmPGActivity.O;
                pgActivity.G();
                break;
            case 10:
                ChangePasswordActivity cpActivity = (ChangePasswordActivity) target;
                Toast.makeText(cpActivity.activity, "1st time user password old password is reverse of UserName.Ex: if username ='ABCD' then old password = 'DCBA'", Toast.LENGTH_LONG).show();
                break;
            case 11:
                ChatWidgetActivity cwActivity = (ChatWidgetActivity) target;
                int defaultCode = ChatWidgetActivity.defaultCode;
                cwActivity.clearLocalStorage();
                cwActivity.finish();
                break;
            case 12:
                DepositFlowActivity dpActivity = (DepositFlowActivity) target;
                dpActivity.finish();
                break;

            case 13:
                UpdateAppActivity upActivity = (UpdateAppActivity) target;
                // On API 26 and above, installing a downloaded package needs the unknown-sources
                // permission; below that level the download starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!upActivity.getPackageManager().canRequestPackageInstalls()) {
                        // The first click without permission sets updateChecked and opens this
                        // package's unknown-sources settings with request code 2389; later clicks
                        // only show a toast, and once permission is granted a click downloads
                        // updateUrl.
                        if (!upActivity.updateChecked) {
                            upActivity.updateChecked = true;
                            Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            settingsIntent.setData(Uri.parse("package:" + upActivity.getPackageName()));
                            upActivity.startActivityForResult(settingsIntent, 2389);
                        } else {
                            Toast.makeText(upActivity, "Please allow install from unknown sources in Settings.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        upActivity.startDownload(upActivity.updateUrl);
                    }
                } else {
                    upActivity.startDownload(upActivity.updateUrl);
                }
                break;
            case 14:
                WebVwHowtoplayActivity wvActivity = (WebVwHowtoplayActivity) target;
                wvActivity.onBackPressed();
                break;
            case 15:
            case 16:
            case 17:
                // no action for these types
                break;
            case 18:
                GameWebFragment gwFragment = (GameWebFragment) target;
                // pageLoaded is reset before setupWebView runs, so the reloaded page starts out
                // marked as not loaded.
                gwFragment.pageLoaded = false;
                GameWebFragment.setupWebView(gwFragment);
                break;
            case 19:
                Context affiliateCtx = (Context) target;
                // Inside an AffiliateActivity the click does nothing, so that screen is not opened
                // on top of itself.
                if (!(affiliateCtx instanceof AffiliateActivity)) {
                    AIOApplication.startActivityWithoutAnimation(affiliateCtx, new Intent(affiliateCtx, AffiliateActivity.class));
                }
                break;
            default:
                // Reached for code 1 and any code above 19 or below 0; the cursor moves to the end
                // of the text before the click is forwarded to the listener in Q, if one is set.
                OtpEditText otpEdit = (OtpEditText) target;
                otpEdit.setSelection(otpEdit.getText().length());
                View.OnClickListener listener = otpEdit.Q;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
        }
    }
}
