/*
 * Builds MediationAdData from a native ad object `zo`. Headline, body and store come from
 * `toString()` on the ad's accessors, images and icon are copied by reference, and star rating is
 * set only when one exists. Advertiser and call-to-action come from the ad's remote `xo`
 * interface. Each is read once to test for presence and a second time for the value, and a
 * RemoteException leaves the field null. Both override flags are set to true, so bridges that
 * check them will forward impressions and clicks.
 */
package ads.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.po;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.ads.zo;

import java.util.List;

import mediation.MediationAdData;

public final class NativeAdMapper extends MediationAdData {
    public final zo nativeAd;
    public final String headline;
    public final List images;
    public final String body;
    public final po icon;
    public final String store;
    public double starRating;
    public String advertiser;
    public String callToAction;

    public NativeAdMapper(zo nativeAd) {
        IInterface remoteAd = nativeAd.e;
        this.nativeAd = nativeAd;
        // `c()`, `a()` and `b()` must return non-null values, because `toString()` is called on
        // them directly.
        this.headline = nativeAd.c().toString();
        this.images = nativeAd.b;
        this.body = nativeAd.a().toString();
        this.icon = nativeAd.c;
        this.store = nativeAd.b().toString();
        // When `d()` returns null, `starRating` keeps its default of 0.0.
        if (nativeAd.d() != null) {
            this.starRating = nativeAd.d().doubleValue();
        }
        String text = null;
        try {
            text = ((xo) remoteAd).l();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        // The second read supplies the stored value. If that read throws, the advertiser is null,
        // even though the first read succeeded.
        if (text != null) {
            try {
                text = ((xo) remoteAd).l();
            } catch (RemoteException e) {
                r8_2.g0("", e);
                text = null;
            }
            this.advertiser = text != null ? text.toString() : null;
        }
        text = null;
        try {
            text = ((xo) remoteAd).j();
        } catch (RemoteException e) {
            r8_2.g0("", e);
        }
        // The same two-read pattern applies here. A failure on either read leaves `callToAction`
        // null.
        if (text != null) {
            text = null;
            try {
                text = ((xo) remoteAd).j();
            } catch (RemoteException e) {
                r8_2.g0("", e);
            }
            this.callToAction = text != null ? text.toString() : null;
        }
        // With both flags true, `AdViewMediationBridge.c` and `g` forward impressions and clicks
        // when this object is the listener's MediationAdData.
        this.overrideImpressionRecording = true;
        this.overrideClickHandling = true;
        this.extras = nativeAd.e();
    }

}
