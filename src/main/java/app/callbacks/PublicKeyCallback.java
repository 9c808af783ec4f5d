/*
 * Handles the reply to a public key request by storing a fingerprint request id in app state
 * through AIOApplication. A successful response carrying a request id stores that id. A network
 * failure, or a successful response without one, stores the string "false" instead. A
 * non-successful HTTP response changes nothing. Toasts and the failure log appear only while
 * FeatureFlags.enabledFlag is set.
 */
package app.callbacks;

import android.content.Context;

import com.wd.games.AIOActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.PlayerPublicKey;
import com.wd.games.util.AIOApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.log.AppLogger;
import text.font.ErrorResponseParser;

public final class PublicKeyCallback implements Callback {
    private final AIOActivity activity;
    private final Context context;

    public PublicKeyCallback(AIOActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Context context2 = context;
        AIOApplication.setFingerprintRequestId2(context2, "false");
        if (FeatureFlags.enabledFlag) {
            AIOApplication.showShortToast(context2, th.getMessage());
            AppLogger.logDebug("com.wd.games.AIOActivity", th.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            PlayerPublicKey publicKey = (PlayerPublicKey) response.body();
            Context context2 = context;
            // Body, data and request id are each checked for null, so a body lacking any of them
            // falls through to storing "false".
            if (publicKey != null && publicKey.getData() != null && publicKey.getData().getRequestId() != null) {
                AIOApplication.setFingerprintRequestId2(context2, publicKey.getData().getRequestId());
                return;
            }
            AIOApplication.setFingerprintRequestId2(context2, "false");
            // The message shown comes from the parsed error body when parsing yields one,
            // otherwise from the server_not_responding string.
            AIOErrorResponse errorResponseModel = ErrorResponseParser.parseError(response);
            if (errorResponseModel != null) {
                String errorMessage = errorResponseModel.getmMessage();
                if (FeatureFlags.enabledFlag) {
                    AIOApplication.showShortToast(context2, errorMessage);
                    return;
                }
                return;
            }
            String string = this.activity.getResources().getString(StringResources.server_not_responding);
            if (FeatureFlags.enabledFlag) {
                AIOApplication.showShortToast(context2, string);
            }
        }
    }
}
