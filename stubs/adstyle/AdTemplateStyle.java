// Stand-in for the native-ad templates' NativeTemplateStyle (not served here), under the name the
// native-ad list adapter uses.
package adstyle;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/** Same as NativeTemplateStyle. */
public class AdTemplateStyle extends NativeTemplateStyle {

    public AdTemplateStyle(ColorDrawable mainBackgroundColor) {
        super(mainBackgroundColor);
    }
}
