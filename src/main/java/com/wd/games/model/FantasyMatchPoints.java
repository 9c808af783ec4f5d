/*
 * Gson model of match scoring. It holds a list of Metrics, each a key with help text, and a map
 * from string keys to Points. Each Points gives a player key, match and tournament points as
 * floats, a rank, and a list of PointsBreakUp entries that pair a points value with an int rule
 * index. There are getters only, so values come from deserialization.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class FantasyMatchPoints {
    public List<Metrics> getmMetrics() {
        return mMetrics;
    }

    /**
     * The map keys are the member names of the JSON "points" object. The getter hands out the map
     * itself, so changes a caller makes show up in this object.
     */
    public Map<String, Points> getmPoints() {
        return mPoints;
    }

    @SerializedName("metrics")
    private List<Metrics> mMetrics;

    @SerializedName("points")
    private Map<String, Points> mPoints;

    public class Metrics {
        public String getmHelpText() {
            return mHelpText;
        }

        public String getmKey() {
            return mKey;
        }

        @SerializedName("help_text")
        private String mHelpText;

        @SerializedName("key")
        private String mKey;
    }

    public class Points {
        public String getmPlayerKey() {
            return mPlayerKey;
        }

        public float getmPlayerPoints() {
            return mPlayerPoints;
        }

        public float getmTournamentPoints() {
            return mTournamentPoints;
        }

        public List<PointsBreakUp> getmPointsBreakUps() {
            return mPointsBreakUps;
        }

        public int getmRank() {
            return mRank;
        }

        @SerializedName("player_key")
        private String mPlayerKey;

        @SerializedName("points")
        private float mPlayerPoints;

        @SerializedName("tournament_points")
        private float mTournamentPoints;

        @SerializedName("points_breakup")
        private List<PointsBreakUp> mPointsBreakUps;

        @SerializedName("rank")
        private int mRank;

        /**
         * PointsBreakUp is a non-static inner class, so in Java each instance belongs to an
         * enclosing Points instance.
         */
        public class PointsBreakUp {
            public float getmPoints() {
                return mPoints;
            }

            public int getmRuleIndex() {
                return mRuleIndex;
            }

            @SerializedName("points")
            private float mPoints;

            @SerializedName("metric_rule_index")
            private int mRuleIndex;

        }
    }
}
