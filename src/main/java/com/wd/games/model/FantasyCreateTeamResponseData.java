package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a team create or edit: the id of the saved team.
 */
public class FantasyCreateTeamResponseData {

    @SerializedName("teamId")
    private int mTeamId;

    public int getmTeamId() {
        return mTeamId;
    }
}
