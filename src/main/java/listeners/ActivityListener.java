package listeners;

/**
 * Implemented by the screen that hosts WalletFragment1 (WalletActivity); the fragment keeps the
 * host under this type and casts it back to reach the screen.
 */
public interface ActivityListener {
}
