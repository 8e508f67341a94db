// Stand-in for Google Mobile Ads' logger (not served here), under the obfuscated name the app uses:
// b debug, e error, h warning, all to logcat under the tag "Ads".
package p5;

import android.util.Log;

/** Ads logging. adlog.AdLogger, adlogging.AdLog and logging.AdsLog are the same logger. */
public class g_2 {
    static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
