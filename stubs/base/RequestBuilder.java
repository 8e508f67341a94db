// Stand-in for Google Mobile Ads' AdRequest.Builder (not served here), under the name the app-open
// manager uses: field config holds a requestconfig.RequestConfig.
package base;

import f5.f_2;
import l5.b2_2;
import requestconfig.RequestConfig;

/** Same as f5.f_2. */
public class RequestBuilder extends f_2 {
    public final b2_2 config = c;

    public RequestBuilder(int kind) {
        super(new RequestConfig());
    }
}
