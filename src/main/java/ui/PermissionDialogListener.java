package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.renvilin.profilephotomaker.Activities.DashboardActivity;

/**
 * Both buttons of the dashboard's "allow notifications" dialog (kind 0): OK opens the app's
 * settings page, where notifications can be allowed; Cancel only closes the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;
    public final int kind;

    public PermissionDialogListener(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
