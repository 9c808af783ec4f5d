/*
 * Handles the reply to a game-launch URL request for one of three lobby screens, choosing the cast
 * for the stored activity by kind. Each handler dismisses that screen's progress first. On
 * success, a non-empty URL opens a webview activity with gameName attached: the poker webview for
 * kind 0 and the default kind, and the landscape webview, with an optional orientation, for kind
 * 1. An HTTP 403 is handled apart from other errors: a "State Restriction" toast, or for kind 1
 * the alert403_popup view. Other error replies toast the server's message or a fallback, and
 * transport failures toast the server_not_responding_title string.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiResponseCallback;
import com.wd.games.AIOActivity;
import com.wd.games.AllGamesActivity;
import com.wd.games.GamezopLobbyActivity;
import com.wd.games.LandscapeGameWebviewActivity;
import com.wd.games.PokerGameWebviewActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.PokerGameUrlResponse;
import com.wd.games.model.TGPLaunchUrlResponse;
import com.wd.games.util.AIOApplication;
import text.font.ErrorResponseParser;

import retrofit2.Call;
import retrofit2.Response;

public final class GameLaunchCallback extends ApiResponseCallback {


    // 0: all games screen, 1: Gamezop lobby, otherwise the WD lobby
    public final int kind;

    /**
     * Must be an instance of the activity that kind selects. Toasts and intents use that
     * activity's activity field, or lobbyActivity for the WD lobby, as their Context.
     */
    public final AIOActivity activity;

    /**
     * Added to the launch intent as poker_game_name or aio_gamelaunchname, depending on the
     * branch.
     */
    public final String gameName;

    /**
     * context only goes to the superclass together with 0, while activity is the object the
     * handlers cast. The two are separate parameters and may be the same object.
     */
    public GameLaunchCallback(AIOActivity activity, AIOActivity context, String gameName, int kind) {
        super(context, 0);
        this.kind = kind;
        this.activity = activity;
        this.gameName = gameName;
    }

    @Override
    public final void onErrorResponse(Response response) {
        switch (this.kind) {
            case 0:
            {
                AllGamesActivity allGamesActivity = (AllGamesActivity) activity;

                allGamesActivity.dismissProgress();

                // Status 403 is matched before any parsing, so a 403 always shows the fixed text,
                // whatever error body it carries.
                if (response != null && response.code() == 403) {
                    AIOApplication.showShortToast(allGamesActivity.activity, "State Restriction");
                } else {
                    // For any other status, the toast shows the parsed body's getmMessage, or
                    // server_not_responding when parsing returns null. Example: a 500 reply with
                    // an unparsable body toasts the fallback string.
                    AIOErrorResponse erroeBody = ErrorResponseParser.parseError(response);
                    String errorMessage;
                    if (erroeBody != null) {
                        errorMessage = erroeBody.getmMessage();
                    } else {
                        errorMessage = allGamesActivity.getResources().getString(StringResources.server_not_responding);
                    }
                    AIOApplication.showShortToast(allGamesActivity.activity, errorMessage);
                }
                break;
            }
            case 1:
            {
                GamezopLobbyActivity gameZopLobbyActivity = (GamezopLobbyActivity) activity;

                gameZopLobbyActivity.dismissProgress();

                // On the Gamezop lobby, a 403 reveals the in-layout alert403_popup instead of
                // showing a toast. If that view is null, nothing is shown beyond dismissing
                // progress.
                if (response != null && response.code() == 403) {
                    if (gameZopLobbyActivity.alert403_popup != null) {
                        gameZopLobbyActivity.alert403_popup.setVisibility(View.VISIBLE);
                    }
                } else {
                    AIOErrorResponse erroeBody = ErrorResponseParser.parseError(response);
                    String errorMessage;
                    if (erroeBody != null) {
                        errorMessage = erroeBody.getmMessage();
                    } else {
                        errorMessage = gameZopLobbyActivity.getResources().getString(StringResources.server_not_responding);
                    }
                    AIOApplication.showShortToast(gameZopLobbyActivity.activity, errorMessage);
                }
                break;
            }
            default:
            {
                WDLobbyActivity wdLobbyActivity = (WDLobbyActivity) activity;

                wdLobbyActivity.dismissProgress();

                // Same 403 handling as kind 0, but lobbyActivity is the Context for the toast.
                if (response != null && response.code() == 403) {
                    AIOApplication.showShortToast(wdLobbyActivity.lobbyActivity, "State Restriction");
                } else {
                    AIOErrorResponse erroeBody = ErrorResponseParser.parseError(response);
                    String errorMessage;
                    if (erroeBody != null) {
                        errorMessage = erroeBody.getmMessage();
                    } else {
                        errorMessage = wdLobbyActivity.getResources().getString(StringResources.server_not_responding);
                    }
                    AIOApplication.showShortToast(wdLobbyActivity.lobbyActivity, errorMessage);
                }
                break;
            }
        }
    }

    /**
     * Checks isSuccessful() again. If it is false, the only visible effect is the dismissed
     * progress.
     */
    @Override
    public final void onSuccessResponse(Response response) {
        switch (this.kind) {
            case 0:
            {
                AllGamesActivity allGamesActivity = (AllGamesActivity) activity;

                allGamesActivity.dismissProgress();

                if (response.isSuccessful()) {
                    // Kind 0 and the default kind expect a PokerGameUrlResponse body, and kind 1
                    // expects a TGPLaunchUrlResponse. The call behind this callback must produce
                    // that type or the cast fails.
                    PokerGameUrlResponse tpGameUrlObj = (PokerGameUrlResponse) response.body();
                    // Three outcomes: a null body toasts something_went_wromg, a URL that is null
                    // or "" toasts a fixed message, and only a non-empty URL launches the webview.
                    if (tpGameUrlObj != null) {
                        if (tpGameUrlObj.getUrl() != null &&
                                !tpGameUrlObj.getUrl().isEmpty()) {
                            Intent intent = new Intent(allGamesActivity.activity, PokerGameWebviewActivity.class);
                            intent.putExtra("aio_pokergameurl", tpGameUrlObj.getUrl());
                            intent.putExtra("poker_game_name", gameName);
                            AIOApplication.startActivityWithoutAnimation(allGamesActivity.activity, intent);
                        } else {
                            AIOApplication.showShortToast(allGamesActivity.activity, "URL is Null or Empty");
                        }
                    } else {
                        AppCompatActivity ctx = allGamesActivity.activity;
                        String message = ctx.getResources().getString(StringResources.something_went_wromg);
                        AIOApplication.showShortToast(ctx, message);
                    }
                }
                break;
            }
            case 1:
            {
                GamezopLobbyActivity gameZopLobbyActivity = (GamezopLobbyActivity) activity;
                gameZopLobbyActivity.dismissProgress();
                if (response.isSuccessful()) {
                    TGPLaunchUrlResponse launchUrlResponse = (TGPLaunchUrlResponse) response.body();
                    if (launchUrlResponse != null) {
                        if (launchUrlResponse.getUrl() != null &&
                                !launchUrlResponse.getUrl().isEmpty()) {
                            Intent intent = new Intent(gameZopLobbyActivity.activity, LandscapeGameWebviewActivity.class);
                            intent.putExtra("aio_gamelaunchurl", launchUrlResponse.getUrl());
                            intent.putExtra("aio_gamelaunchname", gameName);
                            // The orientation extra is added only when lobbyCarddata is set.
                            // Otherwise the webview gets no aio_gamelaunchorientation extra.
                            if (gameZopLobbyActivity.lobbyCarddata != null) {
                                intent.putExtra("aio_gamelaunchorientation", gameZopLobbyActivity.lobbyCarddata.getGameOrientation());
                            }
                            AIOApplication.startActivityWithoutAnimation(gameZopLobbyActivity.activity, intent);
                        } else {
                            AIOApplication.showShortToast(gameZopLobbyActivity.activity, "URL is Null or Empty");
                        }
                    } else {
                        AppCompatActivity ctx = gameZopLobbyActivity.activity;
                        String message = ctx.getResources().getString(StringResources.something_went_wromg);
                        AIOApplication.showShortToast(ctx, message);
                    }
                }
                break;
            }
            default:
            {
                WDLobbyActivity wdLobbyActivity = (WDLobbyActivity) activity;

                wdLobbyActivity.dismissProgress();

                if (response.isSuccessful()) {
                    PokerGameUrlResponse tpGameUrlObj = (PokerGameUrlResponse) response.body();
                    if (tpGameUrlObj != null) {
                        if (tpGameUrlObj.getUrl() != null &&
                                !tpGameUrlObj.getUrl().isEmpty()) {
                            Intent intent = new Intent(wdLobbyActivity.lobbyActivity, PokerGameWebviewActivity.class);
                            intent.putExtra("aio_pokergameurl", tpGameUrlObj.getUrl());
                            intent.putExtra("poker_game_name", gameName);
                            AIOApplication.startActivityWithoutAnimation(wdLobbyActivity.lobbyActivity, intent);
                        } else {
                            AIOApplication.showShortToast(wdLobbyActivity.lobbyActivity, "URL is Null or Empty");
                        }
                    } else {
                        AppCompatActivity ctx = wdLobbyActivity.lobbyActivity;
                        String message = ctx.getResources().getString(StringResources.something_went_wromg);
                        AIOApplication.showShortToast(ctx, message);
                    }
                }
                break;
            }
        }
    }
    /**
     * Uses server_not_responding_title, not the server_not_responding string that the error path
     * uses for unparsable bodies.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
            {
                AllGamesActivity allGamesActivity = (AllGamesActivity) activity;
                allGamesActivity.dismissProgress();
                AppCompatActivity ctx = allGamesActivity.activity;
                String message = ctx.getResources().getString(StringResources.server_not_responding_title);
                AIOApplication.showShortToast(ctx, message);
                break;
            }
            case 1:
            {
                GamezopLobbyActivity gameZopLobbyActivity = (GamezopLobbyActivity) activity;
                gameZopLobbyActivity.dismissProgress();
                AppCompatActivity ctx = gameZopLobbyActivity.activity;
                String message = ctx.getResources().getString(StringResources.server_not_responding_title);
                AIOApplication.showShortToast(ctx, message);
                break;
            }
            default:
            {
                WDLobbyActivity wdLobbyActivity = (WDLobbyActivity) activity;
                wdLobbyActivity.dismissProgress();
                AppCompatActivity ctx = wdLobbyActivity.lobbyActivity;
                String message = ctx.getResources().getString(StringResources.server_not_responding_title);
                AIOApplication.showShortToast(ctx, message);
                break;
            }
        }
    }
}
