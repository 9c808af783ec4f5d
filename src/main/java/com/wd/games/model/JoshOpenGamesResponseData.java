/*
 * Gson fills one open-table record by JSON name, and every field is read-only after parsing.
 * Implementing Serializable lets the whole object be put into a Bundle or Intent extra as it is.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One table the user is still seated at, with the ids needed to rejoin it.
 */
public class JoshOpenGamesResponseData implements java.io.Serializable {

    /**
     * The three ids are kept as strings, so whatever form the server uses reaches callers
     * unchanged.
     */
    @SerializedName("wagerId")
    private String mWagerId;

    @SerializedName("ticketId")
    private String mTicketId;

    @SerializedName("tableId")
    private String mTableId;

    /**
     * Amounts are float, and a missing key leaves 0.
     */
    @SerializedName("buyIn")
    private float buyIn;

    @SerializedName("maxBonus")
    private float mMaxBonus;

    @SerializedName("rakeValue")
    private float rakeValue;

    @SerializedName("gameType")
    private String gameType;

    /**
     * For rummy, "bestof" marks a best-of table.
     */
    @SerializedName("tableType")
    private String mtableType;

    @SerializedName("numOfPlayers")
    private int mNumOfPlayers;

    @SerializedName("tableLimit")
    private int mTableLimit;

    public String getmWagerId() {
        return mWagerId;
    }

    public String getmTicketId() {
        return mTicketId;
    }

    public String getmTableId() {
        return mTableId;
    }

    public float getBuyIn() {
        return buyIn;
    }

    public float getmMaxBonus() {
        return mMaxBonus;
    }

    public float getRakeValue() {
        return rakeValue;
    }

    public String getGameType() {
        return gameType;
    }

    public String getMtableType() {
        return mtableType;
    }

    public int getmNumOfPlayers() {
        return mNumOfPlayers;
    }

    public int getmTableLimit() {
        return mTableLimit;
    }
}
