/*
 * Receives native ads from the Google Mobile Ads library, adds each one to the adapter, and
 * installs a span lookup on the screen's grid so full-row cells appear at periodic positions. The
 * mode selects the screen class the activity is cast to and whether the period is 15 (mode 0) or 9
 * (any other mode).
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renvilin.profilephotomaker.Activities.SelectImg4EditActivity;
import com.renvilin.profilephotomaker.Activities.SelectImg4InstaActivity;
import com.renvilin.profilephotomaker.MainActivity;

import app.adapters.NativeAdAdapter;

public final class NativeAdLoadListener extends adsupport.NativeAdLoadListener {
    public final MainActivity activity;
    public final NativeAdAdapter adapter;
    public final int mode;

    public NativeAdLoadListener(MainActivity mainActivity, NativeAdAdapter nativeAdAdapter, int listenerMode) {
        this.mode = listenerMode;
        this.activity = mainActivity;
        this.adapter = nativeAdAdapter;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int listenerMode = this.mode;
        NativeAdAdapter nativeAdAdapter = this.adapter;
        MainActivity mainActivity = this.activity;
        switch (listenerMode) {
            case 0:
                Log.e("NativeAds_Dashboard", "Native Ads loaded");
                // Each loaded ad is added and then a fresh lookup replaces the grid's current one;
                // the adapter keeps every ad passed to it.
                nativeAdAdapter.addAd(nativeAd);
                ((SelectImg4EditActivity) mainActivity).gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(0));
                return;
            default:
                Log.e("NativeAds_Dashboard", "Native Ads loaded");
                nativeAdAdapter.addAd(nativeAd);
                ((SelectImg4InstaActivity) mainActivity).gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(1));
                return;
        }
    }

    /**
     * Failed loads are ignored; the adapter and span lookup stay as they were.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
    }
}
