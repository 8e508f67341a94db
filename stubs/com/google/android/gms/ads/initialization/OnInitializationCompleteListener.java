// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here): told when the
// Mobile Ads start-up (com.google.android.gms.ads.internal.client.MobileAdsSettingManager) has
// finished.
package com.google.android.gms.ads.initialization;

/** Told when the Mobile Ads start-up has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
