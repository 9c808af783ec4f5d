/*
 * Supplies one shared logger that discards every event, reports itself as not retained, and is
 * named NOP.
 */
package app.deposit;

import org.java_websocket.exceptions.InvalidDataException;

public final class NopLogger extends AbstractNopLogger {
    /**
     * Shared instance that DelegatingLogger.resolveDelegate returns for silent loggers that have
     * no delegate.
     */
    public final static NopLogger INSTANCE;

    static {
        INSTANCE = new NopLogger();
    }

    @Override
    public final void onClose(Integer code, Object reason, String remote) {

    }

    @Override
    public final void onError(String error, Throwable throwable) {

    }

    @Override
    public final void onMessage(Object warning, String info) {

    }

    @Override
    public final void onOpen(String p) {

    }

    @Override
    public final void onProtocolError(String error, InvalidDataException exception) {

    }

    @Override
    public final void onStart(String error) {

    }

    @Override
    public final boolean isRetained() {
        // Because this is false, a silent DelegatingLogger without a delegate reports isRetained
        // as false.
        return false;
    }

    @Override
    public final String getName() {
        return "NOP";
    }
}
