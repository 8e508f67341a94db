/*
 * Closes the dialog on a button press. Mode 0 dismisses it; any other mode cancels it, which also
 * fires the dialog's cancel listener.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
