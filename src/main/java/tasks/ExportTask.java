package tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.renvilin.profilephotomaker.EditorPlugin.FileSaveHelper;
import com.za.profilephoto.framemaker.editorapp.R;

import java.io.File;

/**
 * Creates the image file of a save: a MediaStore entry named fileName in Pictures/&lt;app folder&gt;
 * (pending until written, on API 29+), then posts the file's path and Uri, or the error, to the
 * helper's LiveData. Runs on the helper's executor.
 */
public class ExportTask implements Runnable {

    public final FileSaveHelper helper;
    public final int kind;
    public final String fileName;

    public ExportTask(FileSaveHelper helper, int kind, String fileName) {
        this.helper = helper;
        this.kind = kind;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            ContentResolver resolver = helper.context.getContentResolver();
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    helper.context.getString(R.string.app_folder_name));
            File file = new File(folder, fileName);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, fileName.endsWith(".jpg") ? "image/jpeg" : "image/png");
            Uri collection;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder.getName());
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            } else {
                folder.mkdirs();
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                throw new IllegalStateException("The image could not be created");
            }
            String path = file.getAbsolutePath();
            // The store may have given the file another name (e.g. when one of that name exists);
            // while pending (Android 11+) it is a ".pending-" name: SaveCallback reads it again.
            Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            helper.mediator.postValue(new FileSaveHelper.FileMeta(true, path, null, uri));
        } catch (Exception e) {
            helper.mediator.postValue(new FileSaveHelper.FileMeta(false, null, e.getMessage(), null));
        }
    }
}
