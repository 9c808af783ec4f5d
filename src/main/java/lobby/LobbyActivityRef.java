package lobby;

/**
 * The rummy lobby screen that LobbyAdapter's table cards report a tap to (held in
 * LobbyAdapter.extra); the click listener casts it to the screen, so it declares nothing.
 */
public interface LobbyActivityRef {
}
