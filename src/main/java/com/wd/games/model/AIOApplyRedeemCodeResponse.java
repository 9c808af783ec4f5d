/*
 * Gson fills the fields from the JSON keys named in the annotations. Only cash and bonus feed
 * winMessage; id, amount, amountType and name are exposed by getters alone.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing a response to apply a redeem code.
 */
public class AIOApplyRedeemCodeResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("amount")
    private double amount;

    @SerializedName("amountType")
    private String amountType;

    @SerializedName("name")
    private String name;

    @SerializedName("cash")
    private double mCash;

    @SerializedName("bonus")
    private double mBonus;

    /**
     * Generates a message corresponding to the won redeem code.
     *
     * @return a redeem code message
     */
    public String winMessage() {
        String message = "You have received ";
        boolean cashAdded = false;
        if (getmCash() != 0) {
            cashAdded = true;
            // Appends the raw double, so cash 100 gives "cash of Rs.100.0" and 25.5 gives
            // "Rs.25.5". When both cash and bonus are 0, the result is just "You have received ".
            message = message + "cash of Rs." + getmCash();
        }

        if (getmBonus() != 0) {
            if (cashAdded) {
                // With both amounts set, cash 50 and bonus 10 give "You have received cash of
                // Rs.50.0 and bonus cash of Rs.10.0".
                message = message + " and " +
                        "bonus cash of Rs." + getmBonus();
            } else {
                message = message + "bonus cash of Rs." + getmBonus();
            }
        }

        return message;
    }

    public double getmBonus() {
        return mBonus;
    }

    public double getmCash() {
        return mCash;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
