package app.ui2;

/** Implemented by the screen that shows the player details panel. */
public interface MatchDetailsHost {
}
