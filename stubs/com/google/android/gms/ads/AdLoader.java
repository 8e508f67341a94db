// Stand-in for Google Mobile Ads' AdLoader and AdLoader.Builder (not served here): loads blank
// native ads. The app's inlined loadAd reads SDK fields that have no public name: context, and the
// loader service whose loadAds(request, count) loads the ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.internal.client.AdRequestParcel;

/** Loads native ads for one ad unit. */
public class AdLoader {
    /** Aspect ratio of the blank media (16:9). */
    private static final float MEDIA_ASPECT_RATIO = 16f / 9f;

    public final Context context;
    public final Service service;

    /** There is no ad listener: a load never fails here, so it would never be told. */
    AdLoader(Context context, NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.context = context;
        this.service = new Service(nativeListener);
    }

    /** The loader service: each load hands count native ads to the listener on the main looper. */
    public static final class Service {
        private final NativeAd.OnNativeAdLoadedListener nativeListener;

        Service(NativeAd.OnNativeAdLoadedListener nativeListener) {
            this.nativeListener = nativeListener;
        }

        public void loadAds(AdRequestParcel request, int count) throws RemoteException {
            Handler main = new Handler(Looper.getMainLooper());
            for (int i = 0; i < count; i++) {
                main.post(() -> {
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded(new NativeAd(new MediaContent(MEDIA_ASPECT_RATIO)));
                    }
                });
            }
        }
    }

    /** Builds an AdLoader. */
    public static class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        /** A load never fails here, so the ad listener is never told and is not kept. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, nativeListener);
        }
    }
}
