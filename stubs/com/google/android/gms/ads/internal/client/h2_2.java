// Stand-in for Google Mobile Ads' start-up callback (not served here), under the obfuscated name the
// app's inlined MobileAds.initialize uses: it refers to the settings manager.
package com.google.android.gms.ads.internal.client;

/** Start-up callback of the settings manager a. */
public final class h2_2 {

    public h2_2(MobileAdsSettingManager manager) {
    }
}
