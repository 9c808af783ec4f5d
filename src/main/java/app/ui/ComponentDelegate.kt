/*
 * One class serves several unrelated roles, chosen by the constructor and recorded in type, and
 * delegate and inProgress mean something different in each role. The roles include a logger loaded
 * from a dynamite module (type 4), a toolbar menu callback (1) and a bottom-sheet insets listener
 * (5). Others are a main-looper Handler that queues or runs recyclable resources, job parameters
 * (7), a response printed by toString (8) and a broadcast receiver removed by unregisterReceiver.
 * Each method casts delegate to the class its role needs, so calling it on an instance built for
 * another role throws ClassCastException.
 */
package app.ui

import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.m_2

import com.google.android.gms.dynamite.DynamiteModule.LoadingException
import com.google.android.gms.internal.ads.aj
import com.google.android.gms.internal.ads.dj
import com.google.android.gms.internal.ads.dn
import com.google.android.gms.internal.ads.ej
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.yi
import com.google.android.gms.internal.ads.zk
import com.google.android.material.bottomsheet.BottomSheetBehavior

import actionbar.ToolbarActionController

import broadcast.ReceiverEntry
import broadcast.ReceiverRegistry

import dynamite.ModuleLoader

import insets.InsetsSnapshot

import layout.InitialPadding

import listeners.InsetsListener

import logging.ErrorLogger

import menu.MenuCallback
import menu.MenuModel
import menu.OverflowPopup

import recycling.RecyclableResource
import recycling.RecycleCallback

import views.ViewHelpers

import wrapper.ObjectWrapper2

import java.util.ArrayList

/** Multi-purpose helper whose role is selected by [type]. */
class ComponentDelegate : MenuCallback, InsetsListener {
  /**
   * Holds the role-specific object, whose class depends on the constructor used; it stays null
   * until a constructor or caller sets it.
   */
  @JvmField var delegate: Any? = null
  @JvmField val type: Int
  /**
   * Role-specific flag: the reentry guard in postOrRun and onMenuClosed, successful logger setup,
   * gesture-inset handling for the bottom sheet, and isSuccess in toString.
   */
  @JvmField var inProgress = false

  /**
   * Sets only type, leaving delegate null and inProgress false; getInstance builds its instance
   * this way.
   */
  constructor(type: Int, ignored: Int) {
    this.type = type
  }

  constructor(context: Context) {
    type = 4
    dn.a(context)
    // The module is loaded only when this check yields true; otherwise delegate stays null and
    // inProgress false.
    if (zk.a().f.a(dn.Z2) as Boolean) {
      try {
        this.delegate = dj.B4(
          ModuleLoader.load(
            context, ModuleLoader.defaultStrategy,
            "com.google.android.gms.ads.dynamite"
          )
            .instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger")
        )
        ObjectWrapper2(context)
        val wrapper = ObjectWrapper2(context)
        val yi : yi = delegate as ej
        val parcelObtainAndWriteInterfaceToken: Parcel = yi.D()
        aj.b(parcelObtainAndWriteInterfaceToken, wrapper)
        parcelObtainAndWriteInterfaceToken.writeString("GMA_SDK")
        yi.N(parcelObtainAndWriteInterfaceToken, 2)
        // Reached only after the load and the remote call both return without one of the caught
        // exceptions.
        inProgress = true
      } catch (e: LoadingException) {
        r8_2.m0("Cannot dynamite load clearcut")
      } catch (e: RemoteException) {
        r8_2.m0("Cannot dynamite load clearcut")
      } catch (e: NullPointerException) {
        r8_2.m0("Cannot dynamite load clearcut")
      }
    }
  }

  /**
   * This does the same load as the one-argument constructor, but without the gating check, and it
   * passes the wrapped context through v0 instead of a hand-built parcel.
   */
  constructor(context: Context?, useClearcut: Int) {
    type = 4
    dn.a(context)
    try {
      this.delegate = dj.B4(
        ModuleLoader.load(
          context, ModuleLoader.defaultStrategy,
          "com.google.android.gms.ads.dynamite"
        ).instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger")
      )
      ObjectWrapper2(context)
      val wrapper = ObjectWrapper2(context)
      (delegate as ej).v0(wrapper)
      inProgress = true
    } catch (e : LoadingException) {
      r8_2.m0("Cannot dynamite load clearcut")
    } catch (e: RemoteException) {
      r8_2.m0("Cannot dynamite load clearcut")
    } catch (e: NullPointerException) {
      r8_2.m0("Cannot dynamite load clearcut")
    }
  }

  constructor(type : Int) {
    this.type = type
    // Type 3 gets a plain object and type 6 leaves delegate null. Any other type gets a
    // main-looper Handler with RecycleCallback(0); its early return skips the reset, but
    // inProgress is already false.
    when(type) {
      3 -> delegate = Any()
      6 -> Unit
      else -> {
        delegate = Handler(Looper.getMainLooper(), RecycleCallback(0))
        return
      }
    }
    inProgress = false
  }

  constructor(delegate: ToolbarActionController) {
    type = 1
    this.delegate = delegate
  }

  constructor(jobParameters: JobParameters) {
    this.type = 7
    this.delegate = jobParameters
    this.inProgress = false
  }

  constructor(delegate: BottomSheetBehavior<*>, inProgress: Boolean) {
    this.type = 5
    this.delegate = delegate
    this.inProgress = inProgress
  }

  /**
   * If a recycle is running or force is set, the resource is posted to the handler as message 1;
   * otherwise it is recycled on the calling thread. Because the monitor is reentrant, a nested
   * call made from recycle on the same thread sees inProgress true and posts instead of recursing.
   */
  @Synchronized fun postOrRun(resource: RecyclableResource,  force : Boolean) {
    if (inProgress || force) (delegate as Handler).obtainMessage(1, resource).sendToTarget()
    else {
      inProgress = true
      resource.recycle()
      inProgress = false
    }
  }

  /**
   * Each padding and margin adjustment is gated by its own boolean on the behavior, and whatever
   * is not adjusted keeps the view's current value.
   */
  override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot, initialPadding: InitialPadding): InsetsSnapshot {

    val bsb: BottomSheetBehavior<*> = delegate as BottomSheetBehavior<*>

    val systemInsets = insets.impl.getInsets(7)
    val gestureInsets = insets.impl.getInsets(32)

    bsb.Q = systemInsets.top

    var initialBottomPadding = view.paddingBottom
    var initialLeftPadding = view.paddingLeft
    var initialRightPadding = view.paddingRight

    if (bsb.I) {
      bsb.P = insets.bottomInset()
      initialBottomPadding = initialPadding.bottom + bsb.P
    }

    val isRtl = ViewHelpers.isRtl(view)
    if ((delegate as BottomSheetBehavior<*>).J) {
      // Start and end padding are mapped to left and right by layout direction. For example, with
      // start 8, end 16 and a left inset of 24, an RTL view gets a left padding of 16 + 24 = 40.
      initialLeftPadding = (if (isRtl) initialPadding.end else initialPadding.start) + systemInsets.left
    }

    if ((delegate as BottomSheetBehavior<*>).K) {
      initialRightPadding = (if (isRtl) initialPadding.start else initialPadding.end) + systemInsets.right
    }

    // The layout params are written back only if some margin actually differed from the inset.
    var changed = false

    var layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    if ((delegate as BottomSheetBehavior<*>).M && layoutParams.leftMargin != systemInsets.left) {
      changed = true
      layoutParams.leftMargin = systemInsets.left
    }

    if ((delegate as BottomSheetBehavior<*>).N && layoutParams.rightMargin != systemInsets.right) {
      changed = true
      layoutParams.rightMargin = systemInsets.right
    }

    if ((delegate as BottomSheetBehavior<*>).O && layoutParams.topMargin != systemInsets.top) {
      changed = true
      layoutParams.topMargin = systemInsets.top
    }

    if (changed) {
      view.layoutParams = layoutParams
    }

    // Top padding always keeps the view's current value.
    view.setPadding(initialLeftPadding, view.paddingTop, initialRightPadding, initialBottomPadding)

    if (this.inProgress) (delegate as BottomSheetBehavior<*>).G = gestureInsets.bottom

    // This call runs after padding and margins are applied, and only when the bottom-inset flag or
    // inProgress is set.
    if ((delegate as BottomSheetBehavior<*>).I || this.inProgress) (delegate as BottomSheetBehavior<*>).S()

    return insets
  }

  /**
   * While inProgress is true, any nested call made during the close returns at once.
   */
  override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
    if (this.inProgress) return
      this.inProgress = true
      val moreMenu: ActionMenuView? = (delegate as ToolbarActionController).toolbarHolder.a.a
      if (moreMenu != null) {
        val actionMenu: m_2? = moreMenu.N
        if (actionMenu != null) {
          actionMenu.d()
          val overflowPopup: OverflowPopup? = actionMenu.O
          if (overflowPopup != null && overflowPopup.isShowing()) {
            overflowPopup.popup.dismiss()
          }
        }
      }
      (delegate as ToolbarActionController).windowCallback.onPanelClosed(108, menu)
      this.inProgress = false
  }

  /**
   * Uses the same panel id as onMenuClosed and always reports the open as handled.
   */
  override fun onMenuOpened(menu: MenuModel): Boolean {
    (delegate as ToolbarActionController).windowCallback.onMenuOpened(108, menu)
    return true
  }

  /**
   * Only type 8 has a custom form, printing inProgress as isSuccess and delegate as tokenState
   * after checkValue runs on delegate.
   */
  override fun toString() : String {
    return when (type) {
      8 -> {
        val isSuccess = this.inProgress
        ErrorLogger.checkValue(this.delegate)
        "DeviceAddResponse(isSuccess=$isSuccess, tokenState=${this.delegate})"
      }
      else -> super.toString()
    }
  }

  companion object {

    /** Instance whose broadcast receiver is removed by [unregisterReceiver] */
    @JvmField var receiverInstance: ComponentDelegate? = null

    /** Singleton instance */
    @JvmField var sharedInstance: ComponentDelegate? = null

    /**
     * Lazily creates a type 0 instance under the class lock, so concurrent first calls share one
     * object, whose delegate stays null.
     */
    @JvmStatic @Synchronized fun getInstance(): ComponentDelegate {
      if (sharedInstance == null) sharedInstance = ComponentDelegate(0, 0)
      return sharedInstance!!
    }

    /**
     * Requires receiverInstance to be set. If it holds a receiver, every entry for that receiver
     * is marked dead and dropped from each action list its filter names, and an action key is
     * removed once its list is empty. Because delegate is cleared at the end, a second call leaves
     * the registry alone.
     */
    @JvmStatic fun unregisterReceiver(context: Context?) {
      receiverInstance!!.inProgress = false
      if (receiverInstance!!.delegate != null) {
        val broadcastManager = ReceiverRegistry.getInstance(context)
        val brcvr: BroadcastReceiver = receiverInstance!!.delegate as BroadcastReceiver
        // Both the receivers map and the actions map change inside this one lock.
        synchronized(broadcastManager.receivers) {
          val remove = broadcastManager.receivers.remove(brcvr) as ArrayList<*>?
          if (remove != null) {
            for (i in remove.indices.reversed()) {
              val record = remove[i] as ReceiverEntry
              record.dead = true
              var i2 = 0
              while (i2 < record.filter.countActions()) {
                val action = record.filter.getAction(i2)
                val arrayList =
                  broadcastManager.actions[action] as ArrayList<*>?
                if (arrayList != null) {
                  // Walking backwards lets removeAt drop entries without shifting the indices
                  // still to be visited.
                  for (i3 in arrayList.indices.reversed()) {
                    val record2 = arrayList[i3] as ReceiverEntry
                    // The identity check removes only the entries for this exact receiver object.
                    if (record2.receiver === brcvr) {
                      record2.dead = true
                      arrayList.removeAt(i3)
                    }
                  }
                  if (arrayList.size <= 0) {
                    broadcastManager.actions.remove(action)
                  }
                }
                i2++
              }
            }
          }
        }
      }
      receiverInstance!!.delegate = null
    }
  }
}
