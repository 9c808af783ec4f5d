// Stand-in for Google Mobile Ads internals (not served): only what the app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/** A loaded ad's signal encoder: b adds its click signals to a URL. */
public class wh {
    /** Without the ads SDK there are no signals to add, so the URL is returned as it is. */
    public Uri b(Uri uri, Context context, View view, boolean isClick, Activity activity, Object extras) throws zzcj {
        return uri;
    }
}
