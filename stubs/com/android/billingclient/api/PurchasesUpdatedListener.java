// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (not served here).
package com.android.billingclient.api;

import java.util.List;

/** Told the outcome of a launched purchase; purchases is null when none was made. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
