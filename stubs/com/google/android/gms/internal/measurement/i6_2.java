// Stand-in for Firebase Analytics (measurement) internals (not served): only what the app calls.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;

public final class i6_2 {
    public static final Charset a = Charset.forName("UTF-8");
}
