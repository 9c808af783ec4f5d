// Stand-in for library internals (measurement, EasyPay and coroutines helpers; not served): only what the app calls.
package helpers;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

public final class AnalyticsLogger {
    // The result of a finished future; a failure comes as ExecutionException.
    public static Object awaitResult(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void log(Object owner, String message) {
        Log.d(owner.getClass().getSimpleName(), message);
    }

    public static void handleException(CoroutineContext context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }
}
