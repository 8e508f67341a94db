/*
 * Click listener that closes an OptionDialog. Every branch of the switch calls dismiss, so the
 * mode value never changes what a click does.
 */
package app.callbacks;

import android.view.View;

import dialogs.OptionDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final OptionDialog dialog;

    /**
     * The dialog must be non-null; onClick calls dismiss on it in every mode.
     */
    public DismissClickListener(OptionDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
