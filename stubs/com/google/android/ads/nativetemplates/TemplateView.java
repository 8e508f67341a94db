// Stand-in for the Google native-ad templates' TemplateView (a sample module, not served here): a
// blank view that takes the native ad it is given and shows the style's background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** A blank native-ad view, usable in layouts. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
