// Stand-in for Google Mobile Ads' AdLoadCallback (InterstitialAdLoadCallback /
// RewardedAdLoadCallback; not served here), under the obfuscated name the app uses:
// t(ad) loaded, s(LoadAdError) failed.
package h5;

import f5.k_2;

/** Load result of an interstitial or rewarded ad; both empty unless overridden. */
public abstract class a_2 {

    /** The ad loaded: a q5.a_2 (interstitial) or a ws (rewarded). */
    public void t(Object ad) {
    }

    /** The ad did not load. */
    public void s(k_2 error) {
    }
}
