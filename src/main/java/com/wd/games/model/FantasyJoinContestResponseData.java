package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a contest join: the contest as it stands after the entry.
 */
public class FantasyJoinContestResponseData {

    @SerializedName("contest")
    private FantasyContestsForMatchResponseData mContestData;

    public FantasyContestsForMatchResponseData getmContestData() {
        return mContestData;
    }
}
