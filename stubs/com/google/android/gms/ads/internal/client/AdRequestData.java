// Stand-in for Google Mobile Ads' data of a built ad request (not served here; an SDK class without
// a public name, which the app's inlined code makes from the request settings).
package com.google.android.gms.ads.internal.client;

/** Data of a built ad request. */
public class AdRequestData {

    public AdRequestData(AdRequestConfig settings) {
    }
}
