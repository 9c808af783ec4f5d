/*
 * Relays interstitial ad events from the ad view to the interstitial mediation listener. `a`, `b`,
 * `e` and `f` hand off to helper methods on the listener (`c`, `e`, `h` and `i`). Only `d` and `g`
 * follow the full path here: check the main thread, log, then call the remote `rs` object.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.rs;

import common.AdsPreconditions;
import mediation.InterstitialAdapterListener;

/**
 * Forwards ad events to an {@link InterstitialAdapterListener}.
 */
public final class AdViewEventBridge extends com.google.android.gms.ads.a_2
        implements pk {
    /**
     * The listener that receives the forwarded events.
     */
    public final InterstitialAdapterListener interstitialListener;

    public AdViewEventBridge(AbstractAdViewAdapter adapter, InterstitialAdapterListener interstitialAdapterListener) {
        // The listener must be an `i2_2`, because every callback casts it to that type.
        this.interstitialListener = interstitialAdapterListener;
    }

    /**
     * Thread checks and logging happen, if at all, inside the listener's `c`, not in this method.
     */
    @Override
    public final void a() {
        ((i2_2) this.interstitialListener).c();
    }

    @Override
    public final void b(int i10) {
        ((i2_2) this.interstitialListener).e(i10);
    }

    /**
     * This is the leave-application event. It calls the remote `U` directly, and a RemoteException
     * is logged rather than thrown.
     */
    @Override
    public final void d() {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdLeftApplication.");
        try {
            ((rs) ((i2_2) this.interstitialListener).a).U();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void e() {
        ((i2_2) this.interstitialListener).h();
    }

    @Override
    public final void f() {
        ((i2_2) this.interstitialListener).i();
    }

    @Override
    public final void g() {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdClicked.");
        try {
            ((rs) ((i2_2) this.interstitialListener).a).g();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }
}
