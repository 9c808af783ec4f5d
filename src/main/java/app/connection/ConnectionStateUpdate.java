/*
 * Pairs a previous and current ConnectionState into a value object compared by both states, the
 * form in which ConnectionStateListener.onStateChanged receives changes.
 */
package app.connection;

import java.util.logging.Logger;

/**
 * Immutable transition from a previous to a current connection state.
 */
public final class ConnectionStateUpdate {

    public static final Logger LOG = Logger.getLogger(ConnectionStateUpdate.class.getName());

    public final ConnectionState previousState;
    public final ConnectionState currentState;

    public ConnectionStateUpdate(final ConnectionState previousState,
                                 final ConnectionState currentState) {
        // A transition to the same state is still built; it is only logged at FINE level.
        if (previousState == currentState) {
            LOG.fine("Attempted to create an connection state update where both previous and " +
                    "current state are: " + currentState);
        }
        this.previousState = previousState;
        this.currentState = currentState;
    }

    @Override
    public final boolean equals(Object connectionStateUpdate) {
        // Enum constants are singletons, so == compares states; both fields must match, each
        // against the field of the same role.
        return connectionStateUpdate != null && connectionStateUpdate instanceof ConnectionStateUpdate
                && this.currentState == ((ConnectionStateUpdate) connectionStateUpdate).currentState
                && this.previousState == ((ConnectionStateUpdate) connectionStateUpdate).previousState;
    }

    @Override
    public final int hashCode() {
        // The sum ignores order, so swapped transitions such as CONNECTED to DISCONNECTED and
        // DISCONNECTED to CONNECTED share a hash while staying unequal.
        return previousState.hashCode() + currentState.hashCode();
    }
}
