// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): what a full-screen
// ad reports while it is shown.
package com.google.android.gms.ads;

/** Callbacks of a full-screen ad; all empty unless overridden. */
public abstract class FullScreenContentCallback {

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
