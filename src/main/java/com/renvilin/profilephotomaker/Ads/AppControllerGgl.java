/*
 * Application subclass that, on startup, reads the product id and the stored purchase flag into
 * static fields, starts Mobile Ads SDK initialization by working directly on the SDK's settings
 * manager, and then creates an AppOpenManagerGgl. Its static helpers create an AdView for a given
 * container and attach a BannerAdListener, compute an adaptive banner size from the screen and
 * pass it to the header-footer loader, issue a single native ad request, or build a collapsible
 * banner request. The shared static isInAppPurchased gates only the adaptive banner; the other
 * loaders do not check it.
 */
package com.renvilin.profilephotomaker.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagValue;
import com.google.android.gms.internal.ads.SdkHandle;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;

import com.google.android.gms.ads.internal.client.AdRequestData;
import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.SettingsService;
import com.google.android.gms.ads.internal.client.InitializationRunnable;
import com.google.android.gms.ads.internal.client.InitializationCallback;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.FlagRegistry;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;

import com.google.android.gms.ads.internal.util.client.AdLog;
import com.google.android.gms.ads.internal.util.client.BackgroundExecutors;
import com.google.android.gms.ads.internal.util.client.SdkHandleHolder;

import adsupport.AdsInitListener;
import adsupport.BannerAdListener;
import adsupport.NativeAdLoadListener;

public class AppControllerGgl extends Application {

    public static String productId;
    /**
     * Starts as true, so adaptive banners stay off until onCreate replaces it with the stored
     * value, which defaults to false when nothing has been saved.
     */
    public static boolean isInAppPurchased = true;
    /**
     * Assigned only in onCreate and null before that, so code reading it must run after the
     * Application has been created.
     */
    public static SharedPreferences preferences;

    public Context appContext;

    //********************************************* Admob Banner Ad Load **********************************************//

    public static void loadBannerAd(final FrameLayout container, AdRequest adRequest, AdSize adSize) {
        // A new AdView is built on every call; the view, container, request, size and a flag of 0
        // go to the listener, and the flag is what tells this loader apart from the header-footer
        // one.
        final AdView adView = new AdView(container.getContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(container.getContext().getResources().getString(R.string.admob_banner));
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(adView, container, adRequest, adSize, 0));
    }

    //********************************************* Admob Header-Footer Banner Ad Load **********************************************//

    public static void loadHeaderFooterBannerAd(final FrameLayout container, AdRequest adRequest, AdSize adSize) {
        final AdView adView = new AdView(container.getContext());
        adView.setAdSize(adSize);
        // Same steps as loadBannerAd, but with the header-footer ad unit and listener flag 1.
        adView.setAdUnitId(container.getContext().getResources().getString(R.string.admob_banner_hf));
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(adView, container, adRequest, adSize, 1));
    }

    //********************************************* Admob Adaptive Banner Ad Load **********************************************//
    public static void loadAdaptiveBannerAd(final Activity activity, final FrameLayout container, AdRequest adRequest) {
        // Nothing is loaded once a purchase is recorded, nor while the flag still holds its
        // initial true.
        if (!isInAppPurchased) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Width in dp, truncated by the cast: for example, 1080 px at density 2.75 gives 392.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.INVALID;
            SdkHandle adMobSdkAdapter = SdkHandleHolder.handle;
            Context context = activity;
            // The application context is preferred for reading resources, with the activity itself
            // as the fallback.
            if (activity.getApplicationContext() != null) {
                context = activity.getApplicationContext();
            }
            Resources resources = context.getResources();
            // Screen height in dp, or -1 when it cannot be read
            int maxHeight = -1;
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    if (resources.getConfiguration() != null) {
                        maxHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    }
                }
            }
            // Without screen metrics the size falls back to a fixed AdSize constant instead of a
            // computed one.
            if (maxHeight == -1) {
                adSize = AdSize.q;
            } else {
                // Ad height follows the width, capped at 15% of the screen height (at most 90) and at least 50
                int maxHeightCap = Math.min(90, Math.round(maxHeight * 0.15f));
                int adHeight;
                // Trace for 392 dp wide and 851 dp tall: the cap is min(90, round(127.65)) = 90,
                // 392 falls to the last branch giving round(61.25) = 61, so the size is 392 x 61;
                // at 800 dp wide the first branch gives 99, which the cap cuts to 90.
                if (adWidth > 655) {
                    adHeight = Math.round((adWidth / 728.0f) * 90.0f);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round((adWidth / 468.0f) * 60.0f);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round((adWidth / 320.0f) * 50.0f);
                }
                adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeightCap), 50));
            }


            // Marked as anchored adaptive before loading, then loaded through the header-footer ad
            // unit.
            adSize.isAnchoredAdaptive = true;
            loadHeaderFooterBannerAd(container, adRequest, adSize);
        }
    }

    //********************************************* Native Ad Load **********************************************//

    public static void loadNativeAd(Context context, int adUnitResId, AdRequest adRequest, NativeAdLoadListener listener) {
        // The ad unit id comes from the given string resource, and the same listener receives both
        // the native ad and the ad lifecycle events.
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, context.getString(adUnitResId));
        loaderBuilder.forNativeAd(listener);
        loaderBuilder.withAdListener(listener);
        AdLoader adLoader = loaderBuilder.build();
        AdRequestData requestData = adRequest.a;
        try {
            // Exactly one ad is requested straight through the loader's service; a RemoteException
            // is only logged here and is not passed to the caller's listener.
            adLoader.service.loadAds(AdRequestParcel.create(adLoader.context, requestData), 1);
        } catch (RemoteException e) {
            AdLog.error("Failed to load ads.", e);
        }
    }

    // Position 1 collapses the banner to the top, anything else to the bottom
    public static AdRequest getCollapsibleAdRequest(int position) {
        Bundle extras = new Bundle();
        if (position == 1) {
            extras.putString("collapsible", "top");
        } else {
            extras.putString("collapsible", "bottom");
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        // Every collapsible request carries a 5000 ms timeout.
        builder.config.timeoutMillis = 5000;
        AdRequest.Builder requestBuilder = builder.addNetworkExtrasBundle(extras);
        return new AdRequest(requestBuilder);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The static fields are filled before any ad setup, so the helpers above see the stored
        // purchase flag once the app has been created.
        productId = appContext.getString(R.string.PRODUCT_ID);
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        isInAppPurchased = preferences.getBoolean("is_in_app_purchased", false);
        System.out.println("bbbbbbbbbbbbbbbbbnid003-=" + preferences.getBoolean("is_in_app_purchased", false));

        // Mobile Ads SDK initialization
        AdsInitListener initListener = new AdsInitListener();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        Object lock = settingManager.stateLock;
        // Breaking out of this block from inside the first lock skips the second locked section.
        // Only the call that sets the isInitializing flag reaches it.
        initialize:
        {
            synchronized (lock) {
                // A caller arriving while initialization is under way only queues its listener and
                // skips the setup below.
                if (settingManager.isInitializing) {
                    ((ArrayList) settingManager.waitingListeners).add(initListener);
                    break initialize;
                }
                // When initialization is already done, the status is queried and this listener is
                // never queued.
                if (settingManager.isInitialized) {
                    settingManager.getInitializationStatus();
                    break initialize;
                }
                // Setting the flag inside the state lock makes this the only caller that goes on
                // to the service setup.
                settingManager.isInitializing = true;
                ((ArrayList) settingManager.waitingListeners).add(initListener);
            }
            synchronized (settingManager.serviceLock) {
                try {
                    // A RemoteException from any of these setup calls is logged, and execution
                    // still continues to the flag loading and the finishing step.
                    settingManager.createSettingsService(this);
                    ((SettingsService) settingManager.settingsService).setInitializationCallback(new InitializationCallback(settingManager));
                    ((SettingsService) settingManager.settingsService).setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration = (RequestConfiguration) settingManager.requestConfiguration;
                    // The request configuration is sent only when one of its two checked values
                    // differs from -1.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            ((SettingsService) settingManager.settingsService).setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                // Flag values are loaded here, before the background-initialization checks below
                // read them.
                Flag.loadValues(this);
                // A background executor is used when its gate and the background-initialization
                // flag are both true; otherwise initialization finishes on the calling thread,
                // which for onCreate is the main thread.
                if ((Boolean) FlagValue.a.get() && (Boolean) FlagRegistry.instance.flags.get(Flag.backgroundInitialization)) {
                    AdLog.debug("Initializing on bg thread");
                    BackgroundExecutors.a.execute(new InitializationRunnable(settingManager, this, 0));
                } else if ((Boolean) FlagValue.b.get() && (Boolean) FlagRegistry.instance.flags.get(Flag.backgroundInitialization)) {
                    BackgroundExecutors.b.execute(new InitializationRunnable(settingManager, this, 1));
                } else {
                    AdLog.debug("Initializing on calling thread");
                    settingManager.finishInitialization(this);
                }
            }
        }
        // Created on every start, whichever initialization branch was taken.
        new AppOpenManagerGgl(this);
    }

}
