/*
 * Click handler for the text toolbar's eight formatting icons. Each mode first passes all eight
 * icons to mainActivity.updateSelectedTint with a 1-based index: mode plus 1 for modes 0 to 6, and
 * 8 for any other mode. It then changes the selected text: 0 bold, 1 italic, 2 underline, 3
 * strike-through, 4 left, 5 centre and 6 right alignment, while any other mode clears these
 * styles. The tint call happens even when no text is selected. The text change needs a non-null
 * EditorController target, a selected item and its text view.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.MainActivity;

import editor.EditorController;
import editor.TextTarget;

public final class TextToolbarClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity mainActivity;
    /**
     * The icons are passed to updateSelectedTint by position in this order, bold through shadow.
     */
    public final ImageView boldIcon;
    public final ImageView italicIcon;
    public final ImageView underlineIcon;
    public final ImageView strikeIcon;
    public final ImageView leftAlignIcon;
    public final ImageView centerAlignIcon;
    public final ImageView rightAlignIcon;
    public final ImageView shadowIcon;
    public final TextTarget target;

    public TextToolbarClickListener(MainActivity mainActivity, ImageView boldIcon, ImageView italicIcon,
                                     ImageView underlineIcon, ImageView strikeIcon, ImageView leftAlignIcon,
                                     ImageView centerAlignIcon, ImageView rightAlignIcon, ImageView shadowIcon,
                                     TextTarget target, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
        this.boldIcon = boldIcon;
        this.italicIcon = italicIcon;
        this.underlineIcon = underlineIcon;
        this.strikeIcon = strikeIcon;
        this.leftAlignIcon = leftAlignIcon;
        this.centerAlignIcon = centerAlignIcon;
        this.rightAlignIcon = rightAlignIcon;
        this.shadowIcon = shadowIcon;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Example: tapping bold (mode 0) passes index 1, and italic (mode 1) passes 2.
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 1);
                if (target != null) {
                    EditorController tcb = (EditorController) target;
                    if (tcb.getSelectedItem() != null && tcb.getTextView(tcb.getSelectedItem()) != null) {
                        MagicZTextView txt = tcb.getTextView(tcb.getSelectedItem());
                        // Keeps the current typeface family and applies the bold style to it
                        // through TextView.setTypeface(Typeface, int).
                        txt.setTypeface(txt.getTypeface(), Typeface.BOLD);
                    }
                }
                break;

            case 1:
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 2);
                if (target != null) {
                    EditorController tcb1 = (EditorController) target;
                    if (tcb1.getSelectedItem() != null && tcb1.getTextView(tcb1.getSelectedItem()) != null) {
                        MagicZTextView txt = tcb1.getTextView(tcb1.getSelectedItem());
                        // Applies italic to the current typeface in the same way; the style
                        // requested here is ITALIC alone.
                        txt.setTypeface(txt.getTypeface(), Typeface.ITALIC);
                    }
                }
                break;

            case 2:
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 3);
                if (target != null) {
                    EditorController tcb2 = (EditorController) target;
                    if (tcb2.getSelectedItem() != null && tcb2.getTextView(tcb2.getSelectedItem()) != null) {
                        TextView txt = tcb2.getTextView(tcb2.getSelectedItem());
                        // OR-ing in the flag adds underline and keeps the other paint flags; a
                        // second tap leaves it set instead of turning it off.
                        txt.setPaintFlags(txt.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
                    }
                }
                break;

            case 3:
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 4);
                if (target != null) {
                    EditorController tcb3 = (EditorController) target;
                    if (tcb3.getSelectedItem() != null && tcb3.getTextView(tcb3.getSelectedItem()) != null) {
                        TextView txt = tcb3.getTextView(tcb3.getSelectedItem());
                        // The same bitwise addition for strike-through, so underline and
                        // strike-through can both be on at once.
                        txt.setPaintFlags(txt.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                break;

            case 4:
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 5);
                if (target != null) {
                    EditorController tcb4 = (EditorController) target;
                    if (tcb4.getSelectedItem() != null && tcb4.getTextView(tcb4.getSelectedItem()) != null) {
                        // The alignment buttons replace the whole gravity value, so any vertical
                        // gravity set earlier is dropped as well.
                        tcb4.getTextView(tcb4.getSelectedItem()).setGravity(Gravity.LEFT);
                    }
                }
                break;

            case 5:
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 6);
                if (target != null) {
                    EditorController tcb5 = (EditorController) target;
                    if (tcb5.getSelectedItem() != null && tcb5.getTextView(tcb5.getSelectedItem()) != null) {
                        tcb5.getTextView(tcb5.getSelectedItem()).setGravity(Gravity.CENTER);
                    }
                }
                break;

            case 6:
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 7);
                if (target != null) {
                    EditorController tcb6 = (EditorController) target;
                    if (tcb6.getSelectedItem() != null && tcb6.getTextView(tcb6.getSelectedItem()) != null) {
                        tcb6.getTextView(tcb6.getSelectedItem()).setGravity(Gravity.RIGHT);
                    }
                }
                break;

            default:
                // Any mode above 6 acts as the reset button and passes index 8.
                mainActivity.updateSelectedTint(boldIcon, italicIcon, underlineIcon, strikeIcon, leftAlignIcon, centerAlignIcon, rightAlignIcon, shadowIcon, 8);
                if (target != null) {
                    EditorController tcb7 = (EditorController) target;
                    if (tcb7.getSelectedItem() != null && tcb7.getTextView(tcb7.getSelectedItem()) != null) {
                        MagicZTextView txt = tcb7.getTextView(tcb7.getSelectedItem());
                        // AND-ing with the inverted flag clears only that bit, underline first and
                        // then strike-through, and leaves the other paint flags as they were.
                        txt.setPaintFlags(txt.getPaintFlags() & ~android.graphics.Paint.UNDERLINE_TEXT_FLAG);
                        txt.setPaintFlags(txt.getPaintFlags() & ~android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
                        // A null typeface with NORMAL selects the default family, so a custom font
                        // chosen earlier is dropped along with bold and italic.
                        txt.setTypeface(null, Typeface.NORMAL);
                        // Centre is the alignment the reset restores.
                        txt.setGravity(Gravity.CENTER);
                    }
                }
                break;
        }
    }
}
