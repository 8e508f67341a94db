package callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;

import app.editor.EditorWrapper;
import editor.EditorListener;
import photoeditor.EditorState;

/**
 * Carries the activity's {@link EditorListener} for a part of the editor. Type 0 is the graphic
 * manager: it puts the views on the {@link PhotoEditorView} and takes them off, keeping the undo
 * and redo stacks of the {@link EditorState}. Type 20 is the brush-drawing slot, which only carries
 * the listener (the app has no brush).
 */
public class CallbackHolder {

    public final int type;
    public EditorListener listener;
    public final PhotoEditorView photoEditorView;
    public final EditorState viewState;

    public CallbackHolder(int type, PhotoEditorView photoEditorView, EditorState viewState) {
        this.type = type;
        this.photoEditorView = photoEditorView;
        this.viewState = viewState;
    }

    /** Puts a new view in the middle of the picture. */
    public void addView(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        photoEditorView.addView(view, params);
        viewState.addedViews.add(view);
        historyChanged();
    }

    /** Takes an added view off the picture; redo can bring it back. */
    public void removeView(View view) {
        if (viewState.addedViews.remove(view)) {
            takeOff(view);
        }
    }

    /** Takes off the view added last. False when there is none. */
    public boolean undo() {
        if (viewState.addedViews.isEmpty()) {
            return false;
        }
        takeOff(viewState.addedViews.remove(viewState.addedViews.size() - 1));
        return true;
    }

    /** Puts back the view taken off last. False when there is none. */
    public boolean redo() {
        if (viewState.redoViews.isEmpty()) {
            return false;
        }
        View view = viewState.redoViews.pop();
        photoEditorView.addView(view);
        viewState.addedViews.add(view);
        historyChanged();
        return true;
    }

    /** Hides the frame and buttons of every view and clears the selection. */
    public void clearSelection() {
        new EditorWrapper(photoEditorView, viewState, 0).hideEditorControls();
        if (listener != null) {
            listener.onEditorCleared();
        }
    }

    private void takeOff(View view) {
        if (viewState.currentSelection == view) {
            clearSelection();
        }
        photoEditorView.removeView(view);
        viewState.redoViews.push(view);
        historyChanged();
    }

    private void historyChanged() {
        if (listener != null) {
            listener.onHistoryChanged();
        }
    }
}
