/*
 * Countdown timer whose behaviour on each tick and on finish is chosen by an integer kind, applied
 * to a target object whose type must match that kind. Kinds 0 to 5, 7, 8 and 9 show the remaining
 * time on a contest, team or coupon screen and set a final state at the end. Kinds 6, 10, 11, 14
 * and 15 advance a loading progress bar by 5 per tick. Kind 12 and any kind not listed count down
 * a resend timer, and kind 13 drives the lobby spin-wheel countdown.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.wd.games.AddCashActivity2;
import com.wd.games.ContestsForMatchActivity;
import com.wd.games.CreateTeamActivity;
import com.wd.games.FantasyContestDetailActivity;
import com.wd.games.MyMatchesDetailsActivity;
import com.wd.games.MyTeamsForContestActivity;
import com.wd.games.PokerGameWebviewActivity;
import com.wd.games.QuizContestDetailActivity;
import com.wd.games.SelectCapNdViceCapActivity;
import com.wd.games.TermsAndConditionsActivity;
import com.wd.games.UsesAndTerms;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.util.AIOApplication;

import app.betby.GameWebFragment;
import app.betby.GameWebFragment2;
import app.storage.prefs.OtpDialog;

import java.util.ArrayList;

public final class TypedCountDownTimer extends CountDownTimer {
    /**
     * Object the callbacks act on; it is cast per kind, so a target of the wrong class throws
     * ClassCastException in the first callback that runs.
     */
    public final Object target;
    /**
     * Selects the branch in onTick and onFinish; any kind outside 0 to 15 falls through to the
     * OtpDialog branches in both methods.
     */
    public final int timerKind;

    /**
     * Duration and tick interval go straight to CountDownTimer; kind and target must be chosen
     * together, as each kind expects one target class.
     */
    public TypedCountDownTimer(int kind, long durationMillis, long intervalMillis, Object target) {
        super(durationMillis, intervalMillis);
        this.timerKind = kind;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        int kind = timerKind;
        if (kind == 13) {
            WDLobbyActivity lobby = (WDLobbyActivity) target;
            // The overlay and next-spin layout are hidden, then the heading and the re-enabled spin button are shown.
            lobby.spinWheelHeading.setText(lobby.getResources().getText(StringResources.todays_wheel));
            lobby.disableView.setVisibility(View.GONE);
            lobby.nextSpinLayout.setVisibility(View.GONE);
            lobby.spinWheelHeading.setVisibility(View.VISIBLE);
            lobby.spinButton.setVisibility(View.VISIBLE);
            lobby.spinButton.setEnabled(true);
            cancel();
            return;
        } else if (kind == 14) {
            GameWebFragment2 fragment = (GameWebFragment2) target;
            // loadAttempts is reset to 0 before retryPolicy.start(), and the bar is then set from
            // loadAttempts as it stands after that call.
            fragment.loadAttempts = 0;
            fragment.retryPolicy.start();
            fragment.progressBar.setProgress(fragment.loadAttempts);
            fragment.progressBar.setMax(100);
            return;
        } else if (kind == 15) {
            // Same reset sequence as kind 14, using retryCount and retryHandler on a
            // GameWebFragment.
            GameWebFragment fragment2 = (GameWebFragment) target;
            fragment2.retryCount = 0;
            fragment2.retryHandler.start();
            fragment2.progressBar.setProgress(fragment2.retryCount);
            fragment2.progressBar.setMax(100);
            return;
        } else if (kind == 12) {
            VerifyPhoneActivity activity = (VerifyPhoneActivity) target;
            // INVISIBLE keeps the timer views' layout space while the resend
            // group is shown.
            activity.timerText.setVisibility(View.INVISIBLE);
            activity.timerLabel.setVisibility(View.INVISIBLE);
            activity.resendGroup.setVisibility(View.VISIBLE);
            activity.timerLabel.setClickable(true);
            activity.countDownTimer.cancel();
            return;
        } else if (kind == 1) {
            cancel();
            ContestsForMatchActivity activity2 = (ContestsForMatchActivity) target;
            int i = ContestsForMatchActivity.zero;
            activity2.showCountdownFinished();
            return;
        } else if (kind == 9) {
            cancel();
            // Kind 9 sets both the begins and ends labels to 00:00:00, matching onTick, which
            // writes the same remaining time to both.
            SpecialContestCallback callback = (SpecialContestCallback) target;
            callback.activity.timerEndsText.setText("00:00:00");
            callback.activity.timerBeginsText.setText("00:00:00");
            return;
        } else if (kind == 0) {
            cancel();
            AddCashActivity2 activity3 = (AddCashActivity2) target;
            activity3.specialCouponTimerText.setText("00:00:00");
            return;
        } else if (kind == 4) {
            cancel();
            ((MyMatchesDetailsActivity) target).timeDurationText.setText("00:00:00");
            return;
        } else if (kind == 6) {
            PokerGameWebviewActivity activity4 = (PokerGameWebviewActivity) target;
            activity4.loadState = 0;
            activity4.loadRetryHelper.start();
            activity4.progressBar.setProgress(activity4.loadState);
            activity4.progressBar.setMax(100);
            return;
        } else if (kind == 8) {
            cancel();
            // Once registration time runs out, kind 8 hides the continue and preview buttons and
            // shows the error text.
            SelectCapNdViceCapActivity activity5 = (SelectCapNdViceCapActivity) target;
            int i2 = SelectCapNdViceCapActivity.NO_VALUE;
            activity5.registrationTimerLabel.setText("00:00:00");
            activity5.continueCreateTeamButton.setVisibility(View.GONE);
            activity5.teamPreviewButton.setVisibility(View.GONE);
            activity5.errorMessageText.setVisibility(View.VISIBLE);
            return;
        } else if (kind == 5) {
            cancel();
            MyTeamsForContestActivity activity7 = (MyTeamsForContestActivity) target;
            int i3 = MyTeamsForContestActivity.defaultValue;
            activity7.showRegistrationClosed();
            return;
        } else if (kind == 7) {
            cancel();
            QuizDetailsCallback callback2 = (QuizDetailsCallback) target;
            // The label text decides the outcome. "Begins in" (in any case) empties both lists and
            // fetches contest details again. Any other label switches the screen to the
            // closed-registration state.
            boolean beginsIn = callback2.activity.timerLabel.getText().toString().equalsIgnoreCase("Begins in");
            QuizContestDetailActivity activity8 = callback2.activity;
            if (beginsIn) {
                ArrayList leaderboard = activity8.leaderboardList;
                // Both lists are cleared before fetchContestDetails runs, so the fetch starts from
                // empty lists; a null list is skipped.
                if (leaderboard != null && leaderboard.size() > 0) {
                    leaderboard.clear();
                }
                ArrayList teams = activity8.myTeams;
                if (teams != null && teams.size() > 0) {
                    teams.clear();
                }
                activity8.fetchContestDetails();
            } else {
                activity8.showErrorMessage();
                // The timer text keeps its match_countdown_timer format with 00:00:00 as the time,
                // and the play and join controls are both turned off.
                activity8.timerText.setText(activity8.activity.getResources().getString(StringResources.match_countdown_timer, "00:00:00"));
                activity8.errorMessageText.setText(activity8.activity.getResources().getString(StringResources.match_is_live_closed_registrations));
                activity8.playButton.setEnabled(false);
                activity8.joinContestButton.setVisibility(View.GONE);
            }
            return;
        } else if (kind == 2) {
            cancel();
            // Kind 2 follows the same closing steps as kind 8, on a CreateTeamActivity.
            CreateTeamActivity activity10 = (CreateTeamActivity) target;
            int i4 = CreateTeamActivity.DEFAULT_INDEX;
            activity10.registerClosesTimerText.setText("00:00:00");
            activity10.continueButton.setVisibility(View.GONE);
            activity10.teamPreviewButton.setVisibility(View.GONE);
            activity10.errorMessageText.setVisibility(View.VISIBLE);
            return;
        } else if (kind == 3) {
            cancel();
            // Kind 3 applies the same closed-registration steps as the non-"Begins in" path of
            // kind 7, on the FantasyContestDetailActivity held by the callback.
            FantasyContestDetailActivity activity11 = ((FantasyContestCallback) target).activity;
            int i5 = FantasyContestDetailActivity.DEFAULT_VALUE;
            activity11.showErrorState();
            activity11.timeDurationText.setText(activity11.activity.getResources().getString(StringResources.match_countdown_timer, "00:00:00"));
            activity11.errorMsgText.setText(activity11.activity.getResources().getString(StringResources.match_is_live_closed_registrations));
            activity11.joinButton.setEnabled(false);
            activity11.joinContestButton.setVisibility(View.GONE);
            return;
        } else if (kind == 10 || kind == 11) {
            // Kinds 10 and 11 do nothing on finish, so the loader and progress they set in onTick
            // stay as last set.
            return;
        } else {
            // Any kind not matched above is treated as an OtpDialog; its timer text is hidden
            // while the resend button is shown and made clickable.
            OtpDialog dialog = (OtpDialog) target;
            dialog.timerText.setVisibility(View.INVISIBLE);
            dialog.resendButton.setVisibility(View.VISIBLE);
            dialog.resendButton.setClickable(true);
            dialog.countDownTimer.cancel();
            return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int kind = timerKind;
        if (kind == 13) {
            WDLobbyActivity lobby = (WDLobbyActivity) target;
            // formatDuration turns the remaining milliseconds into the shown text; the heading is
            // hidden on every tick and shown again in onFinish.
            lobby.spinTimerText.setText(AIOApplication.formatDuration(millisUntilFinished));
            lobby.spinWheelHeading.setVisibility(View.GONE);
        } else if (kind == 14) {
            GameWebFragment2 fragment = (GameWebFragment2) target;
            fragment.loaderLayout.setVisibility(View.VISIBLE);
            // Each tick adds 5 to loadAttempts, so 20 ticks bring the bar to 100, the max set just
            // after.
            fragment.loadAttempts = 5 + fragment.loadAttempts;
            fragment.progressBar.setProgress(fragment.loadAttempts);
            fragment.progressBar.setMax(100);
        } else if (kind == 15) {
            GameWebFragment fragment2 = (GameWebFragment) target;
            fragment2.loaderLayout.setVisibility(View.VISIBLE);
            // Same 5-per-tick step as kind 14, applied to retryCount.
            fragment2.retryCount = 5 + fragment2.retryCount;
            fragment2.progressBar.setProgress(fragment2.retryCount);
            fragment2.progressBar.setMax(100);
        } else if (kind == 12) {
            VerifyPhoneActivity activity = (VerifyPhoneActivity) target;
            // Values below 10 use the otp_countdowntimerwithzero format (for example 7) and 10 or
            // more use otp_countdowntimer. The count is shown before it is decremented, so a start
            // of 30 shows 30, 29, 28 on successive ticks, whatever millisUntilFinished is.
            if (activity.resendSeconds < 10) {
                activity.timerText.setText(String.format(activity.getResources().getString(StringResources.otp_countdowntimerwithzero), String.valueOf(activity.resendSeconds)));
            } else {
                activity.timerText.setText(String.format(activity.getResources().getString(StringResources.otp_countdowntimer), String.valueOf(activity.resendSeconds)));
            }
            activity.resendSeconds--;
        } else if (kind == 1) {
            ContestsForMatchActivity activity1 = (ContestsForMatchActivity) target;
            activity1.timerText.setText(activity1.activity.getResources().getString(StringResources.match_countdown_timer, String.valueOf(AIOApplication.formatDuration(millisUntilFinished))));
        } else if (kind == 9) {
            SpecialContestCallback callback = (SpecialContestCallback) target;
            callback.activity.timerEndsText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
            callback.activity.timerBeginsText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
        } else if (kind == 0) {
            ((AddCashActivity2) target).specialCouponTimerText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
        } else if (kind == 10) {
            TermsAndConditionsActivity activity2 = (TermsAndConditionsActivity) target;
            activity2.loaderLayout.setVisibility(View.VISIBLE);
            // Kinds 10 and 11 use the same 5-per-tick progress step on their own counters.
            activity2.progressStep += 5;
            activity2.loadingProgress.setProgress(activity2.progressStep);
            activity2.loadingProgress.setMax(100);
        } else if (kind == 11) {
            UsesAndTerms terms = (UsesAndTerms) target;
            terms.loaderLayout.setVisibility(View.VISIBLE);
            terms.counter += 5;
            terms.progressBar.setProgress(terms.counter);
            terms.progressBar.setMax(100);
        } else if (kind == 6) {
            PokerGameWebviewActivity activity3 = (PokerGameWebviewActivity) target;
            activity3.loaderLayout.setVisibility(View.VISIBLE);
            activity3.loadState = 5 + activity3.loadState;
            activity3.progressBar.setProgress(activity3.loadState);
            activity3.progressBar.setMax(100);
        } else if (kind == 8) {
            ((SelectCapNdViceCapActivity) target).registrationTimerLabel.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
        } else if (kind == 4) {
            ((MyMatchesDetailsActivity) target).timeDurationText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
        } else if (kind == 2) {
            CreateTeamActivity activity4 = (CreateTeamActivity) target;
            activity4.registerClosesTimerText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
        } else if (kind == 7) {
            QuizContestDetailActivity activity5 = ((QuizDetailsCallback) target).activity;
            activity5.timerText.setText(activity5.activity.getResources().getString(StringResources.match_countdown_timer, String.valueOf(AIOApplication.formatDuration(millisUntilFinished))));
        } else if (kind == 5) {
            MyTeamsForContestActivity activity6 = (MyTeamsForContestActivity) target;
            activity6.registerClosesTimerText.setText(activity6.activity.getResources().getString(StringResources.match_countdown_timer, String.valueOf(AIOApplication.formatDuration(millisUntilFinished))));
            // Kind 5 writes the same formatted remaining time to both registerClosesTimerText and
            // timeDurationText.
            activity6.timeDurationText.setText(activity6.activity.getResources().getString(StringResources.match_countdown_timer, String.valueOf(AIOApplication.formatDuration(millisUntilFinished))));
        } else if (kind == 3) {
            FantasyContestDetailActivity activity7 = ((FantasyContestCallback) target).activity;
            activity7.timeDurationText.setText(activity7.activity.getResources().getString(StringResources.match_countdown_timer, String.valueOf(AIOApplication.formatDuration(millisUntilFinished))));
        } else {
            OtpDialog dialog = (OtpDialog) target;
            // Same padding rule and decrement as kind 12, with the format strings read through the
            // dialog's activity.
            if (dialog.resendSeconds < 10) {
                dialog.timerText.setText(String.format(dialog.activity.getResources().getString(StringResources.otp_countdowntimerwithzero), String.valueOf(dialog.resendSeconds)));
            } else {
                dialog.timerText.setText(String.format(dialog.activity.getResources().getString(StringResources.otp_countdowntimer), String.valueOf(dialog.resendSeconds)));
            }
            dialog.resendSeconds--;
        }
    }
}
