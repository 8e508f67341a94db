/*
 * Begins the rewarded ad chain. When an ad loads, it closes the dialog, attaches the content
 * callback, shows the ad with the reward listener and then notifies the AdShownListener. When the
 * load fails, it requests the medium floor unit with a RewardedAdCallback in mode 1 that wraps
 * this object. The later steps repeat the same show sequence using these public fields.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.za.profilephoto.framemaker.editorapp.R;

import app.main.callback.DispatchCallback;

import rewards.AdShownListener;

/**
 * First step of the rewarded ad chain; falls back to the medium floor ad unit.
 */
public final class HighRewardedAdCallback extends AdLoadCallback {
    public final Activity activity;
    public final AdRequest adRequest;
    public final Dialog dialog;
    public final FullScreenContentCallback contentCallback;
    public final OnUserEarnedRewardListener rewardListener;
    public final AdShownListener callback;

    /**
     * The constructor only accepts the concrete RewardedAdScreenCallback and DispatchCallback
     * types, but it stores them under their SDK interface types, which is all show needs.
     */
    public HighRewardedAdCallback(Activity activity, AdRequest adRequest, Dialog dialog, RewardedAdScreenCallback contentCallback, DispatchCallback rewardListener, AdShownListener callback) {
        this.activity = activity;
        this.adRequest = adRequest;
        this.dialog = dialog;
        this.contentCallback = contentCallback;
        this.rewardListener = rewardListener;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd ad = (RewardedAd) obj;
        // The dialog is closed before show is called, and the callback is notified only after show
        // returns.
        this.dialog.dismiss();
        ad.setFullScreenContentCallback(this.contentCallback);
        ad.show(this.activity, this.rewardListener);
        Log.d("441_mRewardedAdTag_", "High Reward Ad loaded.");
        this.callback.onAdShown();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("441_mRewardedAdTag_", "Failed High: " + adError.getMessage());

        // With mode 1, RewardedAdCallback treats its wrapped object as this class. It then tries
        // the normal unit, and if that also fails it only closes the dialog.
        RewardedAd.load(this.activity, this.activity.getString(R.string.rewarded_ads_id_mf), this.adRequest, new RewardedAdCallback(this, 1));
    }
}
