/*
 * Captures a snapshot of a unified native ad from its wrapper `vp`. Each text and number field is
 * read from the remote `tp` in its own try block, so one failed call nulls only that field and is
 * logged. Images, icon and video controller come from the wrapper itself. Media content is
 * unwrapped from its wrapped form, and the video controller is given the remote controller when
 * one exists. The two override flags are fixed at true, so AdViewMediationBridge never blocks
 * clicks or impressions for a holder.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.po;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.vp;

import java.util.List;

import dynamic.ObjectWrapper2;
import dynamic.WrappedObject;
import formats.UnifiedNativeAd;

public final class UnifiedNativeAdHolder {

    public final UnifiedNativeAd nativeAdWrapper;

    public final String headline;

    public final List images;

    public final String body;

    public final po icon;

    public final String callToAction;

    public final String advertiser;

    public final Double starRating;

    public final String store;

    public final String price;

    /**
     * AdViewMediationBridge's click gate reads this flag. Because it is always true, a holder
     * never blocks clicks.
     */
    public final boolean overridesClickHandling = true;

    /**
     * AdViewMediationBridge's impression gate reads this flag, so it decides impression forwarding
     * for holders.
     */
    public final boolean hasVideoContent = true;

    /**
     * Each holder starts with its own empty Bundle, and nothing in the constructor fills it.
     */
    public final Bundle extras = new Bundle();

    public final com.google.android.gms.ads.g_2 videoController;

    public final Object mediaContent;

    public UnifiedNativeAdHolder(vp unifiedNativeAdWrapper) {
        tp nativeAd = unifiedNativeAdWrapper.a;
        this.nativeAdWrapper = unifiedNativeAdWrapper;
        String headline = null;
        try {
            headline = nativeAd.d();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.headline = headline;
        this.images = unifiedNativeAdWrapper.b;
        String body = null;
        try {
            body = nativeAd.getBody();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.body = body;
        this.icon = unifiedNativeAdWrapper.c;
        String callToAction = null;
        try {
            callToAction = nativeAd.e();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.callToAction = callToAction;
        String advertiser = null;
        try {
            advertiser = nativeAd.k();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.advertiser = advertiser;
        Double valueOf = null;
        try {
            // Example: a rating of 4.5 is stored as Double 4.5, while a value of -1.0 leaves
            // `starRating` null.
            double starRating = nativeAd.f();
            // -1 marks a missing rating
            if (starRating != -1.0d) {
                valueOf = starRating;
            }
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.starRating = valueOf;
        String store = null;
        try {
            store = nativeAd.l();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.store = store;
        String price = null;
        try {
            price = nativeAd.j();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.price = price;
        Object mediaContent = null;
        try {
            WrappedObject wrapped = nativeAd.i();
            // When `i()` returns null, `mediaContent` stays null and unwrapping is skipped.
            if (wrapped != null) {
                mediaContent = ObjectWrapper2.unwrap(wrapped);
            }
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.mediaContent = mediaContent;
        com.google.android.gms.ads.g_2 videoController = unifiedNativeAdWrapper.d;
        try {
            // `b()` is called twice, once to test and once to pass on. When it returns null, the
            // controller is kept without a remote controller. A RemoteException skips the setup,
            // but the controller is still stored below.
            if (nativeAd.b() != null) {
                videoController.a(nativeAd.b());
            }
        } catch (RemoteException e) {
            r8_2.g0("Exception occurred while getting video controller", e);
        }
        this.videoController = videoController;
    }

}
