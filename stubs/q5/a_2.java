// Stand-in for Google Mobile Ads' InterstitialAd (not served here), under the obfuscated name the
// app uses: a(..) loads, b(callback) sets the full-screen callback, c(activity) shows.
package q5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import f5.AdRequest;

/**
 * A blank interstitial. Load always succeeds; showing reports "shown" and then "dismissed", each
 * posted on the main looper as a real ad would call back later.
 */
public class a_2 {
    private FullScreenContentCallback callback;

    /** Loads an ad and hands it to loadCallback.onAdLoaded(..) on the main looper. */
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback<a_2> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new a_2()));
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
