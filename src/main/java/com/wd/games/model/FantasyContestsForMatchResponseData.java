package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One contest of a fantasy match. playerTeams is how many of the user's teams have joined it.
 * note holds comma-separated tags such as "Winner Takes All" or "Special Contest".
 */
public class FantasyContestsForMatchResponseData {

    @SerializedName("contestId")
    private int mContestId;

    @SerializedName("runningContestId")
    private int mRunningContestId;

    @SerializedName("matchId")
    private String mMatchid;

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

    @SerializedName("note")
    private String mNote;

    /**
     * "cancelled" for a contest that did not fill.
     */
    @SerializedName("status")
    private String mStatus;

    @SerializedName("prizes")
    private List<FantasyprizesData> mPrizesList = new ArrayList<>();

    /**
     * Each band covers max minus min plus one ranks, so bands 1–1 and 2–10 give 10 winners.
     */
    public int getContestTotalWinners(List<FantasyprizesData> prizes) {
        int totalWinners = 0;
        for (int i = 0; i < prizes.size(); i++) {
            totalWinners = totalWinners + prizes.get(i).getmMaxrank() - prizes.get(i).getmMinRank() + 1;
        }
        return totalWinners;
    }

    /**
     * Each band's prize times the ranks it covers, rounded to a whole amount.
     */
    public long getContestTotalPrizePool(List<FantasyprizesData> prizes) {
        double total = 0.0;
        for (int i = 0; i < prizes.size(); i++) {
            total += prizes.get(i).getmPrizeAmount() * (prizes.get(i).getmMaxrank() - prizes.get(i).getmMinRank() + 1);
        }
        return Math.round(total);
    }

    public int getmContestId() {
        return mContestId;
    }

    public int getmRunningContestId() {
        return mRunningContestId;
    }

    public String getmMatchid() {
        return mMatchid;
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

    public String getmNote() {
        return mNote;
    }

    public String getmStatus() {
        return mStatus;
    }

    public List<FantasyprizesData> getmPrizesList() {
        return mPrizesList;
    }

    /**
     * One prize band: every rank from minRank to maxRank wins prizeAmount.
     */
    public class FantasyprizesData {

        @SerializedName("minRank")
        private int mMinRank;

        @SerializedName("maxRank")
        private int mMaxrank;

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
