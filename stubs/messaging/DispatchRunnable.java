// Stand-in for WorkManager's SystemAlarmDispatcher processing step (not served here); only named by
// SwitchRunnable's library kind 13, which the app never runs.
package messaging;

import work.WorkController;

/** A processing step of a controller. */
public final class DispatchRunnable implements Runnable {

    public DispatchRunnable(WorkController controller, int unused) {
    }

    @Override
    public void run() {
    }
}
