/*
 * Static helpers for the platform back-invoked API: fetch an activity's dispatcher, wrap a
 * BackPressDelegate in a BackCallbackAdapter and hand it with the dispatcher to a helper, then
 * return that adapter so it can later be passed to unregisterBackCallback.
 */
package app.games.click;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

import app.lifecycle.BackCallbackAdapter;

/** Registers and unregisters back-invoked callbacks on an {@link OnBackInvokedDispatcher}. */
public abstract class BackInvokedCompat {

  public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
    return activity.getOnBackInvokedDispatcher();
  }

  public static OnBackInvokedCallback registerBackCallback(
      Object dispatcher, BackPressDelegate delegate) {
    // A null delegate fails here, before any adapter is made.
    Objects.requireNonNull(delegate);
    BackCallbackAdapter backCallback;
    backCallback = new BackCallbackAdapter(delegate, 1);
    com.appsflyer.internal.n_2.o(
        (OnBackInvokedDispatcher) dispatcher,
        backCallback);
    return backCallback;
  }

  public static void unregisterBackCallback(Object dispatcher, Object backCallback) {
    ((OnBackInvokedDispatcher) dispatcher)
        .unregisterOnBackInvokedCallback((OnBackInvokedCallback) backCallback);
  }
}
