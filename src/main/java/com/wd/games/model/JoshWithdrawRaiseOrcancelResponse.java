package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to raising or cancelling a withdrawal: the transaction that was recorded.
 */
public class JoshWithdrawRaiseOrcancelResponse {

    @SerializedName("data")
    private CurrentBalanceData mCurrentBalanceData;

    public CurrentBalanceData getmCurrentBalanceData() {
        return mCurrentBalanceData;
    }

    public class CurrentBalanceData {

        @SerializedName("txnId")
        private int mtxnId;

        public int getMtxnId() {
            return mtxnId;
        }
    }
}
