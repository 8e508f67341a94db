// Stand-in for Play Billing's client implementation (BillingClientImpl), renamed m3.a_2 in this build,
// with the fields and methods that TextOptionListener's inlined launchBillingFlow and EditorWrapper's
// inlined querySkuDetailsAsync use. There is no store here: it connects and lists every queried
// product, but it answers unpaid, so a launched purchase never completes and no purchase is ever
// reported.
package m3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billing.BillingConnection;
import billing.BillingStatus;
import billing.BillingStatuses;

/** The billing client's state and its calls to the (stand-in) billing service. */
public class a_2 implements BillingConnection {
    /** Library version sent with a purchase request. */
    public final String b = "stand-in";
    /** Main-thread handler on which results are handed to the app. */
    public final Handler c;
    /** Holds the purchases listener in d.d. */
    public final PurchaseUpdates d;
    public final Context e;
    /** Feature flags of the service: subscriptions, extra params, pending purchases (API 9),
     *  offer tokens, package name (API 15), multi-item, product details (API 17), pending
     *  subscriptions, alternative billing. */
    public boolean i = true;
    public boolean k = true;
    public boolean l = true;
    public boolean n = true;
    public boolean o = true;
    public boolean p = true;
    public boolean q = true;
    public boolean r = true;
    public boolean u;
    /** Pending-purchase settings. */
    public final g_2 t = new g_2();
    private boolean connected;

    protected a_2(Context context, PurchasesUpdatedListener listener, boolean pendingPurchases) {
        e = context.getApplicationContext();
        c = new Handler(Looper.getMainLooper());
        d = new PurchaseUpdates(listener);
        t.a = pendingPurchases;
    }

    protected final void connect() {
        connected = true;
    }

    /** isReady. */
    public final boolean a() {
        return connected;
    }

    /** Hands the result of a purchase that did not go through to the purchases listener. */
    public final void c(final f_2 result) {
        final PurchasesUpdatedListener listener = d.d;
        if (listener == null) {
            return;
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result, null);
            }
        });
    }

    /**
     * Runs a call against the billing service. The stand-in service answers at once, so the call
     * has finished when the Future is returned and the timeout action is never needed.
     */
    public final Future f(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask future = new FutureTask(call);
        future.run();
        return future;
    }

    /** Records a billing log entry. */
    public final void g(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    /** The service's answer to a buy request. Without a store, it refuses with BILLING_UNAVAILABLE. */
    final Bundle buyIntentResponse(String productId, String skuType) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", BillingResponseCode.BILLING_UNAVAILABLE);
        response.putString("DEBUG_MESSAGE", "No store in this build: " + productId + " cannot be bought.");
        return response;
    }

    @Override
    public final boolean isReady() {
        return a();
    }

    @Override
    public final void reportEvent(Object event) {
        g(event);
    }

    @Override
    public final Future runAsync(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return f(call, timeoutMillis, onTimeout, handler);
    }

    @Override
    public final Handler callbackHandler() {
        return c;
    }

    @Override
    public final BillingStatus connectionStatus() {
        return connected ? BillingStatuses.OK : BillingStatuses.NOT_READY;
    }

    /** The receiver of purchase updates (d.d). */
    public static final class PurchaseUpdates {
        public final PurchasesUpdatedListener d;

        PurchaseUpdates(PurchasesUpdatedListener listener) {
            d = listener;
        }
    }
}
