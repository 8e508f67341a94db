package editor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;

import callbacks.CallbackHolder;
import photoeditor.EditorState;

/**
 * A text added to the editor: a {@link MagicZTextView} in the frame of a {@link StickerHolder}.
 * Holding it selects it and asks the activity to edit the text (EditorListener.openTextEditor).
 */
public class TextHolder extends StickerHolder {

    /** Tag of the text view inside an added view (EditorController.getTextView looks it up). */
    public static final String TEXT_TAG = "editorText";

    public final Typeface typeface;
    public MagicZTextView textView;

    public TextHolder(PhotoEditorView photoEditorView, GestureHandler gestureHandler, EditorState viewState,
                      Typeface typeface, CallbackHolder graphicManager, EditorCallback callback) {
        super(photoEditorView, gestureHandler, viewState, graphicManager, callback, 2, ViewType.TEXT);
        this.typeface = typeface;
        createView();
    }

    @Override
    protected View createContent(Context context) {
        textView = new MagicZTextView(context);
        textView.setTag(TEXT_TAG);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(24);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        return textView;
    }

    @Override
    protected boolean onHold() {
        if (viewState.currentSelection != rootView) {
            toggleSelection();
        }
        if (graphicManager.listener != null) {
            graphicManager.listener.openTextEditor(textView.getCurrentTextColor(), textView.getText().toString());
        }
        return true;
    }
}
