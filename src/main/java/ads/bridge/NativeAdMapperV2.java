/*
 * Builds MediationAdData from a native ad object `zo`, in a shorter form than NativeAdMapper.
 * Headline, body and call-to-action come from `toString()` on the ad's accessors. The advertiser
 * is read once from the remote `ap` interface, and a RemoteException leaves it null. Both override
 * flags are set to true, so gating bridges forward impressions and clicks.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.po;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.zo;

import java.util.List;

import mediation.MediationAdData;

public final class NativeAdMapperV2 extends MediationAdData {
    public final zo nativeAd;
    public final String headline;
    public final List images;
    public final String body;
    public po icon;
    public final String callToAction;
    public final String advertiser;

    public NativeAdMapperV2(zo nativeAd) {
        this.headline = nativeAd.c().toString();
        this.images = nativeAd.b;
        this.body = nativeAd.a().toString();
        po iconImage = nativeAd.c;
        // A null icon leaves the field at its default of null.
        if (iconImage != null) {
            this.icon = iconImage;
        }
        this.callToAction = nativeAd.b().toString();
        // `nativeAd` must be assigned before the advertiser read below, because that read goes
        // through `this.nativeAd`. Reading it earlier would throw a NullPointerException.
        this.nativeAd = nativeAd;
        String advertiserText = null;
        try {
            advertiserText = ((ap) this.nativeAd.e).k();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        this.advertiser = advertiserText != null ? advertiserText.toString() : null;
        this.overrideImpressionRecording = true;
        this.overrideClickHandling = true;
        this.extras = nativeAd.e();
    }

}
