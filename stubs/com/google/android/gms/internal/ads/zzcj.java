// Stand-in for Google Mobile Ads internals (not served): only what the app calls.
package com.google.android.gms.internal.ads;

/** Thrown when ad click data cannot be processed. */
public class zzcj extends Exception {
    public zzcj(String message) {
        super(message);
    }
}
