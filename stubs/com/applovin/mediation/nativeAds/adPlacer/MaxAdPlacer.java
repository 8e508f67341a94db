// Stand-in for AppLovin's com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (not served here); only
// named by SwitchRunnable's library kind 12, which the app never runs.
package com.applovin.mediation.nativeAds.adPlacer;

/** Places native ads in a list; there are no ads to place here. */
public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer) {
    }
}
