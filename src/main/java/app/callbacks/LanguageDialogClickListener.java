/*
 * Dialog handler for a SignInActivity that copies the text inside the parentheses of the picked
 * option into countryCodeText.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.wd.games.SignInActivity;

public final class LanguageDialogClickListener implements DialogInterface.OnClickListener {
    public final SignInActivity activity;
    public final String[] options;

    public LanguageDialogClickListener(SignInActivity activity, String[] codes) {
        this.activity = activity;
        this.options = codes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For an option "India (+91) " the trim and split give "+91)", and the substring drops the
        // last character, leaving "+91"; an option without "(" throws.
        String code = this.options[which].trim().split("\\(")[1];
        this.activity.countryCodeText.setText(code.substring(0, code.length() - 1));
    }
}
