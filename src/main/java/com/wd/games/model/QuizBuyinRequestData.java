/*
 * Request model for a quiz buy-in. Every field is final and set once in the constructor. The game
 * type is not passed in but taken from AIOApplication.currentGame when the object is built.
 */
package com.wd.games.model;

import com.wd.games.util.AIOApplication;

public class QuizBuyinRequestData {
    /**
     * Public final fields, so they can be read directly. contestDetailsId has no getter and can
     * only be read this way.
     */
    public final String contestId;
    public final String contestDetailsId;
    public final float buyIn;
    private final String gameType;

    public QuizBuyinRequestData(String contestId, String contestDetailsId, float buyIn) {
        this.contestId = contestId;
        this.contestDetailsId = contestDetailsId;
        this.buyIn = buyIn;
        // Copies the shared value at construction time. Changing currentGame later does not affect
        // requests already built.
        this.gameType = AIOApplication.currentGame;
    }

    public float getBuyIn() {
        return buyIn;
    }

    public String getContestId() {
        return contestId;
    }

    public String getGameType() {
        return gameType;
    }
}
