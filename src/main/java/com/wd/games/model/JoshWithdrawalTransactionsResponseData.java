package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's withdrawal requests, newest first as the server sends them.
 */
public class JoshWithdrawalTransactionsResponseData {

    @SerializedName("withdrawals")
    private List<JoshAllWithdrawalTransactionsResponseData> mWithdrawalTxns = new ArrayList<>();

    public List<JoshAllWithdrawalTransactionsResponseData> getmWithdrawalTxns() {
        return mWithdrawalTxns;
    }
}
