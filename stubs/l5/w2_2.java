// Stand-in for Google Mobile Ads' request-configuration parcel (not served here), under the
// obfuscated name the app's inlined MobileAds.initialize uses.
package l5;

import com.google.android.gms.ads.RequestConfiguration;

/** Wraps a RequestConfiguration for the settings service. */
public final class w2_2 {

    public w2_2(RequestConfiguration configuration) {
    }
}
