/*
 * Shared static singletons: a TaskExecutor and a LoyaltyFragment, created at class load.
 */
package app.tasks;

import common.TaskExecutor;
import ui.LoyaltyFragment;

public abstract class TaskConstants {
    public static final TaskExecutor scheduler = new TaskExecutor(1);
    public static final LoyaltyFragment bufferPool = new LoyaltyFragment(3);
}
