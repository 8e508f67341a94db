// Stand-in for WorkManager's SystemAlarmDispatcher processing step (not served here); only named by
// SwitchRunnable's library kind 13, which no job reaches.
package messaging;

import work.WorkController;

/** A processing step of a controller. */
public final class DispatchRunnable implements Runnable {
    public final WorkController controller;
    public boolean ran;

    public DispatchRunnable(WorkController controller, int unused) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ran = true;
    }
}
