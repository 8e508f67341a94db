// Stand-in for Google Mobile Ads' AdListener (not served here): banner and native load results.
package com.google.android.gms.ads;

/** Ad load events; both empty unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
