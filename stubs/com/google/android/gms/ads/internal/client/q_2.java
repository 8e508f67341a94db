// Stand-in for Google Mobile Ads' flag registry (not served here), under the obfuscated name the
// app's inlined MobileAds.initialize uses: d.c.a(flag) reads a flag, which keeps its default here.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.ih;

/** Holds the flag store c. */
public final class q_2 {
    public static final q_2 d = new q_2();

    public final Flags c = new Flags();

    /** Reads flags; no server changes them here, so each has its default value. */
    public static final class Flags {
        public Object a(ih flag) {
            return flag.defaultValue;
        }
    }
}
