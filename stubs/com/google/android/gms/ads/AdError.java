// Stand-in for Google Mobile Ads' AdError (not served here): the error an ad reports.
package com.google.android.gms.ads;

/** An ad error. */
public class AdError {
    private final String message;

    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
