// Stand-in for an SDK-internal scheduler (origin not identified, not served here); only named by
// SwitchRunnable's library kinds 28 and default, which the app never runs.
package playback;

import session.SessionHandle;

/** Schedules tasks for a session. */
public final class PlaybackScheduler implements Scheduler {
    public SessionHandle session;
    public Runnable pendingRunnable;

    public void schedule(Runnable task) {
    }
}
