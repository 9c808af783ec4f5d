/*
 * Holds one player's cricket fantasy scoring, with a float points value for each scoring category,
 * a matching int count for many of them, raw stats such as economy and strike rate, and duck,
 * bonus and starting-eleven flags. setRule takes a rule key and a points value. It stores the
 * points in one category and, for several categories, also derives the count from that points
 * value. The fifty and hundred counts are instead derived from the current runs count, so the run
 * rule must be applied before them. All other members are plain getters and setters with no
 * checks.
 */
package com.wd.games.model;

public class PlayerFantasyPointsData {
    private float runsPoints;
    private float foursPoints;
    private float sixPoints;
    private float fiftyPoints;
    private float hundredPoints;
    private float duckOutPoints;
    private float wicketsPoints;
    private float catchByPoints;
    private float stumpingPoints;
    private float runOutPoints;
    private float fourWktsPoints;
    private float fiveWktsPoints;
    private float maidenOverPoints;
    private float economyRatePoints;
    private float strikeRatePoints;
    private float captainPoints;
    private float viceCaptainPoints;
    private float bonusPoints;
    /**
     * Raw match stats. setRule never writes them, so they stay 0 unless their setters are called.
     */
    private float maidenOvers;
    private float economy;
    /**
     * Only stored here. Nothing in this class sums the category points into it, so a caller must
     * compute the total and set it.
     */
    private float totalPoints;
    private float strikeRate;
    private float startingElevenPoints;

    /**
     * Reads the flag declared further down. Java lets methods refer to fields declared later in
     * the class.
     */
    public boolean isStartingEleven() {
        return isStartingEleven;
    }

    public void setStartingEleven(boolean startingEleven) {
        isStartingEleven = startingEleven;
    }

    public float getStartingElevenPoints() {
        return startingElevenPoints;
    }

    public void setStartingElevenPoints(float startingElevenPoints) {
        this.startingElevenPoints = startingElevenPoints;
    }

    /**
     * All three flags start false, so a new instance reports no bonus, no starting eleven and no
     * duck.
     */
    private boolean isBonus = false;
    private boolean isStartingEleven = false;
    private boolean isDuckOut = false;
    /**
     * Counts paired with the points fields above. setRule fills most of them from the points it
     * receives, and the others are set only through their setters.
     */
    private int fours;
    private int six;
    private int fifty;
    private int hundred;
    private int wickets;
    private int catchBy;
    private int stumping;
    private int runOut;
    private int fourWickets;
    private int fiveWickets;
    private int runs;

    /**
     * Leaves every number at 0 and every flag false until setRule or the setters fill them.
     */
    public PlayerFantasyPointsData() {

    }


    /**
     * Compares keys ignoring case, so "CRICKET_FOR_EVERY_RUN" matches too. A key that matches no
     * branch changes nothing, and a null key throws NullPointerException at the first comparison.
     * Calling again with the same key overwrites the earlier values.
     */
    public void setRule(String key, float points) {
        if (key.equalsIgnoreCase("cricket_for_every_run")) {
            setRunsPoints(points);
            // Doubles the points and truncates toward zero. For example, 0.5 gives 1 and 0.75
            // gives 1, since 1.5 is cut to 1.
            setRuns((int)(points * 2));
        } else if (key.equalsIgnoreCase("cricket_for_every_four")) {
            setFoursPoints(points);
            // Same doubling and truncation as runs, so 1.0 points gives a count of 2.
            setFours((int)(points * 2));
        } else if (key.equalsIgnoreCase("cricket_for_every_six")) {
            setSixPoints(points);
            // The count is the points truncated, so 2.0 gives 2 and 2.9 gives 2.
            setSix((int)(points));
        } else if (key.equalsIgnoreCase("cricket_fifty_runs")) {
            setFiftyPoints(points);
            // Uses the runs count stored so far, with integer division done before rounding. For
            // example, 120 runs gives 2. If the run rule has not been applied yet, runs is 0 and
            // the count is 0.
            setFifty(Math.round(getRuns()/50));
        } else if (key.equalsIgnoreCase("cricket_hundred_runs")) {
            setHundredPoints(points);
            // Same pattern with a divisor of 100, so 120 runs gives 1 and 99 runs gives 0.
            setHundred(Math.round(getRuns()/100));
        } else if (key.equalsIgnoreCase("cricket_duck_runs")) {
            setDuckOutPoints(points);
            // Only a nonzero value sets the flag. A zero value leaves the flag as it was and never
            // resets it to false.
            if (points != 0)
                setDuckOut(true);
        } else if (key.equalsIgnoreCase("cricket_for_every_wicket")) {
            // Only the points are stored. The wickets count is left for setWickets.
            setWicketsPoints(points);

        } else if (key.equalsIgnoreCase("cricket_for_every_catch")) {
            setCatchByPoints(points);
            // Rounds half up, so 8 points gives 2 catches and 6 points, which is 1.5, also gives
            // 2.
            setCatchBy(Math.round(points/4));
        } else if (key.equalsIgnoreCase("cricket_for_every_stumping")) {
            setStumpingPoints(points);
            // For example, 12 points gives 2 stumpings and 3 points, which is 0.5, rounds to 1.
            setStumping(Math.round(points/6));
        } else if (key.equalsIgnoreCase("cricket_for_every_runout")) {
            // Writes the same field as setRunOutPoints. For example, 6 points gives round(1.5) = 2
            // run-outs.
            setRunOutsPoints(points);
            setRunOut(Math.round(points/4));
        } else if (key.equalsIgnoreCase("cricket_four_wickets")) {
            setFourWktsPoints(points);
            // Float remainder picks the divisor. For example, 8 is a multiple of 4 and gives 2,
            // while 6 gives 6 % 4 = 2, then 6 % 2 = 0, and so yields 3. A value such as 5 passes
            // neither test and leaves the count unchanged.
            if (points %4 ==0) {
                setFourWickets(Math.round(points / 4));
            }else if (points %2 ==0) {
                setFourWickets(Math.round(points / 2));
            }
        } else if (key.equalsIgnoreCase("cricket_five_wickets")) {
            setFiveWktsPoints(points);
            // For example, 16 passes the first test and gives 4. A value such as 10 passes neither
            // test and leaves the count as it was.
            if (points %4 ==0) {
                setFiveWickets(Math.round(points / 4));
            }else if (points %8 ==0) {
                setFiveWickets(Math.round(points / 8));
            }
        } else if (key.equalsIgnoreCase("cricket_for_every_maiden_over")) {
            // These three rules store points only. The related raw stats maidenOvers, economy and
            // strikeRate are set elsewhere.
            setMaidenOverPoints(points);
        } else if (key.equalsIgnoreCase("cricket_economy_rate")) {
            setEconomyRatePoints(points);
        } else if (key.equalsIgnoreCase("cricket_strike_rate")) {
            setStrikeRatePoints(points);
        }
    }
    public float getRunsPoints() {
        return runsPoints;
    }

    public void setRunsPoints(float runsPoints) {
        this.runsPoints = runsPoints;
    }

    public float getFoursPoints() {
        return foursPoints;
    }

    public void setFoursPoints(float foursPoints) {
        this.foursPoints = foursPoints;
    }

    public float getSixPoints() {
        return sixPoints;
    }

    public void setSixPoints(float sixPoints) {
        this.sixPoints = sixPoints;
    }

    public float getFiftyPoints() {
        return fiftyPoints;
    }

    public void setFiftyPoints(float fiftyPoints) {
        this.fiftyPoints = fiftyPoints;
    }

    public float getHundredPoints() {
        return hundredPoints;
    }

    public void setHundredPoints(float hundredPoints) {
        this.hundredPoints = hundredPoints;
    }

    public float getDuckOutPoints() {
        return duckOutPoints;
    }

    public void setDuckOutPoints(float duckOutPoints) {
        this.duckOutPoints = duckOutPoints;
    }

    public float getWicketsPoints() {
        return wicketsPoints;
    }

    public void setWicketsPoints(float wicketsPoints) {
        this.wicketsPoints = wicketsPoints;
    }

    public float getCatchByPoints() {
        return catchByPoints;
    }

    public void setCatchByPoints(float catchByPoints) {
        this.catchByPoints = catchByPoints;
    }

    public float getStumpingPoints() {
        return stumpingPoints;
    }

    public void setStumpingPoints(float stumpingPoints) {
        this.stumpingPoints = stumpingPoints;
    }

    public float getRunOutPoints() {
        return runOutPoints;
    }

    public void setRunOutPoints(float runOutPoints) {
        this.runOutPoints = runOutPoints;
    }

    /**
     * Second setter for the same runOutPoints field. setRule calls this one, so both names have
     * the same effect.
     */
    public void setRunOutsPoints(float runOutPoints) {
        this.runOutPoints = runOutPoints;
    }

    public float getFourWktsPoints() {
        return fourWktsPoints;
    }

    public void setFourWktsPoints(float fourWktsPoints) {
        this.fourWktsPoints = fourWktsPoints;
    }

    public float getFiveWktsPoints() {
        return fiveWktsPoints;
    }

    public void setFiveWktsPoints(float fiveWktsPoints) {
        this.fiveWktsPoints = fiveWktsPoints;
    }

    public float getMaidenOverPoints() {
        return maidenOverPoints;
    }

    public void setMaidenOverPoints(float maidenOverPoints) {
        this.maidenOverPoints = maidenOverPoints;
    }

    public float getEconomyRatePoints() {
        return economyRatePoints;
    }

    public void setEconomyRatePoints(float economyRatePoints) {
        this.economyRatePoints = economyRatePoints;
    }

    public float getStrikeRatePoints() {
        return strikeRatePoints;
    }

    public void setStrikeRatePoints(float strikeRatePoints) {
        this.strikeRatePoints = strikeRatePoints;
    }

    public float getCaptainPoints() {
        return captainPoints;
    }

    public void setCaptainPoints(float captainPoints) {
        this.captainPoints = captainPoints;
    }

    public float getViceCaptainPoints() {
        return viceCaptainPoints;
    }

    public void setViceCaptainPoints(float viceCaptainPoints) {
        this.viceCaptainPoints = viceCaptainPoints;
    }

    public float getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(float bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public float getMaidenOvers() {
        return maidenOvers;
    }

    public void setMaidenOvers(float maidenOvers) {
        this.maidenOvers = maidenOvers;
    }

    public float getEconomy() {
        return economy;
    }

    public void setEconomy(float economy) {
        this.economy = economy;
    }

    public float getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(float totalPoints) {
        this.totalPoints = totalPoints;
    }

    public float getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(float strikeRate) {
        this.strikeRate = strikeRate;
    }

    public boolean isBonus() {
        return isBonus;
    }

    public void setBonus(boolean bonus) {
        isBonus = bonus;
    }

    public boolean isDuckOut() {
        return isDuckOut;
    }

    public void setDuckOut(boolean duckOut) {
        isDuckOut = duckOut;
    }

    public int getFours() {
        return fours;
    }

    public void setFours(int fours) {
        this.fours = fours;
    }

    public int getSix() {
        return six;
    }

    public void setSix(int six) {
        this.six = six;
    }

    public int getFifty() {
        return fifty;
    }

    public void setFifty(int fifty) {
        this.fifty = fifty;
    }

    public int getHundred() {
        return hundred;
    }

    public void setHundred(int hundred) {
        this.hundred = hundred;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public int getCatchBy() {
        return catchBy;
    }

    public void setCatchBy(int catchBy) {
        this.catchBy = catchBy;
    }

    public int getStumping() {
        return stumping;
    }

    public void setStumping(int stumping) {
        this.stumping = stumping;
    }

    public int getRunOut() {
        return runOut;
    }

    public void setRunOut(int runOut) {
        this.runOut = runOut;
    }

    public int getFourWickets() {
        return fourWickets;
    }

    public void setFourWickets(int fourWickets) {
        this.fourWickets = fourWickets;
    }

    public int getFiveWickets() {
        return fiveWickets;
    }

    public void setFiveWickets(int fiveWickets) {
        this.fiveWickets = fiveWickets;
    }

    public int getRuns() {
        return runs;
    }

    /**
     * Turns the duck flag into the display strings "Yes" or "No".
     */
    public String getDuckOutStatus(){
        if (isDuckOut){
            return "Yes";
        }
        return  "No";
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }
}
