/*
 * Describes a time-bounded contest parsed from JSON, with rank-band prizes held in an inner
 * PrizesData list. getmStatus derives the phase by comparing the current clock with startAt and
 * endAt. getIsActive and getIsEnabled turn integer codes into booleans, and getContestTotalWinners
 * counts winners across whichever prize list it is given.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialContestData {

    @SerializedName("description")
    private String description;
    @SerializedName("endAt")
    private long endAt;
    @SerializedName("gameTypeId")
    private int gameTypeId;
    @SerializedName("id")
    private int id;
    @SerializedName("isActive")
    private int isActive;
    @SerializedName("isEnabled")
    private int isEnabled;

    @SerializedName("name")
    private String name;

    @SerializedName("scoreType")
    private String scoreType;
    @SerializedName("prizeDistributionType")
    private String prizeDistributionType;
    @SerializedName("note")
    private String mNote;
    @SerializedName("startAt")
    private long startAt;
    @SerializedName("title")
    private String title;
    @SerializedName("prizes")
    private List<PrizesData> mPrizesList;


    /**
     * Uses the list passed in, not mPrizesList, and a null list throws NullPointerException. Each
     * band adds maxRank - minRank + 1 after truncating both doubles to int: bands 1-1, 2-5 and
     * 6-10 give 1 + 4 + 5 = 10, and overlapping bands are counted twice.
     */
    public int getContestTotalWinners(List<SpecialContestData.PrizesData> prizes) {

        int totalwinners = 0;
        for (int i = 0; i < prizes.size(); i++) {
            totalwinners = totalwinners + (int) prizes.get(i).getmMaxrank() - (int) prizes.get(i).getmMinRank() + 1;
        }
        return totalwinners;
    }

    public String getDescription() {
        return description;
    }

    public class PrizesData {

        /**
         * Ranks arrive as doubles; getContestTotalWinners truncates them to int.
         */
        @SerializedName("maxRank")
        private double mMaxrank;
        @SerializedName("minRank")
        private double mMinRank;
        @SerializedName("prize")

        private String mPrize;

        public double getmMaxrank() {
            return mMaxrank;
        }

        public double getmMinRank() {
            return mMinRank;
        }

        public String getmPrize() {
            return mPrize;
        }
    }


    // Get contest status
    public String getmStatus() {
        // startAt and endAt must be epoch milliseconds to be compared with currentTimeMillis. At
        // exactly startAt the result is "started", and at exactly endAt it is "completed". If
        // endAt is not after startAt, the status goes straight from "not_started" to "completed".
        long currentTime = System.currentTimeMillis();
        long startTime = getStartAt();
        long endTime = getEndAt();
        if (currentTime < startTime) {
            return "not_started";
        } else if (currentTime < endTime) {
            return "started";
        }
        return "completed";
    }

    public boolean getIsActive() {

        // Both 1 and 2 count as true, while 0, 3 or any other code is false; getIsEnabled applies
        // the same rule to isEnabled.
        return isActive == 1 || isActive == 2;
    }

    public boolean getIsEnabled() {

        return isEnabled == 1 || isEnabled == 2;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getName() {
        return name;
    }

    public String getmNote() {
        return mNote;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getTitle() {
        return title;
    }

    public int getGameTypeId() {
        return gameTypeId;
    }

    public List<PrizesData> getmPrizesList() {
        return mPrizesList;
    }

    public int getId() {
        return id;
    }

    public String getScoreType() {
        return scoreType;
    }

    public String getPrizeDistributionType() {
        return prizeDistributionType;
    }


}
