/*
 * Owns an ad's container view and turns layout and scroll events into position and edge-visibility
 * updates for the mediation state's view. The constructor adds experiment IDs to the current
 * request params, builds the container unless either response flag is set, and sets up a
 * visibility tracker, a throttle and an object map. Both view-tree callbacks route into
 * updateVisibility, and scroll-triggered calls are gated by the throttle while layout-triggered
 * calls are not. cancelRequests and destroyMediationAdapter stop loading and release the adapter.
 */
package ads.core;

import android.content.Context;
import android.graphics.Rect;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.internal.zzbx;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.ads.ho;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.q5_2;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.t2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.u5_2;
import com.google.android.gms.internal.ads.uk;
import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.x3_2;
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.ads.z4_2;
import com.google.android.gms.internal.ads.zk;

import requests.AdRequestParams;
import collections.ObjectMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public final class AdViewController implements
        ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener {
    public final String instanceId;
    public final zzbx webView;
    public final Context context;
    public z4_2 adLoader;
    public uk adResponse;
    public t2 requestState;
    public p2_2 loaderConfig;
    public String adUnit;
    public String extraString;
    public final b6_2 adRequestInfo;
    public final wh visibilityTracker;
    public final q5_2 throttle;
    public List adUnitList;
    public List adSizes;
    public h4_2 requestTimer;
    public v3_2 mediationState = null;
    public ObjectMap extrasMap;
    public View hostView = null;
    public e4_2 nativeState = null;
    public dl overlayState;
    public hp videoState;
    public op impressionState;
    public km clickState;
    public xm eventState;
    public al interstitialState;
    public ho contentState;
    public rl rewardedState;
    public am adWebState;
    public qp renderState;
    public x3_2 assetState;
    public w3_2 signalState;
    public ul appEventState;
    public fp extrasState;
    public ln viewState;
    /**
     * Zero counts as idle for isIdle, and it is the only state in which cancelRequests stops the
     * mediation view from loading.
     */
    public int visibilityState = 0;
    public boolean hasLayoutChanged = false;
    public HashSet pendingViews = null;
    /**
     * -1 marks "no position reported yet", so the first converted position is reported unless it
     * is exactly (-1, -1).
     */
    public int lastX = -1;
    public int lastY = -1;
    public boolean topVisible = true;
    public boolean bottomVisible = true;
    public boolean scrollDirty = false;
    public ObjectMap view;

    public AdViewController(Context context, uk info, String adUnitId, b6_2 requestInfo) {
        dn.a(context);

        // Add experiment IDs
        if (AdServices.getInstance().requestStore.getCurrentParams() != null) {
            // The list from dn.b() gets requestInfo.b appended when it is nonzero; for example
            // ["1","2"] with b = 7 becomes "1,2,7" under the "e" key.
            ArrayList eids = dn.b();
            int experimentId = requestInfo.b;
            if (experimentId != 0) {
                eids.add(Integer.toString(experimentId));
            }
            AdRequestParams requestParams = AdServices.getInstance().requestStore.getCurrentParams();
            // With an empty list nothing is written, so any "e" value already in the params is
            // left unchanged.
            if (!eids.isEmpty()) {
                ((LinkedHashMap) requestParams.params).put("e", TextUtils.join(",", eids));
            }
        }

        // Each controller gets a fresh random UUID, so two controllers for the same ad unit still
        // have distinct IDs.
        this.instanceId = UUID.randomUUID().toString();

        // Create the container view if needed
        if (!info.e && !info.B) {
            this.webView = new zzbx(context, adUnitId, requestInfo.a, this, this);
            this.webView.setMinimumWidth(info.v);
            this.webView.setMinimumHeight(info.d);
            // The container starts invisible, with its minimum size taken from info.v and info.d.
            this.webView.setVisibility(View.INVISIBLE);
        } else {
            this.webView = null;
        }

        // Set fields
        this.adResponse = info;
        this.adUnit = adUnitId;
        this.context = context;
        this.adRequestInfo = requestInfo;

        // Initialize visibility tracker
        this.visibilityTracker = new wh(new ViewTreeListener(this));

        // Set throttle
        this.throttle = new q5_2(200L);

        // Initialize map
        this.view = new ObjectMap();
    }

    public final void updateVisibility(boolean scrolled) {
        if (this.webView == null || this.mediationState == null ||
                this.mediationState.b == null || this.mediationState.b.n0() == null)
            return;

        // Layout calls (scrolled false) always pass this gate; scroll calls pass only when
        // throttle.a() returns true.
        if (!scrolled || throttle.a()) {
            if (this.mediationState.b.n0().F()) {
                int[] viewLocation = new int[2];
                this.webView.getLocationOnScreen(viewLocation);

                zk.b();
                int viewX = u5_2.f(context, viewLocation[0]);
                zk.b();
                int viewY = u5_2.f(context, viewLocation[1]);

                // Only a change in either converted coordinate triggers d(), and the middle
                // argument is true for layout-triggered calls and false for scroll-triggered ones.
                if (viewX != lastX || viewY != lastY) {
                    lastX = viewX;
                    lastY = viewY;
                    this.mediationState.b.n0().d(lastX, !scrolled, lastY);
                }
            }

            // The container's visible rect is compared with the root content view's; differing top
            // or bottom edges clear the matching flag, and nothing in this class sets either flag
            // back to true.
            View topView = this.webView.getRootView().findViewById(android.R.id.content);
            if (topView != null) {
                Rect viewRect = new Rect();
                Rect topRect = new Rect();

                webView.getGlobalVisibleRect(viewRect);
                topView.getGlobalVisibleRect(topRect);

                if (viewRect.top != topRect.top) {
                    topVisible = false;
                }

                if (viewRect.bottom != topRect.bottom) {
                    bottomVisible = false;
                }
            }
        }
    }

    /**
     * A RemoteException from destroy is logged and swallowed, and mediationState is left in place
     * afterward.
     */
    public final void destroyMediationAdapter() {
        if(mediationState == null || mediationState.p == null)
            return;

        try {
            mediationState.p.destroy();
        } catch (RemoteException e) {
            r8_2.t0("Could not destroy mediation adapter.");
        }
    }

    public final boolean isIdle() {
        return visibilityState == 0;
    }

    /**
     * The timer and loader are cancelled but not cleared, so repeated calls cancel them again;
     * mediationState is dropped only when cancelMediation is true.
     */
    public final void cancelRequests(boolean cancelMediation) {
        if (visibilityState == 0 && this.mediationState != null &&
                this.mediationState.b != null) {
            this.mediationState.b.stopLoading();
        }

        if (this.requestTimer != null) {
            this.requestTimer.cancel();
        }

        if (this.adLoader != null) {
            this.adLoader.cancel();
        }

        if (cancelMediation) {
            this.mediationState = null;
        }
    }

    @Override
    public final void onGlobalLayout() {
        // Passing false makes layout updates bypass the throttle.
        updateVisibility(false);
    }

    @Override
    public final void onScrollChanged() {
        updateVisibility(true);
        // The flag is set on every scroll event, even when the throttle or a null check skipped
        // the update.
        scrollDirty = true;
    }
}
