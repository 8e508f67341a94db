// Stand-in for the native-ad templates' NativeTemplateStyle.Builder (not served here), under the
// obfuscated name MainActivity uses: field c holds the built style (main background #e6e6e6, the
// colour the native-ad list adapter gives it).
package ta;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import adstyle.AdTemplateStyle;

/** Builds the native-ad template style; the int is the merged class's kind and changes nothing. */
public class c_2 {
    public final Object c;

    public c_2(int kind) {
        this.c = new AdTemplateStyle(new ColorDrawable(Color.parseColor("#e6e6e6")));
    }
}
