package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

/**
 * Model class representing a response to apply a coupon code.
 */
public class AIOApplyCouponResponse {

    /**
     * Filled by Gson. A key missing from the JSON leaves its amount at 0.
     */
    @SerializedName("cash")
    private double mCash;

    @SerializedName("bonus")
    private double mBonus;

    @SerializedName("freebetAmount")
    private double mFreebetAmount;

    @SerializedName("comboboostAmount")
    private double mComboboostAmount;

    /**
     * Sets only the bonus. Cash, freebet and comboboost stay 0.
     */
    public AIOApplyCouponResponse(double mBonus) {
        this.mBonus = mBonus;
    }

    /**
     * Generates a message corresponding to the won coupon.
     *
     * @return a coupon won message
     */
    public String winMessage() {
        // Cash 100 with bonus 25.5 gives "You will get cash of ₹ 100 and bonus cash of ₹ 25.5".
        // "0.##" drops trailing zeros and keeps at most two decimals. With both amounts 0 the text
        // is just "You will get ". Freebet and comboboost never appear.
        String message = "You will get ";
        boolean cashAdded = false;
        final DecimalFormat decimalFormat = new DecimalFormat("0.##");
        if (getmCash() != 0) {
            cashAdded = true;
            message = message + "cash of ₹ " + decimalFormat.format(getmCash());
        }

        if (getmBonus() != 0) {
            if (cashAdded) {
                message = message + " and " +
                        "bonus cash of ₹ " + decimalFormat.format(getmBonus());
            } else {
                message = message + "bonus cash of ₹ " + decimalFormat.format(getmBonus());
            }
        }

        return message;
    }

    /**
     * Returns true if coupon is valid, false otherwise.
     */
    public boolean isCoupinValid() {
        // Any non-zero amount, negative included, counts as valid.
        return mCash != 0 || mBonus != 0 || mComboboostAmount != 0 || mFreebetAmount != 0;
    }

    public double getmBonus() {
        return mBonus;
    }

    public double getmFreebetAmount() {
        return mFreebetAmount;
    }

    public double getmComboboostAmount() {
        return mComboboostAmount;
    }

    public double getmCash() {
        return mCash;
    }

    public void setmFreebetAmount(double mFreebetAmount) {
        this.mFreebetAmount = mFreebetAmount;
    }

    public void setmComboboostAmount(double mComboboostAmount) {
        this.mComboboostAmount = mComboboostAmount;
    }
}
