package com.wd.games.common;

import android.content.Context;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.wd.games.model.AIOErrorResponse;

import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * Helpers of the older deposit screen: attribution events, toasts and the server's error body.
 */
public final class AppUtils {

    // An attribution (AppsFlyer) event without values, for example "af_Deposit_Visited".
    public static void logEvent(Context context, String eventName) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, null);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static AIOErrorResponse parseErrorResponse(Response response) {
        return ErrorResponseParser.parse(response);
    }
}
