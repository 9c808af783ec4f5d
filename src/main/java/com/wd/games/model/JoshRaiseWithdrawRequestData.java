/*
 * Immutable holder of an amount and two integer ids, fixed in the constructor; all three fields
 * are public and final, and only amount also has a getter.
 */
package com.wd.games.model;

public class JoshRaiseWithdrawRequestData {
    public final int amount;
    public final int payment_method_id;
    public final int priority_id;

    public JoshRaiseWithdrawRequestData(int amount, int payment_method_id, int priority_id) {
        this.amount = amount;
        this.payment_method_id = payment_method_id;
        this.priority_id = priority_id;
    }

    public int getAmount() {
        return amount;
    }

}
