/*
 * Takes the "data" object of a contest-details response as a QuizContestDetailsWithPrizeData. It
 * is null when the key is absent.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class QuizContestDetailsResponseData {
    @SerializedName("data")
    private QuizContestDetailsWithPrizeData data;

    public QuizContestDetailsWithPrizeData getData() {
        return data;
    }
}
