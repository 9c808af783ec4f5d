package app.update;

import android.os.Handler;
import android.os.Looper;

import com.wd.games.UpdateAppActivity;

import app.callbacks.ApkDownloadTask;

/**
 * Started by ApkDownloadTask when the server reports the update file as already complete: shows
 * the download as done (100%) on the update screen, from the main thread.
 */
public final class RetryThread extends Thread {
    public final ApkDownloadTask task;

    public RetryThread(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UpdateAppActivity.percentText.setText("100%");
            }
        });
    }
}
