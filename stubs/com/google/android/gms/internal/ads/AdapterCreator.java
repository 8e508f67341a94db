// Stand-in for Google Mobile Ads' mediation adapter creator (not served here; an SDK class without
// a public name, which the app's inlined MobileAds.initialize hands the settings service). There
// are no adapters here.
package com.google.android.gms.internal.ads;

/** Creates mediation adapters (none here). */
public final class AdapterCreator {
}
