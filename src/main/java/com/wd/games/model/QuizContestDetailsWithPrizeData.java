/*
 * Gson model for one quiz contest's details, pairing contest info under "contestinfo" with a list
 * of prize tiers under "prize". getContestTotalWinners adds up the ranks covered by the tiers in
 * any list passed to it. QuizContestInfo.getmStatus compares the current clock with the contest's
 * start and end times to label its state.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizContestDetailsWithPrizeData {
    @SerializedName("contestinfo")
    private QuizContestInfo contestInfo;
    @SerializedName("prize")
    private List<QuizprizesData> mPrizesList;

    /**
     * Works on the list argument, not on mPrizesList, so callers pass getmPrizesList() themselves.
     * An empty list gives 0 and a null list throws NullPointerException. Tiers covering ranks 1–1
     * and 2–10 give 1 + 9 = 10.
     */
    public int getContestTotalWinners(List<QuizprizesData> list){
        int total = 0;
        for (int x = 0; x < list.size(); x++) {
            // Adding 1 counts both ends of the inclusive rank range, so ranks 2–10 count as 9
            // winners.
            total = total+(list.get(x).getmMaxrank() - list.get(x).getmMinRank() + 1);
        }
        return total;
    }

    public QuizContestInfo getContestInfo() {
        return contestInfo;
    }

    public List<QuizprizesData> getmPrizesList() {
        return mPrizesList;
    }

    public class QuizContestInfo {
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

        @SerializedName("details")
        private Details mDetails;

        @SerializedName("numPlaying")
        private String numPlaying;

        @SerializedName("title")
        private String title;

        /**
         * Builds the label from the system clock, so repeated calls can give different results. At
         * exactly startAt it returns "started", and at exactly endAt it returns "completed". A
         * missing details object throws NullPointerException. For example, with start 100 and end
         * 200, a clock of 150000 ms gives "started".
         */
        public String getmStatus() {
            long currentTime = System.currentTimeMillis();
            // Multiplies by 1000 so the stored times, taken as seconds, can be compared with
            // System.currentTimeMillis().
            long startAt = getmDetails().getStartAt()*1000;
            long endAt = getmDetails().getEndAt()*1000;

            if(currentTime<startAt){
                return "not_started";
            }
            if(currentTime<endAt){
                return "started";
            }else
                return "completed";
        }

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

        public String getTitle() {
            return title;
        }

        public Details getmDetails() {
            return mDetails;
        }

        public class Details {

            @SerializedName("contest_id")
            private int contestId;
            @SerializedName("duration")
            private int mDuration;
            @SerializedName("end_at")
            private long endAt;
            @SerializedName("id")
            private int id;
            @SerializedName("start_at")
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

    /**
     * One prize tier. The JSON keys "minRank" and "maxRank" give an inclusive range of ranks, and
     * "prizeAmt" is read as a double.
     */
    public class QuizprizesData {
        @SerializedName("maxRank")
        private int mMaxrank;
        @SerializedName("minRank")
        private int mMinRank;
        @SerializedName("prizeAmt")
        private double mPrizeAmount;




        public int getmMaxrank() {
            return mMaxrank;
        }

        public int getmMinRank() {
            return mMinRank;
        }

        public double getmPrizeAmount() {
            return mPrizeAmount;
        }
    }

}
