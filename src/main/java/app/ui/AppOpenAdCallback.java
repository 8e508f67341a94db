/*
 * Routes an ad's full-screen lifecycle events by kind. Kind 0 clears the shared
 * AdsState.isFullScreenAdShowing flag and lets the dashboard go on, whether the ad was dismissed
 * or failed to show. Kind 1 keeps AppOpenManagerGgl's static isShowingAd flag and its appOpenAd
 * reference in step with the ad. Any other kind only clears the AdsState flag on dismissal or
 * failure. An owner of the wrong type fails with ClassCastException only when an event arrives.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import state.AdsState;

import com.renvilin.profilephotomaker.Ads.AppOpenManagerGgl;
import com.renvilin.profilephotomaker.Activities.DashboardActivity;

/**
 * For kind 0 the owner must be a DashboardActivity, and for kind 1 an AppOpenManagerGgl. Other kinds never
 * touch the owner.
 */
public final class AppOpenAdCallback  extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AdsState.isFullScreenAdShowing = false;
                ((DashboardActivity) this.owner).proceedToNextActivity();
                return;
            // After dismissal, the used ad is dropped and the flag cleared before loadAd requests
            // the next one.
            case 1:
                ((AppOpenManagerGgl) this.owner).appOpenAd = null;
                AppOpenManagerGgl.isShowingAd = false;
                ((AppOpenManagerGgl) this.owner).loadAd();
                return;
            default:
                AdsState.isFullScreenAdShowing = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0:
                AdsState.isFullScreenAdShowing = false;
                ((DashboardActivity) this.owner).proceedToNextActivity();
                return;
            // Unlike dismissal, a failure does not call loadAd; only the error message is logged.
            case 1:
                AppOpenManagerGgl.isShowingAd = false;
                ((AppOpenManagerGgl) this.owner).appOpenAd = null;
                Log.d("771_AppOpenManager__", "Failed : " + error.getMessage());
                return;
            default:
                AdsState.isFullScreenAdShowing = false;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            // Once the ad is shown, the flag turns on and the ad reference is released at once. No
            // other kind reacts to this event.
            case 1:
                AppOpenManagerGgl.isShowingAd = true;
                ((AppOpenManagerGgl) this.owner).appOpenAd = null;
                return;
            default:
                return;
        }
    }

    public AppOpenAdCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
