// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams, renamed m3.d_2 in this build.
package m3;

/** Parameters that replace an earlier subscription; all unset for a one-time product. */
public class d_2 {
    /** Old purchase token, original external transaction id, proration mode (0: not set). */
    public String b;
    public String c;
    public int d;

    public d_2(int unused) {
    }
}
