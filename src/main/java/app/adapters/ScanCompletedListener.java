package app.adapters;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has rescanned a path, after a saved file was deleted (mode 0 from
 * the saved-images screen, 1 from the saved-image preview). It only logs the result.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;

    public ScanCompletedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " (" + mode + "): -> uri=" + uri);
    }
}
