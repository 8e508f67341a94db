// Stand-in for Google Mobile Ads' LoadAdError (not served here). The stand-in ads always load, so
// nothing reports one; it is the type the load callbacks take.
package com.google.android.gms.ads;

/** An ad load error. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
