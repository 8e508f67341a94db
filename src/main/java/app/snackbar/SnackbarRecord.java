/*
 * Links a timeout duration and paused flag to a snackbar callback through a weak reference.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference target;
    public int duration;
    public boolean paused;

    public SnackbarRecord(int duration, SnackbarInterface target) {
        this.target = new WeakReference(target);
        this.duration = duration;
    }
}
