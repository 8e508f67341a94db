// Stand-in for Google Mobile Ads' request parcel factory (not served here), under the name the
// background picker uses (see l5.d3_2).
package adrequest;

import android.content.Context;

import l5.d3_2;

/** Makes the parcel an ad loader takes. */
public final class RequestParcels {

    private RequestParcels() {
    }

    public static d3_2 create(Context context, LoadRequest request) {
        return d3_2.a(context, request);
    }
}
