// Stand-in for kotlinx.coroutines internals (LimitedDispatcher; internal in the served library): only what the app calls.
package queue;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TaskQueue {
    public static final AtomicIntegerFieldUpdater RUNNING_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "running");
    public volatile int running;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public Dispatcher dispatcher;

    public Runnable nextTask() {
        return queue.poll();
    }

    public interface Dispatcher {
        boolean isDispatchNeeded();

        void dispatch(TaskQueue queue, Runnable task);
    }
}
