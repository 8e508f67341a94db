// Stand-in for Google Mobile Ads' logger (not served here; an SDK class without a public name):
// debug, error and warning lines to logcat under the tag "Ads".
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/** Ads logging. */
public class AdLog {
    static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
