// Stand-in for Google Mobile Ads' AdLoader (not served here), under the name the grid-image picker
// uses: fields context and loaderService (see f5.AdLoader).
package loader;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import f5.AdLoader;

/** Same as f5.AdLoader. */
public class NativeAdLoader extends AdLoader {
    public final Context context = a;
    public final Service loaderService = b;

    NativeAdLoader(Context context, NativeAd.OnNativeAdLoadedListener nativeListener) {
        super(context, nativeListener);
    }
}
