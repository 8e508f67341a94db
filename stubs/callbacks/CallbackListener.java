// Stand-in for an SDK-internal result listener (origin not identified, not served here); only named
// by SwitchRunnable's library kind 16, which the app never runs.
package callbacks;

/** Receives a pair of results. */
public interface CallbackListener {
    void onResult(Object first, Object second, boolean complete);
}
