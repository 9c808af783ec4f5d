/*
 * Holds a media browser implementation, chosen when it is constructed according to the platform
 * API level, together with a debug flag that is read once when the class loads.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.w_2;

public final class j_2 {
    /**
     * Set from whether the MediaBrowserCompat tag logs at level 3, which is Log.DEBUG. Case 0 of
     * g_2 reads it.
     */
    public static final boolean debug = Log.isLoggable("MediaBrowserCompat", 3);
    public final c_2 impl;

    // Picks the browser implementation that matches the running API level.
    public j_2(Context context, ComponentName service_component, w_2 callback) {
        super();
        // API 26 and up get e_2, 23 through 25 get d_2, and anything lower gets c_2.
        if(Build.VERSION.SDK_INT >= 26) {
            this.impl = new e_2(context, service_component, callback);
        } else if(Build.VERSION.SDK_INT >= 23) {
            this.impl = new d_2(context, service_component, callback);
        } else {
            this.impl = new c_2(context, service_component, callback);
        }
    }
}
