// Stand-in for Play Billing's internal timeout action of querySkuDetailsAsync, under the name
// EditorWrapper's inlined product query uses.
package runnables;

import billing.BillingConnection;
import billing.BillingLogs;
import billing.BillingStatuses;
import purchase.ProductDetailsCallback;

/** Tells the callback that the product query timed out. */
public final class TimeoutAction implements Runnable {
    private final BillingConnection client;
    private final ProductDetailsCallback callback;

    public TimeoutAction(BillingConnection client, ProductDetailsCallback callback, int unused) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        client.reportEvent(BillingLogs.create(24, 8, BillingStatuses.SERVICE_TIMEOUT));
        callback.onResult(BillingStatuses.SERVICE_TIMEOUT, null);
    }
}
