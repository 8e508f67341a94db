/*
 * Shows a cached app-open ad when the whole app returns to the foreground, and otherwise loads
 * one. Per-activity callbacks track the activity to show on. A process-wide resume triggers the
 * show attempt. A cached ad is used for four hours after loadTime, and shared flags keep it from
 * appearing over another full-screen ad.
 */
package com.renvilin.profilephotomaker.Ads;

import app.ui.AppOpenAdCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import loaders.AppOpenLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renvilin.profilephotomaker.Activities.SplashActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.Date;

import state.AdsState;

public class AppOpenManagerGgl implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public static boolean isShowingAd = false;
    public long loadTime = 0;

    public final AppControllerGgl application;

    public AppOpenManagerGgl(AppControllerGgl application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }


    /**
     * Returns early while the cached ad is under 14,400,000 ms (four hours) old, so an ad loaded 3
     * hours ago is kept and one loaded 5 hours ago is reloaded.
     */
    public final void loadAd() {
        // A loaded ad is reused for up to four hours.
        if (appOpenAd != null && new Date().getTime() - loadTime < (1000 * 60 * 60 * 4)) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        // The request timeout is set to 5000 ms, five seconds.
        builder.config.timeoutMillis = 5000;
        AdRequest request = new AdRequest(builder);

        // The ad unit id comes from a string resource, and the load result goes to
        // AppOpenLoadCallback along with this manager.
        AppOpenAd.load(application,

                application.getString(R.string.admob_startup_hf),
                request,
                new AppOpenLoadCallback(this, request, 0));
    }

    /**
     * Fires on the process lifecycle, when the app as a whole comes to the foreground, not on each
     * activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        if (!(currentActivity instanceof SplashActivity) && !AdsState.isFullScreenAdShowing) {
            if (!isShowingAd && appOpenAd != null && new Date().getTime() - loadTime < (1000 * 60 * 60 * 4)) {
                if (appOpenAd != null) {
                    Log.d("771_AppOpenManager__", "Will show ad.");

                    AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this, 1);
                    if (!AdsState.isFullScreenAdShowing) {
                        // A local copy lets the null check and the show use the same reference.
                        AppOpenAd ad = appOpenAd;
                        if (ad != null) {
                            ad.setFullScreenContentCallback(fullScreenContentCallback);
                            ad.show(currentActivity);
                        }
                    }
                }
            } else {
                // Reached when an ad is showing, none is cached or it has expired. loadAd returns
                // early if a fresh ad exists.
                Log.d("771_AppOpenManager__", "Can not show ad.");
                loadAd();
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Start and resume both record the activity, so show targets the latest one.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Any activity stopping clears the flag, so a later return can show again.
        isShowingAd = false;
    }


    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, and set again on the next start or resume.
        currentActivity = null;
    }
}
