// Stand-in for Google Mobile Ads' request settings (not served here), under the name the app-open
// manager uses (see adconfig.AdRequestConfig).
package requestconfig;

import adconfig.AdRequestConfig;

/** Same as adconfig.AdRequestConfig. */
public class RequestConfig extends AdRequestConfig {
}
