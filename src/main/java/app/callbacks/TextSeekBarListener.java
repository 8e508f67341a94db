/*
 * Applies a seek bar's progress to the text view of the editor's selected item. The mode chooses
 * the property: 0 line spacing, 1 stroke width, 2 alpha, 3 shadow radius, 4 shadow x offset, 5
 * shadow y offset, 6 letter spacing, and any other value text size. Each branch does nothing when
 * the target is null or nothing is selected, and the target must be an EditorController. The
 * shadow branches read the current radius, offsets and colour into MainActivity fields, then
 * rewrite the whole shadow layer with only one of those values replaced.
 */
package app.callbacks;

import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.MainActivity;

import editor.EditorController;
import editor.TextTarget;

public final class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final MainActivity activity;
    public final TextTarget target;

    public TextSeekBarListener(MainActivity activity, TextTarget target, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity activity = this.activity;
        TextTarget target = this.target;

        switch (mode) {
            case 0:
                if (target != null) {
                    EditorController tcb = (EditorController) target;
                    if (tcb.getSelectedItem() != null && tcb.getTextView(tcb.getSelectedItem()) != null) {
                        // TextView.setLineSpacing adds progress pixels of extra spacing and uses
                        // activity.zoomLevel as the line-height multiplier.
                        tcb.getTextView(tcb.getSelectedItem()).setLineSpacing(progress, activity.zoomLevel);
                    }
                }
                break;

            case 1:
                int defaultColor = activity.primaryColor;
                if (target != null) {
                    EditorController tcb1 = (EditorController) target;
                    if (tcb1.getSelectedItem() != null) {
                        MagicZTextView txt = tcb1.getTextView(tcb1.getSelectedItem());
                        // Only the width follows the bar. An existing stroke colour is kept, and
                        // activity.primaryColor is used when none is set.
                        txt.setStroke(progress, txt.getStrokeColor() != null ? txt.getStrokeColor().intValue() : defaultColor);
                    }
                }
                break;

            case 2:
                // Maps progress to opacity: 50 becomes 0.5, and 100 is fully opaque.
                float alpha = progress / 100.0f;
                if (target != null) {
                    EditorController tcb2 = (EditorController) target;
                    if (tcb2.getSelectedItem() != null) {
                        tcb2.getTextView(tcb2.getSelectedItem()).setAlpha(alpha);
                    }
                }
                break;

            case 3:
                if (target != null) {
                    EditorController tcb3 = (EditorController) target;
                    if (tcb3.getSelectedItem() != null) {
                        TextView txt2 = tcb3.getTextView(tcb3.getSelectedItem());
                        if (txt2 != null) {
                            // The four fields receive radius, dx, dy and colour in that order, and
                            // translateY and rotationAngle are then reused as the offsets.
                            activity.translateX = txt2.getShadowRadius();
                            activity.translateY = txt2.getShadowDx();
                            activity.rotationAngle = txt2.getShadowDy();
                            activity.selectedIndex = txt2.getShadowColor();
                            // A shadow colour of 0 is fully transparent, so primaryColor is used
                            // instead to keep the new shadow visible.
                            if (activity.selectedIndex == 0) activity.selectedIndex = activity.primaryColor;
                            // At progress 0 the existing shadow is left as it was instead of being
                            // rewritten.
                            if (progress > 0) {
                                txt2.setShadowLayer(progress, activity.translateY, activity.rotationAngle, activity.selectedIndex);
                            }
                        }
                    }
                }
                break;

            case 4:
                if (target != null) {
                    EditorController tcb4 = (EditorController) target;
                    if (tcb4.getSelectedItem() != null) {
                        TextView txt3 = tcb4.getTextView(tcb4.getSelectedItem());
                        if (txt3 != null) {
                            activity.translateX = txt3.getShadowRadius();
                            activity.translateY = txt3.getShadowDx();
                            activity.rotationAngle = txt3.getShadowDy();
                            activity.selectedIndex = txt3.getShadowColor();
                            // The offset is centred on 50: progress 50 gives dx 0, 20 gives -30
                            // and 80 gives 30. Radius, dy and colour stay as they were read.
                            txt3.setShadowLayer(activity.translateX, progress - 50, activity.rotationAngle, activity.selectedIndex);
                        }
                    }
                }
                break;

            case 5:
                if (target != null) {
                    EditorController tcb5 = (EditorController) target;
                    if (tcb5.getSelectedItem() != null) {
                        TextView txt4 = tcb5.getTextView(tcb5.getSelectedItem());
                        if (txt4 != null) {
                            activity.translateX = txt4.getShadowRadius();
                            activity.translateY = txt4.getShadowDx();
                            activity.rotationAngle = txt4.getShadowDy();
                            activity.selectedIndex = txt4.getShadowColor();
                            // The same centring as the x branch, applied to dy: progress 35 gives
                            // dy -15, moving the shadow up.
                            txt4.setShadowLayer(activity.translateX, activity.translateY, progress - 50, activity.selectedIndex);
                        }
                    }
                }
                break;

            case 6:
                if (target != null) {
                    EditorController tcb6 = (EditorController) target;
                    if (tcb6.getSelectedItem() != null && tcb6.getTextView(tcb6.getSelectedItem()) != null) {
                        // Letter spacing is measured in ems: progress 25 gives 0.5 em and 50 gives
                        // 1 em.
                        tcb6.getTextView(tcb6.getSelectedItem()).setLetterSpacing(progress / 50.0f);
                    }
                }
                break;

            default:
                // Progress values of 8 or less are ignored and leave the size unchanged. At 9 the
                // size becomes 9 pixels, because the unit is COMPLEX_UNIT_PX and not sp.
                if (progress > 8 && target != null) {
                    EditorController tcb7 = (EditorController) target;
                    if (tcb7.getSelectedItem() != null && tcb7.getTextView(tcb7.getSelectedItem()) != null) {
                        tcb7.getTextView(tcb7.getSelectedItem()).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) progress);
                    }
                }
                break;
        }
    }

    /**
     * Touch start and stop need no handling, because each change is applied as it arrives in
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
