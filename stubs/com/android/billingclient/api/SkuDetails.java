// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails (not served here). Field b is
// the parsed JSON, the name TextOptionListener's inlined launchBillingFlow reads.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product that the store lists, read from its JSON. */
public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        b = new JSONObject(jsonSkuDetails);
    }

    /** "inapp" for a one-time product, "subs" for a subscription. */
    public String getType() {
        return b.optString("type");
    }
}
