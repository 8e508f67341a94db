// Stand-in for Google Mobile Ads' AdLoader.Builder (not served here), under the name the grid-image
// picker uses (see f5.d_2).
package loader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import f5.d_2;

/** Same as f5.d_2, with the picker's method names. */
public class NativeAdLoaderBuilder extends d_2 {

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public NativeAdLoaderBuilder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
        b(listener);
        return this;
    }

    public NativeAdLoaderBuilder withAdListener(AdListener listener) {
        c(listener);
        return this;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, nativeListener);
    }
}
