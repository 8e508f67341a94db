// Stand-in for an SDK-internal scheduler owner (origin not identified, not served here); only named by
// SwitchRunnable's library default kind, which the app never runs.
package playback;

/** Owns a scheduler. */
public final class PlaybackOwner {
    public Scheduler scheduler;
}
