// Stand-in for Google Mobile Ads' InterstitialAd (not served here), under the obfuscated name the
// app uses: a(..) loads, b(callback) sets the full-screen callback, c(activity) shows.
package q5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f5.AdRequest;
import f5.v_2;

/**
 * A blank interstitial. Load always succeeds; showing reports "shown" and then "dismissed", each
 * posted on the main looper as a real ad would call back later.
 */
public class a_2 {
    private v_2 callback;

    /** Loads an ad and hands it to loadCallback.t(..) on the main looper. */
    public static void a(Context context, String adUnitId, AdRequest request, h5.a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.t(new a_2()));
    }

    public void b(v_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.d();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.b();
            }
        });
    }
}
