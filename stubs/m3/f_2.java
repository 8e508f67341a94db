// Stand-in for Play Billing's BillingResult as TextOptionListener's inlined launchBillingFlow names it
// (m3.f_2); it is a com.android.billingclient.api.BillingResult, so the purchases listener receives it.
package m3;

import com.android.billingclient.api.BillingResult;

/** A billing result with its code and debug message. */
public class f_2 extends BillingResult {
    public f_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
