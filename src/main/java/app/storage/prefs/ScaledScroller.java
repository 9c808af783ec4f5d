/*
 * A Scroller that multiplies each five-argument startScroll duration by durationScale and
 * truncates the result to int, so 250 ms at scale 2.0 becomes 500 ms. Until durationScale is set
 * it is 0.0, which gives zero-length scrolls.
 */
package app.storage.prefs;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller {
    public double durationScale;

    public ScaledScroller(Context mCtx, Interpolator interpolator) {
        super(mCtx, interpolator);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }
}
