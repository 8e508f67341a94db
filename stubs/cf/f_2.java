// Stand-in for top.defaults' ColorPickerPopup.Builder (colorpicker, not served here), under the
// obfuscated name the app uses: b initial colour, c enable brightness, d enable alpha, e OK title,
// f cancel title, g show indicator, h show value.
package cf;

import android.content.Context;
import android.graphics.Color;

/** Options of a colour-picker popup (see cf.h_2). */
public class f_2 {
    public final Context a;
    public int b = Color.BLACK;
    public boolean c = true;
    public boolean d = false;
    public String e = "OK";
    public String f = "Cancel";
    public boolean g = true;
    public boolean h = false;

    public f_2(Context context) {
        this.a = context;
    }
}
