/*
 * Lists the images saved in the app's folder under the public Pictures directory and hands them to
 * a SavedImagesAdapter together with the delete bar's views. onCreate sets up the banner ad, the
 * occasional interstitial, the toolbar and the delete bar. onStart runs again each time the screen
 * returns, so it rescans the folder and rebuilds the list, and files saved or removed elsewhere
 * show up. Because the delete bar views are found in onCreate, they are ready before onStart
 * builds the adapter. Every empty outcome shows the empty text and hides the list.
 */
package com.renvilin.profilephotomaker.Activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.ActivityClickListener;
import app.adapters.SavedImagesAdapter;

import models.SavedItem;

public class SavedActivity extends MainActivity {
    public RelativeLayout deleteLayout;
    public Button cancelButton, deleteButton;
    public CheckBox selectCheckBox;
    public static final int DEFAULT_VALUE5 = 0;
    public RecyclerView savedRecyclerView;
    public TextView emptyText;
    public LottieAnimationView lottieView;
    /**
     * Rebuilt from scratch in each onStart, with one entry per file in the folder except an entry
     * named uploads.
     */
    public ArrayList<SavedItem> savedFiles;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        FrameLayout adContainerView = this.findViewById(R.id.ad_view_container);
        AppControllerGgl.loadAdaptiveBannerAd(this, adContainerView, AppControllerGgl.getCollapsibleAdRequest(2));

        final SharedPreferences prefs = getSharedPreferences(
                "count2", 0);
        final SharedPreferences.Editor editor = prefs.edit();
        final ArrayList<Integer> arrallfiles = new ArrayList<>();
        // Same count as on the other screens: with the default 0 no interstitial shows, and with
        // 5, 10 or 15 one does.
        int pr2 = prefs.getInt("pr2", DEFAULT_VALUE5);
        if (!AppControllerGgl.isInAppPurchased) {
            if (pr2 > 0 && pr2 % 5 == 0) {
                showInterstitialAd(this, null);
            }
        }
        // These four views are passed to SavedImagesAdapter in onStart; this activity sets no
        // listeners on them itself.
        deleteLayout = findViewById(R.id.layout_del_saved);
        cancelButton = findViewById(R.id.btn_cancel_saved);
        deleteButton = findViewById(R.id.btn_del_saved);
        selectCheckBox = findViewById(R.id.checkbox_saved);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 12));

    }

    /**
     * Puts the given activity's saved-images views into the empty state: the empty text is shown,
     * the list is hidden, and the animation is shown only for purchasers, the same as the empty
     * branches of onStart.
     */
    public final void bindViews(Activity activity) {
        savedRecyclerView = activity.findViewById(R.id.rv_savedImages);
        emptyText = activity.findViewById(R.id.empty_ty);
        lottieView = activity.findViewById(R.id.lottieView);
        emptyText.setVisibility(View.VISIBLE);
        savedRecyclerView.setVisibility(View.GONE);
        if (AppControllerGgl.isInAppPurchased) {
            lottieView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The views are looked up here because onStart, not onCreate, is where the list is filled
        // each time.
        savedRecyclerView = findViewById(R.id.rv_savedImages);
        emptyText = findViewById(R.id.empty_ty);
        lottieView = findViewById(R.id.lottieView);
        savedFiles = new ArrayList<>();
        // The folder is the app_folder_name directory inside shared Pictures, kept as a string so
        // each entry's path can be built from it.
        String folderPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString()
                + "/"
                + getResources().getString(
                R.string.app_folder_name);
        File file = new File(folderPath);
        // A missing folder, a folder that cannot be listed (listFiles returns null) and a folder
        // holding only uploads all end in the same empty view.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                int length = files.length;
                Log.d("Files", "Size: "
                        + length);
                // count grows for every entry, uploads included, so it follows the position in the
                // listing and not the position in savedFiles.
                int count = 0;
                savedFiles.clear();
                for (File entry : files) {
                    count++;
                    Log.d("Files",
                            "FileName:" + entry.getName());
                    Log.d("Files",
                            "FilePath:=" + folderPath
                                    + "/"
                                    + entry.getName());
                    String currentPath = folderPath
                            + "/"
                            + entry.getName();

                    // The uploads entry is skipped whether it is a file or a folder; listFiles
                    // gives no guaranteed order, so the list follows whatever order the file
                    // system returns.
                    if (!entry.getName().equals("uploads")) {
                        String fileName = count + "";
                        SavedItem item = new SavedItem();
                        item.path = currentPath;
                        // The full-screen pager shares this content uri (the app's FileProvider);
                        // other apps can't open a bare path.
                        item.uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", entry).toString();
                        // Every item starts unselected.
                        item.selected = false;
                        savedFiles.add(item);
                    }
                }
                if (savedFiles.isEmpty()) {
                    emptyText.setVisibility(View.VISIBLE);
                    savedRecyclerView.setVisibility(View.GONE);
                    if (AppControllerGgl.isInAppPurchased) {
                        lottieView.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyText.setVisibility(View.GONE);
                    // When there are files, the animation is hidden even for purchasers.
                    lottieView.setVisibility(View.GONE);
                    savedRecyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is made on each onStart with the fresh list and the delete bar
                    // views found in onCreate.
                    SavedImagesAdapter savedImagesAdapter = new SavedImagesAdapter(this, savedFiles, deleteLayout, cancelButton, deleteButton, selectCheckBox);
                    savedRecyclerView.setAdapter(savedImagesAdapter);
                }
            } else {
                emptyText.setVisibility(View.VISIBLE);
                savedRecyclerView.setVisibility(View.GONE);
                if (AppControllerGgl.isInAppPurchased) {
                    lottieView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            emptyText.setVisibility(View.VISIBLE);
            savedRecyclerView.setVisibility(View.GONE);
            if (AppControllerGgl.isInAppPurchased) {
                lottieView.setVisibility(View.VISIBLE);
            }
        }
    }
}
