package app.ui;

import android.content.DialogInterface;

import com.renvilin.profilephotomaker.MainActivity;

/**
 * Positive button of the exit dialog (MainActivity.showExitDialog): mode 1 closes the dialog and
 * leaves the screen.
 */
public final class ExitActionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ExitActionListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 1:
            default:
                dialog.dismiss();
                activity.finish();
        }
    }
}
