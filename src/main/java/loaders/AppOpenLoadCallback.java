package loaders;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renvilin.profilephotomaker.Ads.AppOpenManagerGgl;

import java.util.Date;

/**
 * Load callback of AppOpenManagerGgl.loadAd (kind 0): a loaded app-open ad is cached in the manager
 * with its load time (shown on a later resume for up to four hours); a failure only logs.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManagerGgl manager;
    public final Object request;
    public final int kind;

    public AppOpenLoadCallback(AppOpenManagerGgl manager, Object request, int kind) {
        this.manager = manager;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("771_AppOpenManager__", "Failed to load: " + error.getMessage());
    }
}
