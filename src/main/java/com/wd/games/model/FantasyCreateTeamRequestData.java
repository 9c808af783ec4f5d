package com.wd.games.model;

import java.util.ArrayList;

/**
 * Body of a team create or edit: the match, the team name and the picked team.
 */
public class FantasyCreateTeamRequestData {

    public final int match_id;
    public final String name;
    public final FantasyTeam team;

    public FantasyCreateTeamRequestData(int match_id, String name, FantasyTeam team) {
        this.match_id = match_id;
        this.name = name;
        this.team = team;
    }

    /**
     * The picked player ids plus the ids of the captain, the vice-captain and the keeper.
     */
    public static class FantasyTeam {

        public final ArrayList<Integer> players;
        public final int captain;
        public final int vice_captain;
        public final int keeper;

        public FantasyTeam(ArrayList<Integer> players, int captain, int vice_captain, int keeper) {
            this.players = players;
            this.captain = captain;
            this.vice_captain = vice_captain;
            this.keeper = keeper;
        }
    }
}
