/*
 * Runs one of three background jobs from e(), picked by mode: blurring an overlay's cached
 * background image, building and applying a CSI reporter configuration, or refreshing the ad debug
 * logging flag. Each job casts target to the type it expects, so a mismatched target and mode
 * fails with a ClassCastException. The blur job ends by posting a drawable to p4_2.h. The CSI job
 * passes its i2_2 to je_2.h under the target's lock. The debug job writes w5_2's static fields
 * under w5_2.b.
 */
package ads.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.je_2;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.internal.ads.p4_2;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.w5_2;
import com.google.android.gms.internal.ads.zk;

import ads.core.AdsGlobals;
import ads.identifier.AdIdUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdBackgroundTask extends h4_2 {
  // 0: background image blur, 1: CSI configuration, 2: ad debug logging check
  public int mode;
  /**
   * Holds an AdTaskParams for mode 0, an a4_2 for mode 1 and a Context for any other mode.
   */
  public final Object target;
  
  public AdBackgroundTask(AdTaskParams params) {
    this(params, 0);
  }
  
  public AdBackgroundTask(Context context) {
    this.mode = 2;
    this.target = context;
  }
  
  public AdBackgroundTask(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }
  
  /**
   * Fills an i2_2 with fixed tags, OS and device details, the app package and the network type,
   * then applies it through je_2.h.
   */
  private final void loadCsiConfig() {
    a4_2 params = (a4_2)this.target;
    Context context = params.f;
    String adUnit = params.g.a;
    i2_2 builder = new i2_2();
    builder.b = context;
    builder.e = adUnit;
    bn flag = dn.O;
    builder.a = (String)zk.a().f.a(flag);
    builder.d = new LinkedHashMap();
    ((Map)builder.d).put("s", "gmob_sdk");
    ((Map)builder.d).put("v", "3");
    ((Map)builder.d).put("os", Build.VERSION.RELEASE);
    ((Map)builder.d).put("sdk", Build.VERSION.SDK);
    Map map = (Map)builder.d;
    AdsGlobals.clientUtil();
    map.put("device", p4_2.G());
    ((Map)builder.d).put("app", (context.getApplicationContext() != null) ? context.getApplicationContext().getPackageName() : context.getPackageName());
    map = (Map)builder.d;
    AdsGlobals.clientUtil();
    map.put("is_lite_sdk", p4_2.p(context) ? "1" : "0");
    fr networkInfo = AdsGlobals.instance().networkInfoProvider;
    Context context1 = (Context)builder.b;
    // Blocks on the network lookup future; if it fails, the exception is reported and only the two
    // network keys are left out.
    h6_2 future = (h6_2)n4_2.a.a(new g2_2(0, networkInfo, context1));
    try {
      future.get();
      ((Map)builder.d).put("network_coarse", Integer.toString(((e2_2)future.get()).n));
      ((Map)builder.d).put("network_fine", Integer.toString(((e2_2)future.get()).o));
    } catch (Exception exception) {
      AdsGlobals.instance().exceptionReporter.d("CsiConfiguration.CsiConfiguration", exception);
    } 
    // Other code locking the same object waits while je_2.h applies the builder.
    synchronized (((a4_2)this.target).a) {
      try {
        je_2.h(((a4_2)this.target).h, builder);
      } catch (IllegalArgumentException illegalArgumentException) {
        r8_2.k0("Cannot config CSI reporter.", illegalArgumentException);
      } 
    } 
  }
  
  @Override
  public final void d() {}
  
  @Override
  public final void e() {
    boolean bool = false;
    // Mode 0 breaks out to the blur code below the switch; any value other than 0 or 1 runs the
    // debug check.
    switch (this.mode) {
      default:
        try {
          // If the lookup throws, bool stays false, so debug logging is recorded as off.
          bool = AdIdUtil.isAdIdFakeForDebugLogging((Context)this.target);
        } catch (IOException|IllegalStateException|GooglePlayServicesNotAvailableException|GooglePlayServicesRepairableException exception) {
          r8_2.g0("Fail to get isAdIdFakeForDebugLogging", exception);
        } 
        // c records that a value was computed and d holds it, and both are set under the same
        // lock.
        synchronized (w5_2.b) {
          w5_2.c = true;
          w5_2.d = bool;
        } 
        r8_2.t0((new StringBuilder(43)).append("Update ad debug logging enablement as ").append(bool).toString());
        return;
      case 1:
        loadCsiConfig();
        return;
      case 0:
        break;
    } 
    hj imageCache = AdsGlobals.instance().imageCache;
    Integer imageKey = ((AdTaskParams)this.target).overlayInfo.I.backgroundImageKey;
    Bitmap bitmap = (Bitmap)((Map)imageCache.b).get(imageKey);
    // If the cache has no bitmap for the key, nothing is posted.
    if (bitmap != null) {
      AdTaskParams adTaskParams = (AdTaskParams)this.target;
      Context context = adTaskParams.context;
      boolean blurEnabled = adTaskParams.overlayInfo.I.blurBackground;
      float radius = adTaskParams.overlayInfo.I.blurRadius;
      BitmapDrawable bitmapDrawable;
      // Blurs only when enabled and the radius is in (0, 25], the range ScriptIntrinsicBlur
      // accepts; a radius of 0 or 30 posts the unblurred bitmap.
      if (blurEnabled && !(radius <= 0.0F) && !(radius > 25.0F)) {
        try {
          Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
          Bitmap bitmap2 = Bitmap.createBitmap(bitmap1);
          RenderScript renderScript = RenderScript.create(context);
          ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
          // bitmap1 is the blur input and bitmap2 receives the output.
          Allocation allocation1 = Allocation.createFromBitmap(renderScript, bitmap1);
          Allocation allocation2 = Allocation.createFromBitmap(renderScript, bitmap2);
          scriptIntrinsicBlur.setRadius(radius);
          scriptIntrinsicBlur.setInput(allocation1);
          scriptIntrinsicBlur.forEach(allocation2);
          allocation2.copyTo(bitmap2);
          allocation1.destroy();
          allocation2.destroy();
          scriptIntrinsicBlur.destroy();
          renderScript.destroy();
          bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap2);
        } catch (RuntimeException runtimeException) {
          bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        } 
      } else {
        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
      } 
      p4_2.h.post(new android.support.v4.media.g_2(15, this, bitmapDrawable));
    } 
  }
}
