/*
 * Shows the images bundled under the assets folder data/girls in a three-column grid backed by a
 * native ad adapter, then requests one native ad for that adapter. On creation it also loads a
 * banner, reads a prompt counter from the "count2" preferences and may show an interstitial based
 * on it. The camera and gallery buttons both call requestCameraPermission, with codes 1 and 2. A
 * result with request code 100 that carries a "path" Uri is forwarded to InstGridMakerActivity.
 */
package com.renvilin.profilephotomaker.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.ActivityClickListener;
import app.adapters.NativeAdAdapter;
import app.main.callback.DispatchCallback;
import app.ui.BitmapTargetCallback;
import app.ui.NativeAdLoadListener;

import com.google.android.gms.ads.internal.client.AdRequestConfig;
import com.google.android.gms.ads.internal.client.AdRequestData;
import com.google.android.gms.ads.internal.client.AdRequestParcel;


import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.ads.internal.util.client.AdLog;



import state.AdsState;

import storage.PrefsHelper;

import models.BackgroundItem;

/**
 * Lists the bundled images under assets "data/girls" in a three-column grid with a native ad
 * adapter, and forwards an image chosen elsewhere to InstGridMakerActivity.
 */
public class SelectImg4InstaActivity extends MainActivity implements View.OnClickListener {

    /**
     * Holds the value of "pr2" in the "count2" preferences, read once in onCreate; SplashActivity
     * writes that key back to 0 on each launch.
     */
    public int promptCounter;
    public PrefsHelper countPrefs;
    public static final int defaultValue = 0;
    public final SelectImg4InstaActivity activityRef = this;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public final SelectImg4InstaActivity contextRef = this;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent means nothing was returned, so
        // nothing is started.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            Uri imagePath = intent.getParcelableExtra("path");
            // The same Uri is sent twice, once as the intent data and once as its string form
            // under "imagePath", so the target can read either one.
            startActivity(new Intent(activityRef, InstGridMakerActivity.class).setData(imagePath)
                    .putExtra("imagePath", imagePath.toString()));
        }
    }

    @Override
    public void onClick(View view) {
        SelectImg4InstaActivity activity = activityRef;
        if (view.getId() == R.id.btnCamera) {
            // The flag is cleared before the permission request for both camera and gallery; only
            // the request code, 1 or 2, tells them apart.
            AdsState.isFullScreenAdShowing = false;
            requestCameraPermission(activity, 1);
        } else if (view.getId() == R.id.btnGallery) {
            AdsState.isFullScreenAdShowing = false;
            requestCameraPermission(activity, 2);
        } else if (view.getId() == R.id.btn_store) {
            showToast("Coming Soon");
        } else if (view.getId() == R.id.btn_buy) {
            reshowPurchaseDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_img4_insta);
        SelectImg4InstaActivity activity = activityRef;
        FrameLayout bannerContainer = findViewById(R.id.ad_view_container);
        AppControllerGgl.loadAdaptiveBannerAd(activity, bannerContainer, AppControllerGgl.getCollapsibleAdRequest(2));

        countPrefs = new PrefsHelper(contextRef, "count2");
        promptCounter = countPrefs.getInt(0, "pr2");

        showPurchaseDialog(activity, connectBilling());

        // Purchasers never see this interstitial.
        if (!AppControllerGgl.isInAppPurchased) {
            int count = promptCounter;
            // Non-purchasers see it only on a positive multiple of five: a counter of 5 or 10
            // shows it, while 0 or 7 does not.
            if (count > 0 && count % 5 == 0) {
                showInterstitialAd(activity, null);
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 14));

        recyclerView = findViewById(R.id.recyclerView);
        BitmapTargetCallback bitmapTarget = new BitmapTargetCallback(this, 1);
        Glide.with(contextRef).asBitmap().load(R.drawable.card2).into(bitmapTarget);

        findViewById(R.id.btn_buy).setOnClickListener(this);
        findViewById(R.id.btnCamera).setOnClickListener(this);
        findViewById(R.id.btnGallery).setOnClickListener(this);
        findViewById(R.id.btn_store).setOnClickListener(this);

        ArrayList<BackgroundItem> assetImageList = new ArrayList<>();
        // A failure while listing assets is only printed and leaves the list empty, so the grid
        // shows no images.
        try {
            String[] assetFiles = activity.getResources().getAssets().list("data/girls");
            if (assetFiles != null) {
                int totalImages = assetFiles.length;

                // Walks the names backwards and stops before index 0, so the grid shows them in
                // reverse order with the first listed name left out: a, b, c, d becomes d, c, b,
                // and one or zero names give an empty list.
                for (int index = totalImages - 1; index >= 1; index--) {
                    String imageUrl = "file:///android_asset/data/girls/" + assetFiles[index];
                    assetImageList.add(new BackgroundItem(imageUrl));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The click callback and the adapter are given the same list instance.
        DispatchCallback clickListener = new DispatchCallback(activity, 19, assetImageList);
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(activity, assetImageList, 9, clickListener);
        recyclerView.setAdapter(nativeAdAdapter);

        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

        AdRequestData requestData = new AdRequestData(adRequestConfig);

        // A single listener, holding the adapter, is registered below as both the native ad
        // callback and the ad event listener.
        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(activity, nativeAdAdapter, 1);
        AdLoader.Builder adBuilder = new AdLoader.Builder(contextRef, contextRef.getString(R.string.ads_native_uid));
        adBuilder.forNativeAd(nativeAdLoadListener);
        adBuilder.withAdListener(nativeAdLoadListener);
        AdLoader nativeAdLoader = adBuilder.build();

        try {
            // Asks the loader's service for a single ad; a RemoteException is only logged, so the
            // screen stays usable without the ad.
            nativeAdLoader.service.loadAds(AdRequestParcel.create(nativeAdLoader.context, requestData), 1);
        } catch (RemoteException remoteException) {
            AdLog.error("Failed to load ads.", remoteException);
        }
    }
}
