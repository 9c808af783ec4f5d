// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package measurement;

import events.PendingPost;

// One merged class: the trigger registration callback (b the trigger, d the scheduler, c the
// failure, i the success) and the pending-post queue (d() takes the next post).
public class x5_2 {
    public final int kind;
    public Object b;
    public Object d;

    public x5_2(int kind) {
        this.kind = kind;
    }

    public void c(Throwable failure) {
    }

    public void i() {
    }

    public PendingPost d() {
        return null;
    }
}
