// Stand-in for Google Mobile Ads' AppOpenAd (not served here), under the obfuscated name the app
// uses: b(..) loads, b.c is the full-screen callback, c(activity) shows.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.android.gms.ads.FullScreenContentCallback;

import f5.AdRequest;

/**
 * A blank app-open ad. Load always succeeds; showing reports "shown" and then "dismissed", each
 * posted on the main looper.
 */
public class sb_2 extends AppOpenAd {

    /** Holds the full-screen callback (field c). */
    public static final class Callbacks {
        public FullScreenContentCallback c;
    }

    public final Callbacks b = new Callbacks();

    /** Loads an ad and hands it to loadCallback.onAdLoaded(..) on the main looper. */
    public static void b(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new sb_2()));
    }

    public void c(Activity activity) {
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
