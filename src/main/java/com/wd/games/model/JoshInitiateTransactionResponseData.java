/*
 * Response that Gson fills with the transaction token from the JSON key txnToken, read as a plain
 * string. The constructor and setter also allow building or changing it by hand.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class JoshInitiateTransactionResponseData {

    @SerializedName("txnToken")
    private String mTxnToken;

    public JoshInitiateTransactionResponseData(String mTxnToken) {
        this.mTxnToken = mTxnToken;
    }

    public String getmTxnToken() { return mTxnToken; }

    public void setmTxnToken(String mTxnToken) { this.mTxnToken = mTxnToken; }

}
