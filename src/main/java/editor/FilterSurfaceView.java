package editor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;

import app.snackbar.FilterSaveCallback;

/**
 * The filter layer of a {@link PhotoEditorView}. The app applies its filters to the source bitmap
 * itself (MainActivity.applyFilter), so this layer never shows a filter of its own: a capture
 * requested from it hands over the source picture as it is.
 */
public class FilterSurfaceView {

    public final PhotoEditorView photoEditorView;
    /** Receives the captured picture. */
    public FilterSaveCallback saveCallback;
    /** Set to have the next render capture the picture. */
    public boolean saveRequested;

    public FilterSurfaceView(PhotoEditorView photoEditorView) {
        this.photoEditorView = photoEditorView;
    }

    /** Renders the layer; when a capture was requested, hands the picture to saveCallback. */
    public void requestRender() {
        if (!saveRequested) {
            return;
        }
        saveRequested = false;
        Drawable drawable = photoEditorView.getSource().getDrawable();
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (saveCallback != null) {
            saveCallback.onBitmapReady(bitmap);
        }
    }
}
