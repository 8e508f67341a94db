// Stand-in for Google Mobile Ads' start-up switches (not served here; an SDK class without a public
// name, which the app's inlined MobileAds.initialize reads): a and b choose a background start;
// both are off, so the start runs on the calling thread.
package com.google.android.gms.internal.ads;

/** A boolean switch read with get(). */
public final class FlagValue {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue b = new FlagValue(false);

    private final Boolean value;

    private FlagValue(boolean value) {
        this.value = value;
    }

    public Boolean get() {
        return value;
    }
}
