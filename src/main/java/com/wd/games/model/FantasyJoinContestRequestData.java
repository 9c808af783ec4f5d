package com.wd.games.model;

/**
 * Body of a contest join: the team that enters. The contest id travels outside the body.
 */
public class FantasyJoinContestRequestData {

    public final int team_id;

    public FantasyJoinContestRequestData(int team_id) {
        this.team_id = team_id;
    }
}
