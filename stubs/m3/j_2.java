// Stand-in for Play Billing's internal event-log builder, renamed m3.j_2 in this build.
package m3;

import billing.BillingLogs;

/** Builds the log entry that the client records (a_2.g) for a failed launch. */
public final class j_2 {
    private j_2() {
    }

    public static Object a(int reason, int operation, f_2 result) {
        return BillingLogs.create(reason, operation, result);
    }
}
