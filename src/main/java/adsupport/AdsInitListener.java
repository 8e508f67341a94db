package adsupport;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Told by the Mobile Ads SDK (AppControllerGgl.onCreate) that its start has finished: logs it. */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("AdsInit", "Mobile Ads initialized");
    }
}
