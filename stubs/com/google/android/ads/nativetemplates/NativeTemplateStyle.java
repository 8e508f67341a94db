// Stand-in for the Google native-ad templates' NativeTemplateStyle and its Builder (a sample
// module, not served here): the look of a TemplateView; only the main background is used. A
// built style has the main background #e6e6e6, the colour the native-ad list adapter gives it.
package com.google.android.ads.nativetemplates;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** Style of a TemplateView. */
public class NativeTemplateStyle {
    final ColorDrawable mainBackgroundColor;

    NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    /** Builds a style. */
    public static class Builder {
        private final NativeTemplateStyle styles =
                new NativeTemplateStyle(new ColorDrawable(Color.parseColor("#e6e6e6")));

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
