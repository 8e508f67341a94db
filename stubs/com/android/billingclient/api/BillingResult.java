// Stand-in for Play Billing's com.android.billingclient.api.BillingResult (not served here).
// It extends billing.BillingStatus, the name EditorWrapper's inlined product query uses for it.
package com.android.billingclient.api;

import billing.BillingStatus;

/** The answer of the billing service: a response code and a debug message. */
public class BillingResult extends BillingStatus {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
