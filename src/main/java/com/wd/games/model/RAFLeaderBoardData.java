/*
 * Holds one leaderboard row parsed from JSON. User id, score, rank and username come in through
 * the annotated keys and have no setters. estimatedPrize has no annotation but does have a setter,
 * so it can be filled in after parsing.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class RAFLeaderBoardData {

    @SerializedName("userId")
    private int userId;

    @SerializedName("score")
    private double score;

    @SerializedName("rank")
    private int rank;

    @SerializedName("username")
    private String username;

    public String getEstimatedPrize() {
        return estimatedPrize;
    }

    private String estimatedPrize;

    public int getUserId() {
        return userId;
    }

    public double getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public String getUsername() {
        return username;
    }

    public void setEstimatedPrize(String estimatedPrize) {
        this.estimatedPrize = estimatedPrize;
    }
}
