// Stand-in for AppLovin's com.applovin.mediation.nativeAds.MaxNativeAdView (not served here); only
// named by SwitchRunnable's library kind 11, which the app never runs.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/** AppLovin's native ad view. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** Lays the ad view out again. */
    public static void c(MaxNativeAdView view) {
        view.requestLayout();
    }
}
