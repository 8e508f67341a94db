// Stand-in for Google Mobile Ads' NativeAd (not served here): a blank native ad with its media.
// The app names it nativead.NativeAdItem and com.google.android.gms.internal.ads.yp (subclasses).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.yp;

import admedia.MediaContentWrapper;

/** A native ad: only its media (with an aspect ratio). */
public class NativeAd {
    private final MediaContentWrapper mediaContent;

    protected NativeAd(MediaContentWrapper mediaContent) {
        this.mediaContent = mediaContent;
    }

    public MediaContentWrapper getMediaContent() {
        return mediaContent;
    }

    /** Told each native ad that an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(yp ad);
    }
}
