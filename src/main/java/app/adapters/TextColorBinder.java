package app.adapters;

import android.view.View;

import app.colorpicker.ColorSelectListener;
import app.editor.EditorController;

/**
 * Applies a picked color to the text of the editor's current view.
 */
public final class TextColorBinder extends ColorSelectListener
{
    public final ColorAdapter owner;

    public TextColorBinder(ColorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorSelected(int n) {
        final ColorAdapter adapter = this.owner;
        // listener is cast to EditorController; any other TextTarget here throws
        // ClassCastException.
        final View selectedView = ((EditorController)adapter.listener).getCurrentView();
        ((EditorController)adapter.listener).getTextView(selectedView).setTextColor(n);
    }
}
