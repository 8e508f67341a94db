// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served here), under the
// obfuscated name the app uses; the method has the name the app's listener implements.
package f5;

import com.google.android.gms.internal.ads.kk0;

/** Told the reward when a rewarded ad has been watched. */
public interface n_2 {
    void onRewardEarned(kk0 reward);
}
