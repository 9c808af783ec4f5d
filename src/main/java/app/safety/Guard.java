package app.safety;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * Runs device-report steps so that a failing one cannot break the report: the failure is logged
 * and the caller goes on.
 */
public final class Guard {

    private Guard() {
    }

    public static void run(Function0<?> block) {
        try {
            block.invoke();
        } catch (Throwable t) {
            Log.w("Guard", "step failed", t);
        }
    }
}
