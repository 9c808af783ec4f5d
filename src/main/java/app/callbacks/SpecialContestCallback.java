/*
 * Applies Retrofit responses to the special contest detail screen, with the constructor's integer
 * choosing the handling. Kind 0 loads the contest itself. Whatever the outcome, it clears
 * dataRequested and swaps the header and winnings shimmers for the real views; on success it also
 * fills the names, prize mode, timer phase, prizes, status and leaderboard header. Any other kind
 * treats the body as a leaderboard page: it appends the rows, calls the activity's
 * applyEstimatedPrizes and shows the player count. The countdown is shared through the activity's
 * countDownTimer field, which is cancelled before a new timer is stored.
 */
package app.callbacks;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.wd.games.SpecialContestDetailsActivity;
import com.wd.games.model.SpecialContestData;
import com.wd.games.model.SpecialContestDataLeaderBoardData;

import app.network.ApiResponseCallback;
import app.ui2.WinningsAdapter2;
import app.analytics.AnalyticsLogger;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Each instance handles one request kind, fixed at construction.
 */
public final class SpecialContestCallback extends ApiResponseCallback {
    /**
     * 0 marks the contest request. Any other value is handled as a leaderboard page on success and
     * ignored on error or failure.
     */
    public final int kind;
    public final SpecialContestDetailsActivity activity;

    public SpecialContestCallback(SpecialContestDetailsActivity activity, Context context, int i) {
        super(context, 0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {
        // For kind 0 this does the same reset as the start of the success path and the failure
        // path: dataRequested is cleared and the shimmers give way to the card and the winnings
        // list.
        switch (this.kind) {
            case 0:
                SpecialContestDetailsActivity specialContestsDetailsActivity = this.activity;
                specialContestsDetailsActivity.dataRequested = false;
                specialContestsDetailsActivity.headerShimmer.setVisibility(View.GONE);
                specialContestsDetailsActivity.contestCard.setVisibility(View.VISIBLE);
                specialContestsDetailsActivity.winningsShimmer.setVisibility(View.GONE);
                specialContestsDetailsActivity.winningsRecycler.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        int i = this.kind;
        SpecialContestDetailsActivity specialContestsDetailsActivity = this.activity;
        switch (i) {
            case 0:
                // The reset runs before the body is checked, so a response without a body still
                // ends the loading state.
                specialContestsDetailsActivity.dataRequested = false;
                specialContestsDetailsActivity.headerShimmer.setVisibility(View.GONE);
                specialContestsDetailsActivity.contestCard.setVisibility(View.VISIBLE);
                specialContestsDetailsActivity.winningsShimmer.setVisibility(View.GONE);
                specialContestsDetailsActivity.winningsRecycler.setVisibility(View.VISIBLE);
                if (response.isSuccessful() && response.body() != null) {
                    SpecialContestData specialContestsData = (SpecialContestData) response.body();
                    // For example, a total of 5 reads "5 Winners", which Points mode turns into
                    // "Max 5 Winners" below.
                    specialContestsDetailsActivity.winnersValue.setText(specialContestsData.getContestTotalWinners(specialContestsData.getmPrizesList()) + " Winners");
                    if (specialContestsData.getPrizeDistributionType() != null) {
                        // scoringMode is replaced only when the type is non-null; otherwise the
                        // activity keeps its previous value.
                        specialContestsDetailsActivity.scoringMode = specialContestsData.getPrizeDistributionType();
                        if (specialContestsDetailsActivity.scoringMode.equalsIgnoreCase("Points")) {
                            specialContestsDetailsActivity.rankLabel.setText("Points");
                            specialContestsDetailsActivity.yourScorePercent.setText("10");
                            // This reads back the text set just above, so it must run after
                            // winnersValue has been filled.
                            String strC = specialContestsDetailsActivity.winnersValue.getText().toString();
                            specialContestsDetailsActivity.winnersValue.setText("Max " + strC);
                        }
                        WinningsAdapter2 winningsAdapter2 = specialContestsDetailsActivity.winningsAdapter;
                        // When the winnings adapter does not exist yet, the prize type is not
                        // passed to it.
                        if (winningsAdapter2 != null) {
                            winningsAdapter2.prizeType = specialContestsData.getPrizeDistributionType();
                        }
                    }
                    specialContestsDetailsActivity.contestName.setText(specialContestsData.getName());
                    specialContestsDetailsActivity.timeDuration.setText(specialContestsData.getName());
                    specialContestsDetailsActivity.title.setText(specialContestsData.getTitle());
                    specialContestsDetailsActivity.subTitle.setText(specialContestsData.getDescription());
                    // startAt and endAt are compared directly with System.currentTimeMillis, so
                    // they are used as milliseconds.
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    long startAt = specialContestsData.getStartAt();
                    long endAt = specialContestsData.getEndAt();
                    // Three phases. With now = 500, start = 1000 and end = 2000, the contest has
                    // not begun and the countdown runs 500 ms to the start. With now = 1500 it is
                    // running, startAt becomes 2000 and the countdown runs 500 ms to the end. With
                    // now = 2500 it is finished, the gap is −500 and no timer starts.
                    if (jCurrentTimeMillis < startAt) {
                        specialContestsDetailsActivity.timerLabel.setText("Begins in");
                        specialContestsDetailsActivity.timerBeginsLayout.setVisibility(View.VISIBLE);
                        specialContestsDetailsActivity.timerEndsLayout.setVisibility(View.GONE);
                        specialContestsDetailsActivity.timerLabel.setVisibility(View.GONE);
                        specialContestsDetailsActivity.timerEndsText.setVisibility(View.GONE);
                        specialContestsDetailsActivity.contestTime.setVisibility(View.GONE);
                        specialContestsDetailsActivity.joinButton.setVisibility(View.GONE);
                    } else {
                        if (jCurrentTimeMillis < endAt) {
                            specialContestsDetailsActivity.timerLabel.setText("Ends in");
                            specialContestsDetailsActivity.timerBeginsLayout.setVisibility(View.GONE);
                            specialContestsDetailsActivity.timerEndsLayout.setVisibility(View.VISIBLE);
                            specialContestsDetailsActivity.timerLabel.setVisibility(View.VISIBLE);
                            specialContestsDetailsActivity.timerEndsText.setVisibility(View.VISIBLE);
                            specialContestsDetailsActivity.contestTime.setVisibility(View.GONE);
                            specialContestsDetailsActivity.joinButton.setVisibility(View.VISIBLE);
                        } else {
                            // The finished branch leaves timerEndsLayout and joinButton as they
                            // were.
                            specialContestsDetailsActivity.timerLabel.setText("Finished");
                            specialContestsDetailsActivity.timerBeginsLayout.setVisibility(View.GONE);
                            specialContestsDetailsActivity.timerLabel.setVisibility(View.GONE);
                            specialContestsDetailsActivity.timerEndsText.setVisibility(View.GONE);
                            specialContestsDetailsActivity.contestTime.setVisibility(View.VISIBLE);
                        }
                        // Once the contest has begun, count down to its end instead
                        startAt = endAt;
                    }
                    // The previous timer is cancelled, so only one countdown updates the screen.
                    CountDownTimer countDownTimer = specialContestsDetailsActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    long j = startAt - jCurrentTimeMillis;
                    if (j > 0) {
                        // The timer gets type 9 and this callback, and it is stored so the next
                        // contest response can cancel it.
                        specialContestsDetailsActivity.countDownTimer = new TypedCountDownTimer(9, j, 1000L, this).start();
                    } else {
                        // When no time remains, the target time, which is the end once the contest
                        // has begun, is written formatted into both timer texts in place of a
                        // countdown.
                        specialContestsDetailsActivity.timerEndsText.setText(AnalyticsLogger.formatDate(startAt));
                        specialContestsDetailsActivity.timerBeginsText.setText(AnalyticsLogger.formatDate(startAt));
                    }
                    // The range uses the original start and end from the data, not the reassigned
                    // startAt.
                    specialContestsDetailsActivity.contestTime.setText(AnalyticsLogger.formatDate(specialContestsData.getStartAt()) + " - " + AnalyticsLogger.formatDate(specialContestsData.getEndAt()));
                    // Prizes are appended to the existing list before the adapter is notified.
                    specialContestsDetailsActivity.prizes.addAll(specialContestsData.getmPrizesList());
                    specialContestsDetailsActivity.winningsAdapter.notifyDataSetChanged();
                    // A completed status hides the join button even when the timer branch made it
                    // visible, because this check runs later.
                    if (specialContestsData.getmStatus().equalsIgnoreCase("completed")) {
                        specialContestsDetailsActivity.contestStatus.setVisibility(View.VISIBLE);
                        specialContestsDetailsActivity.joinButton.setVisibility(View.GONE);
                    } else {
                        specialContestsDetailsActivity.contestStatus.setVisibility(View.GONE);
                    }
                    specialContestsDetailsActivity.priceWinning.setText(specialContestsData.getTitle());
                    specialContestsDetailsActivity.leaderboardSubTitle.setText(specialContestsData.getDescription());
                    specialContestsDetailsActivity.leaderboardContestTime.setText(AnalyticsLogger.formatDate(specialContestsData.getStartAt()) + " - " + AnalyticsLogger.formatDate(specialContestsData.getEndAt()));
                }
                return;
            default:
                // Pages accumulate because rows are appended to leaderboardRows.
                // applyEstimatedPrizes runs after each append, and the count is shown as, for
                // example, "120 Players".
                if (response.isSuccessful() && response.body() != null) {
                    SpecialContestDataLeaderBoardData specialContestsDataLeaderBoardData = (SpecialContestDataLeaderBoardData) response.body();
                    specialContestsDetailsActivity.leaderboardRows.addAll(specialContestsDataLeaderBoardData.getRows());
                    specialContestsDetailsActivity.applyEstimatedPrizes();
                    specialContestsDetailsActivity.maxTeams.setText(specialContestsDataLeaderBoardData.getCount() + " Players");
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Only kind 0 resets the loading views. Leaderboard failures do nothing here, and the base
        // onFailure is never called.
        switch (this.kind) {
            case 0:
                SpecialContestDetailsActivity specialContestsDetailsActivity = this.activity;
                specialContestsDetailsActivity.dataRequested = false;
                specialContestsDetailsActivity.headerShimmer.setVisibility(View.GONE);
                specialContestsDetailsActivity.contestCard.setVisibility(View.VISIBLE);
                specialContestsDetailsActivity.winningsShimmer.setVisibility(View.GONE);
                specialContestsDetailsActivity.winningsRecycler.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
