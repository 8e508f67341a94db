// Stand-in for Google Mobile Ads' logger (not served here), under the name the grid-image picker
// uses (see adlogging.AdLog).
package logging;

import adlogging.AdLog;

/** Same as adlogging.AdLog. */
public class AdsLog extends AdLog {
}
