package com.wd.games;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The UTR (bank reference) field of DepositManualActivity: a reference shorter than 5 characters
 * shows the error line; submit is enabled again once it is long enough.
 */
public final class UtrTextWatcher implements TextWatcher {
    public final DepositManualActivity activity;

    public UtrTextWatcher(DepositManualActivity activity) {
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
        boolean valid = s.toString().trim().length() >= 5;
        activity.utrErrorMessage.setVisibility(valid ? View.GONE : View.VISIBLE);
        activity.submitButton.setEnabled(valid);
    }
}
