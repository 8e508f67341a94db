// Stand-in for Google Mobile Ads' AppOpenAd (not served here). b.c is the full-screen callback:
// the app's inlined code sets that SDK field, which has no public name, directly.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A blank app-open ad. Load always succeeds; showing reports "shown" and then "dismissed", each
 * posted on the main looper.
 */
public class AppOpenAd {

    /** Holds the full-screen callback (field c). */
    public static final class Callbacks {
        public FullScreenContentCallback c;
    }

    public final Callbacks b = new Callbacks();

    /** Load result of an app-open ad; both empty unless overridden. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    /** Loads an ad and hands it to loadCallback.onAdLoaded(..) on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (b.c != null) {
                b.c.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            if (b.c != null) {
                b.c.onAdDismissedFullScreenContent();
            }
        });
    }
}
