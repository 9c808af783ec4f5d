/*
 * Gson builds one match-details object from JSON, and it is then read through getters. Teams,
 * players, squads and innings are linked by string keys: a team's key is the teamKey of its
 * players, a key of mSquad and the key of an innings, and a squad's playing array lists player
 * keys. FantasyPlayer is the only type here with app-side state. Its setters keep selection,
 * status, team short code, points data and total points on the parsed objects, and
 * getmFantasyPlayersList returns the list itself, so anyone holding that list sees those changes.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One fantasy match with its two teams, their players, the squads that are playing, the
 * scoreboard per innings and the players' fantasy points. The start time is in epoch seconds.
 */
public class FantasyGetMatchDetailsResponseData {

    @SerializedName("id")
    private int mId;

    @SerializedName("title")
    private String mTitle;

    /**
     * "not_started", "started" or "completed".
     */
    @SerializedName("status")
    private String mStatus;

    /**
     * Epoch seconds; multiply by 1000 before comparing with System.currentTimeMillis().
     */
    @SerializedName("startDateTimestamp")
    private long mStartDateTimestamp;

    /**
     * Has no initializer, so it is null when the JSON has no result key; check it before calling
     * getmMsg.
     */
    @SerializedName("result")
    private Result mResult;

    /**
     * Both lists start empty, so a body without teams or players still yields non-null lists, and
     * the getters hand out these same lists.
     */
    @SerializedName("teams")
    private List<FantasyTeam> mFantasyTeamList = new ArrayList<>();

    @SerializedName("players")
    private List<FantasyPlayer> mFantasyPlayersList = new ArrayList<>();

    /**
     * Keyed by team key.
     */
    @SerializedName("squad")
    private Map<String, Squad> mSquad;

    /**
     * inningsOrder, scoreboard and fantasyMatchPoints have no initializer, so unlike teams and
     * players each is null, not empty, when its key is missing.
     */
    @SerializedName("inningsOrder")
    private List<InningsOrder> mInningsOrder;

    @SerializedName("scoreboard")
    private List<Scoreboard> mScoreboardList;

    @SerializedName("fantasyMatchPoints")
    private FantasyMatchPoints mFantasyMatchPoints;

    public int getmId() {
        return mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmStatus() {
        return mStatus;
    }

    public long getmStartDateTimestamp() {
        return mStartDateTimestamp;
    }

    public Result getmResult() {
        return mResult;
    }

    public List<FantasyTeam> getmFantasyTeamList() {
        return mFantasyTeamList;
    }

    public List<FantasyPlayer> getmFantasyPlayersList() {
        return mFantasyPlayersList;
    }

    public Map<String, Squad> getmSquad() {
        return mSquad;
    }

    public List<InningsOrder> getmInningsOrder() {
        return mInningsOrder;
    }

    public List<Scoreboard> getmScoreboardList() {
        return mScoreboardList;
    }

    public FantasyMatchPoints getmFantasyMatchPoints() {
        return mFantasyMatchPoints;
    }

    public class Result {

        @SerializedName("msg")
        private String mMsg;

        public String getmMsg() {
            return mMsg;
        }
    }

    /**
     * mTeamKey is the value players carry in teamKey and the key used by mSquad and by
     * InningsOrder.
     */
    public class FantasyTeam {

        @SerializedName("key")
        private String mTeamKey;

        @SerializedName("name")
        private String mName;

        @SerializedName("shortName")
        private String mShortname;

        @SerializedName("iconUrl")
        private String mIconUrl;

        public String getmTeamKey() {
            return mTeamKey;
        }

        public String getmName() {
            return mName;
        }

        public String getmShortname() {
            return mShortname;
        }

        public String getmIconUrl() {
            return mIconUrl;
        }
    }

    /**
     * The keys of the players a team has named to play.
     */
    public class Squad {

        /**
         * Holds the string keys that FantasyPlayer carries in key, not its numeric id.
         */
        @SerializedName("playing")
        private String[] mPlayerPlaying;

        public String[] getmPlayerPlaying() {
            return mPlayerPlaying;
        }
    }

    /**
     * One innings: the key of the batting team and the innings code.
     */
    public class InningsOrder {

        @SerializedName("key")
        private String mKey;

        @SerializedName("code")
        private String mCode;

        public String getmKey() {
            return mKey;
        }

        public String getmCode() {
            return mCode;
        }
    }

    /**
     * One player of the match. seasonalRole is "keeper", "batsman", "all_rounder" or "bowler".
     * selected, playerStatus, playerTeamShortCode and the points data are set by the app, not by
     * the server.
     */
    public static class FantasyPlayer {

        @SerializedName("seasonalRole")
        private String mSeasonalRole;

        @SerializedName("teamKey")
        private String mTeamKey;

        @SerializedName("key")
        private String mPlayerKey;

        @SerializedName("isBatsman")
        private int mIsBatsmanInt;

        @SerializedName("name")
        private String mName;

        @SerializedName("nationality")
        private String mNationality;

        @SerializedName("fullName")
        private String mFullName;

        @SerializedName("isKeeper")
        private int mIsKeeperInt;

        @SerializedName("isBowler")
        private int mIsBowlerInt;

        @SerializedName("creditValue")
        private float mCreditValue;

        /**
         * The numeric id is separate from mPlayerKey, the string that squads list.
         */
        @SerializedName("id")
        private int mId;

        @SerializedName("score")
        private float mScore;

        @SerializedName("dateOfBirth")
        private String mDateOfBirth;

        @SerializedName("matchId")
        private int mMatchId;

        @SerializedName("gender")
        private String mGender;

        @SerializedName("iconUrl")
        private String mIconUrl;

        @SerializedName("points")
        private float mPlayerPoints;

        private boolean selected;

        private String playerStatus;

        private String playerTeamShortCode;

        private PlayerFantasyPointsData playerFantasyPointsData;

        /**
         * Builds a player in code rather than from JSON. Points stay 0 and selected stays false,
         * while status, team short code and points data stay null until set.
         */
        public FantasyPlayer(String mSeasonalRole, String mTeamKey, String mPlayerKey, int mIsBatsmanInt, String mName,
                             String mNationality, String mFullName, int mIsKeeperInt, int mIsBowlerInt, float mCreditValue,
                             int mId, float mScore, String mDateOfBirth, int mMatchId, String mGender, String mIconUrl) {
            this.mSeasonalRole = mSeasonalRole;
            this.mTeamKey = mTeamKey;
            this.mPlayerKey = mPlayerKey;
            this.mIsBatsmanInt = mIsBatsmanInt;
            this.mName = mName;
            this.mNationality = mNationality;
            this.mFullName = mFullName;
            this.mIsKeeperInt = mIsKeeperInt;
            this.mIsBowlerInt = mIsBowlerInt;
            this.mCreditValue = mCreditValue;
            this.mId = mId;
            this.mScore = mScore;
            this.mDateOfBirth = mDateOfBirth;
            this.mMatchId = mMatchId;
            this.mGender = mGender;
            this.mIconUrl = mIconUrl;
        }

        /**
         * "keeper" gives "WK", "batsman" "BAT", "all_rounder" "AR" and "bowler" "BOWL"; any other
         * role is returned as it is.
         */
        public String getShortRoleName(String role) {
            // Reads only its argument, not mSeasonalRole, so callers pass the role in, e.g.
            // getShortRoleName(getmSeasonalRole()); a null role gives an empty string instead of
            // an exception.
            if (role == null) {
                return "";
            }
            // Matching ignores case, so "Keeper" gives "WK" and "ALL_ROUNDER" gives "AR".
            if (role.equalsIgnoreCase("keeper")) {
                return "WK";
            } else if (role.equalsIgnoreCase("batsman")) {
                return "BAT";
            } else if (role.equalsIgnoreCase("all_rounder")) {
                return "AR";
            } else if (role.equalsIgnoreCase("bowler")) {
                return "BOWL";
            }
            return role;
        }

        public String getmSeasonalRole() {
            return mSeasonalRole;
        }

        public String getmTeamKey() {
            return mTeamKey;
        }

        public String getmPlayerKey() {
            return mPlayerKey;
        }

        public String getmName() {
            return mName;
        }

        public String getmFullName() {
            return mFullName;
        }

        public float getmCreditValue() {
            return mCreditValue;
        }

        public int getmId() {
            return mId;
        }

        public float getmScore() {
            return mScore;
        }

        public String getmIconUrl() {
            return mIconUrl;
        }

        public float getmPlayerPoints() {
            return mPlayerPoints;
        }

        /**
         * Writes the same field that "points" fills from JSON, so a call replaces the server
         * value.
         */
        public void setTotalPoints(float mPlayerPoints) {
            this.mPlayerPoints = mPlayerPoints;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The player lists hand out these very objects, so a selection set here is seen by every
         * holder of the list.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getPlayerStatus() {
            return playerStatus;
        }

        public void setPlayerStatus(String playerStatus) {
            this.playerStatus = playerStatus;
        }

        public String getPlayerTeamShortCode() {
            return playerTeamShortCode;
        }

        public void setPlayerTeamShortCode(String playerTeamShortCode) {
            this.playerTeamShortCode = playerTeamShortCode;
        }

        public PlayerFantasyPointsData getPlayerFantasyPointsData() {
            return playerFantasyPointsData;
        }

        public void setPlayerFantasyPointsData(PlayerFantasyPointsData playerFantasyPointsData) {
            this.playerFantasyPointsData = playerFantasyPointsData;
        }
    }
}
