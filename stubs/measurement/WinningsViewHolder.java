// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package measurement;

// A trigger URI waiting to be registered.
public class WinningsViewHolder {
    public String uri;
}
