/*
 * Relays native ad events from the ad view to the native mediation listener. That listener is an
 * `i2_2` that may hold a MediationAdData (`b`), an UnifiedNativeAdHolder (`d`) or a custom
 * template ad (`e`). Most callbacks check the main thread, log, and call the matching method on
 * the listener's remote `rs` object. Impressions (`c`) and clicks (`g`) are gated: without a
 * template ad, they are forwarded only when the held ad data has opted in through its override
 * flags.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.rs;

import common.AdsPreconditions;
import formats.CustomClickListener;
import formats.CustomTemplateAd;
import formats.NativeFormatListener;
import formats.NativeTemplateListener;
import formats.UnifiedAdListener;
import mediation.AdViewListener;
import mediation.MediationAdData;

/**
 * Forwards ad events to an {@link AdViewListener}.
 */
public final class AdViewMediationBridge extends com.google.android.gms.ads.a_2
        implements NativeFormatListener, NativeTemplateListener,
        UnifiedAdListener, CustomClickListener {
    public final AbstractAdViewAdapter adapter;

    /**
     * The listener that receives the forwarded events.
     */
    public final AdViewListener listener;

    public AdViewMediationBridge(AbstractAdViewAdapter abstractAdViewAdapter, AdViewListener adViewListener) {
        this.adapter = abstractAdViewAdapter;
        // All callbacks cast this listener to `i2_2` and read its `a`, `b`, `d` and `e` fields, so
        // it must be an `i2_2`.
        this.listener = adViewListener;
    }

    @Override
    public final void a() {
        i2_2 nativeListener = (i2_2) this.listener;
        // `getClass()` throws a NullPointerException when the listener is null, so a missing
        // listener fails here, before any logging.
        nativeListener.getClass();
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdClosed.");
        try {
            ((rs) nativeListener.a).H();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void b(int i10) {
        ((i2_2) this.listener).f(i10);
    }

    @Override
    public final void c() {
        i2_2 nativeListener = (i2_2) this.listener;
        nativeListener.getClass();
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        MediationAdData mediationAdData = (MediationAdData) nativeListener.b;
        UnifiedNativeAdHolder unifiedNativeAdHolder = (UnifiedNativeAdHolder) nativeListener.d;
        // A custom template ad skips both gates. Without one, there must be ad data to consult,
        // and that data must allow manual impression recording.
        if (((CustomTemplateAd) nativeListener.e) == null) {
            // When neither kind of ad data is present, an error is logged with no cause and the
            // impression is dropped.
            if (mediationAdData == null && unifiedNativeAdHolder == null) {
                r8_2.q0("#007 Could not call remote method.", null);
                return;
            } else if ((unifiedNativeAdHolder != null && !unifiedNativeAdHolder.hasVideoContent) || (mediationAdData != null && !mediationAdData.overrideImpressionRecording)) {
                r8_2.m0("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }
        r8_2.m0("Adapter called onAdImpression.");
        try {
            ((rs) nativeListener.a).k0();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void d() {
        i2_2 nativeListener = (i2_2) this.listener;
        nativeListener.getClass();
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdLeftApplication.");
        try {
            ((rs) nativeListener.a).U();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        i2_2 nativeListener = (i2_2) this.listener;
        nativeListener.getClass();
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        r8_2.m0("Adapter called onAdOpened.");
        try {
            ((rs) nativeListener.a).P();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void g() {
        i2_2 nativeListener = (i2_2) this.listener;
        nativeListener.getClass();
        AdsPreconditions.checkMainThread("#008 Must be called on the main UI thread.");
        MediationAdData mediationAdData = (MediationAdData) nativeListener.b;
        UnifiedNativeAdHolder unifiedNativeAdHolder = (UnifiedNativeAdHolder) nativeListener.d;
        if (((CustomTemplateAd) nativeListener.e) == null) {
            if (mediationAdData == null && unifiedNativeAdHolder == null) {
                r8_2.q0("#007 Could not call remote method.", null);
                return;
            } else if ((unifiedNativeAdHolder != null && !unifiedNativeAdHolder.overridesClickHandling) || (mediationAdData != null && !mediationAdData.overrideClickHandling)) {
                r8_2.m0("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }
        r8_2.m0("Adapter called onAdClicked.");
        try {
            ((rs) nativeListener.a).g();
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }

    /**
     * Unlike the other callbacks, this one runs no main-thread check and writes no log line. It
     * forwards the template ad's `a` field and the string to `c0`.
     */
    public final void onAppEvent(ep templateAd, String str) {
        i2_2 nativeListener = (i2_2) this.listener;
        nativeListener.getClass();
        try {
            ((rs) nativeListener.a).c0(templateAd.a, str);
        } catch (RemoteException e) {
            r8_2.q0("#007 Could not call remote method.", e);
        }
    }
}
