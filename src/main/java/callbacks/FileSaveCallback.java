package callbacks;

import android.net.Uri;

/**
 * Told by FileSaveHelper whether the image file for a save was created, with its path and Uri, or
 * the error.
 */
public interface FileSaveCallback {
    void onFileCreateResult(boolean created, String filePath, String error, Uri uri);
}
