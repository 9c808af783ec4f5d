package com.wd.games;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The UPI address field of DepositActivity (nexapay): an address not of the form name@bank shows
 * the invalid-address line, which also blocks the deposit.
 */
public final class UpiIdWatcher implements TextWatcher {
    public final DepositActivity activity;

    public UpiIdWatcher(DepositActivity activity) {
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
        String upiId = s.toString().trim();
        if (!upiId.isEmpty() && !upiId.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")) {
            activity.invalidUpiText.setVisibility(View.VISIBLE);
        } else {
            activity.invalidUpiText.setVisibility(View.GONE);
        }
    }
}
