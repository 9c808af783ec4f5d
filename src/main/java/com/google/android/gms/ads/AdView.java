/*
 * Forwards ad view operations to the nm held in field a. Methods a, c and d call destroy, pause
 * and J on its h when h is non-null. On the first load, b creates h from the size and unit ID set
 * earlier, attaches listeners and optional helpers, and adds the returned view as a child; every
 * load then hands the request to T3. A RemoteException from these calls is caught and passed to
 * r8_2.q0 with a message rather than thrown, while missing setup raises IllegalStateException.
 * Size and unit ID each have a set-once guard.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import client.AdRequestParams;

import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.nm;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.xk;
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.ads.zk;

import request.AdLoadRequest;

import wrapper.ObjectWrapper2;
import wrapper.WrappedObject;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context, 0);
        // This check runs only after super has already received the context, since the super call
        // must come first.
        if(context == null) {
            throw new NullPointerException("Context cannot be null");
        }
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public final void a() {
        nm infoModal = this.a;
        try {
            if(false) {
                throw (RemoteException) null;
            }
            nl service = infoModal.h;
            if(service != null) {
                service.destroy();
            }
        }
        catch(RemoteException errorMessage) {
            r8_2.q0("#007 Could not call remote method.", errorMessage);
        }
    }

    /**
     * On the first call, both the size and the unit ID must already be set, or an
     * IllegalStateException follows. Later calls reuse h and only pass the new request to T3.
     */
    public final void b(AdLoadRequest adRequest) {
        nm adView = this.a;
        // The request's requestInfo must be an lm, or this cast throws ClassCastException.
        lm request = (lm)adRequest.requestInfo;
        nl service;
        RemoteException error;
        try {
            if(false) {
                throw (RemoteException) null;
            }
            service = adView.h;
        }
        catch(RemoteException errorMessage) {
            error = errorMessage;
            r8_2.q0("#007 Could not call remote method.", error);
            return;
        }
        // This ViewGroup supplies the context used for creation and for the request, and it
        // receives the created view as a child.
        ViewGroup wrappedRequest = adView.k;
        try {
            if(false) {
                throw (RemoteException) null;
            }
            if(service == null) {
                boolean validSize = false;
                if(adView.f != null && adView.j != null) {
                    validSize = true;
                }
                if(!validSize) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }
                Context context = wrappedRequest.getContext();
                AdSize[] view = adView.f;
                int layoutParams = adView.l;
                uk onLayoutChangeListener = new uk(context, view);
                // Example: an l of 1 sets D to true; any other value, such as 0, leaves it false.
                boolean sizeModeOne = true;
                if(layoutParams != 1) {
                    sizeModeOne = false;
                }

                onLayoutChangeListener.D = sizeModeOne;
                Object created;
                // A uk whose a equals search_v2 is built through xk without the adapter creator;
                // any other goes through wk with adView.a and 0.
                if("search_v2".equals(onLayoutChangeListener.a)) {
                    AdRequestParams client = zk.a().b;
                    String adUnitId = adView.j;
                    created = AdRequestParams.callRemote(context, false, new xk(client, context, onLayoutChangeListener, adUnitId));
                }
                else {
                    AdRequestParams client = zk.a().b;
                    String adUnitId = adView.j;
                    ks adapterCreator = adView.a;
                    created = AdRequestParams.callRemote(context, false, new wk(client, context, onLayoutChangeListener, adUnitId, adapterCreator, 0));
                }

                // The result is cast to nl and kept in h, so later loads and calls to a, c and d
                // find it.
                adView.h = (nl) created;
                // An rk around c is attached every time; the qk, vk and xm wrappers are attached
                // only when d, g and i are non-null.
                adView.h.A1(new rk(adView.c, 0));
                if(adView.d != null) {
                    adView.h.k1(new qk(adView.d));
                }
                if(adView.g != null) {
                    adView.h.j4(new vk(adView.g));
                }
                if(adView.i != null) {
                    adView.h.r4(new xm(adView.i));
                }
                adView.h.i1(adView.m);
                // A failure while fetching the view is caught here, so the load request below is
                // still sent.
                try {
                    if(false) {
                        throw (RemoteException) null;
                    }
                    WrappedObject wrapped = adView.h.p1();
                    if(wrapped != null) {
                        wrappedRequest.addView((View) ObjectWrapper2.unwrap(wrapped));
                    }
                }
                catch(RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }
            }

            // request.f is copied into the a field of adView.a only when T3 returns true.
            if(adView.h.T3(x1_2.a(wrappedRequest.getContext(), request))) {
                adView.a.a = request.f;
            }

            return;
        }
        catch(RemoteException errorMessage) {
            error = errorMessage;
        }

        // This line is reached only when the block above threw a RemoteException; the normal path
        // has already returned.
        r8_2.q0("#007 Could not call remote method.", error);
    }

    public final void c() {
        nm adView = this.a;
        try {
            if(false) {
                throw (RemoteException) null;
            }
            nl service = adView.h;
            if(service != null) {
                service.pause();
            }
        }
        catch(RemoteException errorMessage) {
            r8_2.q0("#007 Could not call remote method.", errorMessage);
        }
    }

    public final void d() {
        nm adView = this.a;
        try {
            if(false) {
                throw (RemoteException) null;
            }
            nl service = adView.h;
            if(service != null) {
                service.J();
            }
        }
        catch(RemoteException errorMessage) {
            r8_2.q0("#007 Could not call remote method.", errorMessage);
        }
    }

    public final AdListener getAdListener() {
        return this.a.e;
    }

    @Override
    public final AdSize getAdSize() {
        return this.a.a();
    }

    public final String getAdUnitId() {
        return this.a.b();
    }

    public final String getMediationAdapterClassName() {
        return this.a.c();
    }

    /**
     * Returns null only when a is null; otherwise it returns the nm's b.
     */
    public final VideoController getVideoController() {
        VideoController videoController;
        nm infoModal = this.a;
        if(infoModal != null) {
            videoController = infoModal.b;
            return videoController;
        }
        videoController = null;
        return videoController;
    }

    /**
     * The guard is f being null. The given size, even a null one, is wrapped in a one-element
     * array and passed to h.
     */
    public final void setAdSize(AdSize adSize) {
        nm nmVar = this.a;
        AdSize[] sizes = new AdSize[1];
        sizes[0] = adSize;
        if (nmVar.f == null) {
            nmVar.h(sizes);
            return;
        }

        throw new IllegalStateException("The ad size can only be set once on AdView.");
    }

    public final void setAdUnitId(String adUnitId) {
        nm adView = this.a;

        if(adView.j != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }

        // Storing null leaves j null, so a later call can still set it, and b keeps throwing until
        // it does.
        adView.j = adUnitId;
    }
}
