/*
 * Receives a finished Task; ListenerDispatcher delivers it through its executor.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface CompletionListener {
    void onComplete(Task result);
}
