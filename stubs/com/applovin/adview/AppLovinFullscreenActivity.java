// Stand-in for AppLovin's com.applovin.adview.AppLovinFullscreenActivity (not served here); only named
// by SwitchRunnable's library kind 8, which the app never runs.
package com.applovin.adview;

import android.app.Activity;

/** AppLovin's full-screen ad screen. */
public class AppLovinFullscreenActivity extends Activity {
    /** Closes the ad screen. */
    public static void a(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
