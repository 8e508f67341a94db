// Stand-in for Google Mobile Ads' AdRequest (not served here), under the name the app-open manager
// uses.
package request;

import f5.AdRequest;
import n0.k_2;

/** Same as f5.AdRequest. */
public class AdLoadRequest extends AdRequest {

    public AdLoadRequest(k_2 builder) {
        super(builder);
    }
}
