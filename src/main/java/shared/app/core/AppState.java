package shared.app.core;

/**
 * The app's run mode, read by the KYC screen at start; 0 is the normal (release) mode.
 */
public final class AppState {
    public static int mode = 0;
}
