// Stand-in for the androidx.core ActivityCompat helpers as the build renamed them (compat.ActivityHelper).
// requestPermissions hands on to the real androidx.core ActivityCompat (SwitchRunnable kind 25);
// stateCode is only read by the library kind 4.
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Activity helpers. */
public final class ActivityHelper {
    public static final int stateCode = 0;

    private ActivityHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
