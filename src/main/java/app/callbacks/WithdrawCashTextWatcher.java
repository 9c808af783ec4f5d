/*
 * Reacts to edits in the withdraw screen's fields, with an integer type choosing which field it
 * serves. Types 0, 2 and 3 refresh the add-bank button through
 * WithdrawCashActivity.updateAddBankButton, and type 1 parses the amount into withdrawAmount and
 * enables or disables the withdraw button. Other types handle the email field: onTextChanged
 * updates the withdraw and edit buttons, and afterTextChanged toggles the validation message. The
 * checks read balanceAmount and profileDetails, which WithdrawCashCallback writes from server
 * responses.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringUtils;

import com.wd.games.WithdrawCashActivity;
import com.wd.games.model.JoshProfileDetailsResponseData;
import com.wd.games.util.AIOApplication;

public final class WithdrawCashTextWatcher
implements TextWatcher {
    public final int type;
    public final WithdrawCashActivity activity;

    public WithdrawCashTextWatcher(WithdrawCashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // afterTextChanged acts only for the email type; types 0 to 3 do nothing here.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // Shows the email validation message while the entered email does not match the pattern
                WithdrawCashActivity activity = this.activity;
                // The message is hidden only when the email matches and this field is not empty.
                if (StringUtils.getTrimmedText(activity.contactEmailEdit).matches(activity.emailPattern) && editable.length() > 0) {
                    activity.emailValidMsg.setVisibility(View.GONE);
                    break;
                }
                // Only a GONE message is made visible; one that is INVISIBLE stays that way.
                if (activity.emailValidMsg.getVisibility() == View.GONE) {
                    activity.emailValidMsg.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        WithdrawCashActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                WithdrawCashActivity.updateAddBankButton(activity);
                return;
            }
            case 1: {
                if (!activity.amountToAddText.getText().toString().isEmpty()) {
                    try {
                        // Text that is not an integer, or that overflows int, resets the amount to
                        // 0 and rewrites the field to "0". That rewrite fires this watcher again,
                        // which leaves the button disabled.
                        activity.withdrawAmount = Integer.parseInt(activity.amountToAddText.getText().toString());
                    }
                    catch (Exception exception) {
                        activity.withdrawAmount = 0;
                        activity.amountToAddText.setText((CharSequence)String.valueOf(0));
                    }
                    int amount = activity.withdrawAmount;
                    // For example, with a balance of 1500.0 and an email present, 1200 enables the
                    // button, 1600 shows the exceed toast and disables it, and 900 disables it
                    // with no toast. KYC is not checked here, unlike in the email branch.
                    if (amount <= activity.balanceAmount && amount >= 1100 && activity.contactEmailEdit.length() != 0) {
                        activity.withdrawCashButton.setEnabled(true);
                        return;
                    }
                    if (activity.withdrawAmount > activity.balanceAmount) {
                        AppCompatActivity context = activity.activity;
                        AIOApplication.showShortToast(context, context.getResources().getString(StringResources.withdrawal_exceed_winning_cash));
                    }
                    activity.withdrawCashButton.setEnabled(false);
                    return;
                }
                activity.withdrawAmount = 0;
                activity.withdrawCashButton.setEnabled(false);
                return;
            }
            case 2: {
                WithdrawCashActivity.updateAddBankButton(activity);
                return;
            }
            case 3: {
                WithdrawCashActivity.updateAddBankButton(activity);
                return;
            }
            default: {
                // An empty email disables the button. A non-empty email enables it only when the
                // amount is filled, lies between 1100 and the balance, and the profile is KYC
                // verified. Otherwise the button keeps its current state.
                if (activity.contactEmailEdit.length() == 0) {
                    activity.withdrawCashButton.setEnabled(false);
                } else if (!activity.amountToAddText.getText().toString().isEmpty()) {
                    JoshProfileDetailsResponseData details = activity.profileDetails;
                    if (details != null && details.ismIsKycVerified() && activity.withdrawAmount >= 1100 && activity.withdrawAmount <= activity.balanceAmount) {
                        activity.withdrawCashButton.setEnabled(true);
                    }
                }
                String email = StringUtils.getTrimmedText(activity.contactEmailEdit);
                JoshProfileDetailsResponseData profileDetails = activity.profileDetails;
                if (profileDetails != null && profileDetails.getmEmail() != null && email.equalsIgnoreCase(activity.profileDetails.getmEmail())) {
                    activity.editButton.setEnabled(false);
                } else {
                    activity.editButton.setEnabled(true);
                }
                return;
            }
        }
    }
}
