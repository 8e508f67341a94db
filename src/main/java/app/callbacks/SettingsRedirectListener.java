/*
 * Cancels the dialog, then opens the system application-details settings screen for this app's own
 * package, addressed with a package: URI. The request code 101 lets the activity's result handling
 * tell this return apart from other activities it started.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renvilin.profilephotomaker.MainActivity;

public final class SettingsRedirectListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;
    public final Activity activity;

    public SettingsRedirectListener(MainActivity mainActivity, Activity activity) {
        this.mainActivity = mainActivity;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity activity = this.activity;
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 101);
    }
}
