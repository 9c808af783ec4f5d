// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package app.cynenex;

public class h1_2 {
    // Whether session tracking is on.
    public boolean j() {
        return false;
    }
}
