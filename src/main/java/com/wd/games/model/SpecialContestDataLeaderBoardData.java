/*
 * Holds one leaderboard page parsed by Gson from JSON: a total count plus a list of ranked rows,
 * each with rank, userId, username, score and a prize text.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialContestDataLeaderBoardData {

    @SerializedName("count")
    private Integer count;
    @SerializedName("rows")
    private List<Row> rows = null;

    public Integer getCount() {
        return count;
    }

    public List<Row> getRows() {
        return rows;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public class Row{
        @SerializedName("rank")
        private int rank;
        @SerializedName("userId")
        private int userId;
        @SerializedName("username")
        private String username;
        @SerializedName("score")
        private double score;
        private String estimatedPrize;

        public String getEstimatedPrize() {
            return estimatedPrize;
        }

        public int getRank() {
            return rank;
        }

        public double getScore() {
            return score;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public void setEstimatedPrize(String mEstimatedPrize) {
            this.estimatedPrize = mEstimatedPrize;
        }
    }

}
