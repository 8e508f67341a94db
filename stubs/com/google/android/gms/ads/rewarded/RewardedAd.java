// Stand-in for Google Mobile Ads' RewardedAd (not served here).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A blank rewarded ad. Load always succeeds; showing reports "shown", then the reward (1 "coins")
 * to the listener passed to show(..), then "dismissed", each posted on the main looper.
 */
public class RewardedAd {
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "coins";

    private FullScreenContentCallback contentCallback;

    /** Loads an ad and hands it to loadCallback.onAdLoaded(..) on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<RewardedAd> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT, REWARD_TYPE));
            }
        });
        main.post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
