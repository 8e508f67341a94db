// Stand-in for Google Mobile Ads' background start-up task (not served here; an SDK class without a
// public name, which the app's inlined MobileAds.initialize runs on an executor): runs the settings
// manager's start-up.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

/**
 * Runs MobileAdsSettingManager.finishInitialization(context); the int is the merged class's kind and
 * changes nothing.
 */
public final class InitializationRunnable implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitializationRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.finishInitialization(context);
    }
}
