// Stand-in for a Google Mobile Ads internal handle (not served here), under the obfuscated name the
// app's inlined adaptive-banner code reads (d_2.b) and does not use.
package com.google.android.gms.internal.ads;

/** An SDK handle; nothing in the app uses it. */
public final class mw0 {
}
