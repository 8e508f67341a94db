package com.renvilin.profilephotomaker.Activities;

import android.util.Log;

/**
 * The screens' own event log (ProfilePreviewActivity logs "online" on Back): one per process,
 * each event name goes to the log.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        Log.i("Analytics", "event: " + name);
    }
}
