/*
 * Click handler for the reset buttons of text-style option dialogs. Each mode undoes one style on
 * the editor's selected text and closes the dialog: 0 restores white text, 1 and 3 remove the
 * shadow, 2 restores the default typeface, and any other mode removes the stroke. Every branch
 * except 2 dismisses the dialog whether or not a text is selected.
 */
package app.callbacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;

import dialogs.OptionDialog;

import editor.EditorController;
import editor.TextTarget;

public final class TextStyleClickListener implements View.OnClickListener {

    public final int mode;
    public final OptionDialog dialog;
    public final TextTarget target;

    public TextStyleClickListener(OptionDialog dialog, TextTarget target, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.target = target;
    }

    /**
     * Sets the same fields as the other constructor with the first two arguments swapped, so
     * either argument order works.
     */
    public TextStyleClickListener(TextTarget target, OptionDialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (target != null) {
                    EditorController tcb = (EditorController) target;
                    if (tcb.getSelectedItem() != null) {
                        TextView txt = tcb.getTextView(tcb.getSelectedItem());
                        // Back to white, the colour a new text starts with.
                        txt.setTextColor(Color.WHITE);
                    }
                }
                // The colour changes before the dismiss here, while branches 1, 3 and the default
                // dismiss first.
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                if (target != null) {
                    EditorController tcb1 = (EditorController) target;
                    if (tcb1.getSelectedItem() != null) {
                        TextView txt = tcb1.getTextView(tcb1.getSelectedItem());
                        // Radius 0 with a transparent colour clears any shadow the text had.
                        txt.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
                    }
                }
                break;

            case 2:
                EditorController tcb2 = (EditorController) target;
                // This branch requires a non-null target, and the dialog stays open when nothing
                // is selected.
                if (tcb2.getSelectedItem() != null) {
                    TextView txt = tcb2.getTextView(tcb2.getSelectedItem());
                    txt.setTypeface(Typeface.DEFAULT);
                    dialog.dismiss();
                }
                break;

            case 3:
                dialog.dismiss();
                if (target != null) {
                    EditorController tcb3 = (EditorController) target;
                    if (tcb3.getSelectedItem() != null) {
                        TextView txt = tcb3.getTextView(tcb3.getSelectedItem());
                        txt.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
                    }
                }
                break;

            default:
                dialog.dismiss();
                if (target != null) {
                    EditorController tcb4 = (EditorController) target;
                    if (tcb4.getSelectedItem() != null) {
                        MagicZTextView txt = tcb4.getTextView(tcb4.getSelectedItem());
                        // A stroke width of 0 removes the outline, and the current text colour is
                        // passed as the stroke colour.
                        txt.setStroke(0.0f, txt.getTextColors().getDefaultColor());
                    }
                }
                break;
        }
    }
}
