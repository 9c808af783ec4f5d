/*
 * Runs one countdown that ticks every second and writes the time left into a view chosen by kind.
 * Kinds 0 to 3 write durations from AIOApplication.formatDuration into match, quiz or lobby row
 * holders. Any other kind writes a seconds message to the owning EasypayBrowserFragment. When time
 * runs out, kinds 0 to 3 show 00:00:00, kinds 2 and 3 also refresh their owning adapter, and the
 * other kind records analytics flags.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.view.View;

import com.wd.games.util.AIOApplication;

import app.analytics.AnalyticsLogger;
import easypay.actions.EasypayBrowserFragment;
import easypay.actions.GAEventManager;

public final class MultiCountdownTimer extends CountDownTimer {
    /**
     * For kinds 0 to 3, holder is a view holder; for any other kind it is a String prefix. owner
     * is read only by kinds 2 and 3 and the default kind, each casting it to its own type.
     */
    public final Object holder, owner;

    public final int kind;

    // kind selects which view holder and owner the countdown updates; any other value drives the OTP wait text
    public MultiCountdownTimer(Object owner, long millisInFuture, Object holder, int kind) {
        super(millisInFuture, 1000);
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0:
                ((MatchViewHolder)holder).matchTimerText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
                break;
            case 1:
                ((TimedMatchViewHolder)holder).timerText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
                break;
            case 2:
                QuizContestViewHolder quizContestViewHolder = (QuizContestViewHolder) holder;
                quizContestViewHolder.timerValue.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
                quizContestViewHolder.timerBeginsText.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
                break;
            case 3:
                CountdownMatchViewHolder countdownMatchViewHolder = (CountdownMatchViewHolder) holder;
                countdownMatchViewHolder.seriesView.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
                countdownMatchViewHolder.venueView.setText(String.valueOf(AIOApplication.formatDuration(millisUntilFinished)));
                break;
            default:
                    // Integer division truncates. For example, 5400 ms gives 5 and "<prefix> 5
                    // seconds", and 1500 ms gives "<prefix> 1 second". Anything under 1000 ms
                    // gives 0, which stops the timer and runs onFinish directly while the text is
                    // set to an empty string.
                    long seconds = millisUntilFinished / 1000L;
                    String message = "";
                    if (seconds > 1L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append((String) holder);
                        sb.append(" ");
                        sb.append(seconds);
                        sb.append(" seconds");
                        message = sb.toString();
                    } else if (seconds == 1L) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append((String)holder);
                        sb2.append(" ");
                        sb2.append(seconds);
                        sb2.append(" second");
                        message = sb2.toString();
                    } else {
                        // cancel() stops the timer's later callbacks before onFinish() is called
                        // directly.
                        cancel();
                        onFinish();
                    }
                    ((EasypayBrowserFragment) owner).q0.setText(message);


                break;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0:
                cancel();
                ((MatchViewHolder)holder).matchTimerText.setText("00:00:00");
                break;
            case 1:
                cancel();
                ((TimedMatchViewHolder)holder).timerText.setText("00:00:00");
                break;
            case 2:
                cancel();
                QuizContestViewHolder quizContestViewHolder = (QuizContestViewHolder) holder;
                quizContestViewHolder.timerValue.setText("00:00:00");
                quizContestViewHolder.timerBeginsText.setText("00:00:00");
                ((QuizContestAdapter)owner).notifyDataSetChanged();
                break;
            case 3:
                cancel();
                CountdownMatchViewHolder countdownMatchViewHolder = (CountdownMatchViewHolder) holder;
                countdownMatchViewHolder.seriesView.setText("00:00:00");
                countdownMatchViewHolder.venueView.setText("00:00:00");
                ((LobbyAdapter)owner).notifyDataSetChanged();
                break;
            default:
                // The analytics steps run only while t0 is not VISIBLE and the GAEventManager
                // field Y is non-null; otherwise finishing does nothing for this kind.
                if (((EasypayBrowserFragment) owner).t0.getVisibility() != View.VISIBLE) {
                    GAEventManager eventManager = ((EasypayBrowserFragment) owner).Y;
                    if (eventManager != null) {
                        eventManager.e(true);
                        GAEventManager eventManager2 = ((EasypayBrowserFragment) owner).Y;
                        // Each of the two keys is stored with false and then logged through
                        // AnalyticsLogger under its matching event string.
                        eventManager2.a.put("OTPManuallyEntered", Boolean.valueOf(false));
                        AnalyticsLogger.logEvent(eventManager2, "AssistAnalytics:OTPManuallyEntered:false");
                        ((EasypayBrowserFragment) owner).Y.f(0, false);
                        GAEventManager eventManager3 = ((EasypayBrowserFragment) owner).Y;
                        eventManager3.a.put("isPauseButtonTapped", Boolean.valueOf(false));
                        AnalyticsLogger.logEvent(eventManager3, "AssistAnalytics:isPauseButtonTapped:false");
                    }
                }
                break;
        }
    }
}
