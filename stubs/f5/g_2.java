// Stand-in for Google Mobile Ads' AdRequest (not served here), under the obfuscated name the ad
// callbacks use; the request itself is f5.AdRequest.
package f5;

import n0.k_2;

/** Same as AdRequest, under the name the ad callbacks use. */
public class g_2 extends AdRequest {

    public g_2(k_2 builder) {
        super(builder);
    }
}
