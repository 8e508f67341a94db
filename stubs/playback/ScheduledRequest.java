// Stand-in for an SDK-internal request (origin not identified, not served here); only named by
// SwitchRunnable's library default kind, which the app never runs.
package playback;

/** A request of an owner. */
public final class ScheduledRequest {
    public PlaybackOwner owner;
}
