/*
 * Unwraps a response's "data" array into a list of QuizContest entries. The list is null when the
 * key is absent.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizContestsResponseData {
    @SerializedName("data")
    private List<QuizContest> contests;

    public List<QuizContest> getContests() {
        return contests;
    }
}
