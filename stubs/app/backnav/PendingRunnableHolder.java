// Stand-in for androidx.activity's ReportFullyDrawnExecutor state (internal there), placed in
// SwitchRunnable's package by the build; only named by SwitchRunnable's library kind 1, which the app never
// runs.
package app.backnav;

/** Holds a runnable that is still to run. */
public final class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
