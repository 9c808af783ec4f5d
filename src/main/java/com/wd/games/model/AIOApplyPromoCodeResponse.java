/*
 * Holds the result of applying a promo code as Gson fills it from JSON: bonus and cash amounts, a
 * signup code and a signup bonus. Keys missing from the JSON leave the amounts at 0.0 and the code
 * null. Setters let callers overwrite each value afterwards.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOApplyPromoCodeResponse {

    @SerializedName("bonus")
    private double mBonus;

    @SerializedName("cash")
    private double mCash;

    @SerializedName("signupCode")
    private String mSignupCode;

    @SerializedName("signupBonus")
    private double mSignupBonus;

    public double getmBonus() {
        return mBonus;
    }

    public double getmCash() {
        return mCash;
    }

    public double getmSignupBonus() {
        return mSignupBonus;
    }

    public String getmSignupCode() {
        return mSignupCode;
    }

    public void setmBonus(double mBonus) {
        this.mBonus = mBonus;
    }

    public void setmCash(double mCash) {
        this.mCash = mCash;
    }

    public void setmSignupBonus(double mSignupBonus) {
        this.mSignupBonus = mSignupBonus;
    }

    public void setmSignupCode(String mSignupCode) {
        this.mSignupCode = mSignupCode;
    }
}
