/*
 * Handles Dexter's result for the permissions checked before saving an image. The mode decides
 * whether the activity is treated as EditPhotoActivity (0) or ProfileMakerActivity (any other
 * value). On a full grant it calls saveImage with the format and quality fixed at construction; if
 * any permission is permanently denied it shows that activity's denied dialog.
 */
package app.ui;

import android.graphics.Bitmap;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.List;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final MainActivity activity;
    /**
     * Format and quality are stored only to be forwarded to saveImage.
     */
    public final Bitmap.CompressFormat format;
    public final int mode;
    public final int quality;

    public PermissionResultListener(MainActivity mainActivity, Bitmap.CompressFormat compressFormat, int imageQuality, int listenerMode) {
        this.mode = listenerMode;
        this.activity = mainActivity;
        this.format = compressFormat;
        this.quality = imageQuality;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Both modes let Dexter continue the request without showing any rationale of their own.
        switch (this.mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int imageQuality = this.quality;
        Bitmap.CompressFormat compressFormat = this.format;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The grant is checked first, so a result that is partly denied but not
                // permanently denied reaches the last branch and does nothing; the user must start
                // the save again.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((EditPhotoActivity) mainActivity).saveImage(compressFormat, imageQuality);
                    return;
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    EditPhotoActivity editPhotoActivity = (EditPhotoActivity) mainActivity;
                    // The dialog receives the activity's hostActivity field rather than the
                    // listener's own activity reference.
                    editPhotoActivity.showPermissionDeniedDialog(editPhotoActivity.hostActivity);
                    return;
                } else {
                    return;
                }
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ProfileMakerActivity) mainActivity).saveImage(compressFormat, imageQuality);
                    return;
                } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ProfileMakerActivity profileMakerActivity = (ProfileMakerActivity) mainActivity;
                    // Mirrors mode 0 but passes the activity's thisActivity field.
                    profileMakerActivity.showPermissionDeniedDialog(profileMakerActivity.thisActivity);
                    return;
                } else {
                    return;
                }
        }
    }
}
