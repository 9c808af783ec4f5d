/*
 * One Runnable class serves many unrelated jobs, and the `kind` field picks which one run()
 * performs. Each constructor fixes kind, owner and payload, and run() casts owner and payload to
 * the types that kind expects, so a mismatched pairing fails with ClassCastException. The jobs
 * include handing a successful Task result to a ListenerDispatcher, finishing a trigger
 * registration after a future settles, starting a Firebase token refresh, loading a WebView URL,
 * reporting websocket errors, draining a TaskQueue in batches and delivering an EventBus post. Any
 * kind not matched by a case runs the websocket write loop, which needs a SocketSession owner.
 */
package app.tasks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import assist.AssistController;
import assist.SessionHolder;
import assist.UserSession;

import app.async2.SplashAsyncTask;

import app.dispatch.CallbackDispatcher;

import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wd.games.SplashScreenActivity;
import com.wd.games.util.AIOApplication;

import common.Checks;

import app.storage.prefs.AppInitializer;
import app.storage.prefs.SharedPrefsManager;

import events.EventBus;
import events.PendingPost;

import firebase.FirebaseAuth;

import futures.ManagedFuture;

import helpers.AnalyticsLogger;

import holders.Envelope;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.logging.Logger;

import javax.net.ssl.SSLException;

import kotlin.coroutines.EmptyCoroutineContext;

import app.core.common.AppLog;

import measurement.Flags;
import measurement.TriggerScheduler;
import measurement.WinningsViewHolder;
import measurement.x5_2;

import org.json.JSONException;
import org.json.JSONObject;

import queue.TaskQueue;

import refresh.AuthLogger;

import strings.ToStringBuilder;

import sync.SyncLock;

import tasks.TokenTask;

import user.UserAuthData;

import util.Casts;

import webview.WebController;
import webview.WebLog;
import webview.WebState;
import webview.WebViewHolder;

import websocket.ErrorHandler;
import websocket.SocketSession;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); fixed at construction.
     */
    public final int kind;
    public final Object owner;
    /**
     * Not final because kind 12 replaces it with each next queued task, so a re-dispatched
     * runnable resumes where it stopped.
     */
    public Object payload;

    /**
     * Kind 2: the payload is a FirebaseApp name, checked by Checks.checkString before it is
     * stored, and run() looks the app up by it.
     */
    public DispatchRunnable(AuthLogger owner, String fid) {
        kind = 2;
        this.owner = owner;
        Checks.checkString(fid);
        payload = fid;
    }

    /**
     * Kind 13: the payload is a new x5_2 built with 23, from which run() later takes the pending
     * post.
     */
    public DispatchRunnable(EventBus eventBus) {
        kind = 13;
        owner = eventBus;
        payload = new x5_2(23);
    }

    /**
     * Argument order differs from the next constructor: payload first, then owner, then kind.
     */
    public DispatchRunnable(Object result, Object dispatcher, int mode) {
        kind = mode;
        payload = result;
        owner = dispatcher;
    }

    public DispatchRunnable(int mode, Object owner, Object payload) {
        kind = mode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Used by kind 0, which ListenerDispatcher posts only for successful tasks, so getResult() is
     * read from a finished task. The null check and the onSuccess call both run under the
     * dispatcher's lock.
     */
    private void flushPendingResult() {
        synchronized (((ListenerDispatcher) owner).lock) {
            if (((ListenerDispatcher) owner).callback != null) {
                ((OnSuccessListener)
                        ((ListenerDispatcher) owner).callback)
                        .onSuccess(((Task) payload).getResult());
            }
        }
    }

    /**
     * Closes the session socket if one exists; an IOException goes to the session's onError
     * instead of propagating, so the write thread's finally block always completes.
     */
    public final void closeSocket() {
        try {
            if (((SocketSession) owner).socket != null) {
                ((SocketSession) owner).socket.close();
            }
        } catch (IOException exc) {
            ((SocketSession) owner).onError(exc);
        }
    }

    /**
     * Blocks on take() until a frame is queued, then writes the backing array from index 0 up to
     * limit() and flushes each frame, so every buffer must hold its frame starting at array index
     * 0.
     */
    public final void writeQueuedFrames() throws IOException {
        try {
            while (!Thread.interrupted()) {
                ByteBuffer data = (ByteBuffer) ((SocketSession) owner).engine.outQueue.take();
                ((SocketSession) owner).output.write(data.array(), 0, data.limit());
                ((SocketSession) owner).output.flush();
            }
        } catch (InterruptedException e) {
            // Iterating the queue does not remove or wait for elements, so the frames already
            // queued when the interrupt arrived are written once before the thread stops.
            for (ByteBuffer data : (LinkedBlockingQueue<ByteBuffer>) ((SocketSession) owner).engine.outQueue) {
                ((SocketSession) owner).output.write(data.array(), 0, data.limit());
                ((SocketSession) owner).output.flush();
            }
            // Catching InterruptedException cleared the interrupt flag; setting it again lets code
            // above this call see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void run() {
        // Counts tasks run in the current kind 12 batch.
        int i = 0;
        switch (kind) {
            case 0:
                flushPendingResult();
                break;
            case 1:
                // Kind 1: the future goes to AnalyticsLogger.awaitResult; an ExecutionException is
                // unwrapped to its cause, and any failure is reported to the owner's c() before
                // returning, which skips the registration steps.
                Future future2 = (Future) payload;
                if (future2 instanceof ManagedFuture) {
                    throw null;
                }
                try {
                    AnalyticsLogger.awaitResult(future2);
                } catch (ExecutionException e) {
                    ((x5_2) owner).c(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    ((x5_2) owner).c(e);
                    return;
                } catch (Error e) {
                    ((x5_2) owner).c(e);
                    return;
                }
                x5_2 registration = (x5_2) owner;
                ((TriggerScheduler) registration.d).checkThread();
                // Both branches clear `registering` before calling processQueue; only the enabled
                // branch also calls i() and sets status to 1.
                if (((TriggerScheduler) registration.d).settings().isEnabled(null, Flags.TRIGGER_REGISTRATION)) {
                    registration.i();
                    ((TriggerScheduler) registration.d).registering = false;
                    ((TriggerScheduler) registration.d).status = 1;
                    String str = ((WinningsViewHolder) registration.b).uri;
                    ((TriggerScheduler) registration.d).log().verbose.log(str, "Successfully registered trigger URI");
                    ((TriggerScheduler) registration.d).processQueue();
                } else {
                    ((TriggerScheduler) registration.d).registering = false;
                    ((TriggerScheduler) registration.d).processQueue();
                    String str2 = ((WinningsViewHolder) registration.b).uri;
                    ((TriggerScheduler) registration.d).log().verbose.log(str2, "registerTriggerAsync ran. uri");
                }
                break;
            case 2:
                // Kind 2: nothing happens when the auth object's f is null; otherwise h(user,
                // true) yields a TokenTask and a k8_2 listener built from this runnable is
                // attached.
                FirebaseAuth firebaseAuth =
                        FirebaseAuth.getInstance(FirebaseApp.getInstance((String) payload));
                UserAuthData firebaseUser = firebaseAuth.f;
                if (firebaseUser != null) {
                    TokenTask proactiveRefresh = firebaseAuth.h(firebaseUser, true);
                    AuthLogger.logger.log("Token refreshing started");
                    k8_2 listener = new k8_2(this, 17);
                    proactiveRefresh.addListener(listener);
                }
                break;
            case 3:
                // Kind 3: the case only completes normally when both the c and b collections of
                // the FirebaseAuth payload are empty.
                Iterator it = ((FirebaseAuth) payload).c.iterator();
                if (it.hasNext()) {
                    Casts.cast(it.next());
                    throw null;
                }
                Iterator it2 = ((FirebaseAuth) payload).b.iterator();
                if (it2.hasNext()) {
                    Casts.cast(it2.next());
                    throw null;
                }
                break;
            case 4:
                ((WebViewHolder) owner).webView.loadUrl((String) payload);
                break;
            case 5:
                try {
                    WebController.getInstance().getClass();
                    Casts.cast(WebState.getInstance().callback);
                    throw null;
                } catch (Exception e2) {
                    // Any exception in this kind is only logged, never rethrown.
                    WebLog.logException(e2);
                }
                break;
            case 6:
                ErrorHandler errorHandler = (ErrorHandler) owner;
                Exception exc = (Exception) payload;
                Logger logger = ErrorHandler.LOGGER;
                // Kind 6: forwards the payload exception to the owner's handleError with a fixed
                // message.
                errorHandler.handleError(exc, "An exception was thrown by the websocket", null);
                break;
            case 7:
                // Kind 7: the payload runs under SyncLock.lock, so it never overlaps other code
                // synchronized on that lock.
                synchronized (SyncLock.lock) {
                    ((Runnable) payload).run();
                }
                break;
            case 8:
                Context context = (Context) payload;
                AIOApplication context2 = AIOApplication.instance;
                SharedPrefsManager.getInstance(context).getClass();
                SharedPrefsManager.preferences.getString("aoifcmtoken_callbreak", null);
                try {
                    // Kind 8: the token result is delivered to CallbackDispatcher mode 1 with this
                    // runnable. If getting the instance or the token throws, the owning
                    // SplashScreenActivity skips ahead: stage becomes "go_to_next_activity", a
                    // SplashAsyncTask runs with 100, and progress animates to 100.
                    FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                    firebaseMessaging.getClass();
                    Task<String> task = firebaseMessaging.getToken();
                    task.addOnCompleteListener(new CallbackDispatcher(this, 1));
                } catch (Exception exception_fcm) {
                    int initial = SplashScreenActivity.INITIAL_INDEX;
                    Log.e("com.wd.games.SplashScreenActivity", "Could not get new FCM registraion id / Error in sending FCM token to server", exception_fcm);
                    SplashScreenActivity splashActivity_fcm = (SplashScreenActivity) owner;
                    splashActivity_fcm.stage = "go_to_next_activity";
                    new SplashAsyncTask(splashActivity_fcm, 5).execute(new Integer[]{Integer.valueOf(100)});
                    splashActivity_fcm.animateProgress(100);
                }
                break;
            case 9:
                AppInitializer appInitializer = (AppInitializer) owner;
                // Kind 9: a throwaway WebView supplies the default user agent, which must be
                // created on the UI thread. The payload JSON gains "system": {"userAgent":
                // "<agent>"}, and JSON errors are logged rather than thrown.
                appInitializer.userAgent = new WebView(appInitializer.context).getSettings().getUserAgentString();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userAgent", appInitializer.userAgent);
                    ((JSONObject) payload).put("system", jsonObject);
                } catch (JSONException e4) {
                    AppLog.error(AppInitializer.class.getName(), e4.toString());
                }
                break;
            case 10:
                UserSession userSession = ((SessionHolder) owner).session;
                // The session position is 1-based: position 1 reads list index 0.
                String value = (String) ((ArrayList) payload).get(userSession.position - 1);
                throw null;
            case 11:
                AssistController assistController = (AssistController) owner;
                Fragment parentFragment_MiniVideo = assistController.fragment;
                // Kind 11: the assist view is hidden with GONE only when its fragment exists and
                // is resumed, and the payload is the reason written to the log.
                if (parentFragment_MiniVideo != null && parentFragment_MiniVideo.isResumed()) {
                    AnalyticsLogger.log(this, "Show Log Called :Minimizing Assist:Reason = " + ((String) payload));
                    View miniAssistView = assistController.fragment.getView();
                    if (miniAssistView != null) {
                        miniAssistView.setVisibility(View.GONE);
                    }
                }
                break;
            case 12:
                // Runs queued tasks, handing back to the dispatcher after every 16 when it asks for it.
                TaskQueue TaskQueue;
                // Kind 12: a task's Throwable goes to the coroutine exception handler, so one
                // failing task does not stop the batch. A null nextTask() ends the run with
                // return, not break. Trace: after the 16th task ++i gives 16, 16 < 16 is false,
                // and the loop exits only if isDispatchNeeded() is true; otherwise it keeps
                // running.
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th3) {
                        AnalyticsLogger.handleException(EmptyCoroutineContext.INSTANCE, th3);
                    }
                    TaskQueue = (TaskQueue) owner;
                    AtomicIntegerFieldUpdater updater = TaskQueue.RUNNING_UPDATER;
                    Runnable runnable = TaskQueue.nextTask();
                    if (runnable == null) {
                        return;
                    } else {
                        payload = runnable;
                    }
                } while (++i < 16 || !TaskQueue.dispatcher.isDispatchNeeded());
                // Re-dispatches this same runnable, whose payload already holds the next unrun
                // task, so nothing is lost between batches.
                TaskQueue.dispatcher.dispatch(TaskQueue, this);
                break;
            case 13:
                // Kind 13: a missing pending post fails loudly with IllegalStateException instead
                // of delivering nothing.
                PendingPost pendingPost = ((x5_2) payload).d();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBus) owner).deliver(pendingPost);
                break;
            default:
                // Default: any kind outside 0 to 13 runs here. The thread name gets its id, e.g.
                // id 42 gives "WebSocketWriteThread-42".
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
                try {
                    writeQueuedFrames();
                } catch (IOException e9) {
                    int maxSize = SocketSession.MAX_SIZE;
                    ((SocketSession) owner).getClass();
                    // Only SSL failures reach onError, but every IOException closes the engine
                    // connection.
                    if (e9 instanceof SSLException) {
                        ((SocketSession) owner).onError(e9);
                    }
                    ((SocketSession) owner).engine.closeConnection();
                } finally {
                    // Runs even after runtime exceptions, so the socket is closed and the session
                    // drops its reference to this writer thread.
                    closeSocket();
                    ((SocketSession) owner).writeThread = null;
                }
                break;
        }
    }

    @Override
    public final String toString() {
        // Only kind 1 gets a custom string; every other kind uses Object's default.
        if (kind != 1) {
            return super.toString();
        }
        ToStringBuilder toStringBuilder =
                new ToStringBuilder(DispatchRunnable.class.getSimpleName(), 0);
        x5_2 pendingPostQueue = (x5_2) owner;
        // Appends an Envelope holding the owner to the builder's linked chain and moves the tail
        // to it, so the owner appears in the output after the class's simple name.
        Envelope envelope = new Envelope();
        ((Envelope) toStringBuilder.tail).next = envelope;
        toStringBuilder.tail = envelope;
        envelope.value = pendingPostQueue;
        return toStringBuilder.toString();
    }
}
