/*
 * Uses the same txnToken JSON key as JoshInitiateTransactionResponseData, but parses the value as
 * a TxnToken object instead of a string.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshInitiateTransactionResponseData2 {

    @SerializedName("txnToken")
    private TxnToken mTxnToken;

    public TxnToken getTxnToken() { return mTxnToken; }

    public void setTxnToken(TxnToken mTxnToken) { this.mTxnToken = mTxnToken; }
}
