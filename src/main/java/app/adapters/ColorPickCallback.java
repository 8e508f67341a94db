package app.adapters;

import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;

import editor.EditorController;
import models.ColorItem;
import top.defaults.colorpicker.ColorPickerPopup.ColorPickerObserver;

/**
 * Observer of the colour picker opened from row 0 of an EffectListAdapter. The picked colour is
 * applied to the selected text as the adapter's type says, the same way a swatch tap does.
 */
public final class ColorPickCallback extends ColorPickerObserver
{
    public final EffectListAdapter adapter;
    public final ColorItem item;

    public ColorPickCallback(EffectListAdapter adapter, ColorItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onColorPicked(int color) {
        final EffectListAdapter adapter = this.adapter;
        final EditorController controller = (EditorController) adapter.listener;
        if (controller == null || controller.getSelectedItem() == null) {
            return;
        }
        final MagicZTextView textView = controller.getTextView(controller.getSelectedItem());
        if (textView == null) {
            return;
        }
        switch (adapter.type) {
            case "stroke": {
                // No stroke yet gets width 2, as a swatch tap gives.
                float width = textView.getStrokeWidth();
                textView.setStroke(width == 0.0f ? 2.0f : width, color);
                break;
            }
            case "shadow":
                // Zero values are raised to 1 so the shadow is visible.
                adapter.shadowRadius = textView.getShadowRadius() == 0.0f ? 1.0f : textView.getShadowRadius();
                adapter.shadowDx = textView.getShadowDx() == 0.0f ? 1.0f : textView.getShadowDx();
                adapter.shadowDy = textView.getShadowDy() == 0.0f ? 1.0f : textView.getShadowDy();
                textView.setShadowLayer(adapter.shadowRadius, adapter.shadowDx, adapter.shadowDy, color);
                break;
            case "neon":
                // A glow with no offset plus a 1-pixel stroke, both in the picked colour.
                adapter.shadowRadius = textView.getShadowRadius() == 0.0f ? 1.0f : textView.getShadowRadius();
                textView.setShadowLayer(adapter.shadowRadius, 0.0f, 0.0f, color);
                textView.setStroke(1.0f, color);
                break;
        }
        adapter.notifyDataSetChanged();
    }
}
