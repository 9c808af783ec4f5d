// Stand-in for Java-WebSocket client internals (private in the served library): only what the app calls.
package websocket;

import java.util.logging.Logger;

public abstract class ErrorHandler {
    public static final Logger LOGGER = Logger.getLogger(ErrorHandler.class.getName());

    public abstract void handleError(Exception e, String message, Object extra);
}
