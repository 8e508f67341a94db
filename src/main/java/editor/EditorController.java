package editor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;

import callbacks.CallbackHolder;
import photoeditor.EditorState;

/**
 * The photo editor over a {@link PhotoEditorView}: text and sticker views are added over the
 * picture ({@link #addView}), one of them can be selected, each is moved, scaled and rotated by
 * touch ({@link GestureHandler}), additions and removals can be undone and redone, and edit
 * requests and touches go to the activity ({@link EditorListener}, {@link EditorCallback}).
 */
public class EditorController implements TextTarget {

    public final Context context;
    public final PhotoEditorView photoEditorView;
    public EditorListener editorListener;
    /** Told when a view is selected or its selection is cleared. */
    public EditorCallback editorCallback;
    /** Kind of the view added last (the activity may set it too). */
    public ViewType currentType;
    /** Text given to a new text view. */
    public String defaultText;
    public final DrawingState drawingState = new DrawingState();
    /** Whether two fingers scale and rotate the added views. */
    public boolean gesturesEnabled = true;
    /** The view state: added views, undone views, selection. */
    public final EditorState viewState = new EditorState();
    public Typeface defaultTypeface;
    /** The graphic manager: adds and removes views, undo and redo. */
    public final CallbackHolder graphicManager;
    /** The brush-drawing slot (listener only). */
    public final CallbackHolder brushDrawing;
    /** The image or sticker view built last. */
    public View currentSticker;

    public EditorController(Builder builder) {
        context = builder.context;
        photoEditorView = builder.photoEditorView;
        graphicManager = new CallbackHolder(0, photoEditorView, viewState);
        brushDrawing = new CallbackHolder(20, photoEditorView, viewState);
        // A touch on the picture is reported to the activity; a tap on it clears the selection.
        photoEditorView.getSource().setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && editorListener != null) {
                editorListener.onEditorChanged();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                clearSelection();
            }
            return true;
        });
    }

    /** Puts a text, image or sticker view over the picture and selects it. */
    public void addView(StickerHolder graphic) {
        drawingState.active = false;
        clearSelection();
        graphicManager.addView(graphic.createView());
        graphic.showControls();
        currentType = graphic.type;
    }

    /** Takes off the view added last. */
    public boolean undo() {
        return graphicManager.undo();
    }

    /** Puts back the view taken off last. */
    public boolean redo() {
        return graphicManager.redo();
    }

    /** Hides the frame of the selected view; nothing stays selected. */
    public void clearSelection() {
        graphicManager.clearSelection();
    }

    /** Lays out and redraws the editor after a change. */
    public void refresh() {
        photoEditorView.requestLayout();
        photoEditorView.invalidate();
    }

    /** The selected added view, or null. */
    public View getSelectedItem() {
        return viewState.currentSelection;
    }

    /** The text view inside an added view, or null when the view holds no text. */
    public MagicZTextView getTextView(View view) {
        View text = view == null ? null : view.findViewWithTag(TextHolder.TEXT_TAG);
        return text instanceof MagicZTextView ? (MagicZTextView) text : null;
    }

    /** What the editor works on: the context and the canvas. */
    public static class Builder {

        public final Context context;
        public final PhotoEditorView photoEditorView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
        }
    }
}
