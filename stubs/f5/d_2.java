// Stand-in for Google Mobile Ads' AdLoader.Builder (not served here), under the obfuscated name the
// app uses: b(..) sets the native-ad listener, c(..) the ad listener, a() builds.
package f5;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

/** Builds an AdLoader. */
public class d_2 {
    protected final Context context;
    protected NativeAd.OnNativeAdLoadedListener nativeListener;

    public d_2(Context context, String adUnitId) {
        this.context = context;
    }

    public d_2 b(NativeAd.OnNativeAdLoadedListener listener) {
        this.nativeListener = listener;
        return this;
    }

    /** A load never fails here, so the ad listener is never told and is not kept. */
    public d_2 c(AdListener listener) {
        return this;
    }

    public AdLoader a() {
        return new AdLoader(context, nativeListener);
    }
}
