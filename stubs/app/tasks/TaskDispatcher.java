// Stand-in for Play services Tasks internals (the served library keeps this listener interface package-private): only what the app calls.
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskDispatcher {
    void onComplete(Task task);
}
