// Stand-in for Google Mobile Ads' flag definitions (not served here), under the obfuscated name the
// app's inlined MobileAds.initialize uses: ja is the "start on a background thread" flag (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** An SDK flag with its default value. */
public final class ih {
    public static final ih ja = new ih(Boolean.FALSE);

    public final Object defaultValue;

    private ih(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flag values; there are none to load here. */
    public static void a(Context context) {
    }
}
