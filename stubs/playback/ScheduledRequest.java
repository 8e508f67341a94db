// Stand-in for an SDK-internal request (origin not identified, not served here); only named by
// SwitchRunnable's library default kind, which no job reaches.
package playback;

/** A request of an owner. */
public final class ScheduledRequest {
    public PlaybackOwner owner;
}
