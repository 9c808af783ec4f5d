// Stand-in for Google Mobile Ads internals (not served): only what the app calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The ads logger. */
public final class r8_2 {
    private static final String TAG = "Ads";

    private r8_2() {
    }

    public static void k0(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void m0(String message) {
        Log.w(TAG, message);
    }

    public static void q0(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
