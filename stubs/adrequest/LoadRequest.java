// Stand-in for Google Mobile Ads' request data (not served here), under the name the background
// picker uses (see l5.c2).
package adrequest;

import l5.c2;

/** Same as l5.c2. */
public class LoadRequest extends c2 {

    public LoadRequest(AdRequestConfig settings) {
        super(settings);
    }
}
