// Stand-in for an SDK-internal action (origin not identified, not served here) that the build placed
// in SwitchRunnable's package; only named by SwitchRunnable's library kind 2, which the app never runs.
package app.backnav;

/** An action; nothing gives it a runnable to run here, so executing it does nothing. */
public final class ScheduledAction {

    public static void execute(ScheduledAction scheduled) {
    }
}
