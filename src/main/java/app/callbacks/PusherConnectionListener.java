/*
 * Logs Pusher connection errors and state changes. For index 0, it also asks the main screen to
 * fetch pending withdrawals each time the connection reaches the connected state. The target is
 * cast to MainActivity only in that branch, so other indices may pass any object.
 */
package app.callbacks;

import com.wd.games.MainActivity;

import app.log.AppLogger;

public final class PusherConnectionListener implements com.pusher.client.connection.ConnectionEventListener {
    private final int index;
    private final Object target;

    public PusherConnectionListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onError(String message, String code, Exception exception) {
        // Both branches log the same message; the index only matters for state changes.
        switch (index) {
            case 0:
                AppLogger.logInfo("Pusher", "There was a problem connecting! \ncode: " + code + "\nmessage: " + message + "\nException: " + exception);
                break;
            default:
                AppLogger.logInfo("Pusher", "There was a problem connecting! \ncode: " + code + "\nmessage: " + message + "\nException: " + exception);
        }
    }

    @Override
    public final void onConnectionStateChange(com.pusher.client.connection.ConnectionStateChange stateChange) {
        switch (index) {
            case 0:
                String previousState = String.valueOf(stateChange.getPreviousState());
                com.pusher.client.connection.ConnectionState currentState = stateChange.getCurrentState();
                AppLogger.logInfo("Pusher", "State changed from " + previousState + " to " + currentState);
                // The state is matched by its text, ignoring case, so every transition into
                // CONNECTED, including a reconnect, starts another fetch.
                if (currentState.toString().equalsIgnoreCase("connected")) {
                    ((MainActivity) target).fetchPendingWithdrawals();
                }
                break;
            default:
                AppLogger.logInfo("Pusher", "State changed from " + stateChange.getPreviousState() + " to " + stateChange.getCurrentState());
        }
    }
}
