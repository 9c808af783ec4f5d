package app.ui2;

/**
 * The screen listing the player's teams for a contest, told which team was picked
 * (MyTeamClickListener casts it to that screen), so it declares nothing.
 */
public interface MatchTeamsListener {
}
