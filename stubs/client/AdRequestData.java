// Stand-in for Google Mobile Ads' request data (not served here), under the name the grid-image
// picker uses (see l5.c2).
package client;

import l5.c2;

/** Same as l5.c2. */
public class AdRequestData extends c2 {

    public AdRequestData(AdRequestConfig settings) {
        super(settings);
    }
}
