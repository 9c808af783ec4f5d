package app.connection;

/**
 * Receives connection state changes through {@linkplain #onStateChanged(ConnectionStateUpdate)} and
 * errors through {@linkplain #onError(Exception, String, String)}.
 */
public interface ConnectionStateListener {

    /**
     * Called on connection state updates.
     *
     * @param connectionStateUpdate the details of the connection state i.e. old and current
     */
    void onStateChanged(final ConnectionStateUpdate connectionStateUpdate);

    /**
     * Called when there is an exception or error.
     *
     * @param error the exception that occurred
     * @param errorMessage the message for this error
     * @param connectionUriString the connection address as a string
     */
    void onError(final Exception error, final String errorMessage, final String connectionUriString);
}
