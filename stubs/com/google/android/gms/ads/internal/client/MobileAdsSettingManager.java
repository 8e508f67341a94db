// Stand-in for Google Mobile Ads' settings manager (not served here; an SDK class without a public
// name, which the app's inlined MobileAds.initialize reads): a and d are locks, b "start
// requested", c "started", e the waiting listeners, f the settings service, h the request
// configuration.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/** The process-wide Mobile Ads start-up state. */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public final ArrayList<Object> e = new ArrayList<>();
    public Object f;
    public final Object h = new RequestConfiguration();

    public static synchronized MobileAdsSettingManager e() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Makes the settings service. */
    public void c(Context context) {
        if (f == null) {
            f = new SettingsService();
        }
    }

    /** The start-up result. */
    public InitializationStatus d() {
        return new InitializationStatus();
    }

    /** Finishes the start-up: marks it done and tells each waiting listener on the main looper. */
    public void g(Context context) {
        ArrayList<Object> waiting;
        synchronized (a) {
            c = true;
            b = false;
            waiting = new ArrayList<>(e);
            e.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Object listener : waiting) {
            main.post(() -> ((OnInitializationCompleteListener) listener).onInitializationComplete(d()));
        }
    }
}
