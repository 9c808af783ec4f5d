/*
 * Gson-mapped description of one lobby table, with values derived from the raw fields.
 * getBuyInValue picks which price field counts as the entry amount, using the game name and the
 * category. getRakeValue multiplies that amount by the player count and takes off the rake
 * percentage. isFreeGame reads the tag list, and the nested WinnerData carries prize amounts taken
 * from the "jsonConfig" object.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JoshLobbyCardListResponseData {

    @SerializedName("tableId")
    private String mTableId;

    @SerializedName("tableType")
    private String mTableType;

    @SerializedName("tableName")
    private String mTableName;

    @SerializedName("tableLimit")
    private int mTableLimit;

    /**
     * Boxed Float, so a key missing from the JSON leaves null here; getBuyInValue unboxes it into
     * a float, which throws NullPointerException when it is null.
     */
    @SerializedName("betValue")
    private Float mBetValue;

    @SerializedName("numPlayers")
    private int mNumOfPlayers;

    @SerializedName("minBuyin")
    private Float mMinBuyIn;

    @SerializedName("maxBuyin")
    private Float mMaxBuyIn;

    @SerializedName("bonusBetValue")
    private float mMaxBonus;

    @SerializedName("category")
    private String mCategory;

    @SerializedName("rakePct")
    private float mRakePercent;

    /**
     * Only an exact, case-sensitive "rummy" looks at the category; for rummy a non-null category
     * is required, since equalsIgnoreCase is called on it. A category of "points" in any case
     * returns the max buy-in, and every other category returns the bet value. Every other game
     * name, including null, returns the bet value.
     */
    public float getBuyInValue(String gameName) {
        if ("rummy".equals(gameName)) {
            if (!getmCategory().equalsIgnoreCase("points")) {
                return getmBetValue();
            } else {
                return getmMaxBuyIn();
            }
        } else {
            return getmBetValue();
        }
    }

    // Total pot of all players minus the rake percentage
    public float getRakeValue(String gameName) {
        // Example: a buy-in of 50 with 4 players gives 200; with mRakePercent 10 the result is 200
        // - 200 * 10 / 100 = 180.
        float totalBetValue = getBuyInValue(gameName) * getmNumOfPlayers();
        return totalBetValue - totalBetValue * mRakePercent / 100;
    }

    @SerializedName("tags")
    private ArrayList<String> tags;

    /**
     * Missing tags count as not free. Otherwise the list must hold one of the three labels
     * exactly, with matching case and spacing; a partial match does not count.
     */
    public boolean isFreeGame() {
        if(tags == null) {
            return false;
        }
        return tags.contains("Free - Use 100% Bonus")
                || tags.contains("Free Game")
                || tags.contains("Free Table");
    }

    @SerializedName("numWinners")
    private int numWinners;

    @SerializedName("jsonConfig")
    private WinnerData jsonConfig;

    @SerializedName("orientation")
    private String gameOrientation;

    @SerializedName("providerCode")
    private String providerCode;

    public String getGameOrientation() {
        return gameOrientation;
    }

    public WinnerData getJsonConfig() {
        return jsonConfig;
    }

    public int getNumWinners() {
        return numWinners;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public Float getmBetValue() {
        return mBetValue;
    }

    public String getmCategory() {
        return mCategory;
    }

    public float getmMaxBonus() {
        return mMaxBonus;
    }

    public Float getmMaxBuyIn() {
        return mMaxBuyIn;
    }

    public Float getmMinBuyIn() {
        return mMinBuyIn;
    }

    public int getmNumOfPlayers() {
        return mNumOfPlayers;
    }

    public String getmTableId() {
        return mTableId;
    }

    public int getmTableLimit() {
        return mTableLimit;
    }

    public String getmTableName() {
        return mTableName;
    }

    public String getmTableType() {
        return mTableType;
    }

    /**
     * Non-static inner class; prize amounts are kept as the strings sent, with no parsing into
     * numbers.
     */
    public class WinnerData {

        @SerializedName("prizesAmount")
        private ArrayList<String> prizesAmount;

        public ArrayList<String> getPrizesAmount() {
            return prizesAmount;
        }
    }

    /**
     * Sets only the table, price, player-count and category fields; bonus, rake, tags, winners,
     * orientation and provider keep their defaults, so getRakeValue applies no rake to objects
     * built here.
     */
    public JoshLobbyCardListResponseData(String mTableId, String mTableType,
                                         String mTableName, int mTableLimit,
                                         Float mBetValue, int mNumOfPlayers, Float mMinBuyIn,
                                         Float mMaxBuyIn, String mCategory) {
        this.mTableId = mTableId;
        this.mTableType = mTableType;
        this.mTableName = mTableName;
        this.mTableLimit = mTableLimit;
        this.mBetValue = mBetValue;
        this.mMinBuyIn = mMinBuyIn;
        this.mMaxBuyIn = mMaxBuyIn;
        this.mNumOfPlayers = mNumOfPlayers;
        this.mCategory = mCategory;
    }
}
