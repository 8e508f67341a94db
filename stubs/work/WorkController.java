// Stand-in for WorkManager's SystemAlarmDispatcher (not served here); only named by SwitchRunnable's
// library kind 13, which the app never runs.
package work;

/** Dispatches work on its executor (an executors.TaskRunner). */
public final class WorkController {
    public Object executor;
}
