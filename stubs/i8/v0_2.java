// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package i8;

// Stored measurement preferences: session flags and timestamps.
public abstract class v0_2 {
    public Pref H;
    public Pref L;
    public Pref M;
    public Pref R;

    // Whether the session has timed out at the given time.
    public abstract boolean C(long timeMillis);

    public interface Pref {
        void a(boolean value);

        boolean b();

        void b(long value);

        String c();
    }
}
