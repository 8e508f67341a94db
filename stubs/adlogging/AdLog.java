// Stand-in for Google Mobile Ads' logger (not served here), under the name the background picker
// uses: error(message, error) (see p5.g_2).
package adlogging;

import p5.g_2;

/** Same as p5.g_2, with error(..) for e(..). */
public class AdLog extends g_2 {

    public static void error(String message, Throwable error) {
        e(message, error);
    }
}
