// Stand-in for Firebase Auth internals (not served): only what the app calls.
package tasks;

import java.util.ArrayList;
import java.util.List;

// A pending token fetch; listeners are told when it ends.
public class TokenTask {
    public final List listeners = new ArrayList();

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
