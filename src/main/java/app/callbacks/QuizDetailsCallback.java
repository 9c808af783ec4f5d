/*
 * Handles the quiz contest details reply for a QuizContestDetailActivity, filling its views and
 * starting its countdown. Every callback first calls showContent, so the screen leaves its loading
 * state whatever the outcome. Only a successful reply with a body goes on to set the title, prize
 * pool, entry fee, player count, winners, prize list and contest image. The timer counts to the
 * contest start before it opens and to its end while it runs, using TypedCountDownTimer with this
 * callback as an argument.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.network.ApiResponseCallback;
import com.wd.games.QuizContestDetailActivity;
import com.wd.games.model.QuizContestDetailsWithPrizeData;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class QuizDetailsCallback extends ApiResponseCallback {
    public final QuizContestDetailActivity activity;
    public QuizDetailsCallback(QuizContestDetailActivity activity, Context context) {
        super(context, 0);
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(Response response) {
        QuizContestDetailActivity.showContent(activity);
        // An unsuccessful reply or an empty body changes nothing beyond showContent.
        if (response.isSuccessful() && response.body() != null) {
            activity.contestDetails = (QuizContestDetailsWithPrizeData) response.body();

            activity.headingText.setText(activity.contestDetails.getContestInfo().getTitle());
            // prize pool: each prize amount times the number of ranks it covers
            List<QuizContestDetailsWithPrizeData.QuizprizesData> prizes = activity.contestDetails != null ? activity.contestDetails.getmPrizesList() : new ArrayList<>();
            double prizePool = 0.0;
            for (int i = 0; i < prizes.size(); i++) {
                // Ranks are inclusive, so a tier from rank 4 to 10 has 10 - 4 + 1 = 7 winners.
                // With ranks 1 to 3 at 100 and ranks 4 to 10 at 10, the pool is 3 × 100 + 7 × 10 =
                // 370.
                double winners = prizes.get(i).getmMaxrank() - prizes.get(i).getmMinRank() + 1;
                prizePool += prizes.get(i).getmPrizeAmount() * winners;
            }
            // Math.round shows the pool as a whole number; for example, 370.5 becomes 371.
            activity.prizeMoneyText.setText(activity.activity.getResources().getString(StringResources.rupee_sign) + " " + Math.round(prizePool));
            activity.entryValueText.setText(activity.activity.getString(StringResources.rupee_sign) + " " + activity.contestDetails.getContestInfo().getEntryFee());
            activity.teamsJoinedText.setText(activity.contestDetails.getContestInfo().getNumPlaying() + " Playing");
            activity.winnersLabel.setText("" + activity.contestDetails.getContestTotalWinners(activity.contestDetails != null ? activity.contestDetails.getmPrizesList() : new ArrayList<>()));

            activity.myTeams.addAll(activity.contestDetails != null ? activity.contestDetails.getmPrizesList() : new ArrayList<>());
            // The adapter is notified after the prize list is added to myTeams, so the winnings
            // list redraws with it.
            activity.winningsAdapter.notifyDataSetChanged();

            activity.contestTitle = activity.contestDetails.getContestInfo().getmStatus();

            QuizContestDetailsWithPrizeData.QuizContestInfo contestData = activity.contestDetails.getContestInfo();

            // start timer
            long remainingTime;
            long startTime;
            long endTime;

            if (activity.countDownTimer != null) {
                // Any earlier timer is cancelled first, so two timers never tick on the same
                // labels when details load again.
                activity.countDownTimer.cancel();
            }

            long currentTimeStamp = System.currentTimeMillis();
            // Start and end arrive in seconds and are scaled to milliseconds to match
            // System.currentTimeMillis(); for example, 600 s becomes 600000 ms.
            startTime = contestData.getmDetails().getStartAt() * 1000L;
            endTime = contestData.getmDetails().getEndAt() * 1000L;

            // There are three phases. Before the start, the timer counts to the start with play
            // and join disabled. Between start and end, it counts to the end with both buttons
            // enabled. Afterwards the time left is 0 and the buttons keep their current state. For
            // example, with now at 500 s, start at 600 s and end at 900 s, remainingTime is 100000
            // ms until the start.
            if (currentTimeStamp < startTime) {
                remainingTime = startTime - currentTimeStamp;
                activity.playButton.setEnabled(false);
                activity.joinContestButton.setEnabled(false);
                activity.timerLabel.setText("Begins in");
                activity.timeDurationText.setText(AnalyticsLogger.formatDateTime(startTime));
            } else if (currentTimeStamp < endTime) {
                remainingTime = endTime - currentTimeStamp;
                activity.playButton.setEnabled(true);
                activity.joinContestButton.setEnabled(true);
                activity.timerLabel.setText("Ends in");
                activity.timeDurationText.setText(AnalyticsLogger.formatTime(startTime) + " - " + AnalyticsLogger.formatTime(endTime));
            } else {
                remainingTime = 0L;
                activity.timerLabel.setText("Finished");
                activity.timeDurationText.setText(AnalyticsLogger.formatDateTime(endTime));
            }

            // A positive time left starts a timer that ticks every 1000 ms. A finished contest
            // shows the end time and the error message instead.
            if (remainingTime > 0) {
                activity.countDownTimer = new TypedCountDownTimer(7, remainingTime, 1000L, this).start();
            } else {
                activity.timerText.setText(AnalyticsLogger.formatTime(endTime));
                activity.showErrorMessage();
            }

            // A contest whose status is "completed", in any letter case, also shows the error
            // message, but only while errorLayout is GONE, so it is not shown a second time.
            if ("completed".equalsIgnoreCase(activity.contestDetails != null && activity.contestDetails.getContestInfo().getmStatus() != null ? activity.contestDetails.getContestInfo().getmStatus() : null) && activity.errorLayout.getVisibility() == View.GONE)
                activity.showErrorMessage();

            // The category picks one of six images, matched ignoring case; a null or unknown
            // category leaves the current image unchanged.
            if (contestData.getCategory() != null && contestData.getCategory().equalsIgnoreCase("GK"))
                activity.contestImage.setImageDrawable(activity.activity.getResources().getDrawable(Drawables.gk_quiz));
            else if (contestData.getCategory() != null && contestData.getCategory().equalsIgnoreCase("Mats"))
                activity.contestImage.setImageDrawable(activity.activity.getResources().getDrawable(Drawables.mats_quiz));
            else if (contestData.getCategory() != null && contestData.getCategory().equalsIgnoreCase("Stocks"))
                activity.contestImage.setImageDrawable(activity.activity.getResources().getDrawable(Drawables.stocks_quiz));
            else if (contestData.getCategory() != null && contestData.getCategory().equalsIgnoreCase("Bollywood"))
                activity.contestImage.setImageDrawable(activity.activity.getResources().getDrawable(Drawables.bollywood_quiz));
            else if (contestData.getCategory() != null && contestData.getCategory().equalsIgnoreCase("Cricket"))
                activity.contestImage.setImageDrawable(activity.activity.getResources().getDrawable(Drawables.cricket_quiz));
            else if (contestData.getCategory() != null && contestData.getCategory().equalsIgnoreCase("Abu Dhabi T10"))
                activity.contestImage.setImageDrawable(activity.activity.getResources().getDrawable(Drawables.abudhabi_quiz));

        }
    }

    @Override
    public void onErrorResponse(Response response) {
        // Error replies and failures only end the loading state; no message is shown here.
        QuizContestDetailActivity.showContent(activity);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        QuizContestDetailActivity.showContent(activity);
    }
}
