// Stand-in for Google Mobile Ads' ad request parcel (not served here; an SDK class without a public
// name): what the ad loader's service takes, made by create(..) from the request data.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** An ad request as handed to the loader. */
public final class AdRequestParcel {

    private AdRequestParcel() {
    }

    public static AdRequestParcel create(Context context, AdRequestData request) {
        return new AdRequestParcel();
    }
}
