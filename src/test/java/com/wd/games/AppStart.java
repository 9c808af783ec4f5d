/*
 * Runs the app from its launcher intent against the server state held by AppDriver, then prints
 * the first screen's class, every visible text and a screenshot path. It is a start-up smoke run
 * rather than a test with assertions.
 */
package com.wd.games;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The start (README): runs the app from its launcher against the API stand-in, prints the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        app.startPusher();
        // Built the way the home screen starts an app: the MAIN action with the LAUNCHER category,
        // so the splash screen sees the same intent it gets on a device.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        app.launch(SplashScreenActivity.class, launcher);
        System.out.println("== " + app.current.getClass().getSimpleName() + " waits for the user ==");
        for (String text : app.texts()) System.out.println(text);
        // The image is written under target/screens, and its absolute path is printed so it can be
        // opened after the run.
        System.out.println("screenshot: " + app.screenshot(new File("target/screens")).getAbsolutePath());
        app.stop();
    }
}
