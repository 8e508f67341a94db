// Stand-in for androidx.core ActivityRecreator's posted steps (package-private there); only named by
// SwitchRunnable's library kind 4, which the app never runs.
package tasks;

import android.app.Application;

import compat.LifecycleCheckCallbacks;

/** Kind 2 (hand the token to the callbacks) has nothing to do here; kind 3 unregisters the callbacks from the application. */
public final class PairRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public PairRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
        }
    }
}
