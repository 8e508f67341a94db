// Stand-in for a Crashlytics report-sending step (not served here); only named by EditorWrapper's
// library role then(Object), which the app never runs.
package tasks;

import java.util.concurrent.Callable;

/** A step queued for the wrapper that made it, carrying the decision whether to send reports. */
public final class CombinedTask implements Callable {
    public final Object target;
    public final Boolean send;

    public CombinedTask(Object target, Boolean send, int unused) {
        this.target = target;
        this.send = send;
    }

    @Override
    public Object call() {
        return send;
    }
}
