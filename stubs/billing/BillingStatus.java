// Stand-in for Play Billing's result type as EditorWrapper's inlined product query names it
// (billing.BillingStatus; the public BillingResult extends it here). Only the members the code reads.
package billing;

/** A response code with its debug message; 0 means OK. */
public class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
