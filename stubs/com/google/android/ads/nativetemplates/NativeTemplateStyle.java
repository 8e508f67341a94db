// Stand-in for the Google native-ad templates' NativeTemplateStyle (a sample module, not served
// here): the look of a TemplateView; only the main background is used.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** Style of a TemplateView. */
public class NativeTemplateStyle {
    final ColorDrawable mainBackgroundColor;

    public NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }
}
