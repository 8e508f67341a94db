// Stand-in for an SDK-internal service connection manager (origin not identified, not served here);
// only named by SwitchRunnable's library kind 22, which the app never runs.
package connection;

/** A connection that can be shut down. */
public final class ConnectionManager {
    public static final Object LOCK = new Object();

    public void shutdown(boolean force) {
    }
}
