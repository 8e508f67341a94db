package purchase;

import android.util.Log;

import java.util.List;

import billing.BillingStatus;

/**
 * Receives the answer to the product query that starts when billing has connected (EditorWrapper
 * kind 27), and adds the listed products to the list that MainActivity.connectBilling returned: the
 * list the purchase dialog's Continue launches the purchase from.
 */
public final class ProductDetailsCallback {
    public final List products;

    public ProductDetailsCallback(List products) {
        this.products = products;
    }

    /** A failed query leaves the list as it is, so Continue shows that the packages are not ready. */
    public final void onResult(BillingStatus status, List skuDetails) {
        if (status.responseCode != 0 || skuDetails == null) {
            Log.w("BillingClient", "Product query failed: " + status.responseCode + " " + status.debugMessage);
            return;
        }
        products.addAll(skuDetails);
    }
}
