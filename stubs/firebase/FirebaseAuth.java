// Stand-in for Firebase Auth internals (not served): only what the app calls.
package firebase;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import tasks.TokenTask;
import user.UserAuthData;

// The auth instance as its internal runnables see it: f the current user, b and c the listener
// lists, h the token fetch.
public class FirebaseAuth {
    public UserAuthData f;
    public final List b = new ArrayList();
    public final List c = new ArrayList();

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return new FirebaseAuth();
    }

    public TokenTask h(UserAuthData user, boolean forceRefresh) {
        return new TokenTask();
    }
}
