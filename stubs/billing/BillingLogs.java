// Stand-in for Play Billing's internal event-log builder, under the name that EditorWrapper's
// inlined product query uses (m3.j_2 is the same builder in TextOptionListener's inlined flow).
package billing;

/** Builds the log entry that the client records for a failed call. */
public final class BillingLogs {
    private BillingLogs() {
    }

    /** reason: why the call failed; operation: which call (2 launch, 8 product query). */
    public static Object create(int reason, int operation, BillingStatus status) {
        return "billing call " + operation + " failed (reason " + reason + "): "
                + status.responseCode + " " + status.debugMessage;
    }
}
