/*
 * Forwards an overlay activity's lifecycle callbacks to the AdOverlayListener in overlayInfo.d. p4
 * handles creation: it finishes when there is no overlay info or saved state says the overlay
 * already resumed, and it reports opening only on a fresh launch. i4 saves hasResumed so that a
 * recreated activity finishes instead of showing again. closeOverlay is reached from F, onPause
 * and onDestroy, but only while the activity is finishing.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.l_2;
import com.google.android.gms.internal.ads.pk;

import ads.core.AdsGlobals;
import ads.util.GmsgHelper;
import ads.wrapper.ObjectWrapper;

public final class AdOverlayActivity extends l_2 {
  public AdOverlayInfoParcel overlayInfo;
  public Activity activity;
  public boolean hasResumed;
  public boolean closed;
  
  @Override
  public final void F() {
    if (this.activity.isFinishing())
      closeOverlay(); 
  }
  
  @Override
  public final void b3() {}
  
  @Override
  public final void e0() {}
  
  @Override
  public final void g2() {}
  
  @Override
  public final void i4(Bundle bundle) {
    bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
  }
  
  @Override
  public final void n1() {}
  
  @Override
  public final void onDestroy() {
    if (this.activity.isFinishing())
      closeOverlay(); 
  }
  
  @Override
  public final void onPause() {
    AdOverlayListener adOverlayListener = this.overlayInfo.d;
    if (adOverlayListener != null)
      adOverlayListener.onPause(); 
    if (this.activity.isFinishing())
      closeOverlay(); 
  }
  
  @Override
  public final void onResume() {
    // A second resume finishes the activity instead of notifying the listener again.
    if (this.hasResumed) {
      this.activity.finish();
    } else {
      this.hasResumed = true;
      AdOverlayListener adOverlayListener = this.overlayInfo.d;
      if (adOverlayListener != null)
        adOverlayListener.onResume(); 
    } 
  }
  
  @Override
  public final void p4(Bundle bundle) {
    boolean bool = false;
    if (bundle != null)
      bool = bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false); 
    AdOverlayInfoParcel adOverlayInfoParcel = this.overlayInfo;
    Activity activity = this.activity;
    if (adOverlayInfoParcel == null) {
      activity.finish();
      return;
    } 
    if (bool) {
      activity.finish();
      return;
    } 
    // A null bundle means a fresh start, so the open callbacks fire only then and not on
    // recreation.
    if (bundle == null) {
      pk openListener = adOverlayInfoParcel.b;
      if (openListener != null)
        openListener.g(); 
      // The extra defaults to true; only an explicit false suppresses onOverlayOpened.
      if (activity.getIntent() != null && activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
        AdOverlayListener adOverlayListener = adOverlayInfoParcel.d;
        if (adOverlayListener != null)
          adOverlayListener.onOverlayOpened(); 
      } 
    } 
    GmsgHelper gmsgHelper = AdsGlobals.instance().gmsgHelper;
    // If handleOpenGmsg returns false for overlayInfo.a and C, the activity closes at once.
    if (!GmsgHelper.handleOpenGmsg(activity, adOverlayInfoParcel.a, adOverlayInfoParcel.C))
      activity.finish(); 
  }
  
  @Override
  public final boolean u0() {
    return false;
  }
  
  @Override
  public final void w0(ObjectWrapper wrapper) {}
  
  @Override
  public final void z0(int requestCode, int resultCode, Intent data) {}
  
  // Notifies the listener once that the overlay has closed.
  public final synchronized void closeOverlay() {
    // The closed flag and the lock limit onOverlayClosed to one call, even when several callbacks
    // see isFinishing.
    if (!this.closed) {
      AdOverlayListener adOverlayListener = this.overlayInfo.d;
      if (adOverlayListener != null)
        adOverlayListener.onOverlayClosed(); 
      this.closed = true;
    } 
  }
}
