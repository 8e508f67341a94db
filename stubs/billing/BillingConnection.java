// Stand-in for the Play Billing client (BillingClientImpl) as EditorWrapper's inlined
// querySkuDetailsAsync sees it. m3.a_2 implements it, so MainActivity.billingClient fits here.
package billing;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** The client members that the product query calls. */
public interface BillingConnection {
    boolean isReady();

    /** Records a billing log entry made by BillingLogs.create. */
    void reportEvent(Object event);

    /** Runs the call against the billing service; a null Future means it could not be started. */
    Future runAsync(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler);

    /** The handler on which results are handed to the app (the main thread). */
    Handler callbackHandler();

    /** The result that explains the current connection state. */
    BillingStatus connectionStatus();
}
