// Stand-in for Material text internals (not served under this name): only what the app calls.
package h9;

import android.graphics.Typeface;

// A collapsing text helper: m sets the typeface and reports a change, i recalculates.
public abstract class b_2 {
    public abstract boolean m(Typeface typeface);

    public abstract void i(boolean force);
}
