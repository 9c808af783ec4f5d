/*
 * Gson builds one saved team from JSON. The captain and vice-captain are stored only as ids, and
 * getCaptainPlayer and getViceCaptainPlayer resolve them by scanning the players list on each
 * call. Each MyFantasyPlayer's key and teamKey tie it to the squads map. The players-not-playing
 * count and each player's status and total points are app-side values kept through setters. Squad
 * and MyFantasyPlayer are inner classes, distinct from the same-named types in
 * FantasyGetMatchDetailsResponseData.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One of the user's teams for a match, with its players, the squads that are playing and the
 * players' fantasy points.
 */
public class FantasyGetMyTeamsResponseData {

    @SerializedName("teamId")
    private int mMyTeamId;

    @SerializedName("matchId")
    private int mMatchId;

    @SerializedName("name")
    private String mName;

    /**
     * The captain and vice-captain ids are public and read at each lookup, so assigning a new id
     * changes the lookup result without touching the list; an absent key leaves 0.
     */
    @SerializedName("captainId")
    public int mCaptainId;

    @SerializedName("viceCaptainId")
    public int mViceCaptainId;

    @SerializedName("numContests")
    private int mNumContests;

    /**
     * Public and initialized empty, so when the JSON lacks players the lookups return null instead
     * of failing.
     */
    @SerializedName("players")
    public List<MyFantasyPlayer> myFantasyPlayersList = new ArrayList<>();

    /**
     * Keyed by team key.
     */
    @SerializedName("squad")
    private Map<String, Squad> mSquad;

    /**
     * Has no initializer, so it is null when the key is missing.
     */
    @SerializedName("fantasyMatchPoints")
    private FantasyMatchPoints mFantasyMatchPoints;

    /**
     * Set by the app: how many of the team's 11 players are not in the playing squads.
     */
    private int mPlayersNotPlaying;

    /**
     * The player whose id is the captain id, or null when none matches.
     */
    public MyFantasyPlayer getCaptainPlayer() {
        // A linear scan where the first match wins. With player ids 7, 12, 12 and captain 12, the
        // second player is returned; an absent captainId stays 0 and matches only a player with id
        // 0.
        for (MyFantasyPlayer player : myFantasyPlayersList) {
            if (player.getmPlayerId() == mCaptainId) {
                return player;
            }
        }
        return null;
    }

    /**
     * The player whose id is the vice-captain id, or null when none matches.
     */
    public MyFantasyPlayer getViceCaptainPlayer() {
        // The same scan against mViceCaptainId; when both ids are equal, both lookups return the
        // same player.
        for (MyFantasyPlayer player : myFantasyPlayersList) {
            if (player.getmPlayerId() == mViceCaptainId) {
                return player;
            }
        }
        return null;
    }

    public int getmMyTeamId() {
        return mMyTeamId;
    }

    public int getmMatchId() {
        return mMatchId;
    }

    public String getmName() {
        return mName;
    }

    public int getmCaptainId() {
        return mCaptainId;
    }

    public int getmViceCaptainId() {
        return mViceCaptainId;
    }

    public int getmNumContests() {
        return mNumContests;
    }

    public List<MyFantasyPlayer> getMyFantasyPlayersList() {
        return myFantasyPlayersList;
    }

    public Map<String, Squad> getmSquad() {
        return mSquad;
    }

    public FantasyMatchPoints getmFantasyMatchPoints() {
        return mFantasyMatchPoints;
    }

    public int getmPlayersNotPlaying() {
        return mPlayersNotPlaying;
    }

    /**
     * Stays 0 until this setter is called.
     */
    public void setmPlayersNotPlaying(int mPlayersNotPlaying) {
        this.mPlayersNotPlaying = mPlayersNotPlaying;
    }

    /**
     * The keys of the players a team has named to play.
     */
    public class Squad {

        @SerializedName("playing")
        private String[] mPlayerPlaying;

        public String[] getmPlayerPlaying() {
            return mPlayerPlaying;
        }
    }

    /**
     * One player of the team. playerStatus is set by the app, not by the server.
     */
    public class MyFantasyPlayer {

        /**
         * Read from "playerId", while the match-details player takes its id from "id"; both
         * lookups above compare against this value.
         */
        @SerializedName("playerId")
        private int mPlayerId;

        @SerializedName("key")
        private String mPlayerKey;

        @SerializedName("teamKey")
        private String mTeamKey;

        /**
         * "keeper", "batsman", "all_rounder" or "bowler".
         */
        @SerializedName("seasonalRole")
        public String mPlayerRole;

        /**
         * Role, name, full name and the three int flags are public, so code can change them
         * directly without going through getters.
         */
        @SerializedName("name")
        public String mPlayerName;

        @SerializedName("fullName")
        public String mPlayerFullName;

        @SerializedName("isBatsman")
        public int mIsBatsmanInt;

        @SerializedName("isKeeper")
        public int mIsKeeperInt;

        @SerializedName("isBowler")
        public int mIsBowlerInt;

        @SerializedName("nationality")
        private String mNationality;

        @SerializedName("creditValue")
        private float mCreditValue;

        @SerializedName("score")
        private float mScore;

        @SerializedName("dateOfBirth")
        private String mPlayerDateOfBirth;

        @SerializedName("matchId")
        private int mMatchId;

        @SerializedName("gender")
        private String mGender;

        @SerializedName("iconUrl")
        private String mIconUrl;

        /**
         * Filled from "points"; setTotalPoints writes this same field and replaces the server
         * value.
         */
        @SerializedName("points")
        private float mPlayerPoints;

        private String playerStatus;

        public int getmPlayerId() {
            return mPlayerId;
        }

        public String getmPlayerKey() {
            return mPlayerKey;
        }

        public String getmTeamKey() {
            return mTeamKey;
        }

        public String getmPlayerRole() {
            return mPlayerRole;
        }

        public String getmNationality() {
            return mNationality;
        }

        public float getmCreditValue() {
            return mCreditValue;
        }

        public float getmScore() {
            return mScore;
        }

        public String getmPlayerDateOfBirth() {
            return mPlayerDateOfBirth;
        }

        public int getmMatchId() {
            return mMatchId;
        }

        public String getmGender() {
            return mGender;
        }

        public String getmIconUrl() {
            return mIconUrl;
        }

        public float getmPlayerPoints() {
            return mPlayerPoints;
        }

        public void setTotalPoints(float mPlayerPoints) {
            this.mPlayerPoints = mPlayerPoints;
        }

        public String getPlayerStatus() {
            return playerStatus;
        }

        public void setPlayerStatus(String playerStatus) {
            this.playerStatus = playerStatus;
        }
    }
}
