/*
 * Receives the game-URL response for HomeFragment. On every outcome it first calls showContent,
 * then sets the fragment's bannerUrl and calls setupWebView, so the banner WebView is always
 * rebuilt. A Betby part in a successful body selects one of two local asset pages by
 * FeatureFlags.enabledFlag and stores the response in AIOApplication.pokerGameUrl. Error
 * responses, a missing body or Betby part, and network failures set bannerUrl to "" and show a
 * toast.
 */
package app.betby;

import android.content.Context;

import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.PokerGameUrlResponse;
import com.wd.games.util.AIOApplication;

import app.network.ApiResponseCallback;
import app.callbacks.FeatureFlags;
import app.callbacks.StringResources;
import text.font.ErrorResponseParser;

import retrofit2.Call;
import retrofit2.Response;

public final class PokerUrlCallback extends ApiResponseCallback {

    public final HomeFragment fragment;

    public PokerUrlCallback(HomeFragment homeFragment, Context context) {
        // The 0 is passed to ApiResponseCallback unchanged.
        super(context, 0);
        this.fragment = homeFragment;
    }

    @Override
    public final void onErrorResponse(Response response) {
        HomeFragment.showContent(fragment);
        fragment.bannerUrl = "";
        fragment.setupWebView();
        // A 403 adds its own toast before the general error toast, so two toasts appear.
        if (response != null && response.code() == 403) {
            AIOApplication.showShortToast(fragment.context,
                    "State Restriction, Please contact support");
        }
        AIOErrorResponse errorResponse =
                ErrorResponseParser.parseError(response);
        String errorMessage = null;
        // Uses the message parsed from the error body; if that body can't be parsed, the
        // server_not_responding string is shown.
        if (errorResponse != null) {
            errorMessage = errorResponse.getmMessage();
        } else {
            errorMessage = fragment.getResources().getString(StringResources.server_not_responding);
        }
        AIOApplication.showShortToast(fragment.context, errorMessage);
    }

    @Override
    public final void onSuccessResponse(Response response) {
        HomeFragment.showContent(fragment);
        // For a response that isn't successful, showContent above is all this method does.
        if (response.isSuccessful()) {
            PokerGameUrlResponse pokerGameUrlResponse = (PokerGameUrlResponse) response.body();
            if (pokerGameUrlResponse != null) {
                // A body with a Betby part picks the test asset page when FeatureFlags.enabledFlag
                // is set and the production page otherwise.
                if (pokerGameUrlResponse.getBetbyResponse() != null) {
                    if (FeatureFlags.enabledFlag) {
                        fragment.bannerUrl =
                            "file:///android_asset/betbybanners.html";
                    } else {
                        fragment.bannerUrl =
                            "file:///android_asset/betbybannersprod.html";
                    }
                    fragment.setupWebView();

                    // Stored after setupWebView, so it is updated only on this path.
                    AIOApplication.pokerGameUrl = pokerGameUrlResponse;
                } else {
                    // No Betby part: the banner URL is cleared and a toast reports it.
                    fragment.bannerUrl = "";
                    fragment.setupWebView();
                    AIOApplication.showShortToast(fragment.context, "URL is Null or Empty");
                }
            } else {
                // Null body: same reset, with the generic error string.
                fragment.bannerUrl = "";
                fragment.setupWebView();
                AIOApplication.showShortToast(fragment.context, fragment.context.getResources().getString(StringResources.something_went_wromg));
            }
        }
    }

    @Override
    public final void onFailure(Call callback, Throwable throwable) {
        // Runs when the call fails without a response; it does the same reset as the error path,
        // with the server_not_responding_title string.
        HomeFragment.showContent(fragment);
        fragment.bannerUrl = "";
        fragment.setupWebView();
        AIOApplication.showShortToast(fragment.context, fragment.context.getResources().getString(StringResources.server_not_responding_title));
    }
}
