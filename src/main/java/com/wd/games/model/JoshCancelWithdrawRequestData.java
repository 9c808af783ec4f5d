/*
 * Request to cancel one withdrawal by its id; the constructor always sets reason to 8.
 */
package com.wd.games.model;

/**
 * POJO class
 */
public class JoshCancelWithdrawRequestData {

    public final int id;
    public int reason;

    public JoshCancelWithdrawRequestData(int id) {
        this.id = id;
        this.reason = 8;
    }

    public int getWithdrawRequestId() { return id; }

}
