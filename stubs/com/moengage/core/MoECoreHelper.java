// Stand-in for the MoEngage Core SDK (not served): only what the app calls.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.analytics.MoEAnalyticsHelper;

public class MoECoreHelper {

    /** Ends the SDK's user session: the stored user attributes are dropped. */
    public static void logoutUser(Context context) {
        MoEAnalyticsHelper.userAttributes.clear();
    }
}
