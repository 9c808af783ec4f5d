/*
 * Gson fills the four fields by their JSON names, and a key missing from the reply leaves its
 * field at the Java default, 0 or null.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal request. The status is text such as "PENDING".
 */
public class JoshAllWithdrawalTransactionsResponseData {

    @SerializedName("id")
    private int mTxnid;

    @SerializedName("amount")
    private float mTxnAmount;

    /**
     * Kept as the server's raw text; nothing here maps it to an enum.
     */
    @SerializedName("status")
    private String mTxnStatus;

    @SerializedName("createdAt")
    private long mTxnTimestamp;

    public int getmTxnid() {
        return mTxnid;
    }

    public float getmTxnAmount() {
        return mTxnAmount;
    }

    public String getmTxnStatus() {
        return mTxnStatus;
    }

    public long getmTxnTimestamp() {
        return mTxnTimestamp;
    }
}
