package save;

import android.content.ContentValues;
import android.content.Intent;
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

import callbacks.FileSaveCallback;

/**
 * Writes the edited picture into the file that FileSaveHelper created: the editor's canvas with its
 * texts, stickers and (for non-buyers) the watermark, drawn into a bitmap and cropped to its
 * visible part, in the chosen format and quality. Then the file is made public, the watermark is
 * hidden again and the saved-image preview opens. Kind 1 saves for EditPhotoActivity, kind 2 for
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
            File file = new File(filePath);
            file.getParentFile().mkdirs();
            Bitmap bitmap = MainActivity.cropToVisibleContent(editorView);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
        } catch (Exception e) {
            watermark.setVisibility(View.GONE);
            activity.showToast("Failed to save Image");
            return;
        }
        if (Build.VERSION.SDK_INT >= 29 && uri != null) {
            // The entry was created pending; now that it is written, other apps may see it.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            activity.getContentResolver().update(uri, values, null, null);
        }
        watermark.setVisibility(View.GONE);
        Intent intent = new Intent(activity, SavedPreviewActivity.class);
        intent.putExtra("imagePath", filePath);
        intent.putExtra("isShowAd", true);
        activity.startActivity(intent);
    }
}
