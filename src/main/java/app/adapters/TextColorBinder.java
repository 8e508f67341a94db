/*
 * Applies a color picked in the color picker popup as the text color of the editor's currently
 * selected item. The ColorAdapter's TextTarget is cast to EditorController, so it must be one or a
 * ClassCastException is thrown.
 */
package app.adapters;

import android.view.View;

import editor.EditorController;
import top.defaults.colorpicker.ColorPickerPopup.ColorPickerObserver;

public final class TextColorBinder extends ColorPickerObserver
{
    public final ColorAdapter owner;

    public TextColorBinder(ColorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorPicked(int n) {
        final ColorAdapter adapter = this.owner;
        // The selected view is read when the color is picked, not when the observer is created, so
        // the color goes to whatever item is selected at that moment.
        final View selectedView = ((EditorController)adapter.listener).getSelectedItem();
        ((EditorController)adapter.listener).getTextView(selectedView).setTextColor(n);
    }
}
