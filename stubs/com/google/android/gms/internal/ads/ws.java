// Stand-in for Google Mobile Ads' RewardedAd (not served here), under the obfuscated name the app
// uses: a(..) loads, c.b is the full-screen callback, b(activity, listener) shows.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import f5.AdRequest;
import f5.n_2;

/**
 * A blank rewarded ad. Load always succeeds; showing reports "shown", then the reward (1 "coins")
 * to the listener passed to b(..), then "dismissed", each posted on the main looper.
 */
public class ws {
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_TYPE = "coins";

    /** Holds the full-screen callback (field b). */
    public static final class Callbacks {
        public FullScreenContentCallback b;
    }

    public final Callbacks c = new Callbacks();

    /** Loads an ad and hands it to loadCallback.onAdLoaded(..) on the main looper. */
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback<ws> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new ws()));
    }

    public void b(Activity activity, n_2 rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (c.b != null) {
                c.b.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            if (rewardListener != null) {
                rewardListener.onRewardEarned(new kk0(REWARD_AMOUNT, REWARD_TYPE));
            }
        });
        main.post(() -> {
            if (c.b != null) {
                c.b.onAdDismissedFullScreenContent();
            }
        });
    }
}
