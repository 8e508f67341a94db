/*
 * Lets the user pick a photo to edit from the camera or the gallery, or choose a background from a
 * grid that also carries native ads, and opens EditPhotoActivity with the choice. onCreate sets up
 * the banner ad, the purchase dialog, an occasional interstitial, the three-column grid and a
 * native ad load. NativeAdLoadListener passes that load's results to the grid's adapter. A picker
 * result comes back in onActivityResult under request code 100, with the chosen uri in a path
 * extra.
 */
package com.renvilin.profilephotomaker.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import com.google.android.gms.ads.internal.client.AdRequestConfig;
import com.google.android.gms.ads.internal.client.AdRequestData;
import com.google.android.gms.ads.internal.client.AdRequestParcel;

import app.ui.ActivityClickListener;
import app.ui.NativeAdLoadListener;

import app.adapters.NativeAdAdapter;

import com.google.android.gms.ads.internal.util.client.AdLog;

import state.AdsState;

import storage.PrefsHelper;

import app.main.callback.DispatchCallback;

public class SelectImg4EditActivity extends MainActivity implements View.OnClickListener {
    /**
     * selfRef and selfRefAlt both hold this and are used interchangeably as the context.
     */
    public final SelectImg4EditActivity selfRef = this;
    public final SelectImg4EditActivity selfRefAlt = this;
    public static final int DEFAULT_VALUE7 = 0;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public PrefsHelper prefs;
    public int launchCount;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled; a cancelled pick, a null intent or a
        // missing path extra does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri path = (Uri) data.getParcelableExtra("path");
                if (path != null) {
                    // The uri goes both as intent data and as an imagePath string, with
                    // isFromEditImg set to true.
                    startActivity(new Intent(selfRef, EditPhotoActivity.class).
                            setData(path)
                            .putExtra("imagePath", path.toString())
                            .putExtra("isFromEditImg", true));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCamera) {
            // The ad flag is cleared before the picker opens. Mode 1 is used for the camera and
            // mode 2 for the gallery.
            AdsState.isFullScreenAdShowing = false;
            requestCameraPermission(selfRef, 1);
        } else if (v.getId() == R.id.btnGallery) {
            AdsState.isFullScreenAdShowing = false;
            requestCameraPermission(selfRef, 2);
        } else if (v.getId() == R.id.btn_buy) {
            reshowPurchaseDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_img4_edit);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        AppControllerGgl.loadAdaptiveBannerAd(selfRef, adContainerView, AppControllerGgl.getCollapsibleAdRequest(2));
        prefs = new PrefsHelper(selfRefAlt, "count2");
        // Reads pr2 from count2 with 0 as the default, which is passed first here.
        launchCount = prefs.getInt(DEFAULT_VALUE7, "pr2");
        // Unlike the interstitial, the purchase dialog is requested on every create, whatever the
        // purchase state.
        showPurchaseDialog(selfRef, connectBilling());
        if (!AppControllerGgl.isInAppPurchased) {
            // Every fifth count shows an interstitial: 5 and 10 do, 0 and 6 do not.
            if (launchCount > 0 && launchCount % 5 == 0) {
                showInterstitialAd(selfRef, null);
            }
        }


        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 13));
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.btnCamera).setOnClickListener(this);
        findViewById(R.id.btnGallery).setOnClickListener(this);
        findViewById(R.id.btn_buy).setOnClickListener(this);

        // The same background list goes to both the adapter and DispatchCallback, so both refer to
        // the same positions.
        ArrayList<String> backgrounds = loadBackgroundAssets(selfRef, 1);

        // Three columns per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(selfRef, backgrounds,
                15, new DispatchCallback(this, 18, backgrounds));
        recyclerView.setAdapter(nativeAdAdapter);
        // The request is built from this config and sent straight through the loader's service.
        AdRequestConfig requestConfig = new AdRequestConfig();
        requestConfig.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        AdRequestData request = new AdRequestData(requestConfig);
        // One listener serves as both the native-ad callback and the ad listener, so it sees
        // loaded ads and load failures alike.
        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(this, nativeAdAdapter, DEFAULT_VALUE7);
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(selfRefAlt, selfRefAlt.getString(R.string.ads_native_uid));
        loaderBuilder.forNativeAd(nativeAdLoadListener);
        loaderBuilder.withAdListener(nativeAdLoadListener);
        AdLoader adLoader = loaderBuilder.build();
        try {
            adLoader.service.loadAds(AdRequestParcel.create(adLoader.context, request), 1);
        } catch (RemoteException e) {
            AdLog.error("Failed to load ads.", e);
        }
    }

}
