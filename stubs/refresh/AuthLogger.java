// Stand-in for Firebase Auth internals (not served): only what the app calls.
package refresh;

import android.util.Log;

public class AuthLogger {
    public static final AuthLogger logger = new AuthLogger();

    public void log(String message) {
        Log.v("FirebaseAuth", message);
    }
}
