/*
 * Gson model holding three integer ids for a running contest, read from the JSON keys id,
 * contest_id and running_contest_id. The fields are set only by Gson or the constructor and are
 * exposed through getters, with no setters.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class FantasyGetRunningContestDetailsResponseData {
    @SerializedName("id")
    private int mId;

    @SerializedName("contest_id")
    private int mContestId;

    @SerializedName("running_contest_id")
    private int mRunningContestId;

    public FantasyGetRunningContestDetailsResponseData(int mId, int mContestId, int mRunningContestId) {
        this.mId = mId;
        this.mContestId = mContestId;
        this.mRunningContestId = mRunningContestId;
    }

    public int getmId() {
        return mId;
    }

    public int getmContestId() {
        return mContestId;
    }

    public int getmRunningContestId() {
        return mRunningContestId;
    }


}
