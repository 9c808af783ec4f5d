package logging;

import org.java_websocket.exceptions.InvalidDataException;

/**
 * A named logger of socket events (NopLogger drops them, VerifyPhoneCallback queues them and
 * DelegatingLogger forwards them). isRetained tells whether events are kept.
 */
public interface EventLogger {
    void onClose(Integer code, Object reason, String remote);

    void onError(String error, Throwable throwable);

    void onMessage(Object warning, String info);

    void onOpen(String handshake);

    void onProtocolError(String error, InvalidDataException exception);

    void onStart(String error);

    boolean isRetained();

    String getName();
}
