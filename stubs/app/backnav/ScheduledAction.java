// Stand-in for an SDK-internal action (origin not identified, not served here) that the build placed
// in SwitchRunnable's package; only named by SwitchRunnable's library kind 2, which no job reaches.
package app.backnav;

/** An action that runs its runnable when executed. */
public final class ScheduledAction {
    public Runnable action;

    public static void execute(ScheduledAction scheduled) {
        if (scheduled.action != null) {
            scheduled.action.run();
        }
    }
}
