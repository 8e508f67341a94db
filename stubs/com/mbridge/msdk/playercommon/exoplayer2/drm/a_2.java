// Stand-in for the class the dashboard's notification step names (a Mintegral SDK class name; the
// SDK is not served here): v(context) tells whether POST_NOTIFICATIONS is granted.
package com.mbridge.msdk.playercommon.exoplayer2.drm;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Notification-permission check. */
public final class a_2 {

    private a_2() {
    }

    public static boolean v(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
                == PackageManager.PERMISSION_GRANTED;
    }
}
