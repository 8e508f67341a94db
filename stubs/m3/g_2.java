// Stand-in for Play Billing's PendingPurchasesParams, renamed m3.g_2 in this build.
package m3;

/** Whether pending purchases are allowed for one-time products (a) and prepaid plans (b). */
public class g_2 {
    public boolean a;
    public boolean b;
}
