/*
 * Links an observer's membership in a holder's observer set to one lifecycle state. Reaching that
 * state's up event adds the observer, and leaving the state removes it; both cases then run the
 * holder's runnable. On ON_DESTROY the observer is handed to holder.removeObserver instead.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateBoundObserver(
  private val holder: LoyaltyFragment,
  private val state: Lifecycle.State,
  private val observer: DebugFlags
) : LifecycleEventObserver {
  override fun onStateChanged(
    source: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    val runnable = holder.runnable
    val observers = holder.observers
    // States other than CREATED, STARTED and RESUMED have no matching up event, so targetEvent is
    // null and the first branch never matches.
    val targetEvent = when (state) {
      Lifecycle.State.CREATED -> ON_CREATE
      Lifecycle.State.STARTED -> ON_START
      Lifecycle.State.RESUMED -> ON_RESUME
      else -> null
    }
    when {
      event == targetEvent -> {
        observers.add(observer)
        runnable.run()
      }
      event == ON_DESTROY -> holder.removeObserver(observer)
      // downFrom gives the event that leaves the state, such as ON_PAUSE for RESUMED. For CREATED
      // it gives ON_DESTROY, which the branch above already takes.
      event == Lifecycle.Event.downFrom(state) -> {
        observers.remove(observer)
        runnable.run()
      }
    }
  }
}
