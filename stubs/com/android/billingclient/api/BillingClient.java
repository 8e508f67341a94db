// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (not served here).
// MainActivity keeps the client as BillingClient and TextOptionListener's inlined launchBillingFlow
// reads the same field as m3.a_2 (the client implementation), so here BillingClient extends m3.a_2.
// It connects and lists products, but no purchase is ever completed: see m3.a_2.
package com.android.billingclient.api;

import android.content.Context;

import m3.a_2;

/** The app's connection to the store. */
public class BillingClient extends a_2 {
    /** The response codes that the stand-ins hand out. */
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    BillingClient(Context context, PurchasesUpdatedListener listener, boolean pendingPurchases) {
        super(context, listener, pendingPurchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Connects to the (stand-in) billing service. The listener is told on the main thread, after
     * this call has returned, as the real service does.
     */
    public void startConnection(final BillingClientStateListener listener) {
        connect();
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    /** Collects the settings of a new client. */
    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener, pendingPurchases);
        }
    }
}
