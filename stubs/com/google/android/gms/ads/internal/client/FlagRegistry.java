// Stand-in for Google Mobile Ads' flag registry (not served here; an SDK class without a public
// name, which the app's inlined MobileAds.initialize reads): instance.flags.get(flag) reads a
// flag, which keeps its default here.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flag;

/** Holds the flag store flags. */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();

    /** Reads flags; no server changes them here, so each has its default value. */
    public static final class Flags {
        public Object get(Flag flag) {
            return flag.defaultValue;
        }
    }
}
