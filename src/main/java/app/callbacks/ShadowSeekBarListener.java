/*
 * Seek bar listener that sets a shadow and stroke on the text view currently selected in the
 * editor, and shows the value as a percentage. It casts the TextTarget to EditorController to get
 * the selected item and its MagicZTextView. The shadow colour starts as activity.primaryColor, and
 * the view's current shadow colour replaces it only when the view has a stroke colour. When
 * editorPlugin is null or nothing is selected, nothing changes, not even the label.
 */
package app.callbacks;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.MainActivity;

import editor.EditorController;
import editor.TextTarget;

public final class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    public final TextTarget editorPlugin;
    public final TextView progressLabel;

    public ShadowSeekBarListener(MainActivity activity, TextTarget editorPlugin, TextView progressLabel) {
        this.activity = activity;
        this.editorPlugin = editorPlugin;
        this.progressLabel = progressLabel;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // primaryColor is the fallback colour for both the shadow and the stroke when the selected
        // text has no stroke colour set.
        int shadowColor= activity.primaryColor;
        float shadowRadius=2;

        if (editorPlugin != null) {
            if (((EditorController) editorPlugin).getSelectedItem() != null) {
                View selectedView = ((EditorController) editorPlugin).getSelectedItem();
                MagicZTextView magicTextView = ((EditorController) editorPlugin).getTextView(selectedView);
                // For example, a view whose stroke colour is set keeps its own shadow colour,
                // while a view without one switches to primaryColor.
                if (magicTextView.getStrokeColor() != null) {
                    shadowRadius=magicTextView.getShadowRadius();
                    shadowColor=magicTextView.getShadowColor();
                }
                System.out.println("rrrrrrrrrrrrrrrrrrrrrrds01-="+shadowRadius+"="+shadowColor);
                // Progress 0 clears the shadow and the stroke; their colour is kept for later.
                if (progress > 0) {
                    // The progress value itself becomes the blur radius, with no x or y offset;
                    // progress 10 gives radius 10.
                    magicTextView.setShadowLayer(progress, 0.0f, 0.0f, shadowColor);
                } else {
                    magicTextView.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor);
                }

                if (progress > 0) {
                    // Any non-zero progress gives the same stroke width of 2.0; only the shadow
                    // radius follows the slider.
                    magicTextView.setStroke(2.0f,shadowColor);
                } else {
                    magicTextView.setStroke(0.0f, shadowColor);
                }
                // each progress step is shown as 2.5 %
                float percent = progress * 2.5f;
                TextView textView=progressLabel;
                // The label is optional; without it the shadow still changes but no value is
                // shown.
                if (textView != null) {
                    textView.setText((int) percent + " %");
                }
            }
        }

    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
