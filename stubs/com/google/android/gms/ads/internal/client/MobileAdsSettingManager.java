// Stand-in for Google Mobile Ads' settings manager (not served here; an SDK class without a public
// name, which the app's inlined MobileAds.initialize reads): stateLock guards the start-up flags and
// the waiting listeners, serviceLock the calls on the settings service.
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

    public final Object stateLock = new Object();
    /** The start has been requested and has not finished yet. */
    public boolean isInitializing;
    /** The start has finished. */
    public boolean isInitialized;
    public final Object serviceLock = new Object();
    public final ArrayList<Object> waitingListeners = new ArrayList<>();
    public Object settingsService;
    public final Object requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Makes the settings service. */
    public void createSettingsService(Context context) {
        if (settingsService == null) {
            settingsService = new SettingsService();
        }
    }

    /** The start-up result. */
    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    /** Finishes the start-up: marks it done and tells each waiting listener on the main looper. */
    public void finishInitialization(Context context) {
        ArrayList<Object> waiting;
        synchronized (stateLock) {
            isInitialized = true;
            isInitializing = false;
            waiting = new ArrayList<>(waitingListeners);
            waitingListeners.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Object listener : waiting) {
            main.post(() -> ((OnInitializationCompleteListener) listener)
                    .onInitializationComplete(getInitializationStatus()));
        }
    }
}
