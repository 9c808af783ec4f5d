package app.callbacks;

import com.wd.games.MainActivity;

import app.log.AppLogger;

/**
 * For index 0, target must be a MainActivity. Otherwise the cast on reaching "connected" throws
 * ClassCastException.
 */
public final class PusherConnectionListener implements he.a_2 {
    private final int index;
    private final Object target;

    public PusherConnectionListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void a(Exception exception, String message, String code) {
        switch (index) {
            case 0:
                AppLogger.logInfo("Pusher", "There was a problem connecting! \ncode: " + code + "\nmessage: " + message + "\nException: " + exception);
                break;
            default:
                AppLogger.logInfo("Pusher", "There was a problem connecting! \ncode: " + code + "\nmessage: " + message + "\nException: " + exception);
        }
    }

    @Override
    public final void b(he.c_2 stateChange) {
        switch (index) {
            case 0:
                String previousState = String.valueOf(stateChange.a);
                he.b_2 currentState = stateChange.b;
                AppLogger.logInfo("Pusher", "State changed from " + previousState + " to " + currentState);
                // Every transition into the connected state, including each reconnect, fetches
                // pending withdrawals again.
                if (currentState.toString().equalsIgnoreCase("connected")) {
                    ((MainActivity) target).fetchPendingWithdrawals();
                }
                break;
            // Other indexes only log, and target is never used.
            default:
                AppLogger.logInfo("Pusher", "State changed from " + stateChange.a + " to " + stateChange.b);
        }
    }
}
