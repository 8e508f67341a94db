// Stand-in for Google Mobile Ads' background start-up task (not served here), under the obfuscated
// name the app's inlined MobileAds.initialize uses: runs the settings manager's start-up.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

/** Runs MobileAdsSettingManager.g(context); the int is the merged class's kind and changes nothing. */
public final class g2_2 implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public g2_2(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.g(context);
    }
}
