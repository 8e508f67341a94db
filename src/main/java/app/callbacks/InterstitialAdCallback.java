/*
 * Runs the second and third steps of the interstitial chain, and the mode field chooses which one.
 * Mode 1 wraps the HighInterstitialAdCallback directly. Mode 0 wraps a mode-1
 * InterstitialAdCallback, so it reaches the high callback's fields through two levels of wrapped.
 * On load, both modes raise the shared full-screen flag, attach the content callback, dismiss the
 * dialog and show the ad. On failure, mode 1 loads the normal unit, and mode 0 ends the chain with
 * a toast.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.za.profilephoto.framemaker.editorapp.R;

import state.AdsState;

/**
 * Fallback of the interstitial ad chain: mode 1 handles the medium floor request
 * and falls back to the normal ad unit, mode 0 handles the normal request.
 */
public final class InterstitialAdCallback extends AdLoadCallback {
    /**
     * Mode 0 marks the normal step; any other value, not only 1, runs the medium branch, because
     * that branch is the switch default.
     */
    public final int mode;
    /**
     * The runtime type of wrapped must match the mode. If a mode is paired with the wrong wrapper,
     * the casts below throw ClassCastException.
     */
    public final AdLoadCallback wrapped;

    public InterstitialAdCallback(AdLoadCallback wrapped, int mode) {
        this.mode = mode;
        this.wrapped = wrapped;
    }

    /**
     * Each branch reuses the high callback's contentCallback, dialog and activity, so whichever
     * unit fills, it reports to the same listener on the same screen.
     */
    public final void handleInterstitialAd(InterstitialAd ad) {
        int mode = this.mode;
        AdLoadCallback wrapped = this.wrapped;
        switch (mode) {
            default:
                Log.i("779_interMediumFloor_", "onAdLoaded");
                AdsState.isFullScreenAdShowing = true;
                HighInterstitialAdCallback mediumCallback = (HighInterstitialAdCallback) wrapped;
                // The content callback is set before the dialog closes, then the ad is shown on
                // the activity.
                ad.setFullScreenContentCallback(mediumCallback.contentCallback);
                mediumCallback.dialog.dismiss();
                ad.show(mediumCallback.activity);
                break;

            case 0:
                Log.i("779_interNormal_", "onAdLoaded");
                AdsState.isFullScreenAdShowing = true;
                InterstitialAdCallback normalCallback = (InterstitialAdCallback) wrapped;
                // For example, the chain builds high, then medium (mode 1, wrapped = high), then
                // normal (mode 0, wrapped = medium); here normalCallback.wrapped is therefore the
                // high callback.
                ad.setFullScreenContentCallback(((HighInterstitialAdCallback) normalCallback.wrapped).contentCallback);
                ((HighInterstitialAdCallback) normalCallback.wrapped).dialog.dismiss();
                ad.show(((HighInterstitialAdCallback) normalCallback.wrapped).activity);
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Both cases make the same call; the mode is resolved again inside handleInterstitialAd.
        switch (this.mode) {
            case 1:
                handleInterstitialAd((InterstitialAd) obj);
                return;
            default:
                handleInterstitialAd((InterstitialAd) obj);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            default:
                Log.i("779_interMediumFloor_", adError.getMessage());
                HighInterstitialAdCallback mediumCallback = (HighInterstitialAdCallback) this.wrapped;
                String mediumInterstitialId = mediumCallback.activity.getString(R.string.interstitial);
                // The new mode-0 callback wraps this medium step rather than the high callback,
                // which matches the two-level lookup that mode 0 performs.
                InterstitialAd.load(mediumCallback.activity, mediumInterstitialId, mediumCallback.adRequest,
                        new InterstitialAdCallback(this, 0));
                break;
            case 0:
                Log.i("779_interNormal_", adError.getMessage());
                // Once the last unit fails, the dialog is closed and a toast is shown through
                // activity2; the full-screen flag is never raised on this path.
                InterstitialAdCallback normalCallback = (InterstitialAdCallback) this.wrapped;
                ((HighInterstitialAdCallback) normalCallback.wrapped).dialog.dismiss();
                ((HighInterstitialAdCallback) normalCallback.wrapped).activity2.showToast("No Ad Available");
                break;
        }
    }

}
