/*
 * Gson model for one quiz leaderboard row, holding an entry id, the player's id and name, and the
 * score and prize amount as doubles. Keys missing from the JSON leave the numbers at 0 and the
 * name null.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class QuizLeaderboard {
    @SerializedName("id")
    private int id;
    @SerializedName("playerId")
    private int playerId;
    @SerializedName("playerName")
    private String playerName;
    @SerializedName("prizeAmt")
    private double prizeAmt;
    @SerializedName("score")
    private double score;

    public int getId() {
        return id;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public double getPrizeAmt() {
        return prizeAmt;
    }

    public double getScore() {
        return score;
    }
}
