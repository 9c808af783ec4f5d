// Stand-in for Google Mobile Ads internals (not served): only what the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Ads flags with their default values; a(Context) loads the flag store. */
public final class dn {
    public static final dn s2 = new dn("gmsg://noAdLoaded");
    public static final dn t2 = new dn("gmsg://scriptLoadFailed");
    public static final dn u2 = new dn("gmsg://adResized");
    public static final dn v2 = new dn("");
    public static final dn x2 = new dn(0L);
    public static final dn Z2 = new dn(Boolean.FALSE);

    public final Object defaultValue;

    private dn(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static void a(Context context) {
    }
}
