// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package app.cynenex;

import android.os.Bundle;

// The measurement service: x/I check the thread and state, v the stored preferences, c the
// logger, y and A the session and event recorders, b the clock and config.
public abstract class e3_2 {
    public Object b;

    public abstract void x();

    public abstract void I();

    public abstract i8.v0_2 v();

    public abstract Sessions y();

    public abstract i8.k0_2 c();

    public abstract Events A();

    public abstract Object b();

    public interface Sessions {
        void J();
    }

    public interface Events {
        void S(String origin, String name, Object value, long timeMillis);

        void H(long timeMillis, Bundle params, String origin, String name);
    }
}
