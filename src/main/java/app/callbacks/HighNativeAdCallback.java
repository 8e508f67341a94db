/*
 * Loads a native ad into a TemplateView, with a fallback to a second ad unit. A loaded ad is bound
 * to the view, and then the view is made visible. A failure asks AppControllerGgl for the medium
 * floor unit, passing a NativeAdCallback in mode 1 that wraps this object. That callback reads
 * templateView, context and adRequest back from here.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import adsupport.NativeAdLoadListener;

/**
 * First step of the native ad chain; falls back to the medium floor ad unit.
 */
public final class HighNativeAdCallback extends NativeAdLoadListener {
    public final TemplateView templateView;
    public final Context context;
    public final AdRequest adRequest;

    /**
     * The context parameter is typed MainActivity but is stored as a plain Context, which is all
     * the fallback load uses.
     */
    public HighNativeAdCallback(TemplateView templateView, MainActivity context, AdRequest adRequest) {
        this.templateView = templateView;
        this.context = context;
        this.adRequest = adRequest;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d("NativeAds_Dashboard", "High Native Ads loaded");
        this.templateView.setNativeAd(nativeAd);
        // The view is revealed only on success; when a load fails, its visibility is not touched
        // here.
        this.templateView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("NativeAds_Dashboard", "High Failed to load Native Ads " + error.getMessage());
        AppControllerGgl.loadNativeAd(this.context, R.string.ads_native_uid_mf, this.adRequest,
                new NativeAdCallback(this, 1));
    }
}
