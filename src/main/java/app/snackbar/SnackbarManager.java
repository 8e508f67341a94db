/*
 * Tracks one current and one pending snackbar record and times out the current one with a Handler
 * on the main looper. Records hold weak references, so a bar that has been garbage collected is
 * dropped rather than shown or cancelled. Methods ending in Locked, and showNextRecord, do not
 * lock and must be called while holding lock, as CustomSnackbar.showWithTimeout does; pauseTimeout
 * and resumeTimeout lock for themselves. Showing and dismissing are requested by posting to
 * BaseTransientBar.handler: message 0 to show, and message 1 with the event in arg1 to dismiss.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.MessageCallback;

public final class SnackbarManager {

    public static SnackbarManager instance;
    public final Object lock = new Object();
    /**
     * Timeout messages carry their record as obj, so removeCallbacksAndMessages(record) cancels
     * only that record's pending timeout.
     */
    public final Handler handler =
            new Handler(Looper.getMainLooper(), new MessageCallback(this,3));
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Returns false when the bar has been collected, so the caller treats the record as already
     * gone.
     */
    public final boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        final SnackbarInterface callback = (SnackbarInterface) record.target.get();
        if (callback != null) {
            // Make sure we remove any timeouts for the SnackbarRecord
            handler.removeCallbacksAndMessages(record);
            // Ask the bar's handler to dismiss it with the given event
            BaseTransientBar.handler.sendMessage(
                    BaseTransientBar.handler.obtainMessage(1, event, 0, callback.content));
            return true;
        }
        return false;
    }

    public final boolean isCurrent(SnackbarInterface callback) {
        return currentRecord != null && callback != null && currentRecord.target.get() == callback;
    }

    public final void pauseTimeout(SnackbarInterface callback) {
        synchronized (lock) {
            if (isCurrent(callback) && !currentRecord.paused) {
                currentRecord.paused = true;
                // Make sure we remove any timeouts for the SnackbarRecord
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }

    public final void resumeTimeout(SnackbarInterface callback) {
        synchronized (lock) {
            if (isCurrent(callback) && currentRecord.paused) {
                currentRecord.paused = false;
                scheduleTimeoutLocked(currentRecord);
            }
        }
    }

    /**
     * Worked values: -1 becomes 1500 ms, 0 or -5 becomes 2750 ms, and 4000 stays 4000 ms.
     */
    public final void scheduleTimeoutLocked(SnackbarRecord r) {
        int durationMs = r.duration;
        // -2 never times out; -1 is short, 0 and other non-positive values are long
        if (durationMs == -2) {
            return;
        }
        if (durationMs <= 0) {
            if (durationMs == -1) {
                durationMs = 1500;
            } else {
                durationMs = 2750;
            }
        }
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), durationMs);
    }

    /**
     * The pending slot is cleared before the show is posted. If the bar has been collected, the
     * current slot is also left empty and no other record is tried.
     */
    public final void showNextRecord() {
        SnackbarRecord _nextRecord = nextRecord;
        if (_nextRecord != null) {
            currentRecord = _nextRecord;
            nextRecord = null;
            final SnackbarInterface contentViewCallback = (SnackbarInterface) currentRecord.target.get();
            if (contentViewCallback != null) {
                BaseTransientBar.handler.sendMessage(
                        BaseTransientBar.handler.obtainMessage(0, contentViewCallback.content));
            } else {
                // The callback doesn't exist any more, clear out the record
                currentRecord = null;
            }
        }
    }

}
