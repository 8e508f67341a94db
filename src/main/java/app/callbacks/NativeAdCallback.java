/*
 * Handles the medium and normal steps of the native ad chain. Mode 1, or any other non-zero value,
 * wraps the HighNativeAdCallback. Mode 0 wraps a mode-1 NativeAdCallback and reaches the high
 * callback through it. On load, both modes bind the ad to the high callback's templateView and
 * make the view visible. On failure, the medium step loads the normal unit with a new mode-0
 * callback that wraps itself, while the normal step only logs.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.za.profilephoto.framemaker.editorapp.R;

import adsupport.NativeAdLoadListener;

/**
 * Fallback of the native ad chain: mode 1 handles the medium floor request
 * and falls back to the normal ad unit, mode 0 handles the normal request.
 */
public final class NativeAdCallback extends NativeAdLoadListener {
    public final NativeAdLoadListener wrapped;
    /**
     * Mode 0 is the normal step; every other value takes the default branch, which is the medium
     * step.
     */
    public final int mode;

    public NativeAdCallback(NativeAdLoadListener wrapped, int mode) {
        this.mode = mode;
        this.wrapped = wrapped;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int mode = this.mode;
        NativeAdLoadListener wrapped = this.wrapped;
        switch (mode) {
            default:
                Log.e("NativeAds_Dashboard", "Medium Failed to load Native Ads " + error.getMessage());
                HighNativeAdCallback mediumCallback = (HighNativeAdCallback) wrapped;
                int native_ads_id = R.string.ads_native_uid;
                // The new mode-0 callback wraps this object, so a later success can find
                // templateView by way of wrapped.wrapped.
                AppControllerGgl.loadNativeAd(mediumCallback.context, native_ads_id, mediumCallback.adRequest,
                        new NativeAdCallback(this, 0));
                break;
            case 0:
                // This is the last step: no further unit is tried, and the view keeps whatever
                // visibility it had.
                Log.e("NativeAds_Dashboard", "Normal Failed to load Native Ads " + error.getMessage());
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int mode = this.mode;
        NativeAdLoadListener nativeAdLoadListener = this.wrapped;
        switch (mode) {
            default:
                Log.d("NativeAds_Dashboard", "Medium Native Ads loaded");
                HighNativeAdCallback mediumCallback = (HighNativeAdCallback) nativeAdLoadListener;
                mediumCallback.templateView.setNativeAd(nativeAd);
                mediumCallback.templateView.setVisibility(View.VISIBLE);
                break;
            case 0:
                Log.d("NativeAds_Dashboard", "Normal Native Ads loaded");
                // Two hops are needed: first the wrapped medium step, then its wrapped high
                // callback, which holds the view.
                NativeAdCallback normalCallback = (NativeAdCallback) nativeAdLoadListener;
                ((HighNativeAdCallback) normalCallback.wrapped).templateView.setNativeAd(nativeAd);
                ((HighNativeAdCallback) normalCallback.wrapped).templateView.setVisibility(View.VISIBLE);
                break;
        }

    }
}
