// Stand-in for the MoEngage Firebase (FCM) SDK (not served): only what the app calls.
package com.moengage.firebase;

import android.content.Context;

public class MoEFireBaseHelper {

    private static MoEFireBaseHelper instance;

    public static MoEFireBaseHelper getInstance() {
        if (instance == null) {
            synchronized (MoEFireBaseHelper.class) {
                if (instance == null) instance = new MoEFireBaseHelper();
            }
        }
        return instance;
    }

    /** The SDK would send the token to its push backend; there is none here. */
    public void passPushToken(Context context, String token) {
    }
}
