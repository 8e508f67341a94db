// Stand-in for an SDK-internal follow-up task (origin not identified, not served here); only named by
// SwitchRunnable's library default kind, which no job reaches.
package playback;

/** A follow-up task of an owner. */
public final class OwnerTask implements Runnable {
    public final PlaybackOwner owner;
    public boolean ran;

    public OwnerTask(PlaybackOwner owner, int unused) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ran = true;
    }
}
