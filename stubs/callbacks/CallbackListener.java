// Stand-in for an SDK-internal result listener (origin not identified, not served here); only named
// by SwitchRunnable's library kind 16, which no job reaches.
package callbacks;

/** Receives a pair of results. */
public interface CallbackListener {
    void onResult(Object first, Object second, boolean complete);
}
