package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a table buy-in: the wager and table the game page joins, and, for some games, the
 * launch URL.
 */
public class JoshBuyInCallResponseData {

    @SerializedName("wagerId")
    private String mWagerId;

    @SerializedName("tableId")
    private String mTableId;

    @SerializedName("buyIn")
    private float mBuyIn;

    @SerializedName("url")
    private String url;

    public String getmWagerId() {
        return mWagerId;
    }

    public String getmTableId() {
        return mTableId;
    }

    public float getmBuyIn() {
        return mBuyIn;
    }

    public String getUrl() {
        return url;
    }
}
