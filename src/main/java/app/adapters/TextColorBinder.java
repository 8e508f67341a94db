package app.adapters;

import android.view.View;

import cf.g_2;
import editor.EditorController;

/**
 * Applies a picked color to the text of the editor's current view.
 */
public final class TextColorBinder extends g_2
{
    public final ColorAdapter owner;

    public TextColorBinder(ColorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void b(int n) {
        final ColorAdapter adapter = this.owner;
        // listener is cast to EditorController; any other TextTarget here throws
        // ClassCastException.
        final View selectedView = ((EditorController)adapter.listener).getSelectedItem();
        ((EditorController)adapter.listener).getTextView(selectedView).setTextColor(n);
    }
}
