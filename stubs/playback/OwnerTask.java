// Stand-in for an SDK-internal follow-up task (origin not identified, not served here); only named by
// SwitchRunnable's library default kind, which the app never runs.
package playback;

/** A follow-up task of an owner. */
public final class OwnerTask implements Runnable {

    public OwnerTask(PlaybackOwner owner, int unused) {
    }

    @Override
    public void run() {
    }
}
