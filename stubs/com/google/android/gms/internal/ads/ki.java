// Stand-in for Google Mobile Ads' start-up switches (not served here), under the obfuscated name the
// app's inlined MobileAds.initialize uses: a and b choose a background start; both are off, so the
// start runs on the calling thread.
package com.google.android.gms.internal.ads;

/** A boolean switch read with m(). */
public final class ki {
    public static final ki a = new ki(false);
    public static final ki b = new ki(false);

    private final Boolean value;

    private ki(boolean value) {
        this.value = value;
    }

    public Boolean m() {
        return value;
    }
}
