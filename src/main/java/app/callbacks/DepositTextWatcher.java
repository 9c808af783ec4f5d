/*
 * Reacts to each text change in one deposit-screen input. The index given at construction picks
 * the input: 0 for the amount, 1 for manual reference entry, 2 for UPI reference entry, and any
 * other value for a crypto hash. The watcher enables or disables that input's submit button and,
 * for the amount, restyles the preset amount chips. Only onTextChanged does work; the other two
 * callbacks are empty. All state is the activity's public fields, which this class reads and
 * writes directly.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.wd.games.DepositActivityNew;

public final class DepositTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in onTextChanged; any value other than 0, 1 or 2 falls into the crypto
     * hash branch.
     */
    private final int index;
    private final DepositActivityNew activity;

    public DepositTextWatcher(DepositActivityNew activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (index) {
            case 0:
                // The amount is compared as an exact string, so "2000" highlights a chip while
                // "02000" or "2000.0" leaves every chip unselected.
                String selectedAmount = activity.amountInput.getText().toString();
                // The activity's validateAmount decides on every keystroke whether the submit
                // button can be pressed.
                if (activity.validateAmount()) {
                    activity.submitButton.setEnabled(true);
                } else {
                    activity.submitButton.setEnabled(false);
                }

                // Each of the four chips is styled on its own: the chip whose preset equals the
                // typed text gets the selected background and porcelain text, and the rest get the
                // porcelain background and grey text. For example, typing 5000 selects
                // amountChip1000 and resets the other three.
                if (!selectedAmount.equalsIgnoreCase("2000")) {
                    activity.amountChip500.setBackground(activity.activity.getResources().getDrawable(DrawableRes.porcelain_bg));
                    activity.amountChip500.setTextColor(activity.activity.getResources().getColor(ColorIds.grey_84));
                } else {
                    activity.amountChip500.setBackground(activity.activity.getResources().getDrawable(DrawableRes.selected_chip_amount_bg));
                    activity.amountChip500.setTextColor(activity.activity.getResources().getColor(ColorIds.porcelain));
                }

                if (!selectedAmount.equalsIgnoreCase("5000")) {
                    activity.amountChip1000.setBackground(activity.activity.getResources().getDrawable(DrawableRes.porcelain_bg));
                    activity.amountChip1000.setTextColor(activity.activity.getResources().getColor(ColorIds.grey_84));
                } else {
                    activity.amountChip1000.setBackground(activity.activity.getResources().getDrawable(DrawableRes.selected_chip_amount_bg));
                    activity.amountChip1000.setTextColor(activity.activity.getResources().getColor(ColorIds.porcelain));
                }

                if (!selectedAmount.equalsIgnoreCase("10000")) {
                    activity.amountChip2500.setBackground(activity.activity.getResources().getDrawable(DrawableRes.porcelain_bg));
                    activity.amountChip2500.setTextColor(activity.activity.getResources().getColor(ColorIds.grey_84));
                } else {
                    activity.amountChip2500.setBackground(activity.activity.getResources().getDrawable(DrawableRes.selected_chip_amount_bg));
                    activity.amountChip2500.setTextColor(activity.activity.getResources().getColor(ColorIds.porcelain));
                }

                if (!selectedAmount.equalsIgnoreCase("25000")) {
                    activity.amountChip5000.setBackground(activity.activity.getResources().getDrawable(DrawableRes.porcelain_bg));
                    activity.amountChip5000.setTextColor(activity.activity.getResources().getColor(ColorIds.grey_84));
                } else {
                    activity.amountChip5000.setBackground(activity.activity.getResources().getDrawable(DrawableRes.selected_chip_amount_bg));
                    activity.amountChip5000.setTextColor(activity.activity.getResources().getColor(ColorIds.porcelain));
                }


                // Any edit to the amount drops an applied coupon. The flag is cleared first, the
                // bonus section is reset with 0 and an empty text, the offer code is emptied, and
                // both coupon selections are cleared. When no coupon is applied, nothing here
                // runs.
                if (activity.couponApplied) {
                    activity.couponApplied = false;
					activity.showBonusSection(0,"");
                    activity.offerCode = "";
					activity.clearCouponSelection();
					activity.clearPgCouponSelection2();
                }
                break;
            case 1:
                // The manual entry's button enables at 12 or more characters, so a 13-character
                // value is still accepted.
                if (activity.manualUtrInput.getText().toString().length() >= 12) {
                    activity.manualUtrButton.setEnabled(true);
                } else {
                    activity.manualUtrButton.setEnabled(false);
                }
                break;
            case 2:
                // Unlike index 1, the UPI entry needs exactly 12 characters; 11 or 13 disable the
                // button.
                if (activity.upiUtrInput.getText().toString().length() == 12) {
                    activity.upiSubmitButton.setEnabled(true);
                } else {
                    activity.upiSubmitButton.setEnabled(false);
                }
                break;
            default:
                // Only the length is checked: exactly 64 characters enables the crypto hash
                // button, whatever they are.
                if (activity.cryptoHashInput.getText().toString().length() == 64) {
                    activity.manualCryptoHashButton.setEnabled(true);
                } else {
                    activity.manualCryptoHashButton.setEnabled(false);
                }
        }
    }
}
