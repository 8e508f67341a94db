// Stand-in for Google Mobile Ads' AdLoader.Builder (not served here), under the obfuscated name the
// app uses: b(..) sets the native-ad listener, c(..) the ad listener, a() builds.
package f5;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

/** Builds an AdLoader. */
public class d_2 {
    protected final Context context;
    protected final String adUnitId;
    protected NativeAd.OnNativeAdLoadedListener nativeListener;
    protected AdListener adListener;

    public d_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public d_2 b(NativeAd.OnNativeAdLoadedListener listener) {
        this.nativeListener = listener;
        return this;
    }

    public d_2 c(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoader a() {
        return new AdLoader(context, nativeListener);
    }
}
