package adsupport;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;

/**
 * Listens to a banner that AppControllerGgl loads: once loaded, the banner replaces whatever the
 * container holds. Kind 1 is the header-footer unit (admob_banner_hf): when it fails, the same
 * request is tried on the plain banner unit (kind 0), whose failure only logs.
 */
public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final FrameLayout container;
    public final AdRequest adRequest;
    public final AdSize adSize;
    public final int kind;

    public BannerAdListener(AdView adView, FrameLayout container, AdRequest adRequest, AdSize adSize, int kind) {
        this.adView = adView;
        this.container = container;
        this.adRequest = adRequest;
        this.adSize = adSize;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("BannerAds", "Failed to load banner (kind " + kind + "): " + error.getMessage());
        if (kind == 1) {
            AppControllerGgl.loadBannerAd(container, adRequest, adSize);
        }
    }
}
