// Stand-in for Play Billing's table of fixed results (BillingResults), under the name that
// EditorWrapper's inlined product query uses. Only the results the code and the stand-ins use.
package billing;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

/** The fixed results of the product query. */
public final class BillingStatuses {
    public static final BillingStatus OK = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingStatus NOT_READY =
            new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    public static final BillingStatus EMPTY_TYPE =
            new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
    public static final BillingStatus SERVICE_TIMEOUT =
            new BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");

    private BillingStatuses() {
    }
}
