/*
 * Maps a match scorecard JSON object onto nested inner classes. Per-player batting, bowling and
 * fall-of-wickets entries sit in string-keyed maps, while extras and the overall score are single
 * objects, and each bowling entry nests its own BallBreakUp. Numeric fields are primitives, so a
 * key missing from the JSON leaves 0 rather than null and cannot be told apart from a real zero.
 * The unannotated name, icon, key and team fields in the player entries have setters so they can
 * be filled in after parsing.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Scoreboard {

    /**
     * Map keys are the JSON object's own keys. With Gson's default Map handling, entries keep the
     * order they had in the JSON, which matters when a map is iterated for display.
     */
    @SerializedName("batting")
    private Map<String, Batting> mBatting;
    @SerializedName("bowling")
    private Map<String, Bowling> mBowling;
    /**
     * Extras and score are single objects rather than maps, and each is null when the JSON omits
     * extra_runs or score.
     */
    @SerializedName("extra_runs")
    private ExtraRuns mExtraRuns;

    @SerializedName("fall_of_wickets")
    private Map<String, FallOfWickets> mFallOfWickets;
    @SerializedName("score")
    private Score mScore;

    /**
     * Each getter returns the stored map itself, so a caller that changes a returned map changes
     * this Scoreboard; a map is null when its key was missing.
     */
    public Map<String, Batting> getmBatting() {
        return mBatting;
    }

    public Map<String, Bowling> getmBowling() {
        return mBowling;
    }

    public ExtraRuns getmExtraRuns() {
        return mExtraRuns;
    }

    public Map<String, FallOfWickets> getmFallOfWickets() {
        return mFallOfWickets;
    }

    public Score getmScore() {
        return mScore;
    }

    /**
     * One batting entry; when created with new, this non-static inner class needs an enclosing
     * Scoreboard instance.
     */
    public class Batting {

        @SerializedName("balls")
        private int mBalls;
        @SerializedName("dot_balls")
        private int mDotBalls;
        @SerializedName("fours")
        private int mFours;
        @SerializedName("runs")
        private int mRuns;
        @SerializedName("sixes")
        private int mSixes;
        /**
         * Stored as received; nothing here recomputes it from runs and balls, so it can disagree
         * with them if either is later changed through a setter.
         */
        @SerializedName("strike_rate")
        private float mStrikeRate;
        private String fallOfWicketsMessage;
        private String iconUrl;
        private String key;
        private String name;
        private String seasonalRole;
        private String teamKey;
        private String teamShortCode;

        public String getFallOfWicketsMessage() {
            return fallOfWicketsMessage;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getSeasonalRole() {
            return seasonalRole;
        }

        public String getTeamKey() {
            return teamKey;
        }

        public String getTeamShortCode() {
            return teamShortCode;
        }

        public int getmBalls() {
            return mBalls;
        }

        public int getmDotBalls() {
            return mDotBalls;
        }

        public int getmFours() {
            return mFours;
        }

        public int getmRuns() {
            return mRuns;
        }

        public int getmSixes() {
            return mSixes;
        }

        public float getmStrikeRate() {
            return mStrikeRate;
        }

        /**
         * Setters assign without checks, so any value, including null or a negative count, is
         * stored as given.
         */
        public void setFallOfWicketsMessage(String fallOfWicketsMessage) {
            this.fallOfWicketsMessage = fallOfWicketsMessage;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSeasonalRole(String seasonalRole) {
            this.seasonalRole = seasonalRole;
        }

        public void setTeamKey(String teamKey) {
            this.teamKey = teamKey;
        }

        public void setTeamShortCode(String teamShortCode) {
            this.teamShortCode = teamShortCode;
        }

        public void setmBalls(int mBalls) {
            this.mBalls = mBalls;
        }

        public void setmDotBalls(int mDotBalls) {
            this.mDotBalls = mDotBalls;
        }

        public void setmFours(int mFours) {
            this.mFours = mFours;
        }

        public void setmRuns(int mRuns) {
            this.mRuns = mRuns;
        }

        public void setmSixes(int mSixes) {
            this.mSixes = mSixes;
        }

        public void setmStrikeRate(float mStrikeRate) {
            this.mStrikeRate = mStrikeRate;
        }


    }


    /**
     * One bowling entry, parallel to Batting, but with economy, extras, maiden overs, wickets and
     * a nested ball breakdown instead of strike rate and boundary counts.
     */
    public class Bowling {
        @SerializedName("balls")
        private int mBalls;

        /**
         * Holds the nested balls_breakup object, which is null if the key is absent, so callers
         * reading its counts must check for null first.
         */
        @SerializedName("balls_breakup")
        private BallBreakUp mBallsBreakup;

        /**
         * Economy is taken as received and is not derived here from runs and balls.
         */
        @SerializedName("economy")
        private float mEconomy;

        @SerializedName("extras")
        private int mExtras;

        /**
         * Declared float, so both whole and fractional JSON numbers are accepted.
         */
        @SerializedName("maiden_overs")
        private float mMaidenOvers;

        /**
         * The getter and setter hand over the same array reference without copying, so edits a
         * caller makes to the array show up in this entry.
         */
        @SerializedName("overs")
        private int[] mOvers;

        @SerializedName("runs")
        private int mRuns;

        @SerializedName("wickets")
        private int mWickets;

        /**
         * Unannotated like their Batting counterparts, so they map by field name or are set after
         * parsing.
         */
        private String iconUrl;
        private String key;
        private String name;
        private String seasonalRole;
        private String teamKey;
        private String teamShortCode;


        public String getIconUrl() {
            return iconUrl;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getSeasonalRole() {
            return seasonalRole;
        }

        public String getTeamKey() {
            return teamKey;
        }

        public String getTeamShortCode() {
            return teamShortCode;
        }

        public int getmBalls() {
            return mBalls;
        }

        public BallBreakUp getmBallsBreakup() {
            return mBallsBreakup;
        }

        public float getmEconomy() {
            return mEconomy;
        }

        public int getmExtras() {
            return mExtras;
        }

        public float getmMaidenOvers() {
            return mMaidenOvers;
        }

        public int[] getmOvers() {
            return mOvers;
        }

        public int getmRuns() {
            return mRuns;
        }

        public int getmWickets() {
            return mWickets;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSeasonalRole(String seasonalRole) {
            this.seasonalRole = seasonalRole;
        }

        public void setTeamKey(String teamKey) {
            this.teamKey = teamKey;
        }

        public void setTeamShortCode(String teamShortCode) {
            this.teamShortCode = teamShortCode;
        }

        public void setmBalls(int mBalls) {
            this.mBalls = mBalls;
        }

        public void setmBallsBreakup(BallBreakUp mBallsBreakup) {
            this.mBallsBreakup = mBallsBreakup;
        }

        public void setmEconomy(float mEconomy) {
            this.mEconomy = mEconomy;
        }

        public void setmExtras(int mExtras) {
            this.mExtras = mExtras;
        }

        public void setmMaidenOvers(float mMaidenOvers) {
            this.mMaidenOvers = mMaidenOvers;
        }

        public void setmOvers(int[] mOvers) {
            this.mOvers = mOvers;
        }

        public void setmRuns(int mRuns) {
            this.mRuns = mRuns;
        }

        public void setmWickets(int mWickets) {
            this.mWickets = mWickets;
        }


    }


    /**
     * Extras as six integer fields. The extra value is stored separately, and nothing here checks
     * it against the sum of bye, leg bye, no ball, penalty and wide.
     */
    public class ExtraRuns {

        @SerializedName("bye")
        private int mBye;
        @SerializedName("extra")
        private int mExtra;
        @SerializedName("leg_bye")
        private int mLegBye;
        @SerializedName("no_ball")
        private int mNoBall;
        @SerializedName("penalty")
        private int mPenalty;
        @SerializedName("wide")
        private int mWide;

        public int getmBye() {
            return mBye;
        }

        public int getmExtra() {
            return mExtra;
        }

        public int getmLegBye() {
            return mLegBye;
        }

        public int getmNoBall() {
            return mNoBall;
        }

        public int getmPenalty() {
            return mPenalty;
        }

        public int getmWide() {
            return mWide;
        }

        public void setmBye(int mBye) {
            this.mBye = mBye;
        }

        public void setmExtra(int mExtra) {
            this.mExtra = mExtra;
        }

        public void setmLegBye(int mLegBye) {
            this.mLegBye = mLegBye;
        }

        public void setmNoBall(int mNoBall) {
            this.mNoBall = mNoBall;
        }

        public void setmPenalty(int mPenalty) {
            this.mPenalty = mPenalty;
        }

        public void setmWide(int mWide) {
            this.mWide = mWide;
        }


    }

    /**
     * One fall-of-wickets entry: wicket number, team runs, an overs array and a message from the
     * JSON, plus unannotated player fields. Unlike the batting and bowling entries, it has no
     * teamShortCode.
     */
    public class FallOfWickets {
        private String key;
        private String name;
        private String iconUrl;
        private String teamKey;

        private String seasonalRole;
        /**
         * ball_key and msg are kept as raw strings; nothing here parses or formats them.
         */
        @SerializedName("ball_key")
        private String mBallKey;

        @SerializedName("msg")
        private String mMsg;

        /**
         * Shares its array reference on get and set, as Bowling's overs array does, with no copy
         * made.
         */
        @SerializedName("overs")
        private int[] mOvers;

        @SerializedName("team_runs")
        private int mTeamRuns;

        @SerializedName("wicket_number")
        private int mWicketNumber;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getSeasonalRole() {
            return seasonalRole;
        }

        public String getTeamKey() {
            return teamKey;
        }

        public String getmBallKey() {
            return mBallKey;
        }

        public String getmMsg() {
            return mMsg;
        }

        public int[] getmOvers() {
            return mOvers;
        }

        public int getmTeamRuns() {
            return mTeamRuns;
        }

        public int getmWicketNumber() {
            return mWicketNumber;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSeasonalRole(String seasonalRole) {
            this.seasonalRole = seasonalRole;
        }

        public void setTeamKey(String teamKey) {
            this.teamKey = teamKey;
        }

        public void setmBallKey(String mBallKey) {
            this.mBallKey = mBallKey;
        }

        public void setmMsg(String mMsg) {
            this.mMsg = mMsg;
        }

        public void setmOvers(int[] mOvers) {
            this.mOvers = mOvers;
        }

        public void setmTeamRuns(int mTeamRuns) {
            this.mTeamRuns = mTeamRuns;
        }

        public void setmWicketNumber(int mWicketNumber) {
            this.mWicketNumber = mWicketNumber;
        }

    }


    /**
     * Overall totals for the scorecard; run_rate is stored as received rather than computed from
     * runs and balls.
     */
    public class Score {
        @SerializedName("balls")
        private int mBalls;

        @SerializedName("dot_balls")
        private int mDotBalls;

        @SerializedName("fours")
        private int mFours;

        @SerializedName("run_rate")
        private float mRunRate;

        @SerializedName("runs")
        private int mRuns;

        @SerializedName("sixes")
        private int mSixes;

        public int getmBalls() {
            return mBalls;
        }

        public int getmDotBalls() {
            return mDotBalls;
        }

        public int getmFours() {
            return mFours;
        }

        public float getmRunRate() {
            return mRunRate;
        }

        public int getmRuns() {
            return mRuns;
        }

        public int getmSixes() {
            return mSixes;
        }

        public void setmBalls(int mBalls) {
            this.mBalls = mBalls;
        }

        public void setmDotBalls(int mDotBalls) {
            this.mDotBalls = mDotBalls;
        }

        public void setmFours(int mFours) {
            this.mFours = mFours;
        }

        public void setmRunRate(float mRunRate) {
            this.mRunRate = mRunRate;
        }

        public void setmRuns(int mRuns) {
            this.mRuns = mRuns;
        }

        public void setmSixes(int mSixes) {
            this.mSixes = mSixes;
        }


    }

    /**
     * Per-bowler breakdown, reached only through Bowling's balls_breakup field. Its counts are
     * independent ints and are not checked against the bowler's total balls.
     */
    public class BallBreakUp {
        @SerializedName("dot_balls")
        private int mDotBalls;
        @SerializedName("fours")
        private int mFours;
        @SerializedName("no_balls")
        private int mNoBalls;
        @SerializedName("sixes")
        private int mSixes;
        @SerializedName("wides")
        private int mWides;

        public int getmDotBalls() {
            return mDotBalls;
        }

        public int getmFours() {
            return mFours;
        }

        public int getmNoBalls() {
            return mNoBalls;
        }

        public int getmSixes() {
            return mSixes;
        }

        public int getmWides() {
            return mWides;
        }

        public void setmDotBalls(int mDotBalls) {
            this.mDotBalls = mDotBalls;
        }

        public void setmFours(int mFours) {
            this.mFours = mFours;
        }

        public void setmNoBalls(int mNoBalls) {
            this.mNoBalls = mNoBalls;
        }

        public void setmSixes(int mSixes) {
            this.mSixes = mSixes;
        }

        public void setmWides(int mWides) {
            this.mWides = mWides;
        }


    }
}
