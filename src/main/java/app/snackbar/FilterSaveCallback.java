package app.snackbar;

import android.graphics.Bitmap;

import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;

/**
 * Receives the picture captured from the editor's filter layer before a save and makes it the
 * editor's source picture, so the saved image shows what the filter layer showed.
 */
public class FilterSaveCallback {

    public final PhotoEditorView editorView;

    public FilterSaveCallback(PhotoEditorView editorView) {
        this.editorView = editorView;
    }

    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            editorView.getSource().setImageBitmap(bitmap);
        }
    }
}
