/*
 * Decides who handles a back press: a pending callback if one is set, otherwise the newest
 * callback in onBackCallbacks whose a flag is true, otherwise the fallback Runnable. On API 33 and
 * later it also holds a platform OnBackInvokedCallback. updateEnabledState registers or
 * unregisters that callback through updateRegistration whenever the "any callback enabled" state
 * flips. pendingCallback is cleared by every back press and every cancel.
 */
package app.lifecycle;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.v0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
   public final Runnable fallback;
   public boolean enabled;
   public OnBackInvokedDispatcher dispatcher;
   public boolean registered;
   public final kotlin.collections.k_2 onBackCallbacks;
   public OnBackInvokedCallback callback;
   public o0_2 pendingCallback;

  public OnBackPressedDispatcher(Runnable fallback) {
      this.fallback = fallback;
      this.onBackCallbacks = new kotlin.collections.k_2();
      if (Build.VERSION.SDK_INT >= 33) {
         // Below API 33 callback stays null, which makes updateRegistration do nothing. API 34
         // builds the callback from four actions, and API 33 builds it from a single cancel-type
         // action.
         this.callback = Build.VERSION.SDK_INT >= 34 ? InningsFragmentAdapter.INSTANCE.createCallback(new BackAction(this, 0), new BackAction(this, 1), new BackCancelAction(this, 0), new BackCancelAction(this, 1)) : OfferViewHolder.INSTANCE.createCallback(new BackCancelAction(this, 2));
      }
   }

   /**
    * Always leaves pendingCallback null, so the next onBackPressed searches the list again.
    */
   public final void cancelPendingCallback() {
      if (this.pendingCallback == null) {
         List list = this.onBackCallbacks;
         ListIterator iterator;
         Object last = null;
         // Walk backwards to the most recently added enabled callback
         for(iterator = list.listIterator(list.size()); iterator.hasPrevious(); last = null) {
            last = iterator.previous();
            if (((o0_2)last).a) {
                break;
            }
         }
         o0_2 lastEnabled = (o0_2)last;
      }
      this.pendingCallback = null;
   }

   public final void onBackPressed() {
      o0_2 pendingCallback;
      if ((pendingCallback = this.pendingCallback) == null) {
         kotlin.collections.k_2 callbacks = this.onBackCallbacks;
         ListIterator iterator;
         Object last = null;
         // Walk backwards to the most recently added enabled callback
         for(iterator = callbacks.listIterator(callbacks.size()); iterator.hasPrevious(); last = null) {
            last = iterator.previous();
            if (((o0_2)last).a) {
                break;
            }
         } 
         pendingCallback = (o0_2)last;
      }
      // Cleared before dispatch so that a pending callback handles at most one press.
      this.pendingCallback = null;
      if (pendingCallback != null) {
         v0_2 mFragmentManager;
         (mFragmentManager = pendingCallback.d).x(true);
         if (mFragmentManager.h.a) {
            mFragmentManager.L();
            return;
         }
         mFragmentManager.g.b();
         return;
      }
      // Reached only when no callback is pending or enabled; a null fallback makes the press do
      // nothing.
      Runnable fallback = this.fallback;
      if (fallback != null) {
         fallback.run();
         return;
      }
   }

   public final void updateRegistration(boolean shouldRegister) {
      OnBackInvokedDispatcher dispatcher;
      if ((dispatcher = this.dispatcher) != null) {
         OnBackInvokedCallback callback;
         if ((callback = this.callback) != null) {
            OfferViewHolder impl = OfferViewHolder.INSTANCE;
            // The registered flag stops register or unregister from running twice in a row.
            // Nothing happens while dispatcher or callback is null.
            if (shouldRegister && !this.registered) {
               impl.register(dispatcher, 0, callback);
               this.registered = true;
               return;
            }
            if (!shouldRegister && this.registered) {
               impl.unregister(dispatcher, callback);
               this.registered = false;
            }
         }
      }
   }

   public final void updateEnabledState() {
      final boolean enabled = this.enabled;
      final kotlin.collections.k_2 callbacks = this.onBackCallbacks;
      final boolean empty = callbacks instanceof Collection && callbacks.isEmpty();
      boolean enabled2 = false;
      // Enabled when at least one registered callback is enabled
      search: {
         if (!empty) {
            final Iterator iterator = callbacks.iterator();
            do {
               if (!iterator.hasNext()) {
                  break search;
               }
            } while (!((o0_2)iterator.next()).a);
            enabled2 = true;
         }
      }
      this.enabled = enabled2;
      // Registration is touched only when the enabled state actually changes, and only on API 33
      // and later.
      if (enabled2 != enabled && Build.VERSION.SDK_INT >= 33) {
         this.updateRegistration(enabled2);
      }
   }
}
