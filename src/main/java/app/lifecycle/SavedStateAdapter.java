/*
 * Adapts a target object to SavedStateProvider, where kind chooses the source of the Bundle: 0
 * calls ComponentActivity.y, 1 calls FragmentActivity.B, and any other value calls R on the target
 * cast to v0_2.
 */
package app.lifecycle;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.v0_2;

import app.state.SavedStateProvider;

public final class SavedStateAdapter
implements SavedStateProvider {
    public final int kind;
    public final Object target;

   public SavedStateAdapter(Object object, int n) {
      this.kind = n;
      this.target = object;
   }

   @Override
   public final Bundle saveState() {
      int n = this.kind;
      Object object = this.target;
      switch (n) {
         default: {
            return ((v0_2)object).R();
         }
         case 1: {
            return FragmentActivity.B((FragmentActivity)object);
         }
         case 0: 
      }
      
      // Case 0 falls through its empty label to this line.
      return ComponentActivity.y((ComponentActivity)object);
   }
}
