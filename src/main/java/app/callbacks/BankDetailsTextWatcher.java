/*
 * Validates two bank-detail inputs as the user types, choosing the check by the kind value given
 * at construction. Kind 0 shows or hides the account-number mismatch message, and kind 1 shows or
 * hides the IFSC format message. All work happens in afterTextChanged, after the field's text has
 * already changed; the other two TextWatcher methods leave the activity's views alone.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.text.StringUtils;
import com.wd.games.AddBankDetailsActivity;

public final class BankDetailsTextWatcher implements TextWatcher {
    /**
     * Selects the check: 0 for the account-confirmation match, 1 for the IFSC format; any other
     * value makes afterTextChanged return without touching a view.
     */
    public final int kind;
    public final AddBankDetailsActivity bankDetailsActivity;

    public BankDetailsTextWatcher(AddBankDetailsActivity addBankDetailsActivity, int kind) {
        this.kind = kind;
        this.bankDetailsActivity = addBankDetailsActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        AddBankDetailsActivity addBankDetailsActivity = this.bankDetailsActivity;
        switch (kind) {
            case 0:
                // The mismatch message is judged only once the confirmation field holds
                // non-whitespace text; whether the two numbers agree is decided by
                // accountNumbersMatch on the activity.
                if (!addBankDetailsActivity.confirmAccountInput.getText().toString().trim().toString().equals("")) {
                    if (addBankDetailsActivity.accountNumbersMatch()) {
                        addBankDetailsActivity.accountMismatchText.setVisibility(View.GONE);
                        return;
                    } else {
                        addBankDetailsActivity.accountMismatchText.setVisibility(View.VISIBLE);
                        return;
                    }
                } else if (addBankDetailsActivity.confirmAccountInput.getText().toString().trim().toString().equals("")) {
                    addBankDetailsActivity.accountMismatchText.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            case 1:
                // An empty IFSC field hides the error rather than flagging it, so the message
                // appears only once the user has typed something.
                if (addBankDetailsActivity.ifscInput.getText().toString().equals("")) {
                    addBankDetailsActivity.ifscInvalidText.setVisibility(View.GONE);
                    return;
                }
                String ifscCode = StringUtils.getInputText(addBankDetailsActivity.ifscInput);
                // The code must be exactly 11 characters: four capital letters, the digit 0, then
                // six capitals or digits; "ABCD0XY1234" hides the message, while "ABCD1XY1234" or
                // "abcd0xy1234" show it.
                if (ifscCode.length() <= 0 || !ifscCode.matches("^[A-Z]{4}[0][A-Z0-9]{6}$")) {
                    addBankDetailsActivity.ifscInvalidText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    addBankDetailsActivity.ifscInvalidText.setVisibility(View.GONE);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                int value = AddBankDetailsActivity.ZERO_VALUE;
                this.bankDetailsActivity.getClass();
                return;
        }
    }
}
