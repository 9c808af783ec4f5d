// Stand-in for Material text internals (not served under this name): only what the app calls.
package f9;

import android.graphics.Typeface;

// A font load callback.
public interface g_2 {
    void m(Typeface typeface);
}
