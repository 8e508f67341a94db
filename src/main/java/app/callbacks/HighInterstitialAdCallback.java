/*
 * Starts a three-step interstitial load for a screen that is waiting behind a dialog. On success
 * it raises the shared full-screen flag, attaches the content callback, closes the dialog and
 * shows the ad. On failure it requests the medium floor unit and passes itself to an
 * InterstitialAdCallback in mode 1. That callback later casts back to this class and reads its
 * public fields to finish the show or to fall back once more.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import state.AdsState;

/**
 * First step of the interstitial ad chain; falls back to the medium floor ad unit.
 */
public final class HighInterstitialAdCallback extends AdLoadCallback {
    public final MainActivity activity2;
    public final FullScreenContentCallback contentCallback;
    public final Dialog dialog;
    public final Activity activity;
    public final AdRequest adRequest;

    public HighInterstitialAdCallback(MainActivity activity2, FullScreenContentCallback contentCallback, Dialog dialog, Activity activity, AdRequest adRequest) {
        this.activity2 = activity2;
        this.contentCallback = contentCallback;
        this.dialog = dialog;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialsAd = (InterstitialAd) obj;
        Log.d("779_interHighFloor_", "onAdLoaded");
        // The shared static flag is raised before show, so it is already true while the ad is on
        // screen, and nothing in this class clears it.
        AdsState.isFullScreenAdShowing = true;
        interstitialsAd.setFullScreenContentCallback(this.contentCallback);
        this.dialog.dismiss();
        interstitialsAd.show(this.activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("779_interHighFloor_", adError.getMessage());

        String mediumInterstitialId = this.activity.getString(R.string.interstitial_medium_floor);
        // Mode 1 tells InterstitialAdCallback that its wrapped object is this class, so it can
        // reuse this object's activity, dialog, adRequest and contentCallback.
        InterstitialAd.load(this.activity, mediumInterstitialId, this.adRequest, new InterstitialAdCallback(this, 1));
    }

}
