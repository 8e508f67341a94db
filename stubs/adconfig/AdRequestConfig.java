// Stand-in for Google Mobile Ads' request settings (not served here), under the name the app uses
// with the dashboard's and reward dialog's builders: timeoutMillis is the HTTP timeout.
package adconfig;

import l5.b2_2;

/** Settings of an ad request under construction (see l5.b2_2). */
public class AdRequestConfig extends b2_2 {
    public int timeoutMillis = -1;
}
