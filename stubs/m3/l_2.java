// Stand-in for Play Billing's table of fixed results (BillingResults), renamed m3.l_2 in this build;
// only the results TextOptionListener's inlined launchBillingFlow hands on.
package m3;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

/** The fixed results of a launch that does not reach the store. */
public final class l_2 {
    /** Service not connected (also used when the call could not be made). */
    public static final f_2 j = new f_2(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final f_2 k = new f_2(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final f_2 l = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final f_2 f = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final f_2 m = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final f_2 n = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer tokens.");
    public static final f_2 o = new f_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    public static final f_2 q = new f_2(BillingResponseCode.DEVELOPER_ERROR, "No purchases listener is set.");

    private l_2() {
    }

    /** A result for a code and message that the service sent. */
    public static f_2 a(int responseCode, String debugMessage) {
        return new f_2(responseCode, debugMessage);
    }
}
