/*
 * Handles the medium and normal steps of the rewarded ad chain. Mode 1, or any non-zero value,
 * wraps the HighRewardedAdCallback. Mode 0 wraps a mode-1 RewardedAdCallback. On load, both modes
 * close the high callback's dialog, attach its content callback, show the ad with its reward
 * listener and call onAdShown. On failure, the medium step loads the normal unit with a new mode-0
 * callback that wraps itself. The normal step only closes the dialog.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.za.profilephoto.framemaker.editorapp.R;

/**
 * Fallback of the rewarded ad chain: mode 1 handles the medium floor request
 * and falls back to the normal ad unit, mode 0 handles the normal request.
 */
public final class RewardedAdCallback extends AdLoadCallback {

    /**
     * Mode 0 is the normal step; any other value runs the medium branch, because that branch is
     * the switch default.
     */
    public final int mode;
    /**
     * This is the high callback when mode is non-zero, or a medium RewardedAdCallback when mode is
     * 0; a mismatch makes the casts throw ClassCastException.
     */
    public final AdLoadCallback wrapped;

    public RewardedAdCallback(AdLoadCallback wrapped, int mode) {
        this.mode = mode;
        this.wrapped = wrapped;
    }

    /**
     * Both branches draw the dialog, activity, listeners and AdShownListener from the high
     * callback, so each ad unit ends up showing on the same screen with the same reward handling.
     */
    public final void handleRewardedAd(RewardedAd result) {
        int mode = this.mode;
        AdLoadCallback wrapped = this.wrapped;
        switch (mode) {
            default:
                HighRewardedAdCallback mediumCallback = (HighRewardedAdCallback) wrapped;
                mediumCallback.dialog.dismiss();
                // Same order as the high step: dismiss the dialog, set contentCallback, call show, then
                // notify the callback.
                result.setFullScreenContentCallback(mediumCallback.contentCallback);
                result.show(mediumCallback.activity, mediumCallback.rewardListener);
                String mediumMsg = "High Medium Ad loaded.";
                Log.d("441_mRewardedAdTag_", mediumMsg);
                mediumCallback.callback.onAdShown();
                break;

            case 0:
                Log.d("441_mRewardedAdTag_", "Normal Ad loaded.");
                // Two hops: the wrapped medium step, then its wrapped high callback, which owns
                // every field used below.
                RewardedAdCallback normalCallback = (RewardedAdCallback) wrapped;
                ((HighRewardedAdCallback) normalCallback.wrapped).dialog.dismiss();
                result.setFullScreenContentCallback(((HighRewardedAdCallback) normalCallback.wrapped).contentCallback);
                result.show(((HighRewardedAdCallback) normalCallback.wrapped).activity, ((HighRewardedAdCallback) normalCallback.wrapped).rewardListener);


                ((HighRewardedAdCallback) normalCallback.wrapped).callback.onAdShown();
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Both cases make the same call; the mode is resolved again inside handleRewardedAd.
        switch (this.mode) {
            case 1:
                handleRewardedAd((RewardedAd) obj);
                return;
            default:
                handleRewardedAd((RewardedAd) obj);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            default:
                Log.e("441_mRewardedAdTag_", "Failed Medium: " + adError.getMessage());
                HighRewardedAdCallback mediumCallback = (HighRewardedAdCallback) this.wrapped;
                // Wrapping this medium step, rather than the high callback, gives the normal step
                // the two-level path that it casts through.
                RewardedAd.load(mediumCallback.activity, mediumCallback.activity.getString(R.string.rewarded_ads_id), mediumCallback.adRequest, new RewardedAdCallback(this, 0));
                return;
            case 0:
                // When every unit has failed, only the dialog is closed; onAdShown is not called,
                // and the reward listener never runs.
                Log.e("441_mRewardedAdTag_", "Failed Normal: " + adError.getMessage());
                ((HighRewardedAdCallback) ((RewardedAdCallback) this.wrapped).wrapped).dialog.dismiss();
                return;
        }
    }
}
