package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.renvilin.profilephotomaker.MainActivity;

import rewards.RewardListener;

import state.AdsState;

/**
 * The app's screen callback for a rewarded ad: tells the screen's RewardListener when the ad was
 * dismissed or failed to show, and keeps the full-screen ad flag.
 */
public final class RewardedAdScreenCallback extends FullScreenContentCallback {
    public final MainActivity activity;
    public final RewardListener rewardListener;

    public RewardedAdScreenCallback(MainActivity activity, RewardListener rewardListener) {
        this.activity = activity;
        this.rewardListener = rewardListener;
    }

    /** Dismissed. */
    @Override
    public final void onAdDismissedFullScreenContent() {
        AdsState.isFullScreenAdShowing = false;
        rewardListener.onAdDismissed();
    }

    /** Failed to show. */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdsState.isFullScreenAdShowing = false;
        rewardListener.onAdFailedToShow();
    }

    /** Shown. */
    @Override
    public final void onAdShowedFullScreenContent() {
        AdsState.isFullScreenAdShowing = true;
    }
}
