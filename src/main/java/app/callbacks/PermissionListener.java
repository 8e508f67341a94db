package app.callbacks;

import android.app.Activity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.List;

/**
 * Both modes run identical code, so the mode does not change behavior.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity2;
    public final int requestCode;
    public final int requestType;
    public final Activity activity;
    public final int mode;

    /**
     * activity is passed to the static open methods, and activity2 shows the denied dialog.
     */
    public PermissionListener(MainActivity activity2, int requestType, MainActivity activity, int mode) {
        this.mode = mode;
        this.activity2 = activity2;
        // The picker and the cropper share request code 100.
        this.requestCode = 100;
        this.requestType = requestType;
        this.activity = activity;
    }

    // request type 1 opens the picker, 2 the cropper
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        MainActivity activity;
        int requestType;
        int requestCode;
        Activity activity2;
        int mode = this.mode;
        MainActivity main = this.activity2;
        switch (mode) {
            case 1:
            default:
                activity = main;
                requestType = this.requestType;
                requestCode = this.requestCode;
                activity2 = this.activity;
                // Request types other than 1 and 2 do nothing even when every permission is
                // granted. A plain denial shows nothing; the dialog appears only after a permanent
                // denial.
                if (report.areAllPermissionsGranted()) {
                    if (requestType != 1) {
                        if (requestType == 2) {
                            // getClass() throws NullPointerException if activity2 is null, before
                            // the picker or cropper opens.
                            activity.getClass();
                            MainActivity.openImageCropper(activity2, requestCode);
                        }
                    } else {
                        activity.getClass();
                        MainActivity.openImagePicker(activity2, requestCode);
                    }
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    activity.showPermissionDeniedDialog(activity2);
                }
                return;

            case 0:
                activity = main;
                requestType = this.requestType;
                requestCode = this.requestCode;
                activity2 = this.activity;
                if (report.areAllPermissionsGranted()) {
                    if (requestType != 1) {
                        if (requestType == 2) {
                            activity.getClass();
                            MainActivity.openImageCropper(activity2, requestCode);
                        }
                    } else {
                        activity.getClass();
                        MainActivity.openImagePicker(activity2, requestCode);
                    }
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    activity.showPermissionDeniedDialog(activity2);
                }
                return;
        }
    }


    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        int mode = this.mode;
        PermissionToken token2 = token;
        switch (mode) {
            case 1:
            default:
                // No rationale is shown; the request continues straight away.
                token2.continuePermissionRequest();
                return;
            case 0:
                token2.continuePermissionRequest();
                return;
        }
    }
}
