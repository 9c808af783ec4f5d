/*
 * Collects the listeners, callbacks and options for a native ad through one setter per setting,
 * then T0 builds a NativeAdLoader from the collected state. Setters only store what they are given
 * in mutable fields. T0 reads those fields when it runs, so every setter meant to take effect must
 * be called before it. Custom template handlers are held in two maps that share the same template
 * ids.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;

import app.core.MultiRoleHolder;
import collection.ObjectMap;
import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.ho;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.uk;
import listener.ClickListener;

public final class NativeAdBuilder extends kl{

    public final Context context;
    public final String adUnitId;
    public final ls adRequest;
    public final b6_2 mediaOptions;
    // Both maps are keyed by custom template id
    public final ObjectMap templateAdapters;
    public final ObjectMap templateClickListeners;
    public final MultiRoleHolder adRequestOptions;

    /**
     * Each of these stays null until its setter is called, and T0 passes null for any that were
     * never set.
     */
    public dl adLoadListener;
    public fp appInstallListener;
    public qp publisherListener;
    public hp contentListener;
    public ho adListener;
    public am videoListener;
    public op adLoader;
    public uk adOptions;
    public ClickListener customClickListener;

    /**
     * The two template maps always start empty here; only j3 fills them.
     */
    public NativeAdBuilder(Context context, String adUnitId, ls adRequest, b6_2 mediaOptions, MultiRoleHolder adRequestOptions){
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.mediaOptions = mediaOptions;
        templateAdapters = new ObjectMap();
        templateClickListeners = new ObjectMap();

        this.adRequestOptions = adRequestOptions;
    }

    /**
     * The loader gets the current field values, so a listener set after this call is not seen by a
     * loader already built.
     */
    @Override
    public final gl T0() {
        return new NativeAdLoader(context, adUnitId, adRequest, mediaOptions, adLoadListener, appInstallListener, publisherListener, contentListener,
                templateAdapters, templateClickListeners, adListener, videoListener, adRequestOptions, adLoader, adOptions, customClickListener);
    }

    @Override
    public final void X1(fp listener){
        appInstallListener = listener;
    }

    @Override
    public final void Y2(hp listener){
        contentListener = listener;
    }

    @Override
    public final void a2(ClickListener listener){
        customClickListener = listener;
    }

    @Override
    public final void a3(qp listener){
        publisherListener = listener;
    }

    /**
     * TextUtils.isEmpty rejects both null and "" before either map is touched, so an invalid id
     * adds nothing. The adapter and click listener go in under the same id so they stay paired.
     */
    @Override
    public final void j3(String templateId, mp adapter, kp clickListener){
        if (TextUtils.isEmpty(templateId)) {
            throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
        }

        templateAdapters.put(templateId, adapter);
        templateClickListeners.put(templateId, clickListener);
    }

    @Override
    public final void q0(am listener){
        videoListener = listener;
    }

    @Override
    public final void q1(ho listener){
        adListener = listener;
    }

    @Override
    public final void t0(dl adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    /**
     * The loader and its options are set together, so each call replaces both.
     */
    @Override
    public final void y3(op adLoader, uk options){
        this.adLoader = adLoader;
        adOptions = options;
    }

}
