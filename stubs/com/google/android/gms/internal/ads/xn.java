// Stand-in for Google Mobile Ads' mediation adapter creator (not served here), under the obfuscated
// name the app's inlined MobileAds.initialize uses. There are no adapters here.
package com.google.android.gms.internal.ads;

/** Creates mediation adapters (none here). */
public final class xn {
}
