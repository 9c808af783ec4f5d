// Stand-in for Play services internals (not served): only what the app calls.
package yf;

import com.google.android.gms.common.api.Status;

public final class d0_2 {
    // The failure status for a message.
    public static Status q0(String message) {
        return new Status(13, message);
    }
}
