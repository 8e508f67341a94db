// Stand-in for Google Mobile Ads' AdRequest.Builder (not served here), under the name the reward
// dialog uses: field config holds an adconfig.AdRequestConfig.
package adrequest;

import adconfig.AdRequestConfig;
import f5.f_2;
import l5.b2_2;

/** Same as f5.f_2. */
public class AdRequestBuilder extends f_2 {
    public final b2_2 config = c;

    public AdRequestBuilder(int kind) {
        super(new AdRequestConfig());
    }
}
