// Stand-in for a Google Mobile Ads internal holder (not served here), under the obfuscated name the
// app's inlined adaptive-banner code reads: b is the SDK handle.
package com.google.android.gms.ads.internal.util.client;

import com.google.android.gms.internal.ads.mw0;

/** Holds the SDK handle b. */
public final class d_2 {
    public static final mw0 b = new mw0();
}
