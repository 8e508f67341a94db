// Stand-in for the androidx.core ActivityCompat helpers as the build renamed them (compat.ActivityHelper);
// stateCode is only read by SwitchRunnable's library kind 4, which the app never runs.
package compat;

/** Activity helpers. */
public final class ActivityHelper {
    public static final int stateCode = 0;

    private ActivityHelper() {
    }
}
