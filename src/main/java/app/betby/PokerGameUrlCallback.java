/*
 * Handles the Retrofit reply to a game URL request for GameWebFragment2. Every callback first
 * refreshes the parent activity. The error and failure paths, and each handled success case, then
 * set the owner's url and call setupWebView. A usable URL is loaded directly, an alternative
 * response object loads a bundled asset page, and the remaining cases load an empty url and show a
 * toast.
 */
package app.betby;

import android.content.Context;

import app.callbacks.FeatureFlags;
import app.callbacks.StringResources;

import app.network.ApiResponseCallback;

import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.PokerGameUrlResponse;
import com.wd.games.util.AIOApplication;

import text.font.ErrorResponseParser;

import retrofit2.Call;
import retrofit2.Response;

public final class PokerGameUrlCallback extends ApiResponseCallback {

    public final GameWebFragment2 owner;

    public PokerGameUrlCallback(GameWebFragment2 owner, Context context) {
        super(context, 0);
        this.owner = owner;
    }

    @Override
    public void onSuccessResponse(Response response) {
        PokerGameUrlCallback cb = this;
        GameWebFragment2.refreshParentActivity(cb.owner);
        // Only a successful HTTP status is handled here. An unsuccessful response arriving in this
        // method leaves url and the web view untouched.
        if (response.isSuccessful()) {
            PokerGameUrlResponse resp = (PokerGameUrlResponse) response.body();
            if (resp != null) {
                // Priority order: a non-empty URL wins, then a non-null getBetbyResponse() selects
                // a local asset page, and otherwise an empty url is loaded with a toast.
                if (resp.getUrl() != null && !resp.getUrl().isEmpty()) {
                    cb.owner.url = resp.getUrl();
                    cb.owner.setupWebView();
                } else if (resp.getBetbyResponse() != null) {
                    // The choice of asset page depends on FeatureFlags.enabledFlag.
                    if (FeatureFlags.enabledFlag) {
                        cb.owner.url = "file:///android_asset/btrenderer.html";
                    } else {
                        cb.owner.url = "file:///android_asset/btrendererprod.html";
                    }
                    cb.owner.setupWebView();
                    // The response is stored only in this branch, and only after setupWebView has
                    // been called.
                    AIOApplication.pokerGameUrl = resp;
                } else {
                    cb.owner.url = "";
                    cb.owner.setupWebView();
                    AIOApplication.showShortToast(cb.owner.context, "URL is Null or Empty");
                }
                return;
            }

            // Reached when the status is successful but the body is null: an empty url plus a
            // generic error toast.
            cb.owner.url = "";
            cb.owner.setupWebView();
            AIOApplication.showShortToast(cb.owner.context,
                    cb.owner.context.getResources().getString(StringResources.something_went_wromg));
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        PokerGameUrlCallback cb = this;
        GameWebFragment2.refreshParentActivity(cb.owner);
        cb.owner.url = "";
        cb.owner.setupWebView();

        // A null response counts as code 0. A 403 shows a state-restriction toast before the
        // general one, so the user sees two toasts.
        int code = response != null ? response.code() : 0;
        String message;
        if (code == 403) {
            message = "State Restriction, Please contact support";
            AIOApplication.showShortToast(cb.owner.context, message);
        }

        // When no error object is parsed from the response, the server-not-responding string is
        // shown instead.
        AIOErrorResponse err = ErrorResponseParser.parse(response);
        String senderr = err != null ? err.getmMessage() : cb.owner.getResources()
                .getString(StringResources.server_not_responding);

        AIOApplication.showShortToast(cb.owner.context, senderr);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        PokerGameUrlCallback cb = this;
        GameWebFragment2.refreshParentActivity(cb.owner);
        cb.owner.url = "";
        cb.owner.setupWebView();

        AIOApplication.showShortToast(cb.owner.context,
                cb.owner.context.getResources().getString(StringResources.server_not_responding_title));
    }
}
