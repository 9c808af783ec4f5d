/*
 * Receives a fingerprint lookup result as a Kotlin one-argument function and stores its request ID
 * under the "fingerprint_request_id" shared preference, returning null as the result.
 */
package app.callbacks;

import android.content.Context;

import app.result.FingerprintJSProResponse;
import app.storage.prefs.SharedPrefsManager;

import com.wd.games.AIOActivity;
import com.wd.games.util.AIOApplication;

import kotlin.jvm.functions.Function1;

/**
 * The cast in invoke throws ClassCastException if the argument is not a FingerprintJSProResponse.
 */
public final class FingerprintCallback implements Function1 {
    public final Context context;

    public FingerprintCallback(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        FingerprintJSProResponse response = (FingerprintJSProResponse) obj;
        int noFlags = AIOActivity.NO_FLAGS;
        String str = response.getRequestId();
        AIOApplication application = AIOApplication.instance;
        // The instance is fetched for this context and then discarded, and the write goes through
        // the static putStringPref.
        SharedPrefsManager.getInstance(context).getClass();
        SharedPrefsManager.putStringPref("fingerprint_request_id", str);
        return null;
    }
}
