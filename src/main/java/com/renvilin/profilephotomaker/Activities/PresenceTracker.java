package com.renvilin.profilephotomaker.Activities;

import android.util.Log;

/**
 * The user's presence status as the screens report it (AllFramesActivity and ProfilePreviewActivity
 * set "online" on Back): one per process, it keeps the last status and logs each change.
 */
public final class PresenceTracker {
    private static final PresenceTracker INSTANCE = new PresenceTracker();

    public String status;

    private PresenceTracker() {
    }

    public static PresenceTracker getInstance() {
        return INSTANCE;
    }

    public void setStatus(String status) {
        this.status = status;
        Log.d("PresenceTracker", "status: " + status);
    }
}
