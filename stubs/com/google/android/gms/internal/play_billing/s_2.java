// Stand-in for Play Billing's internal logging and response-bundle helper, renamed
// com.google.android.gms.internal.play_billing.s_2 in this build.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Reads the billing service's response bundle and logs the client's warnings. */
public final class s_2 {
    private s_2() {
    }

    /** The response code in the bundle; a missing bundle or code counts as ERROR (6). */
    public static int a(Bundle response, String tag) {
        if (response == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = response.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return ((Long) code).intValue();
        }
        return code == null ? 0 : 6;
    }

    /** The debug message in the bundle, or "" when there is none. */
    public static String c(Bundle response, String tag) {
        if (response == null) {
            return "";
        }
        String message = response.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
