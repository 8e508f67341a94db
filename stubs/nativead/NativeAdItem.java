// Stand-in for Google Mobile Ads' NativeAd (not served here), under the name the native-ad list
// adapter uses; see com.google.android.gms.ads.nativead.NativeAd.
package nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import admedia.MediaContentWrapper;

/** Same as NativeAd; the loaded ads are com.google.android.gms.internal.ads.yp. */
public class NativeAdItem extends NativeAd {

    protected NativeAdItem(MediaContentWrapper mediaContent) {
        super(mediaContent);
    }
}
