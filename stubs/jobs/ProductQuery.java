// Stand-in for Play Billing's internal SKU-details query (the call that querySkuDetailsAsync runs on
// the billing service), under the name EditorWrapper's inlined product query uses. The stand-in
// store lists a product for each queried id.
package jobs;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import billing.BillingConnection;
import billing.BillingStatuses;
import purchase.ProductDetailsCallback;

/** Asks the store for the details of the given product ids and hands them to the callback. */
public final class ProductQuery implements Callable {
    private final BillingConnection client;
    private final String type;
    private final ArrayList<String> productIds;
    private final ProductDetailsCallback callback;

    public ProductQuery(BillingConnection client, String type, ArrayList productIds, ProductDetailsCallback callback) {
        this.client = client;
        this.type = type;
        this.productIds = productIds;
        this.callback = callback;
    }

    @Override
    public Object call() throws JSONException {
        final List<SkuDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("type", type);
            details.add(new SkuDetails(json.toString()));
        }
        // The answer reaches the app on the main thread, after the query call has returned.
        client.callbackHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(BillingStatuses.OK, details);
            }
        });
        return null;
    }
}
