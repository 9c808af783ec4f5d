/*
 * Splash screen that prepares the app and then moves through startup stages with SplashAsyncTask
 * while animating a progress bar. onCreate saves deep-link data for logged-out users, starts
 * background setup, fills the shared context holder and applies the saved language. It then runs
 * the first stage at progress 20. goToNextActivity switches the stage field and runs the task at
 * 100. A network failure shows a dialog that runs the task again at the current progress.
 */
package com.wd.games;

import app.log.AppLogger;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.wd.games.model.AIOUpdateDetailsResponse;
import com.wd.games.util.AIOApplication;

import app.async2.SplashAsyncTask;

import java.util.Locale;

import language.AppContextHolder;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import tasks.BackgroundInitTask;

import app.storage.prefs.SharedPrefsManager;
import app.storage.prefs.AppInitializer;

public class SplashScreenActivity extends AIOActivity {

    public SplashScreenActivity activity;
    public static final int INITIAL_INDEX = 0;
    public AIOUpdateDetailsResponse updateDetails;
    /**
     * Starts as "check_update"; goToNextActivity changes it to "go_to_next_activity".
     */
    public String stage = "check_update";


    public int progress = 0;
    public ProgressBar progressBar;

    /**
     * The task and the bar both move to 100, the final step after the first stage at 20.
     */
    public final void goToNextActivity() {
        stage = "go_to_next_activity";
        SplashAsyncTask task = new SplashAsyncTask(this, 5);
        task.execute(100);
        animateProgress( 100 );
    }

    /**
     * Animates the bar from its current value to position over 500 ms, slowing near the end. It
     * does nothing while progressBar is still null, which is the case before onCreate looks it up.
     */
    public final void animateProgress( int position ) {
        if( this.progressBar != null ) {
            ObjectAnimator animation = ObjectAnimator.ofInt(this.progressBar, "progress", position);
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
    }

    /**
     * A splash stage found no network: the user may retry the same stage or leave the app.
     */
    public final void showNetworkError() {
        // The dialog cannot be dismissed, so the user must choose. Retry runs the task again with
        // the bar's current value, for example 20 if the first stage failed; Exit finishes the
        // activity.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(StringResources.no_internet_err))
                .setCancelable(false)
                .setPositiveButton("Retry", (dialog, which) -> new SplashAsyncTask(this, 5).execute(progressBar.getProgress()))
                .setNegativeButton("Exit", (dialog, which) -> finish())
                .show();
    }

    @Override
    public final void onCreate( Bundle savedInstanceState ) {

        super.onCreate(savedInstanceState);
        // The logged time covers only the layout inflation in setContentView.
        long loadStartTime = System.currentTimeMillis();

        setContentView(LayoutIds.activity_splash_screen);

        long loadTime = System.currentTimeMillis() - loadStartTime;
        Log.i("com.wd.games.SplashScreenActivity", "onCreate: Load time = " + loadTime);

        activity = this;

        // Deep-link data is saved only when no user is logged in and the launching intent carries
        // a data URI.
        if( !AIOApplication.isLoggedIn(this) ) {
            Uri deepLinkData = this.getIntent().getData();
            if (deepLinkData != null) {
                AppLogger.logInfo("DeepLink", deepLinkData.toString());
                SharedPrefsManager.getInstance(activity).putString("app_install_utm_params", deepLinkData.toString());
                // The install UTM parameters are kept for seven days
                long expiry = System.currentTimeMillis() + 604800000L;
                SharedPreferences.Editor editor = SharedPrefsManager.getInstance(activity).preferences.edit();
                // The expiry is an absolute time in epoch milliseconds, with the 7-day span
                // written as 7 × 86,400,000. commit writes it synchronously.
                editor.putLong("app_install_utm_params_expiry", expiry);
                editor.commit();
            }
        }

        AppInitializer appInitializer = new AppInitializer(activity);
        // AsyncTask.execute runs this runnable off the main thread on AsyncTask's serial executor.
        Runnable bgInitRunnable = new BackgroundInitTask(this, 13);
        AsyncTask.execute(bgInitRunnable);


        AIOApplication.retryCount = 5;

        progressBar = findViewById(ViewIds.splash_progress);

        // The context is replaced on every launch. The holder instance is created at most once,
        // using double-checked locking on the SharedPrefsManager class.
        AppContextHolder.context = activity;
        if( AppContextHolder.instance == null ) {
            synchronized (SharedPrefsManager.class) {
                if( AppContextHolder.instance == null ) {
                    AppContextHolder holder = new AppContextHolder();
                    if( AppContextHolder.instance != null ) {
                        throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
                    }
                    AppContextHolder.instance = holder;
                }
            }
        }

        // Apply the saved app language, English by default
        String language = SharedPrefsManager.getInstance(AppContextHolder.context).preferences.getString("aoi_selected_language", "en");
        // Writing the value back stores the default "en" on the first launch.
        SharedPrefsManager.getInstance(AppContextHolder.context).putString("aoi_selected_language", language);
        Context context = AppContextHolder.context;
        Locale locale = new Locale(language);
        // Sets both the process default locale and the app's resource configuration, so strings
        // loaded later use the saved language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // First stage: the task runs with 20 and the bar animates to match.
        new SplashAsyncTask(this, 5).execute(20);
        animateProgress( 20 );
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen styling is applied again on every focus change, whether focus is gained or
        // lost.
        AIOApplication.applyFullScreenStyle(activity);
    }
}
