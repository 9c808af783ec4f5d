package com.wd.games;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The amount field of DepositActivity: the amount label follows it and the amount is checked
 * against the limits on every edit.
 */
public final class AmountWatcher implements TextWatcher {
    public final DepositActivity activity;

    public AmountWatcher(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.amountLabel.setText(s.toString());
        activity.validateAmount();
    }
}
