package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The bottom panel of one text tool (font, colour, format, stroke, neon, shadow). The caller sets
 * its layout, size, gravity and background.
 */
public class OptionDialog extends Dialog {

    public OptionDialog(Context context) {
        super(context);
        // The panels carry their own close and done buttons, so no title bar is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
