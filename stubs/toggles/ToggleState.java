// Stand-in for an SDK-internal flag pair (origin not identified, not served here); only named by
// SwitchRunnable's library kind 21, which the app never runs.
package toggles;

/** An enabled flag that a lock can clear. */
public final class ToggleState {
    public boolean enabled;
    public boolean locked;
}
