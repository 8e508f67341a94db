/*
 * Dexter multi-permission listener. When every permission is granted, it starts the camera or
 * gallery intent through MainActivity's static methods, using request code 100. When any
 * permission is permanently denied, it asks the main activity to show a denied dialog. Rationale
 * prompts are always skipped by continuing the request. In each method, mode 0 and every other
 * mode value run the same steps.
 */
package app.callbacks;

import android.app.Activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {
    public final MainActivity mainActivity;
    public final int requestCode;
    public final int requestType;
    public final Activity activity;
    public final int mode;

    /**
     * activity is passed to the static open methods, and mainActivity shows the denied dialog.
     */
    public PermissionListener(MainActivity mainActivity, int requestType, MainActivity activity, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
        // The request code is fixed at 100 for every instance and is the code passed to both
        // launch methods.
        this.requestCode = 100;
        this.requestType = requestType;
        this.activity = activity;
    }

    // request type 1 opens the picker, 2 the cropper
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        MainActivity host;
        int requestType;
        int requestCode;
        Activity activity;
        int mode = this.mode;
        MainActivity main = this.mainActivity;
        switch (mode) {
            case 1:
            default:
                host = main;
                requestType = this.requestType;
                requestCode = this.requestCode;
                activity = this.activity;
                // In this code, requestType 1 calls launchCameraIntent and 2 calls
                // launchGalleryIntent; any other value starts nothing, even when all permissions
                // are granted.
                if (report.areAllPermissionsGranted()) {
                    if (requestType != 1) {
                        if (requestType == 2) {
                            MainActivity.launchGalleryIntent(activity, requestCode);
                        }
                    } else {
                        MainActivity.launchCameraIntent(activity, requestCode);
                    }
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    host.showPermissionDeniedDialog(activity);
                }
                return;

            case 0:
                host = main;
                requestType = this.requestType;
                requestCode = this.requestCode;
                activity = this.activity;
                if (report.areAllPermissionsGranted()) {
                    if (requestType != 1) {
                        if (requestType == 2) {
                            MainActivity.launchGalleryIntent(activity, requestCode);
                        }
                    } else {
                        MainActivity.launchCameraIntent(activity, requestCode);
                    }
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    host.showPermissionDeniedDialog(activity);
                }
                return;
        }
    }


    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        int mode = this.mode;
        switch (mode) {
            case 1:
            default:
                // The token is continued without showing any explanation, so Dexter goes on with
                // the permission request straight away.
                token.continuePermissionRequest();
                return;
            case 0:
                token.continuePermissionRequest();
                return;
        }
    }
}
