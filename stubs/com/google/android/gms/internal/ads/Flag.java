// Stand-in for Google Mobile Ads' flag definitions (not served here; an SDK class without a public
// name, which the app's inlined MobileAds.initialize reads): backgroundInitialization is the "start
// on a background thread" flag (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** An SDK flag with its default value. */
public final class Flag {
    public static final Flag backgroundInitialization = new Flag(Boolean.FALSE);

    public final Object defaultValue;

    private Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flag values; there are none to load here. */
    public static void loadValues(Context context) {
    }
}
