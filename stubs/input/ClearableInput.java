// Stand-in for Material TextInputLayout internals (the clear-text end icon): only what the app calls.
package input;

import android.widget.EditText;

public class ClearableInput {
    public EditText textField;
}
