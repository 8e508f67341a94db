// Stand-in for an SDK-internal scheduler type (origin not identified, not served here); only named by
// SwitchRunnable's library kinds 28 and default, which the app never runs.
package playback;

/** Something that schedules work. */
public interface Scheduler {
}
