// Stand-in for the Paytm payment SDK (not served): only what the app calls.
package com.paytm.pgsdk;

import android.app.Activity;

/**
 * The SDK's payment screen. O is a request code; G handles its cancel button.
 */
public class PaytmPGActivity extends Activity {
    public static int O;

    public void G() {
        finish();
    }
}
