/*
 * Keeps at most one pending ad refresh and posts a delayed task to a handler for it.
 * scheduleRefresh records the ad, the delay and the scheduled flag; a second call while the flag
 * is set is logged and dropped. The task is handed only a weak reference to the host.
 */
package ads.core;

import android.os.Handler;

import com.google.android.gms.internal.ads.p4_2;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.tk;

import java.lang.ref.WeakReference;

import android.support.v4.media.g_2;
import handlers.HandlerHolder;

/**
 * Schedules the refresh of ad content.
 */
public final class AdRefresher {
  public final HandlerHolder handler;
  public boolean scheduled;
  public boolean paused;
  public final g_2 refreshTask;
  public long delayMillis;
  public tk pendingAd;

  public AdRefresher(AdHost listener) {
    this.handler = new HandlerHolder(p4_2.h, 25);
    this.scheduled = false;
    this.paused = false;
    this.delayMillis = 0L;
    // The refresher itself keeps no strong reference to the host; only this weak reference is
    // passed into the task.
    WeakReference<AdHost> weakRef = new WeakReference<AdHost>(listener);
    this.refreshTask = new g_2(23, this, weakRef);
  }

  public final void scheduleRefresh(tk ad, long delay) {
    // An existing schedule wins: the new ad and delay are discarded, and the earlier values stay
    // in place.
    if (scheduled) {
      StringBuilder sb = new StringBuilder(45);
      sb.append("An ad refresh is already scheduled.");
      r8_2.t0(sb.toString());
      return;
    }

    pendingAd = ad;
    scheduled = true;
    delayMillis = delay;
    // While paused, the ad, delay and flag are still stored but nothing is posted, so the flag
    // stays set and further schedule calls are refused even though no task is queued.
    if (!paused) {
      StringBuilder sb = new StringBuilder(65);
      sb.append("Scheduling ad refresh ");
      sb.append(delay);
      sb.append(" milliseconds from now.");
      r8_2.s0(sb.toString());
      ((Handler) handler.instance).postDelayed(refreshTask, delay);
    }
  }
}
