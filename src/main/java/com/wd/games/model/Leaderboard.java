/*
 * Gson-mapped leaderboard holding two lists of LeaderboardPrizeData, one read from the "user" key
 * and one from the "all" key. Each entry carries a prize, rank, score, team id, team name and user
 * id. getUserName turns the team name into a short display name. Either list can be null when its
 * key is missing, and the getters return the stored lists without copying them.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leaderboard {
    @SerializedName("user")
    private List<LeaderboardPrizeData> userList;

    @SerializedName("all")
    private List<LeaderboardPrizeData> allList;

    public Leaderboard(List<LeaderboardPrizeData> userList, List<LeaderboardPrizeData> allList) {
        this.userList = userList;
        this.allList = allList;
    }

    public List<LeaderboardPrizeData> getAllList() {
        return allList;
    }

    public List<LeaderboardPrizeData> getUserList() {
        return userList;
    }

    public void setAllList(List<LeaderboardPrizeData> allList) {
        this.allList = allList;
    }

    public void setUserList(List<LeaderboardPrizeData> userList) {
        this.userList = userList;
    }

    /**
     * Non-static inner class; score and prize are doubles, while rank, team id and user id are
     * ints.
     */
    public class LeaderboardPrizeData {
        @SerializedName("prize")
        private double prize;
        @SerializedName("rank")
        private int rank;
        @SerializedName("score")
        private double score;
        @SerializedName("team_id")
        private int teamId;
        @SerializedName("team_name")
        private String teamName;
        @SerializedName("user_id")
        private int userId;

        /**
         * Splits the team name on runs of whitespace and returns the first piece, so "Ana Lee"
         * gives "Ana". A null name falls back to "User " plus the user id, for example "User 42".
         * A name with leading whitespace, such as " Ana", returns an empty string, because split
         * keeps that leading empty piece.
         */
        public String getUserName() {
            String[] names = teamName != null ? teamName.split("\\s+") : null;
            return (names != null && names.length > 0) ? names[0] : "User " + getUserId();
        }

        public double getPrize() {
            return prize;
        }

        public int getRank() {
            return rank;
        }

        public double getScore() {
            return score;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getUserId() {
            return userId;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * Accepts an int although the field is a double, so fractional scores cannot be set
         * through this method.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
