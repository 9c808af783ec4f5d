/*
 * Runs one deferred action chosen by kind. The actions are delivering a result to a
 * ResultReceiver, forwarding a tab-session event, reporting permission states, and notifying
 * request, init, intent, notification, ad, bottom-sheet and module listeners. Other kinds update a
 * payment browser's views or inject an element-check script into a web view. Each instance carries
 * a target, an int code and a payload whose types and meanings depend on kind. run casts them to
 * match, so a wrong type only surfaces when the task runs. Most constructors take the kind from
 * the caller; the module and init constructors set it themselves.
 */
package resultreceiver;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.internal.ads.tk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.LocalTestingException;

import ads.AdRequestHandler;

import assist.NetBankingHelper;
import assist.ScriptResultCallback;

import core.AnalyticsLogger;

import easypay.actions.EasypayBrowserFragment;

import games.GameListAdapter;

import handlers.HandlerHolder;

import init.InitCallback;

import intents.IntentHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import permission.PermissionResultCallback;

import request.RequestHandler;

import tabs.TabCallback;
import tabs.TabSession;

import ui.LayoutIds;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: cases 0 to 10 are explicit, and every other value runs the
     * web-view script branch.
     */
    public int kind;
    public final Object target;
    /**
     * Meaning depends on kind, for example the result code for 0, the request code for 2, the init
     * status for 4, a view command for 10 and a URL prefix length for the default branch.
     */
    public final int code;
    public final Object payload;

    @Override
    public final void run() {
        int index;
        switch (kind) {
            // Hands the result straight to the receiver's onReceiveResult, bypassing send and any
            // binder.
            case 0:
                ((ResultReceiver) target).onReceiveResult(code, (Bundle) payload);
                return;
            case 1:
                // The session's handler is cast to TabCallback. A RemoteException from the
                // callback is logged and swallowed, so run still returns normally.
                TabCallback callbackBinder = (TabCallback) ((TabSession) target).callbackHolder.handler;
                try {
                    callbackBinder.callback.onEvent(code, (Bundle) payload);
                } catch (RemoteException ignored) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                }
                return;
            case 2:
                // Reports the current grant state of each requested permission rather than
                // prompting. checkPermission gives PERMISSION_GRANTED (0) or PERMISSION_DENIED
                // (-1) per entry, so for two permissions where only the second is held the array
                // is [-1, 0]. An empty array yields an empty result that is still delivered. The
                // activity must implement PermissionResultCallback.
                String[] permissions = (String[]) payload;
                int[] grantResults = new int[permissions.length];
                final PackageManager pm = ((Activity) target).getPackageManager();
                final String packageName = ((Activity) target).getPackageName();
                int n = permissions.length;
                for (index = 0; index < n; index++) {
                    grantResults[index] = pm.checkPermission(permissions[index], packageName);
                }
                ((PermissionResultCallback) ((Activity) target)).onRequestPermissionsResult(code, permissions, grantResults);
                return;
            case 3:
                RequestHandler requestHandler = (RequestHandler) ((HandlerHolder) payload).handler;
                // With a null handler the result is dropped.
                if (requestHandler != null) {
                    requestHandler.onResult(code);
                }
                return;
            case 4:
                List<InitCallback> list = (List<InitCallback>) payload;
                int size = list.size();
                // Only status 1 counts as success. With code 1 each callback gets onInitialized;
                // with 0, 2 or any other value each gets onFailed. An empty list calls nothing.
                if (code != 1) {
                    for (index = 0; index < size; index++) {
                        (list.get(index)).onFailed();
                    }
                } else {
                    for (index = 0; index < size; index++) {
                        (list.get(index)).onInitialized();
                    }
                }
                return;
            case 5:
                ((IntentHandler) payload).handleIntent((Intent) target, code);
                return;
            case 6:
                ((SystemForegroundService) target).i.notify(code, (Notification) payload);
                return;
            case 7:
                AdRequestHandler self = (AdRequestHandler) target;
                // handleAdResult runs while holding the handler's lock, so it cannot interleave
                // with other code synchronizing on that lock.
                synchronized (self.lock) {
                    AdRequestHandler.handleAdResult(self, (tk) payload, code);
                }
                return;
            case 8:
                ((BottomSheetBehavior) target).N((View) payload, code, false);
                return;
            case 9:
                GameListAdapter adapter = (GameListAdapter) payload;
                // A LocalTestingException from the adapter is logged at level 5 with the exception
                // attached and is not rethrown.
                try {
                    adapter.notifyModuleCompleted((String) target, code);
                } catch (LocalTestingException exception) {
                    GameListAdapter.logger.log(5, "notifyModuleCompleted failed", new Object[]{exception});
                }
                return;
            case 10:
                // Code selects a view change on the fragment: 1 shows the main set, 0 hides, 3
                // clears text, 4 shows T and 5 hides T. Other codes change nothing. Any exception
                // is printed, logged through AnalyticsLogger and swallowed.
                try {
                    if (code == 1) {
                        ((EasypayBrowserFragment) target).T.setVisibility(View.VISIBLE);
                        // W's text is saved into a0_3 only when U was visible, and this happens
                        // before W is hidden below.
                        if (((EasypayBrowserFragment) target).U.getVisibility() == View.VISIBLE) {
                            ((EasypayBrowserFragment) target).U.setVisibility(View.GONE);
                            ((EasypayBrowserFragment) target).a0_3 = ((EasypayBrowserFragment) target).W.getText().toString();
                        }
                        ((EasypayBrowserFragment) target).V.setVisibility(View.VISIBLE);
                        ((EasypayBrowserFragment) target).g0.setVisibility(View.VISIBLE);
                        ((EasypayBrowserFragment) target).h0.setVisibility(View.GONE);
                        ((EasypayBrowserFragment) target).W.setVisibility(View.GONE);
                        ((EasypayBrowserFragment) target).X.setVisibility(View.GONE);
                        if (((EasypayBrowserFragment) target).f0.getVisibility() != View.VISIBLE) {
                            ((EasypayBrowserFragment) target).f0.setVisibility(View.VISIBLE);
                        }
                        ((EasypayBrowserFragment) target).p0.setVisibility(View.VISIBLE);
                        // A null payload keeps V's current text; only a non-null string replaces
                        // it.
                        if ((String) payload == null) {
                            return;
                        }
                        ((EasypayBrowserFragment) target).V.setText((String) payload);
                        return;
                    }
                    if (code == 0) {
                        // Each check hides a view only when it is not already GONE, that is, when
                        // it is VISIBLE or INVISIBLE.
                        if (((EasypayBrowserFragment) target).V.getVisibility() == View.VISIBLE || ((EasypayBrowserFragment) target).V.getVisibility() == View.INVISIBLE) {
                            ((EasypayBrowserFragment) target).V.setVisibility(View.GONE);
                        }
                        if (((EasypayBrowserFragment) target).p0.getVisibility() == View.VISIBLE || ((EasypayBrowserFragment) target).p0.getVisibility() == View.INVISIBLE) {
                            ((EasypayBrowserFragment) target).p0.setVisibility(View.GONE);
                        }
                        if (((EasypayBrowserFragment) target).U.getVisibility() == View.VISIBLE || ((EasypayBrowserFragment) target).U.getVisibility() == View.INVISIBLE) {
                            ((EasypayBrowserFragment) target).U.setVisibility(View.GONE);
                        }
                        if (((EasypayBrowserFragment) target).f0.getVisibility() == View.VISIBLE || ((EasypayBrowserFragment) target).f0.getVisibility() == View.INVISIBLE) {
                            ((EasypayBrowserFragment) target).f0.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    if (code == 3) {
                        // These null checks make codes 3 to 5 do nothing, rather than throw, while
                        // the views are absent.
                        if (((EasypayBrowserFragment) target).T != null && ((EasypayBrowserFragment) target).V != null) {
                            ((EasypayBrowserFragment) target).V.setText("");
                        }
                        return;
                    }
                    if (code == 4) {
                        if (((EasypayBrowserFragment) target).T != null) {
                            ((EasypayBrowserFragment) target).T.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    if (code == 5) {
                        if (((EasypayBrowserFragment) target).T != null) {
                            ((EasypayBrowserFragment) target).T.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    AnalyticsLogger.logException(exception, "EXCEPTION");
                    return;
                }
            default:
                // Default branch: target is a NetBankingHelper and payload is an expected URL
                // prefix to compare against.
                NetBankingHelper voiceHandler = (NetBankingHelper) target;
                String currentUrl = voiceHandler.webView.getUrl();
                // Keeps the first code characters of the page URL, or null when there is no URL or
                // it is shorter. With code 8, a 20-character URL gives its first 8 characters and
                // a 5-character URL gives null.
                String baseUrl = (currentUrl != null && currentUrl.length() >= code) ? currentUrl.substring(0, code) : null;
                StringBuilder script = new StringBuilder();
                script.append("javascript:(function() { try {");
                // selectorType chooses the lookup call; for any value other than name or id, no
                // lookup prefix is appended.
                if (((String) voiceHandler.config.get("selectorType")).equals("name")) {
                    script.append("var x=document.getElementsByName('");
                } else if (((String) voiceHandler.config.get("selectorType")).equals("id")) {
                    script.append("var x=document.getElementById('");
                }
                // nextelement takes priority over selector whenever it is non-empty.
                if (!TextUtils.isEmpty((CharSequence) voiceHandler.config.get("nextelement"))) {
                    script.append((String) voiceHandler.config.get("nextelement"));
                } else {
                    script.append((String) voiceHandler.config.get("selector"));
                }
                // The script reports through the page's Android interface: NbWatcher(1,2) when the
                // element is found, NbWatcher(1,4) when not, and showLog if evaluation throws.
                script.append("');if(x!=null){Android.NbWatcher(1,2)}else{Android.NbWatcher(1,4)}}catch(e){Android.showLog('not found -Net Banking js Injection');}}());");
                // evaluateJavascript runs asynchronously, so the prefix check below happens before
                // ScriptResultCallback receives the result.
                voiceHandler.webView.evaluateJavascript(script.toString(), new ScriptResultCallback(this, 3));
                // Objects.equals treats two nulls as equal, so with no URL and a null payload the
                // layout stays; any other mismatch hides layout_netbanking.
                if (!Objects.equals(baseUrl, (String) payload)) {
                    voiceHandler.layoutController.toggleLayout(LayoutIds.layout_netbanking, Boolean.FALSE);
                }
                return;
        }
    }

    /**
     * These generic constructors assign the same four fields but take target, payload and code in
     * different orders. Callers must pass arguments in the order of the overload they select.
     */
    public DispatchTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    public DispatchTask(Object payload, Object target, int code, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    public DispatchTask(Object target, Object payload, int code, int kind, int marker) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Module completion task: kind 9, with the adapter as payload and the module name as target.
     */
    public DispatchTask(GameListAdapter adapter, int code, String moduleName) {
        kind = 9;
        payload = adapter;
        this.code = code;
        target = moduleName;
    }

    /**
     * Wraps one callback in a list after rejecting null with the message shown.
     */
    public DispatchTask(InitCallback initCallback, int initStatus) {
        this((List<InitCallback>) Arrays.asList((InitCallback) Objects.requireNonNull(initCallback, "initCallback cannot be null")), initStatus, (Throwable) null);
    }

    public DispatchTask(int initResult, ArrayList initCallbacks) {
        this(initCallbacks, initResult, (Throwable) null);
    }

/**
 * Init task, kind 4. The list is copied, so later changes by the caller don't alter which
 * callbacks run. A null list throws NullPointerException.
 */
public DispatchTask(List<InitCallback> initCallbacks, int initStatus, Throwable throwable) {
    kind = 4;
    if (initCallbacks == null) {
        throw new NullPointerException("initCallbacks cannot be null");
    } else {
        payload = new ArrayList(initCallbacks);
        code = initStatus;
        target = throwable;
    }
}
}
