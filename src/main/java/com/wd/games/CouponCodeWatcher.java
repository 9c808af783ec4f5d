package com.wd.games;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The coupon field of DepositActivity: any edit drops the result of an earlier coupon (its status
 * line) and turns the action back into "Apply".
 */
public final class CouponCodeWatcher implements TextWatcher {
    public final DepositActivity activity;

    public CouponCodeWatcher(DepositActivity activity) {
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
        activity.couponResponse = null;
        activity.couponStatusText.setVisibility(View.GONE);
        activity.couponActionText.setText("Apply");
    }
}
