// Stand-in for Google Mobile Ads' request parcel factory (not served here), under the name the
// grid-image picker uses (see l5.d3_2).
package client;

import android.content.Context;

import l5.d3_2;

/** Makes the parcel an ad loader takes. */
public final class AdRequestParcels {

    private AdRequestParcels() {
    }

    public static d3_2 create(Context context, AdRequestData request) {
        return d3_2.a(context, request);
    }
}
