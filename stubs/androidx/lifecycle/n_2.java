// Stand-in for the R8-renamed androidx.lifecycle Lifecycle.Event (androidx.lifecycle.n_2 exists in no
// lifecycle jar), with the events SwitchRunnable's library kind 5 sends; no job reaches it.
package androidx.lifecycle;

/** A lifecycle event. */
public enum n_2 {
    ON_PAUSE,
    ON_STOP
}
