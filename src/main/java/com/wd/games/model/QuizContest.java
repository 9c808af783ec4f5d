/*
 * Gson model for one entry in a quiz contest list, with a nested Details object holding the
 * contest's schedule. numPlaying and winner are strings, prizePool is a long and entryFee and
 * bonus are ints, all with no setters.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class QuizContest {
    @SerializedName("bonus")
    private int bonus;
    @SerializedName("catId")
    private int catId;
    @SerializedName("category")
    private String category;
    @SerializedName("entryFee")
    private int entryFee;
    @SerializedName("id")
    private int id;
    @SerializedName("numPlaying")
    private String numPlaying;
    @SerializedName("prizePool")
    private long prizePool;
    @SerializedName("title")
    private String title;
    @SerializedName("winner")
    private String winner;
    @SerializedName("details")
    private Details mDetails;

    public int getBonus() {
        return bonus;
    }

    public int getCatId() {
        return catId;
    }

    public String getCategory() {
        return category;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public int getId() {
        return id;
    }

    public String getNumPlaying() {
        return numPlaying;
    }

    public long getPrizePool() {
        return prizePool;
    }

    public String getTitle() {
        return title;
    }

    public String getWinner() {
        return winner;
    }

    public Details getmDetails() {
        return mDetails;
    }

    /**
     * Inner schedule class that reads the camelCase keys "startAt" and "endAt". The Details class
     * inside QuizContestDetailsWithPrizeData uses snake_case keys such as "start_at" and "end_at"
     * for the same kind of data.
     */
    public class Details {

        @SerializedName("contestId")
        private int contestId;
        @SerializedName("duration")
        private int mDuration;
        @SerializedName("endAt")
        private long endAt;
        @SerializedName("id")
        private int id;
        @SerializedName("startAt")
        private long startAt;

        public int getContestId() {
            return contestId;
        }

        public long getEndAt() {
            return endAt;
        }

        public int getId() {
            return id;
        }

        public long getStartAt() {
            return startAt;
        }

        public int getmDuration() {
            return mDuration;
        }
    }
}
