package listeners;

/**
 * Implemented by the screen that hosts WalletFragment1 (WalletActivity), the wallet side of the
 * host.
 */
public interface WalletListener {
}
