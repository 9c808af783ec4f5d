/*
 * Packs many unrelated deferred actions into one Runnable: a constructor stores an integer
 * selector and two untyped objects, and run() switches on the selector, casts target and payload
 * to the types that branch expects, and performs the action. Both constructors fill the same three
 * final fields, but they take target and payload in opposite order, so a caller must pass them in
 * the order its constructor expects. The branches cover menu and tab-scroll UI updates, custom-tab
 * callbacks, activity recreation helpers, work scheduling and constraint notification, serial task
 * chaining, ad requests, refreshes and native-ad delivery, and binding a messenger from an
 * IBinder. Any kind outside 0 through 28 runs the binder branch.
 */
package android.support.v4.media;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.p4_2;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.un;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.internal.ads.zk;
import com.google.android.gms.internal.measurement.z4_2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import menu.MenuCallback;
import menu.MenuModel;

import org.json.JSONObject;

import errors.ErrorLogger;
import ads.core.AdHost;
import ads.AdListenerBridge;
import ads.core.AdRefresher;
import ads.AdRequestManager;
import ads.core.AdsGlobals;
import ads.AppUser;
import ads.LoyaltyFragment;
import ads.OffersAdapter;
import ads.OverlayRequest;
import ads.overlay.AdBackgroundTask;
import ads.overlay.AdTaskParams;
import constraints.ConstraintWatcher;
import customtabs.TabCallback;
import customtabs.TabSession;
import delay.DelayedTracker;
import future.ResultFuture;
import messaging.BinderConnection;
import messaging.ConnectionTask;
import model.ScheduledWork;
import overlay.OverlayLauncher;
import pending.PendingTarget;
import recreate.RecreateCallbacks;
import recreate.Recreator;
import tasks.HandlerHolder;
import tasks.SerialRunner;
import trackers.StateTracker;
import work.RetryResult;
import work.WorkLogger;
import wrapper.ObjectWrapper2;

/** Runs one of several small tasks, chosen by {@code kind}, on a target and a payload. */
public final class g_2 implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 each have their own case, and every other value,
     * negative ones included, reaches the default binder-connection branch.
     */
    public final int kind;

    /**
     * The object the action works on. Its runtime type depends on kind, and a mismatch shows up as
     * a ClassCastException inside run().
     */
    public final Object target;

    /**
     * The extra argument for the action, cast per kind like target. In the default branch it is
     * the BinderConnection, and target is the IBinder.
     */
    public final Object payload;

    /**
     * Takes the selector first. The other constructor takes payload before target, so the argument
     * order must match the constructor chosen.
     */
    public g_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private void abortTarget() {
        ((PendingTarget)target).getClass();
        throw null;
    }

    /**
     * Holding the worker's w monitor makes the check of B and the matching call on C one step with
     * respect to other code that locks w. When B is set, C gets a fresh RetryResult; otherwise it
     * gets the payload cast to ResultFuture.
     */
    private void notifyConstraints() {
        synchronized (((ConstraintTrackingWorker)target).w) {
            if (((ConstraintTrackingWorker)target).B) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker)target;
                RetryResult state = new RetryResult();
                worker.C.k(state);
            } else {
                ((ConstraintTrackingWorker)target).C.m((ResultFuture)payload);
            }
            return;
        }
    }

    /**
     * Reloads the current ad with the payload only when the flag dn.K0 reads true and an ad is
     * already present. In every other case, including the flag being off, it issues a fresh
     * request with 1 as the last argument. Holding the manager's lock keeps currentAd from being
     * changed between the check and the call by other code that takes the same lock.
     */
    private final void dispatchAdRequest() {
        synchronized (((AdRequestManager)target).lock) {
            AdRequestManager host = (AdRequestManager)target;

            bn flag = dn.K0;
            if (((Boolean) zk.a().f.a(flag)).booleanValue() && host.currentAd != null) {
                AdRequestManager.reloadAd((AdRequestManager)target, (tk)payload);
            } else {
                AdRequestManager.requestAd((AdRequestManager)target, (tk)payload, 1);
            }
        }
    }

    @Override
    public final void run() {
        // Each case does its own casts. No case falls through into the next: each one returns,
        // breaks or ends by throwing.
        switch (this.kind) {
            case 0: {
                // The debug flag only decides whether the component name is turned into a string
                // first. Both paths then end the same way.
                boolean debug = j_2.debug;
                Object owner = this.target;
                // ErrorLogger.raise never returns normally
                if (!debug) {
                    ErrorLogger.raise(owner);
                    throw null;
                }
                Objects.toString((ComponentName)this.payload);
                ErrorLogger.raise(owner);
                throw null;
            }
            case 1: {
                // First tells any registered menu callback about the mode change, then keeps the
                // option as N only while host.B, taken as a View, is attached to a window, which
                // is shown by a non-null window token.
                androidx.appcompat.widget.m_2 host = (androidx.appcompat.widget.m_2)this.target;
                MenuModel state = host.d;
                if (state != null) {
                    MenuCallback listener = state.callback;
                    if (listener != null) {
                        listener.onMenuModeChange(host.d);
                    }

                }

                View view = (View)host.B;
                // When b() is false, the option is kept only if its f is non-null, and only after
                // d(0, 0, false, false) is called on it. When b() is true, it is kept as it is.
                if (view != null && view.getWindowToken() != null) {
                    androidx.appcompat.widget.h_2 option = (androidx.appcompat.widget.h_2)this.payload;
                    if (!option.b()) {
                        if (option.f != null) {
                            option.d(0, 0, false, false);
                            host.N = option;
                        }
                    } else {
                        host.N = option;
                    }
                }

                // P is cleared whether or not the option was kept.
                host.P = null;
                return;
            }
            case 2: {
                // Centers the tab in the container. For example, tab left 300, container width 400
                // and tab width 100 scroll to 300 - (400 - 100) / 2 = 150. The division is integer
                // division, and a negative result is passed to smoothScrollTo as is.
                View tab = (View)this.payload;
                int left = tab.getLeft();
                ScrollingTabContainerView container = (ScrollingTabContainerView)this.target;
                container.smoothScrollTo(left - (container.getWidth() - tab.getWidth()) / 2, 0);
                container.a = null;
                return;
            }
            case 3: {
                // Forwards the extras over the remote callback. A RemoteException is logged and
                // swallowed, so it does not reach the thread that runs this task.
                HandlerHolder holder = ((TabSession)this.target).holder;
                Bundle extras = (Bundle)this.payload;
                try {
                    ((TabCallback)holder.callback).remote.B3(extras);
                } catch (RemoteException e) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                }
                return;
            }
            // Case 4 records target as the current activity on the callbacks object. Case 5
            // removes those same callbacks from the Application.
            case 4: {
                ((RecreateCallbacks)this.payload).currentActivity = this.target;
                return;
            }
            case 5: {
                ((Application)this.payload).unregisterActivityLifecycleCallbacks((RecreateCallbacks)this.target);
                return;
            }
            case 6: {
                try {

                    // Prefers the stop method that also takes a reason string and falls back to
                    // the one without it when the first is null. Both get false as their middle
                    // argument, with payload as the receiver and target as the activity argument.
                    Method method = Recreator.performStopWithReason;

                    Object owner = this.target;
                    Object receiver = this.payload;

                    if (method != null) {
                        method.invoke(receiver, owner, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        Recreator.performStop.invoke(receiver, owner, Boolean.FALSE);
                    }

                    return;

                } catch (RuntimeException e) {
                    // Only the framework's own "Unable to stop" failure is passed on.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        // Method.invoke wraps anything thrown inside the invoked method in an
                        // InvocationTargetException, which is not a RuntimeException, so those
                        // failures reach the Throwable branch and are logged. RuntimeException
                        // subclasses and other messages are swallowed without a log.
                        throw e;
                    }
                } catch (Throwable throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                }
                break;
            }
            case 7: {
                abortTarget();
                break;
            }
            case 8: {
                // The payload runs first. Whether it finishes or throws, raise is then called with
                // target.
                Object owner = this.target;
                try {
                    ((Runnable)this.payload).run();
                }
                catch(Throwable throwable) {
                    ErrorLogger.raise(owner);
                    throw null;
                }
                ErrorLogger.raise(owner);
                throw null;
            }
            case 9: {
                // The work id is logged before the spec goes to the tracker's scheduler, so the
                // log line appears even if scheduling throws.
                WorkLogger logger = WorkLogger.get();

                String TAG = DelayedTracker.TAG;
                ScheduledWork workSpec = (ScheduledWork)this.payload;
                Object[] argsArray = new Object[1];
                argsArray[0] = workSpec.id;

                logger.debug(TAG, String.format("Scheduling work %s", argsArray));
                ((DelayedTracker) this.target).scheduler.f(workSpec);
                break;
            }

            case 10: {
                // Each watcher gets the tracker's current state stored as its currentValue and is
                // then notified with that same value. The state is read again for each item, and
                // an empty list does nothing.
                List items = (List)this.payload;
                Iterator iter = items.iterator();

                while (iter.hasNext())
                {
                    Object next = iter.next();
                    Object value = ((ConstraintWatcher)next).currentValue = ((StateTracker) this.target).currentState;

                    ((ConstraintWatcher)next).notifyCallback(((ConstraintWatcher)next).callback, value);
                }
                return;
            }
            case 11: {
                // The finally block makes the serial runner schedule its next task even when this
                // one throws. The exception still propagates after scheduleNext returns.
                Object result = this.payload;
                try {
                    ((Runnable)this.target).run();
                }
                finally {
                    ((SerialRunner)result).scheduleNext();
                }
                break;
            }
            case 12: {
                notifyConstraints();
                return;
            }
            case 13: {
                // 10 is the value of Process.THREAD_PRIORITY_BACKGROUND. The priority is not
                // restored after the payload runs, so the thread keeps it.
                android.os.Process.setThreadPriority(10);
                ((Runnable)this.payload).run();
                return;
            }
            case 14: {
                ((tq)((f_2)this.target).d).a("fetchHttpRequestCompleted", (JSONObject)this.payload);
                r8_2.m0("Dispatched http response.");
                return;
            }

            case 15: {
                ((AdTaskParams)((AdBackgroundTask)this.target).target).activity.getWindow().setBackgroundDrawable((Drawable)this.payload);
                break;
            }

            case 16: {

                dispatchAdRequest();
                break;
            }

            case 17: {
                OverlayLauncher launcher = AdsGlobals.get().overlayLauncher;
                launcher.launch(((OverlayRequest) this.target).owner.v.d,
                        (AdOverlayInfoParcel) this.payload, true);

                break;
            }

            // Wraps the payload metadata in a new v3_2 before posting it to the fragment. Case 24
            // does the same for OffersAdapter.
            case 18: {
                final LoyaltyFragment host = (LoyaltyFragment) this.target;

                w3_2 adMetaData = (w3_2) this.payload;
                v3_2 metaData = new v3_2(adMetaData);
                host.postMetadata(metaData);
                break;
            }

            case 19: {
                // Cases 19, 20 and 21 differ only in the listener slot (L, N or M) and the ad type
                // they use. An unset slot skips both the listener call and attachNativeAd. A
                // RemoteException from either call is logged and ends the case.
                try {
                    Object ad = this.payload;
                    final LoyaltyFragment host = (LoyaltyFragment) this.target;
                    if (host.state.L != null) {
                        host.state.L.e1((un) ad);
                        host.attachNativeAd((ObjectWrapper2) ((un) ad).q());
                    }

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            case 20: {
                try {
                    Object ad = this.payload;
                    final LoyaltyFragment host = (LoyaltyFragment) this.target;
                    if (host.state.N != null) {
                        host.state.N.m0((xn) ad);
                        host.attachNativeAd((ObjectWrapper2) ((xn) ad).q());
                    }

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            case 21: {
                try {
                    Object ad = this.payload;
                    final LoyaltyFragment host = (LoyaltyFragment) this.target;
                    if (host.state.M != null) {
                        host.state.M.p0((vn) ad);
                        host.attachNativeAd((ObjectWrapper2) ((vn) ad).q());
                    }

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            case 22: {
                try {
                    Object ad = this.payload;
                    final LoyaltyFragment host = (LoyaltyFragment) this.target;

                    // Routes the ad to the loader stored in P under the ad's G() key.
                    String key = ((cp) ad).G();
                    final mp loader = (mp) host.state.P.getOrDefault(key, null);
                    loader.C3((cp) ad);

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            case 23: {

                ((AdRefresher) this.target).scheduled = false;

                // Clearing scheduled first lets a new refresh be scheduled, including the retry
                // below. The host is held weakly, so once it has been collected the refresh is
                // dropped and nothing is rescheduled.
                final AdHost host = (AdHost) ((WeakReference) this.payload).get();
                if (host != null) {

                    final tk pendingAd = ((AdRefresher) this.target).pendingAd;

                    AppUser view = (AppUser) host;


                    // The pending ad loads only when the ad view has a View parent, the visibility
                    // checker accepts it and the host is not paused. Every other outcome,
                    // including a null view or a parent that is not a View, logs and retries
                    // through the refresher after 60000 ms, which is 60 seconds.
                    View obj = view.state.v;
                    if (obj != null) {
                        ViewParent p = obj.getParent();

                        if (p instanceof View) {
                            View v = (View)p;

                            p4_2 checker = AdsGlobals.get().visibilityChecker;
                            Context context = v.getContext();
                            Context applicationContext = context.getApplicationContext();
                            // The power manager comes from the application context and is null
                            // when that context is null. The keyguard service comes from the
                            // view's own context and is passed as null when it is not a
                            // KeyguardManager.
                            PowerManager powerManager = applicationContext != null
                                    ? (PowerManager) applicationContext.getSystemService("power") : null;
                            Object keyguard = context.getSystemService("keyguard");

                            boolean conditionResult = checker.m(
                                    v,
                                    powerManager,
                                    keyguard instanceof KeyguardManager ? (KeyguardManager) keyguard : null);

                            if (conditionResult && !view.paused) {
                                host.loadAd(pendingAd);
                                return;
                            }
                        }
                    }

                    r8_2.s0("Ad is not visible. Not refreshing ad.");
                    host.refresher.a(pendingAd, 60000L);
                }
                break;
            }

            case 24: {
                ((OffersAdapter) this.target).sendMetadata(new v3_2((w3_2) this.payload));
                break;
            }

            // Cases 25, 26 and 27 mirror cases 20, 19 and 21 for AdListenerBridge, with
            // bindNativeAd in place of attachNativeAd.
            case 25: {
                try {
                    Object ad = this.payload;
                    final AdListenerBridge host = (AdListenerBridge) this.target;
                    if (host.state.N != null) {
                        host.state.N.m0((xn) ad);
                        host.bindNativeAd((ObjectWrapper2) ((xn) ad).q());
                    }

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            case 26: {
                try {
                    Object ad = this.payload;
                    final AdListenerBridge host = (AdListenerBridge) this.target;
                    if (host.state.L != null) {
                        host.state.L.e1((un) ad);
                        host.bindNativeAd((ObjectWrapper2) ((un) ad).q());
                    }

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            case 27: {
                try {
                    Object ad = this.payload;
                    final AdListenerBridge host = (AdListenerBridge) this.target;
                    if (host.state.M != null) {
                        host.state.M.p0((vn) ad);
                        host.bindNativeAd((ObjectWrapper2) ((vn) ad).q());
                    }

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            // Uses the same loader lookup by G() key as case 22.
            case 28: {
                try {
                    Object ad = this.payload;
                    final AdListenerBridge host = (AdListenerBridge) this.target;

                    String key = ((cp) ad).G();
                    final mp loader = (mp) host.state.P.getOrDefault(key, null);
                    loader.C3((cp) ad);

                }
                catch (RemoteException e) {
                    r8_2.q0("#007 Could not call remote method.", e);
                }

                break;
            }

            default: {
                BinderConnection connection = (BinderConnection)(this.payload);

                IBinder binder = (IBinder)(this.target);

                // The connection's monitor is held for the whole step. A null binder fails the
                // connection with code 0. A RemoteException while building the messenger fails it
                // with that exception's message and returns before status changes. On success,
                // status becomes 2 and a ConnectionTask with argument 0 is queued on the client's
                // executor.
                synchronized (connection) {
                    if (binder == null) {
                        connection.fail(0, "Null service connection");
                    } else {
                        try {
                            connection.messenger = new z4_2(binder);
                        }
                        catch (RemoteException remoteException) {
                            connection.fail(0, remoteException.getMessage());
                            return;
                        }
                        connection.status = 2;
                        ((ScheduledExecutorService)connection.client.d).execute(new ConnectionTask(connection, 0));
                    }
                }

                break;
            }
        }
    }

    /**
     * Payload-first form of the first constructor. It fills the same fields with the same meaning.
     */
    public g_2(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
