/*
 * Validates sign-up input as it is typed and drives the continue button and errorText on the
 * shared SignUpActivity. Each instance watches one field, chosen by kind. The phone watcher caps
 * the length by country and checks the number through the country picker, and the password watcher
 * checks for a length of 6 to 25. The two coordinate through flags on the screen: the password
 * watcher sets pendingAction when the password is valid, and the phone watcher sets isLoading when
 * it moves focus to the password in login mode. This way, whichever field becomes valid second
 * enables the button. canContinue records whether the phone number passed.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wd.games.SignUpActivity;

public final class SignUpFieldWatcher implements TextWatcher {

    // 0: phone number field, otherwise the password field
    public final int kind;

    public final SignUpActivity screen;

    public SignUpFieldWatcher(SignUpActivity screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Runs on every edit of the watched field. It is the only TextWatcher callback here that does
     * any work.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                if (screen.countryCodePicker.getSelectedCountryName().equals("India")) {
                    // The cap is reapplied on every keystroke: 10 digits for India and 15
                    // otherwise. After the country changes, the next edit picks up the new cap.
                    SignUpActivity.setMaxLength(screen.phoneNumberField, 10);
                    // When isValidFullNumber() is true there are three outcomes. In login mode with a valid
                    // password already typed, the button is enabled. In login mode without one,
                    // focus moves to the password field and isLoading lets the password watcher
                    // enable the button later. Outside login mode the button is enabled at once.
                    if (screen.countryCodePicker.isValidFullNumber()) {
                        if (screen.loginMode && screen.pendingAction) {
                            screen.continueButton.setEnabled(true);
                        } else if (screen.loginMode) {
                            screen.canContinue = true;
                            screen.isLoading = true;
                            screen.passwordField.requestFocus();
                        } else {
                            screen.canContinue = true;
                            screen.continueButton.setEnabled(true);
                        }
                    } else {
                        // With code 91 this exact number is accepted even when isValidFullNumber() is false.
                        if (screen.countryCodePicker.getSelectedCountryCode().equalsIgnoreCase("91")
                                && screen.phoneNumberField.getText().toString().equalsIgnoreCase("1111111111")) {
                            // Same three outcomes as for a valid number above.
                            if (screen.loginMode && screen.pendingAction) {
                                screen.continueButton.setEnabled(true);
                            } else if (screen.loginMode) {
                                screen.canContinue = true;
                                screen.isLoading = true;
                                screen.passwordField.requestFocus();
                            } else {
                                screen.canContinue = true;
                                screen.continueButton.setEnabled(true);
                            }
                        } else {
                            // An invalid number clears canContinue and disables the button, even
                            // when the password is already valid.
                            screen.canContinue = false;
                            screen.continueButton.setEnabled(false);
                        }
                    }
                } else {
                    SignUpActivity.setMaxLength(screen.phoneNumberField, 15);
                    // Outside India the button is disabled when isValidFullNumber() is false.
                    if (screen.countryCodePicker.isValidFullNumber()) {
                        // Unlike the India branch, this case also sets canContinue before enabling
                        // the button.
                        if (screen.loginMode && screen.pendingAction) {
                            screen.canContinue = true;
                            screen.continueButton.setEnabled(true);
                        } else if (screen.loginMode) {
                            screen.canContinue = true;
                            screen.isLoading = true;
                            screen.passwordField.requestFocus();
                        } else {
                            screen.canContinue = true;
                            screen.continueButton.setEnabled(true);
                        }
                    } else {
                        screen.canContinue = false;
                        screen.continueButton.setEnabled(false);
                    }
                }
                break;
            default:
                // text holds the length, not the string. Example: 6 and 25 pass, while 5 and 26
                // fail.
                int text = screen.passwordField.getText().length();
                if (text > 5 && text < 26) {

                    // The button is enabled here only after the phone watcher has set isLoading.
                    // Otherwise the valid password is just recorded in pendingAction for the phone
                    // watcher to see.
                    if (screen.isLoading) {
                        screen.canContinue = true;
                        screen.continueButton.setEnabled(true);
                    }
                    screen.pendingAction = true;
                    screen.errorText.setVisibility(View.GONE);
                } else {
                    screen.pendingAction = false;
                    // An empty field disables the button without showing the length message.
                    if (text > 0) {
                        screen.errorText.setText("Password must be 6-25 characters");
                        screen.errorText.setVisibility(View.VISIBLE);
                    }
                    // Disabling ignores isLoading, so cutting the password below 6 characters
                    // turns the button off even when the number is valid.
                    screen.continueButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * No work is done before or after the change.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {}
}
