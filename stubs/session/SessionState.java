// Stand-in for an SDK-internal session state (origin not identified, not served here); only named by
// SwitchRunnable's library kind 28, which the app never runs.
package session;

/** Whether a session was released or closed. */
public final class SessionState {
    public boolean released;
    public boolean closed;
}
