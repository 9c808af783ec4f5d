/*
 * Gson fills one match summary from JSON through the @SerializedName keys, and the object is then
 * only read back through getters. The nested Tournament gives the tournament name, and each
 * FantasyTeam in the teams list carries a name, a short name and an icon URL.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One fantasy match as listed in the lobby and in "My matches". The start time is in epoch
 * seconds. status is "not_started", "started" or "completed".
 */
public class FantasyAllMatchesResponseData {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("status")
    private String mStatus;

    /**
     * Multiply by 1000 before comparing with System.currentTimeMillis() or building a
     * java.util.Date; the field is a long, so the product does not overflow.
     */
    @SerializedName("startDateTimestamp")
    private long mStartDateTimestampInSeconds;

    /**
     * These three flags stay false when the JSON lacks their keys, because a boolean field
     * defaults to false.
     */
    @SerializedName("lineupsOut")
    private boolean lineupsOut;

    @SerializedName("matchEnabled")
    private boolean matchEnabled;

    @SerializedName("active")
    private boolean active;

    /**
     * Tags such as "Special Contest"; null when the match has none.
     */
    @SerializedName("notes")
    private String[] notes;

    @SerializedName("tournament")
    private Tournament mTournament;

    /**
     * Starts as an empty list, so a body without a teams key still gives a non-null list; the
     * getter returns this same list, not a copy.
     */
    @SerializedName("teams")
    private List<FantasyTeam> teams = new ArrayList<>();

    public int getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public String getmStatus() {
        return mStatus;
    }

    public long getmStartDateTimestampInSeconds() {
        return mStartDateTimestampInSeconds;
    }

    public boolean isLineupsOut() {
        return lineupsOut;
    }

    public boolean isMatchEnabled() {
        return matchEnabled;
    }

    public boolean isActive() {
        return active;
    }

    public String[] getNotes() {
        return notes;
    }

    public Tournament getmTournament() {
        return mTournament;
    }

    public List<FantasyTeam> getTeams() {
        return teams;
    }

    public class Tournament {

        @SerializedName("name")
        private String mName;

        public String getmName() {
            return mName;
        }
    }

    public class FantasyTeam {

        @SerializedName("name")
        private String mTeamName;

        @SerializedName("shortName")
        private String mTeamShortName;

        @SerializedName("iconUrl")
        private String mTeamIconUrl;

        public String getmTeamName() {
            return mTeamName;
        }

        public String getmTeamShortName() {
            return mTeamShortName;
        }

        public String getmTeamIconUrl() {
            return mTeamIconUrl;
        }
    }
}
