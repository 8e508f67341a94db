// Stand-in for Google Mobile Ads' request-configuration parcel (not served here; an SDK class
// without a public name, which the app's inlined MobileAds.initialize hands the settings service).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

/** Wraps a RequestConfiguration for the settings service. */
public final class RequestConfigurationParcel {

    public RequestConfigurationParcel(RequestConfiguration configuration) {
    }
}
