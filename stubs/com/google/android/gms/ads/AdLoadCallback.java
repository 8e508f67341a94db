// Stand-in for Google Mobile Ads' AdLoadCallback (not served here): the load result of a
// full-screen ad (interstitial, rewarded, app-open).
package com.google.android.gms.ads;

/** Load result of a full-screen ad; both empty unless overridden. */
public abstract class AdLoadCallback<AdT> {

    /** The ad loaded. */
    public void onAdLoaded(AdT ad) {
    }

    /** The ad did not load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
