/*
 * Holds three strings parsed by Gson from the JSON keys actionUrl, pgOrderId and orderId; each has
 * a getter and a setter, and any key missing from the JSON leaves its field null.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class TxnToken {
    @SerializedName("actionUrl")
    private String mActionUrl;
    @SerializedName("pgOrderId")
    private String mPgOrderId;
    @SerializedName("orderId")
    private String mOrderId;

    public String getActionUrl() {
        return mActionUrl;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPgOrderId() {
        return mPgOrderId;
    }

    public void setActionUrl(String actionUrl) {
        mActionUrl = actionUrl;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setPgOrderId(String pgOrderId) {
        mPgOrderId = pgOrderId;
    }
}
