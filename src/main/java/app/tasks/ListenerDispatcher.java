/*
 * Adapts a Task completion to one of three listener styles, chosen by the constructor: any
 * completion (mode 0), failure (mode 1) or success (mode 2). onComplete filters the task by state
 * for its mode, checks the callback under the lock, then posts delivery to the given executor, so
 * listeners run on that executor, not on the completing thread. Success delivery is handed to
 * DispatchRunnable kind 0.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements TaskDispatcher {
    /**
     * Guards every callback check and call, both before posting and on the executor thread.
     */
    public final Object lock;
    public final Object callback;
    public final Executor executor;
    public final int mode;

    public ListenerDispatcher(Executor executor, CompletionListener callback) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    public ListenerDispatcher(Executor executor, OnSuccessListener callback) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    public ListenerDispatcher(Executor executor, OnFailureListener callback) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0:
                notifyListener(task);
                break;
            case 1:
                notifyIfIncomplete(task);
                break;
            case 2:
                // Failed or canceled tasks are ignored in success mode.
                if (task.isSuccessful()) {
                    synchronized (lock) {
                        if (callback == null) return;
                    }
                    executor.execute(new DispatchRunnable(0, this, task));
                }
                break;
            default:
                break;
        }
    }

    private void notifyListener(Task task) {
        synchronized (lock) {
            if (callback == null) return;
        }
        // The callback is checked again under the lock on the executor thread before it is called.
        executor.execute(() -> {
            synchronized (lock) {
                if (callback != null) ((CompletionListener) callback).onComplete(task);
            }
        });
    }

    private void notifyIfIncomplete(Task task) {
        // Canceled tasks count as neither success nor failure, so onFailure never runs for them;
        // it receives task.getException().
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (lock) {
                if (callback == null) return;
            }
            executor.execute(() -> {
                synchronized (lock) {
                    if (callback != null) ((OnFailureListener) callback).onFailure(task.getException());
                }
            });
        }
    }
}
