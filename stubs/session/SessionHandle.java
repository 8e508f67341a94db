// Stand-in for an SDK-internal session (origin not identified, not served here); only named by
// SwitchRunnable's library kind 28, which the app never runs.
package session;

/** A session that can be restarted. */
public final class SessionHandle {
    public final Object state = new SessionState();

    public void restart() {
    }
}
