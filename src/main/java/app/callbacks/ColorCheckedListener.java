/*
 * Changes the selected text's colour when a compound button toggles: checked gives
 * activity.transparentColor and unchecked gives activity.blackColor. Nothing happens when there is
 * no target or no selected item. The target must be an EditorController, because it is cast to
 * one.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.renvilin.profilephotomaker.MainActivity;

import editor.EditorController;
import editor.TextTarget;

public final class ColorCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;
    public final TextTarget target;

    public ColorCheckedListener(MainActivity activity, TextTarget target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MainActivity activity = this.activity;
        int color = isChecked ? activity.transparentColor : activity.blackColor;
        TextTarget target = this.target;
        if (target != null) {
            EditorController tcb = (EditorController) target;
            if (tcb.getSelectedItem() != null) {
                tcb.getTextView(tcb.getSelectedItem()).setTextColor(color);
            }
        }
    }
}
