/*
 * Handles replies to the network calls made from the captain and vice-captain screen, with action
 * naming the call. Action 0 is a team update, 1 a team creation, 2 a contest join, and any other
 * value a wallet balance fetch. Each branch writes into fields of the owning activity. The
 * creation and balance branches share state: the balance branch sets unusedCredits and
 * playerCreditsRemaining, and the creation branch later compares them to pick the
 * insufficient-balance or confirm-entry layout. Those values therefore come from the latest
 * balance reply.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.network.ApiResponseCallback;
import com.wd.games.MyTeamsForContestActivity;
import com.wd.games.SelectCapNdViceCapActivity;
import com.wd.games.TeamRegistrationSuccessActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.ContestDetailsParcelable;
import com.wd.games.model.FantasyContestsForMatchResponseData;
import com.wd.games.model.FantasyCreateTeamResponseData;
import com.wd.games.model.FantasyJoinContestResponseData;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.util.AIOApplication;

import retrofit2.Response;

import text.font.ErrorResponseParser;

public final class SelectCapCallback extends ApiResponseCallback {
    /**
     * This is read on every reply, and any value other than 0, 1 and 2 falls through to the
     * balance branch.
     */
    public final int action;
    public final SelectCapNdViceCapActivity activity;

    public SelectCapCallback(SelectCapNdViceCapActivity activity, Context context, int action) {
        super(context, 0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {
        // On error, actions 0 and 1 only close the progress dialog, and the balance fetch ignores
        // errors entirely.
        switch (this.action) {
            case 0:
                AIOApplication.dismissProgressDialog();
                return;
            case 1:
                AIOApplication.dismissProgressDialog();
                if (this.activity.getIntent().hasExtra("selected_teamjoinparcelable_object")) {
                    this.activity.getIntent().getParcelableExtra("selected_teamjoinparcelable_object");
                    return;
                }
                return;
            case 2:
                AIOErrorResponse errorResponse;
                AIOApplication.dismissProgressDialog();
                // A 403 shows the activity's alert popup.
                if (response != null && response.code() == 403 && this.activity.alert403Popup != null) {
                    this.activity.alert403Popup.setVisibility(View.VISIBLE);
                }
                // Only a reply with an error body is parsed. Otherwise errorResponse is null and
                // the checks below fall through to the plain return.
                if (response.errorBody() != null) {
                    errorResponse = ErrorResponseParser.parse(response);
                } else {
                    errorResponse = null;
                }
                if (errorResponse != null && errorResponse.getmError() != null) {
                    errorResponse.getmError();
                }
                if (errorResponse == null || errorResponse.getmMessage() == null) {
                    if (errorResponse != null && errorResponse.getmErrorString() != null) {
                        errorResponse.getmErrorString();
                        return;
                    }
                    return;
                }
                errorResponse.getmMessage();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        // Each branch acts only when isSuccessful is true. A non-2xx reply routed here does
        // nothing beyond closing the dialog.
        switch (this.action) {
            case 0:
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    AIOApplication.showShortToast(this.activity.activity, this.activity.getResources().getString(StringResources.update_team_success));
                    // The intent_from_activiy extra records the class name of the screen that
                    // opened this one. If that was the contest team list, the user goes back to it
                    // with a confirmation extra; otherwise the contests screen opens.
                    if (this.activity.getIntent().hasExtra("intent_from_activiy") && this.activity.getIntent().getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.MyTeamsForContestActivity")) {
                        Intent intent = new Intent(this.activity.activity, MyTeamsForContestActivity.class);
                        intent.putExtra("team_creation_success", this.activity.activity.getResources().getString(StringResources.new_team_created));
                        // NEW_TASK | SINGLE_TOP | CLEAR_TOP
                        intent.setFlags(872415232);
                        AIOApplication.startActivityWithoutAnimation(this.activity.activity, intent);
                        return;
                    }
                    this.activity.openContestsScreen();
                    return;
                }
                return;
            case 1:
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (this.activity.getIntent().hasExtra("selected_teamjoinparcelable_object")) {
                        this.activity.getIntent().getParcelableExtra("selected_teamjoinparcelable_object");
                    }
                    // When a team is created while joining a contest, marked by the
                    // selected_contest_id extra, the new team id is stored as joinEntryId. A
                    // payment step is then shown in place of the toast and navigation below.
                    if (this.activity.getIntent().hasExtra("selected_contest_id")) {
                        this.activity.joinEntryId = ((FantasyCreateTeamResponseData) response.body()).getmTeamId();
                        // unusedCredits holds the cash total and playerCreditsRemaining the fee
                        // left after bonus, both set by the balance branch. With cash 30 and 40
                        // still due, the insufficient-balance layout shows; cash of exactly 40
                        // shows the confirm layout.
                        if (this.activity.unusedCredits < this.activity.playerCreditsRemaining) {
                            this.activity.insufficientBalanceLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            this.activity.confirmEntryLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // Plain team creation uses the same routing as the update branch and differs
                    // only in the toast text.
                    AIOApplication.showShortToast(this.activity.activity, this.activity.getResources().getString(StringResources.new_team_created));
                    if (this.activity.getIntent().hasExtra("intent_from_activiy") && this.activity.getIntent().getExtras().getString("intent_from_activiy").equalsIgnoreCase("com.wd.games.MyTeamsForContestActivity")) {
                        Intent myTeamsIntent = new Intent(this.activity.activity, MyTeamsForContestActivity.class);
                        myTeamsIntent.putExtra("team_creation_success", this.activity.activity.getResources().getString(StringResources.new_team_created));
                        // NEW_TASK | SINGLE_TOP | CLEAR_TOP
                        myTeamsIntent.setFlags(872415232);
                        AIOApplication.startActivityWithoutAnimation(this.activity.activity, myTeamsIntent);
                        return;
                    }
                    this.activity.openContestsScreen();
                    return;
                }
                return;
            case 2:
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    // data stays null when the reply carries no contest, and that null is still
                    // put into the intent.
                    ContestDetailsParcelable data = null;
                    AIOApplication.showShortToast(this.activity.activity, "Team Registration Success");
                    Intent successIntent = new Intent(this.activity.activity, TeamRegistrationSuccessActivity.class);
                    successIntent.putExtra("selected_match_timecountdown_title", this.activity.matchStartTime);
                    FantasyContestsForMatchResponseData contest = ((FantasyJoinContestResponseData) response.body()).getmContestData();
                    if (contest != null) {
                        // The last argument is the whole entry pool, teams times fee: 10 teams at
                        // 50 each give 500.
                        data = new ContestDetailsParcelable(contest.getmContestId(), contest.getmRunningContestId(), contest.getmMatchid(),
                                contest.getmEntryFees(), contest.getmTitle(), contest.getmNumTeams(), contest.getContestTotalWinners(
                                contest.getmPrizesList()), contest.getmNumTeams() * contest.getmEntryFees());
                    }
                    successIntent.putExtra("selected_contest_details_object", data);
                    // The match title is forwarded only if this screen received one, while the
                    // match id and start time come from activity fields.
                    if (this.activity.getIntent().hasExtra("selected_match_title")) {
                        successIntent.putExtra("selected_match_title", this.activity.getIntent().getExtras().getString("selected_match_title"));
                    }
                    successIntent.putExtra("selected_match_id", this.activity.matchId);
                    // CLEAR_TOP
                    successIntent.setFlags(67108864);
                    this.activity.startActivity(successIntent);
                    return;
                }
                return;
            default:
                // Unlike the other branches, this one closes no progress dialog.
                if (response.isSuccessful()) {
                    JoshFetchBalanceResponseData joshBalance = (JoshFetchBalanceResponseData) response.body();
                    // The three totals are saved through AIOApplication with the activity as
                    // context. They are then copied into the activity fields that drive the
                    // payment step.
                    AIOApplication.setCurrentBalance(joshBalance.getmCurrentBalanceBonusSum(), this.activity.activity);
                    AIOApplication.setCurrentBonusMoney(joshBalance.getmTotalBonus(), this.activity.activity);
                    AIOApplication.setCurrentCashMoney(joshBalance.getmTotalCash(), this.activity.activity);
                    // playerCreditsUsed takes the combined balance-and-bonus sum and unusedCredits
                    // takes the cash total; the team-creation branch reads unusedCredits.
                    this.activity.playerCreditsUsed = joshBalance.getmCurrentBalanceBonusSum();
                    this.activity.unusedCredits = joshBalance.getmTotalCash();
                    // Usable bonus is capped at maxBonus. With maxBonus 10 and a bonus of 25, bonus
                    // is 10; with an entry fee of 50, the amount still due is 40.
                    float availableBonus = Math.min(this.activity.maxBonus, joshBalance.getmTotalBonus());
                    // When the bonus is under the cap, the whole bonus counts: a cap of 10 and a
                    // bonus of 4 with a fee of 50 leave 46 due.
                    this.activity.playerCreditsRemaining = this.activity.entryFee - availableBonus;
                    this.activity.bonusText.setText(String.valueOf(availableBonus));
                    this.activity.depositWinningsText.setText(String.valueOf(this.activity.playerCreditsRemaining));
                    this.activity.youArePayingText.setText("Rs. " + this.activity.entryFee);
                    // The entry fee fills the pay resource's format argument as an Integer, and
                    // the same fee appears after the Rs. prefix above.
                    this.activity.payAndConfirmButton.setText(String.format(this.activity.activity.getResources().getString(StringResources.pay), new Object[]{Integer.valueOf(this.activity.entryFee)}));
                    return;
                }
                return;
        }
    }
}
