// Stand-in for Google Mobile Ads' AdRequest (not served here), under the name the reward dialog
// uses; it is an f5.g_2, the request type of the rewarded-ad callbacks.
package adrequest;

import f5.g_2;
import n0.k_2;

/** Same as f5.AdRequest. */
public class AdRequest extends g_2 {

    public AdRequest(k_2 builder) {
        super(builder);
    }
}
