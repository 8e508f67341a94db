package adsupport;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Base of the app's native-ad listeners: AppControllerGgl.loadNativeAd hands the same object to the
 * loader as its native-ad listener and as its ad listener, so each subclass gets the loaded ad and
 * the load failure in one place.
 */
public abstract class NativeAdLoadListener extends AdListener implements NativeAd.OnNativeAdLoadedListener {
}
