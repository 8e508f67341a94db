package app.snackbar;

import android.graphics.Bitmap;

import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;

/**
 * Receives the picture captured from the editor's filter layer before a save and sets it as the
 * editor's source picture. The layer shows no filter of its own (see FilterSurfaceView), so what it
 * hands over is the source's own bitmap: the source gets its own bitmap back.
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
