// Stand-in for Google Mobile Ads' NativeAd (not served here), under the obfuscated name the app's
// listeners take; the loaded native ads are of this class.
package com.google.android.gms.internal.ads;

import admedia.MediaContentWrapper;
import nativead.NativeAdItem;

/** A loaded native ad. */
public class yp extends NativeAdItem {

    public yp(MediaContentWrapper mediaContent) {
        super(mediaContent);
    }
}
