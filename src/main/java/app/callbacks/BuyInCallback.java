/*
 * Handles the result of a buy-in request started from one of six game screens and, on success,
 * opens a game web view carrying the wager id, table id and buy-in amount that the server
 * returned. The constructor fixes the calling activity, an analytics label, the requested amount
 * and a gameKind code. Both onResponse and onFailure switch on gameKind and cast the stored
 * activity to the matching screen type, so the code and the activity's runtime type must agree or
 * the cast throws ClassCastException. Every path clears the progress indicator. A 403 hides the
 * entry confirmation and shows that screen's 403 popup, and other errors end in a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import logging.ErrorLogger;
import com.wd.games.AIOActivity;
import com.wd.games.BingoActivity;
import com.wd.games.CallbreakActivity;
import com.wd.games.GameWebviewActivity;
import com.wd.games.GamesLobbyActivity;
import com.wd.games.LudoActivity;
import com.wd.games.Mt11GameWebviewActivity;
import com.wd.games.PotraitGameWebviewActivity;
import com.wd.games.R;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.TeenPattiActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshBuyInCallResponseData;
import com.wd.games.util.AIOApplication;
import text.font.ErrorResponseParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BuyInCallback implements Callback {

    /**
     * Calling screen, downcast in both callbacks according to gameKind; its concrete class must be
     * the one that gameKind selects.
     */
    public final AIOActivity activity;
    /**
     * Analytics label passed to logGameStarted together with amount, and only on a successful
     * response.
     */
    public final String label;
    /**
     * Requested amount, used only for the start log as amount + "", so 10f is logged as "10.0";
     * the amount placed in the launch bundle comes from the response body instead.
     */
    public final float amount;
    /**
     * Any value outside 0 to 4, negatives included, reaches the default branch.
     */
    public final int gameKind; // 0 = bingo, 1 = callbreak, 2 = games lobby, 3 = ludo, 4 = rummy, other = teen patti

    /**
     * Stores the values without checks; a mismatched activity or gameKind surfaces only when a
     * callback runs.
     */
    public BuyInCallback(AIOActivity activity, String label, float amount, int gameKind) {
        this.activity = activity;
        this.label = label;
        this.amount = amount;
        this.gameKind = gameKind;
    }

    @Override
    public void onResponse(Call call, Response response) {

        // Arrow-form cases do not fall through, so exactly one screen's branch runs per response.
        switch (gameKind) {
            case 0 ->{
                BingoActivity bingoActivity = (BingoActivity) activity;

                if (response.isSuccessful()) {
                    // The success body is taken to be JoshBuyInCallResponseData; its wager id,
                    // table id and buy-in are the values handed to the game.
                    JoshBuyInCallResponseData msg = (JoshBuyInCallResponseData) response.body();
                    // Hides the entry confirmation before leaving, so it is not still open when
                    // the user comes back to this screen.
                    bingoActivity.confirmEntryLayout.setVisibility(View.GONE);
                    AIOApplication.logGameStarted(bingoActivity.activity, label, amount + "");
                    // Bingo always opens the portrait web view.
                    Intent intent = new Intent(bingoActivity.activity, PotraitGameWebviewActivity.class);
                    Bundle intentValues = new Bundle();
                    // Extras under these keys are what the launched web view screen receives: game
                    // type from the app-wide currentGame, then the server's wager id, table id and
                    // buy-in.
                    intentValues.putString("aio_launch_in_game_type", AIOApplication.currentGame);
                    intentValues.putString("aio_buy_in_table_wagerid", msg.getmWagerId());
                    intentValues.putString("aio_buy_in_tableid", msg.getmTableId());
                    intentValues.putFloat("aio_buy_in_table_amount", msg.getmBuyIn());
                    intent.putExtras(intentValues);
                    // FLAG_ACTIVITY_NO_ANIMATION together with overridePendingTransition(0, 0)
                    // below suppresses the switch animation on both the opening and the closing
                    // side.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    bingoActivity.activity.startActivity(intent);
                    bingoActivity.overridePendingTransition(0, 0);
                    // Bingo, ludo and teen patti clear the app-wide progress dialog, while
                    // callbreak, games lobby and rummy call their own dismissProgress.
                    AIOApplication.dismissProgressDialog();
                } else {
                    // Cleared before branching so the indicator goes away for both the 403 case
                    // and every other error status.
                    AIOApplication.dismissProgressDialog();
                    if (response.code() == 403) {
                        bingoActivity.confirmEntryLayout.setVisibility(View.GONE);
                        // The 403 popup is optional on the screen; when it is null only the entry
                        // confirmation is hidden and nothing else is shown.
                        if (bingoActivity.alert403Popup != null) {
                            bingoActivity.alert403Popup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // When the parser yields an error object, its message is shown and its
                        // error string is only logged; when it yields null, the localized
                        // server_not_responding text is shown instead.
                        AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                        String errorMsg;
                        if (errorResponse != null) {
                            errorMsg = errorResponse.getmMessage();
                            // Debug log tagged with the screen's class name, so entries can be
                            // filtered per game.
                            Log.d("com.wd.games.BingoActivity", "getBuyInDataApiCall UnSuccessfull - " + errorResponse.getmErrorString());
                        } else {
                            errorMsg = bingoActivity.getResources().getString(R.string.server_not_responding);
                        }
                        AIOApplication.showShortToast(bingoActivity.activity, errorMsg);
                    }
                }
            }

            // Callbreak mirrors bingo but opens the landscape GameWebviewActivity and clears
            // progress through the activity's own method.
            case 1 -> {
                CallbreakActivity callbreakActivity = (CallbreakActivity) activity;

                if (response.isSuccessful()) {
                    JoshBuyInCallResponseData msg = (JoshBuyInCallResponseData) response.body();
                    callbreakActivity.confirmEntryLayout.setVisibility(View.GONE);
                    AIOApplication.logGameStarted(callbreakActivity.activity, label, amount + "");
                    Intent intent = new Intent(callbreakActivity.activity, GameWebviewActivity.class);
                    Bundle intentValues = new Bundle();
                    intentValues.putString("aio_launch_in_game_type", AIOApplication.currentGame);
                    intentValues.putString("aio_buy_in_table_wagerid", msg.getmWagerId());
                    intentValues.putString("aio_buy_in_tableid", msg.getmTableId());
                    intentValues.putFloat("aio_buy_in_table_amount", msg.getmBuyIn());
                    intent.putExtras(intentValues);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    callbreakActivity.activity.startActivity(intent);
                    callbreakActivity.overridePendingTransition(0, 0);
                    callbreakActivity.dismissProgress();
                } else {
                    callbreakActivity.dismissProgress();
                    if (response.code() == 403) {
                        callbreakActivity.confirmEntryLayout.setVisibility(View.GONE);
                        if (callbreakActivity.alert403Popup != null) {
                            callbreakActivity.alert403Popup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                        String errorMsg;
                        if (errorResponse != null) {
                            errorMsg = errorResponse.getmMessage();
                            Log.d("com.wd.games.CallbreakActivity", "getBuyInDataApiCall UnSuccessfull - " + errorResponse.getmErrorString());
                        } else {
                            errorMsg = callbreakActivity.getResources().getString(R.string.server_not_responding);
                        }
                        AIOApplication.showShortToast(callbreakActivity.activity, errorMsg);
                    }
                }
            }

            // Games lobby picks among three screens: the MT11 URL flow, or, for other providers,
            // portrait or landscape by the selected card's orientation.
            case 2 -> {
                GamesLobbyActivity gamesLobbyActivity = (GamesLobbyActivity) activity;
                if (response.isSuccessful()) {
                    JoshBuyInCallResponseData msg = (JoshBuyInCallResponseData) response.body();
                    gamesLobbyActivity.confirmEntryLayout.setVisibility(View.GONE);
                    AIOApplication.logGameStarted(gamesLobbyActivity.activity, label, amount + "");
                    boolean is_mt11_provider_flow = false;
                    Intent intent;

                    // The provider string is compared case-insensitively, so "mt11" also selects
                    // the URL flow; a null provider takes the table flow.
                    if (gamesLobbyActivity.provider != null && gamesLobbyActivity.provider.equalsIgnoreCase("MT11")) {
                        is_mt11_provider_flow = true;
                    }

                    if (!is_mt11_provider_flow) {
                        // Only an orientation equal to "portrait" ignoring case, such as
                        // "Portrait", gives the portrait screen; null, "landscape" or any other
                        // value gives GameWebviewActivity.
                        if (gamesLobbyActivity.selectedCard.getGameOrientation() != null
                                && gamesLobbyActivity.selectedCard.getGameOrientation().equalsIgnoreCase("portrait")) {
                            intent = new Intent(gamesLobbyActivity.activity, PotraitGameWebviewActivity.class);
                        } else {
                            //landscape mode
                            intent = new Intent(gamesLobbyActivity.activity, GameWebviewActivity.class);
                        }

                        Bundle intentValues = new Bundle();
                        // Unlike the other games, the lobby also passes the game name and its
                        // tableType, both read from the activity.
                        intentValues.putString("aio_gamelaunchname", gamesLobbyActivity.gameName);
                        intentValues.putString("aio_launch_in_game_type", AIOApplication.currentGame);
                        intentValues.putString("aio_buy_in_table_wagerid", msg.getmWagerId());
                        intentValues.putString("tableType", gamesLobbyActivity.tableType);
                        intentValues.putString("aio_buy_in_tableid", msg.getmTableId());
                        intentValues.putFloat("aio_buy_in_table_amount", msg.getmBuyIn());
                        intent.putExtras(intentValues);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        gamesLobbyActivity.activity.startActivity(intent);
                        gamesLobbyActivity.overridePendingTransition(0, 0);

                    } else {
                        // The MT11 flow needs a non-empty launch URL in the body; it passes URL,
                        // name and raw orientation, and no wager or table ids.
                        if (msg != null && msg.getUrl() != null && !(msg.getUrl().isEmpty())) {
                            intent = new Intent(gamesLobbyActivity.activity, Mt11GameWebviewActivity.class);
                            intent.putExtra("aio_gamelaunchurl", msg.getUrl());
                            intent.putExtra("aio_gamelaunchname", gamesLobbyActivity.gameName);
                            intent.putExtra("aio_gamelaunchorientation", gamesLobbyActivity.selectedCard.getGameOrientation());
                            // The helper starts the screen without animation, in place of the flag
                            // plus overridePendingTransition used in the table flow.
                            AIOApplication.startActivityWithoutAnimation(gamesLobbyActivity.activity, intent);
                        } else {
                            // A missing URL leaves the user on the lobby with this literal toast;
                            // the entry confirmation has already been hidden and the start already
                            // logged.
                            AIOApplication.showShortToast(gamesLobbyActivity.activity, "URL is null or Empty");
                        }
                    }
                    // Runs after either lobby flow, including the empty-URL toast, so the
                    // indicator never stays up after a 2xx response.
                    gamesLobbyActivity.dismissProgress();
                } else {
                    gamesLobbyActivity.dismissProgress();
                    if (response.code() == 403) {
                        gamesLobbyActivity.confirmEntryLayout.setVisibility(View.GONE);
                        if (gamesLobbyActivity.alert403Popup != null) {
                            gamesLobbyActivity.alert403Popup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                        String errorMsg;
                        if (errorResponse != null) {
                            errorMsg = errorResponse.getmMessage();
                            Log.d("com.wd.games.GamesLobbyActivity", "getBuyInDataApiCall UnSuccessfull - " + errorResponse.getmErrorString());
                        } else {
                            errorMsg = gamesLobbyActivity.getResources().getString(R.string.server_not_responding);
                        }
                        AIOApplication.showShortToast(gamesLobbyActivity.activity, errorMsg);
                    }
                }
            }

            // Ludo opens the portrait web view and, like the lobby, adds the activity's tableType
            // to the extras.
            case 3 -> {
                LudoActivity ludoActivity = (LudoActivity) activity;

                if (response.isSuccessful()) {
                    JoshBuyInCallResponseData msg = (JoshBuyInCallResponseData) response.body();
                    ludoActivity.confirmEntryLayout.setVisibility(View.GONE);
                    AIOApplication.logGameStarted(ludoActivity.activity, label, amount + "");
                    Intent intent = new Intent(ludoActivity.activity, PotraitGameWebviewActivity.class);
                    Bundle intentValues = new Bundle();
                    intentValues.putString("aio_launch_in_game_type", AIOApplication.currentGame);
                    intentValues.putString("tableType", ludoActivity.tableType);
                    intentValues.putString("aio_buy_in_table_wagerid", msg.getmWagerId());
                    intentValues.putString("aio_buy_in_tableid", msg.getmTableId());
                    intentValues.putFloat("aio_buy_in_table_amount", msg.getmBuyIn());
                    intent.putExtras(intentValues);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    ludoActivity.activity.startActivity(intent);
                    ludoActivity.overridePendingTransition(0, 0);
                    AIOApplication.dismissProgressDialog();
                } else {
                    AIOApplication.dismissProgressDialog();
                    if (response.code() == 403) {
                        ludoActivity.confirmEntryLayout.setVisibility(View.GONE);
                        if (ludoActivity.alert403Popup != null) {
                            ludoActivity.alert403Popup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                        String errorMsg;
                        if (errorResponse != null) {
                            errorMsg = errorResponse.getmMessage();
                            Log.d("com.wd.games.LudoActivity", "getBuyInDataApiCall UnSuccessfull - " + errorResponse.getmErrorString());
                        } else {
                            errorMsg = ludoActivity.getResources().getString(R.string.server_not_responding);
                        }
                        AIOApplication.showShortToast(ludoActivity.activity, errorMsg);
                    }
                }
            }

            // Rummy's confirmation view is the field entryConfirmLayout, not confirmEntryLayout as
            // on the other screens.
            case 4 -> {
                RummyLobbyActivity rummyLobbyActivity = (RummyLobbyActivity) activity;

                if (response.isSuccessful()) {
                    JoshBuyInCallResponseData msg = (JoshBuyInCallResponseData) response.body();
                    rummyLobbyActivity.entryConfirmLayout.setVisibility(View.GONE);
                    AIOApplication.logGameStarted(rummyLobbyActivity.activity, label, amount + "");
                    Intent intent = new Intent(rummyLobbyActivity.activity, GameWebviewActivity.class);
                    Bundle intentValues = new Bundle();
                    intentValues.putString("aio_launch_in_game_type", AIOApplication.currentGame);
                    intentValues.putString("aio_buy_in_table_wagerid", msg.getmWagerId());
                    intentValues.putString("aio_buy_in_tableid", msg.getmTableId());
                    intentValues.putFloat("aio_buy_in_table_amount", msg.getmBuyIn());
                    intent.putExtras(intentValues);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    rummyLobbyActivity.activity.startActivity(intent);
                    rummyLobbyActivity.overridePendingTransition(0, 0);
                    rummyLobbyActivity.dismissProgress();
                } else {
                    rummyLobbyActivity.dismissProgress();
                    if (response.code() == 403) {
                        rummyLobbyActivity.entryConfirmLayout.setVisibility(View.GONE);
                        if (rummyLobbyActivity.alert403Popup != null) {
                            rummyLobbyActivity.alert403Popup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                        String errorMsg;
                        if (errorResponse != null) {
                            errorMsg = errorResponse.getmMessage();
                            Log.d("com.wd.games.RummyLobbyActivity", "getBuyInDataApiCall UnSuccessfull - " + errorResponse.getmErrorString());
                        } else {
                            errorMsg = rummyLobbyActivity.getResources().getString(R.string.server_not_responding);
                        }
                        AIOApplication.showShortToast(rummyLobbyActivity.activity, errorMsg);
                    }
                }
            }

            // Teen patti uses the landscape web view and the app-wide progress dialog.
            default -> {        // teen patti
                TeenPattiActivity teenPattiActivity = (TeenPattiActivity) activity;

                if (response.isSuccessful()) {
                    JoshBuyInCallResponseData msg = (JoshBuyInCallResponseData) response.body();
                    teenPattiActivity.confirmEntryLayout.setVisibility(View.GONE);
                    AIOApplication.logGameStarted(teenPattiActivity.activity, label, amount + "");
                    Intent intent = new Intent(teenPattiActivity.activity, GameWebviewActivity.class);
                    Bundle intentValues = new Bundle();
                    intentValues.putString("aio_launch_in_game_type", AIOApplication.currentGame);
                    intentValues.putString("aio_buy_in_table_wagerid", msg.getmWagerId());
                    intentValues.putString("aio_buy_in_tableid", msg.getmTableId());
                    intentValues.putFloat("aio_buy_in_table_amount", msg.getmBuyIn());
                    intent.putExtras(intentValues);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    teenPattiActivity.activity.startActivity(intent);
                    teenPattiActivity.overridePendingTransition(0, 0);
                    AIOApplication.dismissProgressDialog();
                } else {
                    AIOApplication.dismissProgressDialog();
                    if (response.code() == 403) {
                        teenPattiActivity.confirmEntryLayout.setVisibility(View.GONE);
                        if (teenPattiActivity.alert403Popup != null) {
                            teenPattiActivity.alert403Popup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                        String errorMsg;
                        if (errorResponse != null) {
                            errorMsg = errorResponse.getmMessage();
                            Log.d("com.wd.games.TeenPattiActivity", "getBuyInDataApiCall UnSuccessfull - " + errorResponse.getmErrorString());
                        } else {
                            errorMsg = teenPattiActivity.getResources().getString(R.string.server_not_responding);
                        }
                        AIOApplication.showShortToast(teenPattiActivity.activity, errorMsg);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Each branch clears progress the same way as that screen's onResponse, logs the throwable
        // with the screen's tag through ErrorLogger, and toasts server_not_responding_title, which
        // is a different string from the server_not_responding text shown for error statuses.
        switch (gameKind) {
            case 0 -> {
                // Here the cast supplies only the screen's activity context for the toast and its
                // resources.
                BingoActivity bingoActivity = (BingoActivity) activity;
                AIOApplication.dismissProgressDialog();
                ErrorLogger.logError(t, new StringBuilder("getBuyInDataApiCall UnSuccessfull - "), "com.wd.games.BingoActivity");
                AIOApplication.showShortToast(bingoActivity.activity, bingoActivity.activity.getResources().getString(R.string.server_not_responding_title));
            }
            case 1 -> {
                CallbreakActivity callbreakActivity = (CallbreakActivity) activity;
                callbreakActivity.dismissProgress();
                ErrorLogger.logError(t, new StringBuilder("getBuyInDataApiCall UnSuccessfull - "), "com.wd.games.CallbreakActivity");
                AIOApplication.showShortToast(callbreakActivity.activity, callbreakActivity.activity.getResources().getString(R.string.server_not_responding_title));
            }
            case 2 -> {
                GamesLobbyActivity gamesLobbyActivity = (GamesLobbyActivity) activity;
                gamesLobbyActivity.dismissProgress();
                ErrorLogger.logError(t, new StringBuilder("getBuyInDataApiCall UnSuccessfull - "), "com.wd.games.GamesLobbyActivity");
                AIOApplication.showShortToast(gamesLobbyActivity.activity, gamesLobbyActivity.activity.getResources().getString(R.string.server_not_responding_title));
            }
            case 3 -> {
                LudoActivity ludoActivity = (LudoActivity) activity;
                AIOApplication.dismissProgressDialog();
                ErrorLogger.logError(t, new StringBuilder("getBuyInDataApiCall UnSuccessfull - "), "com.wd.games.LudoActivity");
                AIOApplication.showShortToast(ludoActivity.activity, ludoActivity.activity.getResources().getString(R.string.server_not_responding_title));
            }
            case 4 -> {
                RummyLobbyActivity rummyLobbyActivity = (RummyLobbyActivity) activity;
                rummyLobbyActivity.dismissProgress();
                ErrorLogger.logError(t, new StringBuilder("getBuyInDataApiCall UnSuccessfull - "), "com.wd.games.RummyLobbyActivity");
                AIOApplication.showShortToast(rummyLobbyActivity.activity, rummyLobbyActivity.activity.getResources().getString(R.string.server_not_responding_title));
            }
            default -> {
                TeenPattiActivity teenPattiActivity = (TeenPattiActivity) activity;
                AIOApplication.dismissProgressDialog();
                ErrorLogger.logError(t, new StringBuilder("getBuyInDataApiCall UnSuccessfull - "), "com.wd.games.TeenPattiActivity");
                AIOApplication.showShortToast(teenPattiActivity.activity, teenPattiActivity.activity.getResources().getString(R.string.server_not_responding_title));
            }
        }
    }
}
