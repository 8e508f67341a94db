// Stand-in for Google Mobile Ads' NativeAd (not served here): a blank native ad with its media.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

/** A native ad: only its media (with an aspect ratio). */
public class NativeAd {
    private final MediaContent mediaContent;

    public NativeAd(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** Told each native ad that an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
