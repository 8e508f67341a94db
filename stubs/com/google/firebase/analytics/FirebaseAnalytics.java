// Stand-in for Firebase Analytics (not served here): the app only gets the instance; nothing is
// recorded.
package com.google.firebase.analytics;

import android.content.Context;

/** Analytics that records nothing. */
public final class FirebaseAnalytics {

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
