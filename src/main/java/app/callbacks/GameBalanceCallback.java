/*
 * Handles the result of a balance fetch for one of several game screens, and gameType picks the
 * screen. On a successful response it stores the returned balance data on that screen and pushes
 * the combined, bonus and cash totals into AIOApplication. If dismissDialog is set and the screen
 * has a pending selection, it then closes the screen's loading dialog and resumes that selection.
 * On an error response or a network failure it only closes that dialog, and only when
 * dismissDialog is set. Each branch casts this.activity to a fixed class, so the caller must pass
 * a screen whose class matches gameType.
 */
package app.callbacks;

import android.app.Dialog;

import com.wd.games.AIOActivity;
import com.wd.games.BingoActivity;
import com.wd.games.CallbreakActivity;
import com.wd.games.GamesLobbyActivity;
import com.wd.games.GamezopLobbyActivity;
import com.wd.games.LudoActivity;
import com.wd.games.QuizContestDetailActivity;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.TeenPattiActivity;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.util.AIOApplication;

import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The three overrides are the whole behaviour. The instance holds only its three final fields, so
 * every call with the same instance acts on the same screen and flag.
 */
public final class GameBalanceCallback extends ApiResponseCallback {

    // 0 Bingo, 1 Callbreak, 2 games lobby, 3 Gamezop, 4 Ludo, 5 quiz, 6 Rummy, otherwise Teen Patti
    public final int gameType;
    /**
     * This is the screen whose fields are read and written. It is typed as the base class and cast
     * inside each branch, so if it does not match gameType, any callback throws ClassCastException
     * at the cast.
     */
    public final AIOActivity activity;
    /**
     * When true, this callback closes the screen's loading dialog and, on success, continues the
     * pending selection. When false, a success only refreshes the balance data and the app-wide
     * totals.
     */
    public final boolean dismissDialog;

    /**
     * activity is the screen to update. hostActivity goes to the superclass as its context and may
     * be the same object. The superclass's second argument is always 0 here.
     */
    public GameBalanceCallback(AIOActivity activity, AIOActivity hostActivity, boolean dismissDialog, int gameType) {
        super(hostActivity, 0);
        this.gameType = gameType;
        this.activity = activity;
        this.dismissDialog = dismissDialog;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        // Values 0 to 6 each select one screen class. Any other int, negative ones included, falls
        // to the Teen Patti branch. For example, gameType 7 or -1 both cast to TeenPattiActivity.
        switch (gameType) {
            case 0:
                // The body is read only after this status check. Within this method, a
                // non-successful status changes no field and no dialog.
                if (response.isSuccessful()) {
                    BingoActivity activity = (BingoActivity) this.activity;
                    // The stored object is the one the three setters below read from. So the
                    // screen's field and the app-wide totals always come from the same response.
                    activity.balanceData = (JoshFetchBalanceResponseData) response.body();
                    // The combined balance-and-bonus sum, the bonus total and the cash total are
                    // pushed in turn, each with the screen's own activity field as the context.
                    AIOApplication.setCurrentBalance(activity.balanceData.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balanceData.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balanceData.getmTotalCash(), activity.activity);
                    // Continuing needs both the flag and a remembered tableData. When tableData is
                    // null, the dialog is left as it is and no selection resumes.
                    if (dismissDialog && activity.tableData != null) {
                        if (activity.progressDialog2 != null) {
                            // The dialog is dismissed before onCardSelected, so the selection flow
                            // starts with the loading dialog already closed.
                            activity.progressDialog2.dismiss();
                        }
                        // This runs after balanceData has been replaced, so any balance that
                        // onCardSelected reads is the one just fetched.
                        activity.onCardSelected(activity.tableData);
                    }

                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    // Same sequence as the Bingo branch, but the pending selection is
                    // selectedTable and the dialog is loadingDialog.
                    CallbreakActivity activity = (CallbreakActivity) this.activity;
                    activity.balanceData = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(activity.balanceData.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balanceData.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balanceData.getmTotalCash(), activity.activity);
                    // When selectedTable is null, a successful refresh leaves loadingDialog open
                    // even if the flag is set.
                    if (dismissDialog && activity.selectedTable != null) {
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                        }
                        activity.onCardSelected(activity.selectedTable);
                    }
                }
                break;
            case 2:
                if (response.isSuccessful()) {
                    // Same sequence again, with selectedCard as the pending selection and
                    // progressDialog3 as the dialog.
                    GamesLobbyActivity activity = (GamesLobbyActivity) this.activity;
                    activity.balanceData = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(activity.balanceData.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balanceData.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balanceData.getmTotalCash(), activity.activity);
                    if (dismissDialog && activity.selectedCard != null) {
                        if (activity.progressDialog3 != null) {
                            activity.progressDialog3.dismiss();
                        }
                        activity.onCardSelected(activity.selectedCard);
                    }

                }
                break;
            case 3:
                if (response.isSuccessful()) {
                    // Same update of the balance fields, but the flow resumes through
                    // showBetDetails with lobbyCarddata instead of onCardSelected.
                    GamezopLobbyActivity activity = (GamezopLobbyActivity) this.activity;
                    activity.balanceData = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(activity.balanceData.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balanceData.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balanceData.getmTotalCash(), activity.activity);
                    if (dismissDialog && activity.lobbyCarddata != null) {
                        if (activity.progressDialog4 != null) {
                            activity.progressDialog4.dismiss();
                        }
                        activity.showBetDetails(activity.lobbyCarddata);
                    }

                }
                break;
            case 4:
                if (response.isSuccessful()) {
                    // Ludo uses the same field names as Callbreak, selectedTable and
                    // loadingDialog, but on its own class, so the cast decides which fields are
                    // touched.
                    LudoActivity activity = (LudoActivity) this.activity;
                    activity.balanceData = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(activity.balanceData.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balanceData.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balanceData.getmTotalCash(), activity.activity);
                    if (dismissDialog && activity.selectedTable != null) {
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                        }
                        activity.onCardSelected(activity.selectedTable);
                    }

                }
                break;
            case 5:
                if (response.isSuccessful()) {
                    // The quiz branch has no pending-selection field to check.
                    QuizContestDetailActivity activity = (QuizContestDetailActivity) this.activity;
                    activity.balanceData = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(activity.balanceData.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balanceData.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balanceData.getmTotalCash(), activity.activity);
                    // With the flag set, the dialog closes and updateJoinInfo runs on every
                    // successful response. No null test guards this, unlike the other branches.
                    if (dismissDialog) {
                        if (activity.progressDialog5 != null) {
                            activity.progressDialog5.dismiss();
                        }
                        // updateJoinInfo runs after balanceData is replaced, so it sees the
                        // balance just fetched.
                        activity.updateJoinInfo();
                    }

                }
                break;
            case 6:
                if (response.isSuccessful()) {
                    // The Rummy lobby keeps its selection in selectedCard and its dialog in
                    // loadingDialog.
                    RummyLobbyActivity activity = (RummyLobbyActivity) this.activity;
                    activity.balanceData = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(activity.balanceData.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balanceData.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balanceData.getmTotalCash(), activity.activity);
                    if (dismissDialog && activity.selectedCard != null) {
                        if (activity.loadingDialog != null) {
                            activity.loadingDialog.dismiss();
                        }
                        // The flow resumes through showEntryConfirmation rather than
                        // onCardSelected, but still only after the balance fields are updated.
                        activity.showEntryConfirmation(activity.selectedCard);
                    }

                }
                break;
            default:
                if (response.isSuccessful()) {
                    // This is the fallback for every gameType not listed above.
                    TeenPattiActivity activity = (TeenPattiActivity) this.activity;
                    // This screen keeps the response in a field named balance, not balanceData.
                    // The three setters read from that field.
                    activity.balance = (JoshFetchBalanceResponseData) response.body();
                    AIOApplication.setCurrentBalance(activity.balance.getmCurrentBalanceBonusSum(), activity.activity);
                    AIOApplication.setCurrentBonusMoney(activity.balance.getmTotalBonus(), activity.activity);
                    AIOApplication.setCurrentCashMoney(activity.balance.getmTotalCash(), activity.activity);
                    // The pending selection here is lobbyData and the dialog is progressDialog6.
                    if (dismissDialog && activity.lobbyData != null) {
                        if (activity.progressDialog6 != null) {
                            activity.progressDialog6.dismiss();
                        }
                        activity.onCardSelected(activity.lobbyData);
                    }

                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Each branch closes the same dialog its success branch would close. It never touches
        // balance data or calls a resume method, so any pending selection stays stored on the
        // screen.
        switch (gameType) {
            case 0:
                // Without the flag, a failure does nothing at all for that screen.
                if (dismissDialog) {
                    BingoActivity activity = (BingoActivity) this.activity;
                    // A null dialog is skipped, so a failure that arrives before the dialog exists
                    // does not throw.
                    if (activity.progressDialog2 != null) {
                        activity.progressDialog2.dismiss();
                    }
                }
                break;
            case 1:
                if (dismissDialog) {
                    CallbreakActivity activity = (CallbreakActivity) this.activity;
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                }
                break;
            case 2:
                if (dismissDialog) {
                    GamesLobbyActivity activity = (GamesLobbyActivity) this.activity;
                    if (activity.progressDialog3 != null) {
                        activity.progressDialog3.dismiss();
                    }
                }
                break;
            case 3:
                if (dismissDialog) {
                    GamezopLobbyActivity activity = (GamezopLobbyActivity) this.activity;
                    if (activity.progressDialog4 != null) {
                        activity.progressDialog4.dismiss();
                    }
                }
                break;
            case 4:
                if (dismissDialog) {
                    LudoActivity activity = (LudoActivity) this.activity;
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                }
                break;
            case 5:
                if (dismissDialog) {
                    QuizContestDetailActivity activity = (QuizContestDetailActivity) this.activity;
                    if (activity.progressDialog5 != null) {
                        activity.progressDialog5.dismiss();
                    }
                }
                break;
            case 6:
                if (dismissDialog) {
                    RummyLobbyActivity activity = (RummyLobbyActivity) this.activity;
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                }
                break;
            default:
                if (dismissDialog) {
                    TeenPattiActivity activity = (TeenPattiActivity) this.activity;
                    if (activity.progressDialog6 != null) {
                        activity.progressDialog6.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        // Same dialog-only handling as onFailure, used when the server answers with an error
        // response rather than not answering. Balance fields keep their earlier values.
        switch (gameType) {
            case 0:
                if (dismissDialog) {
                    BingoActivity activity = (BingoActivity) this.activity;
                    if (activity.progressDialog2 != null) {
                        activity.progressDialog2.dismiss();
                    }
                }
                break;
            case 1:
                if (dismissDialog) {
                    CallbreakActivity activity = (CallbreakActivity) this.activity;
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                }
                break;
            case 2:
                if (dismissDialog) {
                    GamesLobbyActivity activity = (GamesLobbyActivity) this.activity;
                    if (activity.progressDialog3 != null) {
                        activity.progressDialog3.dismiss();
                    }
                }
                break;
            case 3:
                if (dismissDialog) {
                    GamezopLobbyActivity activity = (GamezopLobbyActivity) this.activity;
                    if (activity.progressDialog4 != null) {
                        activity.progressDialog4.dismiss();
                    }
                }
                break;
            case 4:
                if (dismissDialog) {
                    LudoActivity activity = (LudoActivity) this.activity;
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                }
                break;
            case 5:
                if (dismissDialog) {
                    QuizContestDetailActivity activity = (QuizContestDetailActivity) this.activity;
                    if (activity.progressDialog5 != null) {
                        activity.progressDialog5.dismiss();
                    }
                }
                break;
            case 6:
                if (dismissDialog) {
                    RummyLobbyActivity activity = (RummyLobbyActivity) this.activity;
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                }
                break;
            default:
                // Unlisted gameType values land here, matching the default branches of the other
                // two methods.
                if (dismissDialog) {
                    TeenPattiActivity activity = (TeenPattiActivity) this.activity;
                    if (activity.progressDialog6 != null) {
                        activity.progressDialog6.dismiss();
                    }
                }
                break;
        }
    }

}
