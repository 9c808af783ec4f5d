// Stand-in for Java-WebSocket client internals (private in the served library): only what the app calls.
package websocket;

import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;

// The client: socket and its output, the engine's outgoing frame queue, and the writer thread.
public abstract class SocketSession {
    public static int MAX_SIZE;
    public Socket socket;
    public OutputStream output;
    public Engine engine;
    public Thread writeThread;

    public abstract void onError(Exception e);

    public static abstract class Engine {
        public BlockingQueue outQueue;

        public abstract void closeConnection();
    }
}
