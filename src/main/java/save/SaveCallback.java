package save;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.Activities.SavedPreviewActivity;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.renvilin.profilephotomaker.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import callbacks.FileSaveCallback;

/**
 * Writes the edited picture into the file that FileSaveHelper created (through its MediaStore uri):
 * the editor's canvas with its texts, stickers and (for non-buyers) the watermark, drawn into a
 * bitmap and cropped to its visible part, in the chosen format and quality. Then the file is made
 * public, the watermark is hidden again and the saved-image preview opens with the file's final
 * path; a failed write deletes the entry. Kind 1 saves for EditPhotoActivity, kind 2 for
 * ProfileMakerActivity.
 */
public class SaveCallback implements FileSaveCallback {

    public final MainActivity activity;
    public final Bitmap.CompressFormat format;
    public final int quality;
    public final int kind;

    public SaveCallback(MainActivity activity, Bitmap.CompressFormat format, int quality, int kind) {
        this.activity = activity;
        this.format = format;
        this.quality = quality;
        this.kind = kind;
    }

    @Override
    public void onFileCreateResult(boolean created, String filePath, String error, Uri uri) {
        PhotoEditorView editorView;
        View watermark;
        if (kind == 1) {
            EditPhotoActivity editPhotoActivity = (EditPhotoActivity) activity;
            editorView = editPhotoActivity.editorController.photoEditorView;
            watermark = editPhotoActivity.watermarkLayout;
        } else {
            ProfileMakerActivity profileMakerActivity = (ProfileMakerActivity) activity;
            editorView = profileMakerActivity.editorController.photoEditorView;
            watermark = profileMakerActivity.watermarkLayout;
        }
        try {
            if (!created) {
                throw new IllegalStateException(error);
            }
            Bitmap bitmap = MainActivity.cropToVisibleContent(editorView);
            OutputStream stream;
            if (uri != null) {
                // Through the store: scoped storage (Android 10+) refuses a direct write to the folder.
                stream = activity.getContentResolver().openOutputStream(uri);
            } else {
                File file = new File(filePath);
                file.getParentFile().mkdirs();
                stream = new FileOutputStream(file);
            }
            try (OutputStream out = stream) {
                bitmap.compress(format, quality, out);
            }
        } catch (Exception e) {
            if (uri != null) {
                // No empty or half-written picture is left in the store.
                activity.getContentResolver().delete(uri, null, null);
            }
            watermark.setVisibility(View.GONE);
            activity.showToast("Failed to save Image");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
            // The entry was created pending; now that it is written, other apps may see it.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            activity.getContentResolver().update(uri, values, null, null);
        }
        if (uri != null) {
            // The path as it is now: while pending (Android 11+) the file had a ".pending-" name.
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    filePath = cursor.getString(0);
                }
                cursor.close();
            }
        }
        watermark.setVisibility(View.GONE);
        Intent intent = new Intent(activity, SavedPreviewActivity.class);
        intent.putExtra("imagePath", filePath);
        intent.putExtra("isShowAd", true);
        activity.startActivity(intent);
    }
}
