package billing;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;

import java.util.List;

/**
 * Receives the outcome of a purchase launched from the purchase dialog. A completed purchase of the
 * app's product sets the purchase flag where SplashActivity (the is_in_app_purchased file) and
 * AppControllerGgl (its preferences) read it at the next start, and in AppControllerGgl.isInAppPurchased
 * for the running app. Anything else leaves the flag as it is.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.w("BillingClient", "Purchase not completed: " + result.getResponseCode() + " " + result.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getSkus().contains(AppControllerGgl.productId)) {
                activity.inAppPurchasedPrefs.editor.putBoolean("is_in_app_purchased", true).commit();
                SharedPreferences preferences = AppControllerGgl.preferences;
                if (preferences != null) {
                    preferences.edit().putBoolean("is_in_app_purchased", true).commit();
                }
                AppControllerGgl.isInAppPurchased = true;
            }
        }
    }
}
