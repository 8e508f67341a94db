/*
 * Cancels the given toast when run. ShareAdapter.showToast posts it with a delay to end a toast
 * early.
 */
package app.adapters;

import android.widget.Toast;

public final class ToastCanceller implements Runnable {
    public final int actionType;
    public final Toast toast;

    public ToastCanceller(Toast toast, int actionType) {
        this.actionType = actionType;
        this.toast = toast;
    }

    @Override
    public final void run() {
        // Every actionType, 0, 1 and any other value, leads to the same step: cancel the toast if
        // it is non-null, otherwise do nothing.
        switch (this.actionType) {
            case 0:
                if (this.toast != null) {
                    this.toast.cancel();
                    return;
                }
                return;
            case 1:
                Toast toast = this.toast;
                if (toast != null) {
                    toast.cancel();
                    return;
                }
                return;
            default:
                Toast toast2 = this.toast;
                if (toast2 != null) {
                    toast2.cancel();
                    return;
                }
                return;
        }
    }
}
