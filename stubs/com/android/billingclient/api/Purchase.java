// Stand-in for Play Billing's com.android.billingclient.api.Purchase (not served here). The billing
// stand-in never reports one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A purchase as the store reports it, read from its JSON. */
public class Purchase {
    /** The states a purchase can be in; only a PURCHASED one is paid for. */
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        json = new JSONObject(jsonPurchaseInfo);
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    /** The product ids bought with this purchase. */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        }
        return skus;
    }
}
