/*
 * Immutable holder for three integer reward values that are set once by the constructor and read
 * back through getters; there are no setters.
 */
package com.wd.games.model;

public class RAFRewardsData {

    private int frndDoesValue;
    private int myBonusValue;
    private int frndGetsValue;

    /**
     * Arguments come in the order frndDoes, myBonus, frndGets, which differs from the getter
     * order, so callers must pass them in this sequence.
     */
    public RAFRewardsData(int frndDoesValue, int myBonusValue, int frndGetsValue) {
        this.frndDoesValue = frndDoesValue;
        this.myBonusValue = myBonusValue;
        this.frndGetsValue = frndGetsValue;
    }

    public int getFrndDoesValue() {
        return frndDoesValue;
    }

    public int getFrndGetsValue() {
        return frndGetsValue;
    }

    public int getMyBonusValue() {
        return myBonusValue;
    }
}
