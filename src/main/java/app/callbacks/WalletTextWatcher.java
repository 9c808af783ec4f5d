/*
 * Text watcher for the wallet screen, with kind picking the field it serves. Kind 0 drives the
 * coupon code field: it forces the text to upper case, enables the apply button only for codes of
 * two or more characters and hides the coupon error while the user types. Kind 1 hides that error
 * after each change, and any other kind hides the invalid redeem code text.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.wd.games.WalletActivity;

public final class WalletTextWatcher implements TextWatcher {
    public final int kind;
    public final WalletActivity activity;

    public WalletTextWatcher(WalletActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        WalletActivity activity = this.activity;
        switch (kind) {
            case 0:
                String str = editable.toString();
                // setText fires this watcher again, but the second pass finds the text already
                // upper case and stops, so no loop forms. The selection is then moved to the end
                // because setText resets the cursor.
                if (!str.equals(str.toUpperCase())) {
                    str = str.toUpperCase();
                    activity.couponCodeEdit.setText(str);
                    EditText editText = activity.couponCodeEdit;
                    editText.setSelection(editText.getText().length());
                }

                boolean enable = true;
                activity.getClass();
                // For example "A" has length 1 and disables the button, while "AB" has length 2
                // and enables it, and an empty field disables it too.
                if (str.length() <= 1) {
                    enable = false;
                }
                if (enable) {
                    activity.applyCouponButton.setEnabled(true);
                    return;
                } else {
                    activity.applyCouponButton.setEnabled(false);
                    return;
                }
            case 1:
                activity.getClass();
                activity.couponErrorText2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        WalletActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.couponErrorText2.setVisibility(View.INVISIBLE);
                return;
            case 1:
                return;
            default:
                activity.invalidRedeemCodeText.setVisibility(View.GONE);
                return;
        }
    }
}
