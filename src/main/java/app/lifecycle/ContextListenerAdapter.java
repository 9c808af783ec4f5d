/*
 * Adapts a ComponentActivity to OnContextListener, where the kind fixed at construction picks the
 * action: kind 0 passes the received context to ComponentActivity.x, and any other kind ignores
 * the context and calls FragmentActivity.A on the owner.
 */
package app.lifecycle;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.context.OnContextListener;

public final class ContextListenerAdapter
implements OnContextListener {
    public final int kind;
    public final ComponentActivity owner;

   public ContextListenerAdapter(ComponentActivity componentActivity, int n) {
      this.kind = n;
      this.owner = componentActivity;
   }

   @Override
   public final void attachContext(Context context) {
      int n = this.kind;
      ComponentActivity componentActivity = this.owner;
      switch (n) {
         default: {
            // The cast means any non-zero kind needs an owner that is a FragmentActivity, or a
            // ClassCastException is thrown.
            FragmentActivity.A((FragmentActivity)componentActivity);
            return;
         }
         case 0: 
      }
      
      ComponentActivity.x(componentActivity, context);
   }
}
