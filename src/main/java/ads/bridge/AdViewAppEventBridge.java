/*
 * Relays banner ad events and app events from the ad view to the banner mediation listener. The
 * superclass callbacks `a`, `d`, `e`, `f` and `g`, plus `onAppEvent`, follow the same path: check
 * the main thread, log the event, then call the matching method on the listener's remote `rs`
 * object. `b` hands its error code straight to a method on the listener.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.rs;

import common.AdsPreconditions;
import events.AppEventReceiver;
import mediation.BannerAdapterListener;

/**
 * Forwards ad events and app events to a {@link BannerAdapterListener}.
 */
public final class AdViewAppEventBridge extends com.google.android.gms.ads.a_2
        implements AppEventReceiver, pk {
    /**
     * The listener that receives the forwarded events.
     */
    public final BannerAdapterListener bannerListener;

    public AdViewAppEventBridge(AbstractAdViewAdapter adapter, BannerAdapterListener bannerListener) {
        // Every callback casts this listener to `i2_2`, so the object passed in must be an `i2_2`.
        // Any other implementation fails with a ClassCastException on the first event.
        this.bannerListener = bannerListener;
    }

    @Override
    public final void a() {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdClosed.");
        // A RemoteException from the cross-process call is logged and swallowed, so a failed
        // delivery never reaches the ad view that raised the event.
        try {
            ((rs) ((i2_2) this.bannerListener).a).H();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    /**
     * The error code goes unchanged to the listener's `d`, which does its own handling. This
     * method runs no thread check and writes no log line of its own.
     */
    @Override
    public final void b(int i10) {
        ((i2_2) this.bannerListener).d(i10);
    }

    @Override
    public final void d() {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdLeftApplication.");
        try {
            ((rs) ((i2_2) this.bannerListener).a).U();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void e() {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdLoaded.");
        try {
            ((rs) ((i2_2) this.bannerListener).a).Y();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void f() {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdOpened.");
        try {
            ((rs) ((i2_2) this.bannerListener).a).P();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void g() {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdClicked.");
        try {
            ((rs) ((i2_2) this.bannerListener).a).g();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    /**
     * Both strings are passed through in the same order to `Z`, with no check for null or empty
     * values.
     */
    public final void onAppEvent(String str, String str2) {
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAppEvent.");
        try {
            ((rs) ((i2_2) this.bannerListener).a).Z(str, str2);
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }
}
