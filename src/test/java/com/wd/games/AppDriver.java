package com.wd.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;
import standin.PusherStandIn;

/** Drives the app in Robolectric as Android would: starts screens the app asks for, waits for work. */
public final class AppDriver {
    public final ApiStandIn api;
    public PusherStandIn pusher;
    public Activity current;

    public AppDriver() {
        mainThreadCallbacks();
        api = ApiStandIn.startOnFreePort();
        System.setProperty("wd.api.url", api.baseUrl());
        resetClients();
        resetFileProviders();
    }

    /** Starts the Pusher stand-in for the screens started from now on. */
    public PusherStandIn startPusher() {
        pusher = PusherStandIn.startOnFreePort();
        System.setProperty("wd.pusher.url", pusher.url());
        return pusher;
    }

    /** FileProvider keeps each authority's roots in a static cache: an earlier test's temporary directories are dropped. */
    private static void resetFileProviders() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app keeps its Retrofit clients in static fields: an earlier test's, bound to its stand-in, is dropped. */
    private static void resetClients() {
        for (java.lang.reflect.Field f : app.network.ApiClient.class.getFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == retrofit2.Retrofit.class) {
                try { f.set(null, null); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            }
        }
    }

    /**
     * Retrofit delivers callbacks on the main thread when it finds itself on Android, which it
     * tells by the VM's name; Robolectric runs on a JVM, so the name is lent while Retrofit looks.
     */
    private static void mainThreadCallbacks() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts an activity and follows every activity the app starts, until it waits for the user. */
    public Activity launch(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        current = c.setup().get();
        return follow();
    }

    /** Runs the main looper and background work until quiet; starts each activity the app starts. */
    public Activity follow() {
        long quietSince = SystemClock.uptimeMillis();
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (stopBefore != null && stopBefore.getName().equals(next.getComponent().getClassName())) {
                    stoppedAt = next;
                    break;
                }
                current = start(next);
                deadline = System.currentTimeMillis() + 20000;
                continue;
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) continue;
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (pending() == 0 && ++idleRounds > 20) break;
        }
        idleRounds = 0;
        return current;
    }

    private int idleRounds;

    /** A screen follow() does not start: it stops there and keeps the intent in stoppedAt (null: start all). */
    public Class<? extends Activity> stopBefore;
    public Intent stoppedAt;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private int pending() {
        return api.inFlight();
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            if ((intent.getFlags() & reuse) == reuse && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
                // As Android does: the screens above a running instance are finished and it gets onNewIntent.
                for (int i = started.size() - 1; i >= 0; i--) {
                    Activity a = started.get(i).get();
                    if (a.isFinishing()) continue;
                    if (a.getClass() == cls) return started.get(i).newIntent(intent).get();
                    a.finish();
                }
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            started.add(c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible views of the current screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Saves a PNG of the current screen. */
    public File screenshot(File dir) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, current.getClass().getSimpleName() + ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** The text of the latest toast: the app's toasts carry their text in a custom view (toast_layout). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView() == null ? null : t.getView().findViewById(app.callbacks.ViewIds.textView1);
        return v instanceof TextView ? ((TextView) v).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public void stop() {
        api.stop();
        if (pusher != null) pusher.shutdown();
        System.clearProperty("wd.pusher.url");
        // AIOApplication.getInstance2 keeps an instance in a static field, and the next test's
        // Application refuses to be made while one is there.
        com.wd.games.util.AIOApplication.instance = null;
        // SharedPrefsManager keeps the preferences of the Application it was first given.
        app.storage.prefs.SharedPrefsManager.instance = null;
    }
}
