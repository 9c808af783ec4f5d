/*
 * Measures how long the user stays on a screen between engagement events and records that time in
 * milliseconds as "_et" on an "_e" event. The constructor sets both timestamps from
 * SystemClock.elapsedRealtime(), and sendEngagement subtracts them from its time argument, so that
 * argument has to be on the same clock. Each accepted call moves lastEventTime forward and
 * restarts the scheduler timer with the interval from engagementIntervalFlag. A rejected call
 * changes neither timestamp.
 */
package analytics;

import android.os.Bundle;
import android.os.SystemClock;

import app.cynenex.EventUtils;
import app.cynenex.MeasurementConfig;
import app.cynenex.MeasurementFlags;
import app.cynenex.MeasurementHost;
import app.cynenex.MeasurementPreferences;
import app.cynenex.MeasurementScheduler;
import app.cynenex.MeasurementTimer;

/** Tracks user engagement time and records user engagement events. */
public final class EngagementTracker {

    /**
     * The MeasurementScheduler made in the constructor, stored as Object and cast to
     * MeasurementTimer when it is restarted.
     */
    public final Object timerListener;
    public long lastEventTime;
    /**
     * Moves forward only on non-enhanced sends, so it can trail lastEventTime after enhanced
     * calls.
     */
    public long lastDisplayTime;
    public final Object context;

    public EngagementTracker(MeasurementHost context) {

        this.context = context;
        this.timerListener = new MeasurementScheduler(
                this, (MeasurementConfig) context.config, 0);
        context.getClock();
        // Both start at the same instant, so the first delta counts from construction.
        lastDisplayTime = lastEventTime = SystemClock.elapsedRealtime();
    }

    /**
     * Records a user engagement event if at least 1000 ms have elapsed since the last one, or
     * always when {@code deferEventSending} is set.
     */
    public final boolean sendEngagement(long time, boolean deferEventSending, boolean isEnhancedMeasurement) {
        MeasurementHost ga = (MeasurementHost) this.context;
        ga.ensureInitialized();
        ga.verifyThread();
        // The wall-clock time of the last engagement is stored only when the config is enabled,
        // and it is stored even if the event is rejected below.
        if (((MeasurementConfig) ga.config).isEnabled()) {
            MeasurementPreferences preferences = ga.getPreferences();
            ga.getClock();
            preferences.lastEngagement.set(System.currentTimeMillis());
        }
        // Example: lastEventTime 5000 and time 5400 give a delta of 400, which is below 1000, so
        // the call returns false and the next call still measures from 5000.
        long delta = time - lastEventTime;

        if (!deferEventSending && delta < 1000L) {
            ga.getLogger()
                    .info.logValue(delta, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }

        // A non-enhanced send reports time since lastDisplayTime instead. For example, with
        // lastDisplayTime 2000 and time 5400 the reported value is 3400.
        if (!isEnhancedMeasurement) {
            delta = time - lastDisplayTime;
            lastDisplayTime = time;
        }
        ga.getLogger()
                .info.logValue(delta, "Recording user engagement, ms");

        Bundle eventParams = new Bundle();
        eventParams.putLong("_et", delta);
        boolean settingAllowed = !ga.getFlags().isEnabled();
        EventUtils.putParams(
                ga.getEventUtils().buildParams(settingAllowed), eventParams, true);
        // Enhanced calls build the params but log no event, yet they still reset lastEventTime and
        // the timer.
        if (!isEnhancedMeasurement) {
            ga.getAnalytics().logEvent("auto", "_e", eventParams);
        }
        lastEventTime = time;

        MeasurementTimer timerListener = (MeasurementTimer) this.timerListener;
        // Cancels any scheduled run before starting it again with the flag's Long interval.
        timerListener.cancel();
        timerListener.start(
                (Long)
                        MeasurementFlags.engagementIntervalFlag.get(null));
        return true;
    }
}
