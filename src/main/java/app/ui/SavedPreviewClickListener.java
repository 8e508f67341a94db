/*
 * Handles the buttons of the saved-image preview's confirm dialog. Mode 0 closes the screen, and
 * any other mode deletes the shown image file. Both modes first show an interstitial ad unless
 * AppControllerGgl.isInAppPurchased is set, and both dismiss the dialog.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.view.View;

import com.renvilin.profilephotomaker.Activities.SavedPreviewActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;

import java.io.File;

import app.adapters.ScanCompletedListener;

public final class SavedPreviewClickListener implements View.OnClickListener {
    public final SavedPreviewActivity activity;
    public final int mode;

    public SavedPreviewClickListener(SavedPreviewActivity savedPreviewActivity, int clickMode) {
        this.mode = clickMode;
        this.activity = savedPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        SavedPreviewActivity savedPreviewActivity = this.activity;
        switch (this.mode) {
            case 0: {
                if (!AppControllerGgl.isInAppPurchased) {
                    // The ad request comes before the dialog is dismissed and the activity
                    // finishes.
                    savedPreviewActivity.showInterstitialAd(savedPreviewActivity.selfRef, null);
                }
                savedPreviewActivity.confirmDialog.dismiss();
                savedPreviewActivity.finish();
                return;
            }
            default: {
                if (!AppControllerGgl.isInAppPurchased) {
                    savedPreviewActivity.showInterstitialAd(savedPreviewActivity.selfRef, null);
                }
                savedPreviewActivity.confirmDialog.dismiss();
                File file = new File(savedPreviewActivity.imagePath);
                // The path must exist and match File's normalized path exactly; a path such as
                // "a//b/" normalizes to "a/b", so the file would not be deleted.
                if (file.exists() && file.getPath().equals(savedPreviewActivity.imagePath)) {
                    // On failure the activity stays open and shows a toast, so the user can try
                    // again.
                    if (file.delete()) {
                        savedPreviewActivity.finish();
                    } else {
                        savedPreviewActivity.showToast("Failed! Try again later");
                    }
                    // A media scan of the path is requested after both success and failure, so the
                    // media store can pick up the new state of that path.
                    MediaScannerConnection.scanFile(savedPreviewActivity.selfRef, new String[]{savedPreviewActivity.imagePath}, null, new ScanCompletedListener(1));
                    return;
                }
                // If the file is missing, the dialog is closed and the ad shown, but the activity
                // stays open.
                return;
            }
        }
    }
}
