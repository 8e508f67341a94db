// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener (not served here).
package com.android.billingclient.api;

/** Told when BillingClient.startConnection has connected, or when the connection is lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
