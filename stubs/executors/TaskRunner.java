// Stand-in for WorkManager's task executor (not served here); only named by SwitchRunnable's library
// kind 13, which the app never runs.
package executors;

import java.util.concurrent.Executor;

/** Runs tasks. */
public interface TaskRunner extends Executor {
}
