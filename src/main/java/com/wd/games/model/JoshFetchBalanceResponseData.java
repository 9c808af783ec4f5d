/*
 * Gson maps the wallet JSON onto these fields by name. There are no setters, so a new balance
 * means a new parse. Amounts are held as float, which keeps about seven significant digits, so
 * very large or finely divided amounts come back rounded.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's wallet. currentBalanceBonusSum is cash plus bonus; currentBalanceBonusSumAmount is the
 * same total as display text.
 */
public class JoshFetchBalanceResponseData {

    /**
     * A missing key leaves 0, which a caller cannot tell apart from an empty wallet.
     */
    @SerializedName("currentBalanceBonusSum")
    private float mCurrentBalanceBonusSum;

    @SerializedName("currentBalanceBonusSumAmount")
    private String currentBalanceBonusSumAmount;

    @SerializedName("currentBalance")
    private float mCurrrentBalance;

    @SerializedName("totalBonus")
    private float mTotalBonus;

    @SerializedName("totalCash")
    private float mTotalCash;

    @SerializedName("winningCash")
    private float mWinningCash;

    @SerializedName("lockedBonus")
    private float lockedBonus;

    @SerializedName("instantBonus")
    private float instantBonus;

    /**
     * Read as an int, so it is 0 both when the user has no deposits and when the key is absent.
     */
    @SerializedName("numDeposits")
    private int numDeposits;

    @SerializedName("ltd")
    private float ltd;

    /**
     * Epoch milliseconds; 0 when the user has never deposited.
     */
    @SerializedName("lastDepositDate")
    private long lastDepositDate;

    public float getmCurrentBalanceBonusSum() {
        return mCurrentBalanceBonusSum;
    }

    public String getCurrentBalanceBonusSumAmount() {
        return currentBalanceBonusSumAmount;
    }

    public float getmCurrrentBalance() {
        return mCurrrentBalance;
    }

    public float getmTotalBonus() {
        return mTotalBonus;
    }

    public float getmTotalCash() {
        return mTotalCash;
    }

    public float getmWinningCash() {
        return mWinningCash;
    }

    public float getLockedBonus() {
        return lockedBonus;
    }

    public float getInstantBonus() {
        return instantBonus;
    }

    public int getNumDeposits() {
        return numDeposits;
    }

    public float getLtd() {
        return ltd;
    }

    public long getLastDepositDate() {
        return lastDepositDate;
    }
}
