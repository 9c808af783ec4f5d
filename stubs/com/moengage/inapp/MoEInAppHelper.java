// Stand-in for the MoEngage InApp SDK (not served): only what the app calls.
package com.moengage.inapp;

import android.content.Context;

public class MoEInAppHelper {

    private static MoEInAppHelper instance;

    public static MoEInAppHelper getInstance() {
        if (instance == null) {
            synchronized (MoEInAppHelper.class) {
                if (instance == null) instance = new MoEInAppHelper();
            }
        }
        return instance;
    }

    /** No in-app campaigns exist without the SDK's backend, so nothing is shown. */
    public void showInApp(Context context) {
    }

    /** No nudges exist without the SDK's backend, so nothing is shown. */
    public void showNudge(Context context) {
    }
}
