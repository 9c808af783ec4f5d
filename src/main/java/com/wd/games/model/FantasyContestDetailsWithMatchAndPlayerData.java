/*
 * Gson fills one contest from JSON, including its prize bands and a Leaderboard object, and the
 * rest is read back through getters. getContestTotalWinners sums rank counts over a prize list the
 * caller passes in, such as getmPrizesList(). FantasyprizesData is an inner class of this type, so
 * it is a different type from the same-named band class of FantasyContestsForMatchResponseData,
 * and the two lists can't be mixed.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One running contest with its prize bands and its leaderboard (the user's teams and all teams).
 */
public class FantasyContestDetailsWithMatchAndPlayerData {

    @SerializedName("contestId")
    private int mContestId;

    @SerializedName("runningContestId")
    private int mRunningContestId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("entryFees")
    private int mEntryFees;

    @SerializedName("maxBonus")
    private int mMaxBonus;

    @SerializedName("maxTeams")
    private int mMaxTeams;

    @SerializedName("numTeams")
    private int mNumTeams;

    @SerializedName("playerTeams")
    private int mPlayerTeams;

    @SerializedName("playerMaxTeams")
    private int mPlayerMaxTeams;

    @SerializedName("winPercent")
    private float winPercent;

    @SerializedName("status")
    private String mStatus;

    /**
     * Starts empty, so a contest without prizes still has a list, and
     * getContestTotalWinners(getmPrizesList()) returns 0 for it.
     */
    @SerializedName("prizes")
    private List<FantasyprizesData> mPrizesList = new ArrayList<>();

    /**
     * Has no initializer, so it is null when the JSON has no leaderboard key.
     */
    @SerializedName("leaderboard")
    private Leaderboard leaderboard;

    /**
     * Each band covers max minus min plus one ranks, so bands 1–1 and 2–10 give 10 winners.
     */
    public int getContestTotalWinners(List<FantasyprizesData> prizes) {
        // The sum reads only the argument, never this object's fields; an empty list gives 0.
        int totalWinners = 0;
        for (int i = 0; i < prizes.size(); i++) {
            // Bands 1–3 and 4–10 give (3 − 1 + 1) + (10 − 4 + 1) = 3 + 7 = 10. A band that repeats
            // or overlaps another adds its ranks again.
            totalWinners = totalWinners + prizes.get(i).getmMaxrank() - prizes.get(i).getmMinRank() + 1;
        }
        return totalWinners;
    }

    public int getmContestId() {
        return mContestId;
    }

    public int getmRunningContestId() {
        return mRunningContestId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public int getmEntryFees() {
        return mEntryFees;
    }

    public int getmMaxBonus() {
        return mMaxBonus;
    }

    public int getmMaxTeams() {
        return mMaxTeams;
    }

    public int getmNumTeams() {
        return mNumTeams;
    }

    public int getmPlayerTeams() {
        return mPlayerTeams;
    }

    public int getmPlayerMaxTeams() {
        return mPlayerMaxTeams;
    }

    public float getWinPercent() {
        return winPercent;
    }

    public String getmStatus() {
        return mStatus;
    }

    public List<FantasyprizesData> getmPrizesList() {
        return mPrizesList;
    }

    public Leaderboard getLeaderboard() {
        return leaderboard;
    }

    /**
     * One prize band: every rank from minRank to maxRank wins prizeAmount.
     */
    public class FantasyprizesData {

        @SerializedName("minRank")
        private int mMinRank;

        @SerializedName("maxRank")
        private int mMaxrank;

        /**
         * This is a double while the ranks are ints, so a band's prize can carry a fraction.
         */
        @SerializedName("prize")
        private double mPrizeAmount;

        public int getmMinRank() {
            return mMinRank;
        }

        public int getmMaxrank() {
            return mMaxrank;
        }

        public double getmPrizeAmount() {
            return mPrizeAmount;
        }
    }
}
