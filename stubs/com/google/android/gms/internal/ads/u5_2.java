// Stand-in for Google Mobile Ads internals (not served): only what the app calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

/** Ads client utilities. */
public final class u5_2 {
    /** dp to pixels on this device. */
    public static int b(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
