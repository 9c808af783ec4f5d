// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package measurement;

// The trigger-URI registration queue of the measurement service.
public abstract class TriggerScheduler {
    public boolean registering;
    public int status;

    public abstract void checkThread();

    public abstract Settings settings();

    public abstract Log log();

    public abstract void processQueue();

    public interface Settings {
        boolean isEnabled(String appId, Object flag);
    }

    public static class Log {
        public Channel verbose;
    }

    public interface Channel {
        void log(Object value, String message);
    }
}
