// Stand-in for Google Mobile Ads' AdRequest (not served here): the request built from a builder.
// No ad server is asked, so it only carries the request data along.
package f5;

import l5.b2_2;
import l5.c2;
import n0.k_2;

/**
 * An ad request. The other request names the app uses (f5.g_2, ads.AdRequest, adrequest.AdRequest,
 * request.AdLoadRequest) are subclasses of this one.
 */
public class AdRequest {
    /** The request data handed to the ad loader. */
    public final c2 a;

    public AdRequest(k_2 builder) {
        this.a = new c2((b2_2) builder.c);
    }
}
