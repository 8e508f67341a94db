// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served here), under the name
// DispatchCallback implements (see f5.n_2).
package ads;

import f5.n_2;

/** Same as f5.n_2: onRewardEarned(kk0). */
public interface AdRewardListener extends n_2 {
}
