// Stand-in for Google Mobile Ads' start-up callback (not served here; an SDK class without a public
// name, which the app's inlined MobileAds.initialize hands the settings service): it refers to the
// settings manager.
package com.google.android.gms.ads.internal.client;

/** Start-up callback of the settings manager. */
public final class InitializationCallback {

    public InitializationCallback(MobileAdsSettingManager manager) {
    }
}
