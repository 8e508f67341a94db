// Stand-in for Google Mobile Ads' AppOpenAd (not served here): the load callback type; the ad
// itself is com.google.android.gms.internal.ads.sb_2, the obfuscated name the app uses.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.sb_2;

/** An app-open ad (see sb_2). */
public abstract class AppOpenAd {

    /** Load result of an app-open ad; both empty unless overridden. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<sb_2> {
    }
}
