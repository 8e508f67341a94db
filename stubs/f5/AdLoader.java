// Stand-in for Google Mobile Ads' AdLoader (not served here): loads blank native ads. a is the
// context, b the loader service (G2 / loadAds), as the app's inlined calls use them.
package f5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.yp;

import admedia.MediaContentWrapper;
import l5.AdRequestParcel;

/** Loads native ads for one ad unit; built by f5.d_2 (or the builders the app names otherwise). */
public class AdLoader {
    /** Aspect ratio of the blank media (16:9). */
    private static final float MEDIA_ASPECT_RATIO = 16f / 9f;

    public final Context a;
    public final Service b;

    /** There is no ad listener: a load never fails here, so it would never be told. */
    protected AdLoader(Context context, NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.a = context;
        this.b = new Service(nativeListener);
    }

    /** The loader service: each load hands count native ads to the listener on the main looper. */
    public static final class Service {
        private final NativeAd.OnNativeAdLoadedListener nativeListener;

        Service(NativeAd.OnNativeAdLoadedListener nativeListener) {
            this.nativeListener = nativeListener;
        }

        public void G2(AdRequestParcel request, int count) throws RemoteException {
            loadAds(request, count);
        }

        public void loadAds(AdRequestParcel request, int count) throws RemoteException {
            Handler main = new Handler(Looper.getMainLooper());
            for (int i = 0; i < count; i++) {
                main.post(() -> {
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded(new yp(new MediaContentWrapper(MEDIA_ASPECT_RATIO)));
                    }
                });
            }
        }
    }
}
