package listeners;

import androidx.lifecycle.Observer;

import com.renvilin.profilephotomaker.EditorPlugin.FileSaveHelper;

/**
 * Hands each file-creation result of a FileSaveHelper, on the main thread, to its callback.
 */
public class SaveStatusObserver implements Observer<FileSaveHelper.FileMeta> {

    public final FileSaveHelper helper;

    public SaveStatusObserver(FileSaveHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onChanged(FileSaveHelper.FileMeta meta) {
        if (helper.callback != null) {
            helper.callback.onFileCreateResult(meta.created, meta.filePath, meta.error, meta.uri);
        }
    }
}
