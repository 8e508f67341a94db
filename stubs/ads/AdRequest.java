// Stand-in for Google Mobile Ads' AdRequest (not served here), under the name the dashboard uses.
package ads;

import n0.k_2;

/** Same as f5.AdRequest. */
public class AdRequest extends f5.AdRequest {

    public AdRequest(k_2 builder) {
        super(builder);
    }
}
