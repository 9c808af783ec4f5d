/*
 * Moves focus across the OTP boxes as characters are typed or erased, and asks the dialog to
 * recheck its verify state after each edit.
 */
package app.storage.prefs;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public final class OtpTextWatcher implements TextWatcher {

    public final OtpDialog owner;

    public final EditText nextField;

    public final EditText previousField;

    public OtpTextWatcher(OtpDialog owner, AppCompatEditText nextField, AppCompatEditText previousField) {
        this.owner = owner;
        this.nextField = nextField;
        this.previousField = previousField;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.updateVerifyState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A box holding one character hands focus forward and an emptied box hands it back. A null
        // neighbour leaves focus where it is, and longer text moves nothing.
        if (charSequence.length() == 1 && this.nextField != null) {
            this.nextField.requestFocus();
        } else if (charSequence.length() == 0 && this.previousField != null) {
            this.previousField.requestFocus();
        }
    }
}
