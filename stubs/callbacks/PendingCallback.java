// Stand-in for an SDK-internal pending result delivery (origin not identified, not served here); only
// named by SwitchRunnable's library kind 16, which the app never runs.
package callbacks;

/** A pair of results waiting for its listener. */
public final class PendingCallback {
    public CallbackListener listener;
    public Object first;
    public Object second;
}
