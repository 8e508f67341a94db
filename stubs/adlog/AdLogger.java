// Stand-in for Google Mobile Ads' logger (not served here), under the name the native-ad list
// adapter uses: e(message, error) (see p5.g_2).
package adlog;

import p5.g_2;

/** Same as p5.g_2. */
public class AdLogger extends g_2 {
}
