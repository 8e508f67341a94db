/*
 * Runs the profile-photo editor screen. It loads a frame image from the launching intent into the
 * card view and lets the user add a photo. Six tab buttons each select a prebuilt panel fragment,
 * except the second, which opens the add-photo dialog. Tab clicks set currentPanel and
 * currentFragmentTag before selectTab adds that panel, and deselections reported by the editor
 * controller remove it again and relight every tab through selectTab(7). Photo-picker results
 * (request 100) and text-editor results (request 54) return through onActivityResult. A
 * rewarded-ad callback unlocks a frame and records the reward in preferences. Saving renders the
 * filter surface and submits an export task with a timestamped file name.
 */
package com.renvilin.profilephotomaker.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.snackbar.FilterSaveCallback;
import app.snackbar.ClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.CustomViews.ZoomageView;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.renvilin.profilephotomaker.EditorPlugin.SquareImageView;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import androidx.core.content.ContextCompat;

import config.Global;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.DialogDismissClickListener;
import app.ui.FormatRadioListener;
import app.ui.ProfileTabClickListener;
import app.ui.ProfileBitmapTargetCallback;

import filters.FilterRenderState;

import editor.ViewType;
import editor.EditorListener;
import editor.EditorCallback;
import editor.EditorController;
import com.renvilin.profilephotomaker.EditorPlugin.FileSaveHelper;
import editor.FilterSurfaceView;
import editor.TextStyle;


import callbacks.CallbackHolder;

import storage.PrefsHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import save.SaveCallback;

import app.adjust.AdjustFragment;
import app.adjust.BaseFragment;
import app.adjust.EditorContext;
import app.adjust.FiltersFragment;
import app.adjust.OverlaysFragment;
import app.adjust.ProfileFragment;
import app.adjust.StickersFragment;

import rewards.FrameUnlockListener;
import rewards.AdShownListener;
import rewards.RewardEarnedListener;
import rewards.RewardListener;

import tasks.ExportTask;

import touch.CardTouchListener;

public class ProfileMakerActivity extends MainActivity implements View.OnClickListener, EditorListener, EditorCallback, FrameUnlockListener, RewardEarnedListener, RewardListener, AdShownListener {
    /**
     * imagePath starts as the frame path from the intent and is replaced by a frame unlocked
     * through a reward. pickedImagePath is set from the picker result. Both are passed to the
     * preview screen.
     */
    public String imagePath, pickedImagePath;


    /**
     * A tab at alpha 1 is active and a tab at 0.5 is inactive. Only selectTab and onCreate change
     * these alphas.
     */
    public LinearLayout backgroundsTab;
    public LinearLayout secondTab;
    public LinearLayout filtersTab;
    public LinearLayout adjustTab;
    public LinearLayout stickersTab;
    public LinearLayout overlaysTab;

    public SquareImageView cardImageView;
    public ZoomageView userImageView;

    public FrameLayout frameContainer;
    /**
     * Built in onCreate with 12 and shared with the filters panel, which also receives
     * userImageView.
     */
    public FilterRenderState filterState;

    public ArrayList imageList;
    /**
     * Loaded from unlockedFramesPrefs in onCreate, reloaded after each reward, and handed to the
     * backgrounds panel as cachedItems.
     */
    public ArrayList unlockedFrames;

    public RelativeLayout watermarkLayout;
    /**
     * Always set as a pair before selectTab adds a panel. currentPanel starts null even though the
     * tag defaults to the backgrounds tag.
     */
    public BaseFragment currentPanel;
    public String currentFragmentTag = "BackgroundsFragment";

    /**
     * Each panel is built once in onCreate and reused on every tab switch, so it keeps its fields
     * between openings.
     */
    public ProfileFragment backgroundsPanel;
    public FiltersFragment filtersPanel;
    public AdjustFragment adjustPanel;
    public EditorContext textOptPanel;
    public StickersFragment stickersPanel;
    public OverlaysFragment overlaysPanel;

    public ImageView saveButton;
    public ImageView btnUndo, btnRedo;

    /**
     * Stores the "pr2" counter in the "count2" prefs. promptCounter is read only in onCreate. The
     * overlays tab and the preview button both write promptCounter + 1, so several clicks in one
     * session write the same value.
     */
    public PrefsHelper counterPrefs;
    public int promptCounter;
    public FragmentManager fragmentManager;
    /**
     * Always the same object as this. It is used where a context or listener owner is passed.
     */
    public final ProfileMakerActivity thisActivity = this;


    public PhotoEditorView photoEditorView;

    public EditorController editorController;


    public FileSaveHelper exportManager;


    /**
     * Set true after selectTab adds a panel and cleared when an editor callback removes it, so a
     * panel is not removed twice.
     */
    public boolean panelShown = false;

    /**
     * The defaults are quality 100 and PNG. selectQualityOption overwrites saveQuality, and
     * saveImage recomputes fileExtension from the format it is given.
     */
    public int saveQuality = 100;
    public Bitmap.CompressFormat saveFormat = Bitmap.CompressFormat.PNG;
    public String fileExtension = ".png";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 carries the picked photo's Uri in the "path" extra. Glide skips its disk and
        // memory caches here, so the bitmap is decoded from the picked source each time. It goes
        // to the target with mode 1, while onCreate uses 0 for the frame and the reward path uses
        // 2.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                Uri path = (Uri) data.getParcelableExtra("path");
                pickedImagePath = path.toString();
                RequestBuilder requestOptions = Glide.with(thisActivity).asBitmap().load(path.toString()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

                requestOptions.into(new ProfileBitmapTargetCallback(
                        this, 1));
            }
        } else if (requestCode == 54) {
            if (resultCode == RESULT_OK && data != null) {

                String text = data.getStringExtra("text");
                // Black is only a fallback for the map entry. The color is applied below only when
                // the extra is really present.
                int textColor = data.getIntExtra("textColor", Color.BLACK);
                Map<TextStyle, Object> hashMap = new HashMap<TextStyle, Object>();
                hashMap.put(TextStyle.COLOR, textColor);
                // The new text and color only land when the selected view is a text view. With no
                // selection or a non-text selection, the result is dropped.
                if (editorController.getSelectedItem() != null) {
                    if (editorController.getTextView(editorController.getSelectedItem()) != null) {
                        editorController.getTextView(editorController.getSelectedItem()).setText(text);
                        // An emptied text comes back without a color and keeps its own.
                        if (data.hasExtra("textColor")) {
                            editorController.getTextView(editorController.getSelectedItem()).setTextColor(textColor);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View view) {


        // Backgrounds needs no photo. Tabs 3 to 6 first check that userImageView has a drawable;
        // without one they only show a toast and leave the tab state as it was.
        if (view.getId() == R.id.button1) {

            currentFragmentTag = "BackgroundsFragment";
            currentPanel = backgroundsPanel;

            selectTab(1);

        } else if (view.getId() == R.id.button2) {
            // The flag is cleared here, and showAddPhotoDialog, reached through selectTab(2), sets
            // it true again while the dialog is open.
            Global.addPhotoDialogShown = false;
            selectTab(2);

        } else if (view.getId() == R.id.button3) {
            if (userImageView.getDrawable() != null) {
                currentFragmentTag = "FiltersFragment";
                currentPanel = filtersPanel;

                selectTab(3);

            } else {
                showToast("Please add Image first");

            }

        } else if (view.getId() == R.id.button4) {
            if (userImageView.getDrawable() != null) {
                currentFragmentTag = "AdjustImgFragment";
                currentPanel = adjustPanel;

                selectTab(4);

            } else {
                showToast("Please add Image first");

            }

        } else if (view.getId() == R.id.button5) {
            if (userImageView.getDrawable() != null) {
                currentFragmentTag = "StickersFragment";
                currentPanel = stickersPanel;

                selectTab(5);

            } else {
                showToast("Please add Image first");

            }

        } else if (view.getId() == R.id.button6) {
            if (userImageView.getDrawable() != null) {
                // Opening overlays counts toward the interstitial counter that onCreate checks.
                counterPrefs.putInt(promptCounter + 1, "pr2");
                currentFragmentTag = "OverlaysFragment";
                currentPanel = overlaysPanel;
                selectTab(6);

            } else {
                showToast("Please add Image first");

            }

        } else if (view.getId() == R.id.saveBtn) {

            // Builds the save dialog. The four quality buttons share one listener type and differ
            // only by index 0 to 3. tv_custom and btn6_custom are passed to those listeners but
            // get no listener of their own here. The radio group reports format changes, and
            // save_btn hands the dialog to ClickHandler with mode 3.
            Global.addPhotoDialogShown = false;
            Dialog dialog = new Dialog(thisActivity);
            dialog.setContentView(R.layout.dialog_layout_save);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Full width and content height. The transparent window background lets the layout's
            // own background show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView btn1_auto = dialog.findViewById(R.id.btn1_auto);
            TextView btn2_full_hd = dialog.findViewById(R.id.btn2_full_hd);
            TextView btn3_hd = dialog.findViewById(R.id.btn3_hd);
            TextView btn4_hq = dialog.findViewById(R.id.btn4_hq);
            TextView tv_custom = dialog.findViewById(R.id.tv_custom);
            LinearLayout btn6_custom = dialog.findViewById(R.id.btn6_custom);

            RadioGroup radioGrp = dialog.findViewById(R.id.radio_group);
            Button cancel_btn = dialog.findViewById(R.id.cancel_btn);
            Button save_btn = dialog.findViewById(R.id.save_btn);


            btn1_auto.setOnClickListener(new ProfileTabClickListener(this, btn1_auto, btn2_full_hd,
                    btn3_hd, btn4_hq, tv_custom, btn6_custom, 0));

            btn2_full_hd.setOnClickListener(new ProfileTabClickListener(this, btn1_auto, btn2_full_hd,
                    btn3_hd, btn4_hq, tv_custom, btn6_custom, 1));
            btn3_hd.setOnClickListener(new ProfileTabClickListener(this, btn1_auto, btn2_full_hd,
                    btn3_hd, btn4_hq, tv_custom, btn6_custom, 2));
            btn4_hq.setOnClickListener(new ProfileTabClickListener(this,
                    btn1_auto, btn2_full_hd, btn3_hd, btn4_hq, tv_custom, btn6_custom, 3));

            cancel_btn.setOnClickListener(new DialogDismissClickListener(dialog, 2));
            radioGrp.setOnCheckedChangeListener(new FormatRadioListener(this, 2));
            save_btn.setOnClickListener(new ClickHandler(this, 3, dialog));

            if (!dialog.isShowing()) {
                dialog.show();
            }

        } else if (view.getId() == R.id.btnUndo) {
            // Undo and redo are no-ops until onCreate has built the controller.
            if (editorController != null)
                editorController.undo();
        } else if (view.getId() == R.id.btnRedo) {
            if (editorController != null)
                editorController.redo();
        } else if (view.getId() == R.id.previewBtn) {
            // Opening the preview also counts toward the interstitial counter.
            counterPrefs.putInt(promptCounter + 1, "pr2");

            // The preview receives the current frame path and the picked photo path. The photo
            // path is null if no photo has been picked yet.
            Intent intent = new Intent(thisActivity, ProfilePreviewActivity.class);
            intent.putExtra("framePath", imagePath);
            intent.putExtra("imgPath", pickedImagePath);
            startActivity(intent);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // unlockedFramesPrefs is not declared in this class, so it comes from the parent activity.
        // The list must be read before the backgrounds panel is built further down.
        unlockedFrames = unlockedFramesPrefs.getUnlockedFrames();


        setContentView(R.layout.activity_profile_maker);

        AppControllerGgl.loadAdaptiveBannerAd(thisActivity, (FrameLayout) findViewById(R.id.ad_view_container), AppControllerGgl.getCollapsibleAdRequest(1));

        getIntent().getBooleanExtra("isFromEditImg", false);


        imagePath = getIntent().getStringExtra("imagePath");
        getIntent().getStringExtra("categoryToLoad");


        // A missing "showAd" extra counts as true.
        boolean showAd = getIntent().getBooleanExtra("showAd", true);

        counterPrefs = new PrefsHelper(thisActivity, "count2");
        promptCounter = counterPrefs.getInt(0, "pr2");

        // An interstitial shows only for users who have not bought the in-app purchase, with a
        // connected network, with showAd true, and with a counter that is positive and a multiple
        // of 5. For example, 10 shows one, while 0 and 7 do not.
        if (!AppControllerGgl.isInAppPurchased) {

            ConnectivityManager connectivityManager = (ConnectivityManager) thisActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && showAd) {
                if (promptCounter > 0 && promptCounter % 5 == 0) {
                    showInterstitialAd(thisActivity, null);
                }
            }
        }


        fragmentManager = getSupportFragmentManager();


        // The toolbar's navigation icon goes through onBackPressed, so it shows the same exit
        // dialog as the back key.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        cardImageView = (SquareImageView) findViewById(R.id.iv_card);
        userImageView = (ZoomageView) findViewById(R.id.iv_userImage);
        photoEditorView = findViewById(R.id.rootView);
        ConstraintLayout rl_edit_opt = findViewById(R.id.rl_edit_opt);
        frameContainer = (FrameLayout) findViewById(R.id.frameLayout);
        RelativeLayout rl_centre = findViewById(R.id.rl_centre);
        backgroundsTab = (LinearLayout) findViewById(R.id.button1);
        secondTab = (LinearLayout) findViewById(R.id.button2);
        filtersTab = (LinearLayout) findViewById(R.id.button3);
        adjustTab = (LinearLayout) findViewById(R.id.button4);
        stickersTab = (LinearLayout) findViewById(R.id.button5);
        overlaysTab = (LinearLayout) findViewById(R.id.button6);
        saveButton = (ImageView) findViewById(R.id.saveBtn);

        btnRedo = (ImageView) findViewById(R.id.btnRedo);
        btnUndo = (ImageView) findViewById(R.id.btnUndo);


        ImageView previewButton = (ImageView) findViewById(R.id.previewBtn);
        watermarkLayout = (RelativeLayout) findViewById(R.id.rel_water_mark);

        //to undo or redo functionality
        EditorController.Builder builder = new EditorController.Builder(thisActivity, photoEditorView);
        editorController = new EditorController(builder);
        editorController.editorListener = this;

        // both holder kinds get this activity as their listener
        CallbackHolder graphicManager = editorController.graphicManager;
        switch (graphicManager.type) {
            case 20:
                graphicManager.listener = this;
                break;
            default:
                graphicManager.listener = this;
                break;
        }
        CallbackHolder brushDrawing = editorController.brushDrawing;
        switch (brushDrawing.type) {
            case 20:
                brushDrawing.listener = this;
                break;
            default:
                brushDrawing.listener = this;
                break;
        }


        // The export helper is built once here. saveImage sets its callback anew before each
        // export.
        exportManager = new FileSaveHelper(this);
        // Built, not shown: the buy buttons of the locked-frame dialogs show it.
        showPurchaseDialog(thisActivity, connectBilling());

        // The six tabs, save, undo, redo and preview all route to onClick, which tells them apart
        // by view id.
        backgroundsTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        filtersTab.setOnClickListener(this);
        adjustTab.setOnClickListener(this);
        stickersTab.setOnClickListener(this);
        overlaysTab.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        btnUndo.setOnClickListener(this);
        btnRedo.setOnClickListener(this);

        previewButton.setOnClickListener(this);
        MainActivity.loadFontAssets(thisActivity);


        // The frame loads through the application context into the mode 0 target. It uses Glide's
        // default caching, unlike the photo-picker load.
        String url = imagePath;
        RequestBuilder request = Glide.with(thisActivity.getApplicationContext()).asBitmap().load(url);
        request.into(new ProfileBitmapTargetCallback(
                this, 0));

        cardImageView.setOnTouchListener(new CardTouchListener(this, 1));

        filterState = new FilterRenderState(12);

        // The backgrounds panel gets this activity in all four listener roles. Its cachedItems is
        // the same unlockedFrames list, replaced and refreshed in onUserEarnedReward.
        backgroundsPanel = new ProfileFragment(0);
        backgroundsPanel.image = cardImageView;
        backgroundsPanel.index = 2;
        backgroundsPanel.cachedItems = unlockedFrames;
        backgroundsPanel.shownListener = this;
        backgroundsPanel.unlockListener = this;
        backgroundsPanel.requestInfo = this;
        backgroundsPanel.rewardListener = this;

        filtersPanel = new FiltersFragment(filterState, userImageView, imageList);

        // The adjust and overlays panels both get the editor controller and userImageView with
        // mode 2. The panel fields are set directly after construction.
        adjustPanel = new AdjustFragment(0);
        adjustPanel.selectedPosition = 0;
        adjustPanel.isChanged = false;
        adjustPanel.host = editorController;
        adjustPanel.sourceView = userImageView;
        adjustPanel.sourceMode = 2;

        textOptPanel = new EditorContext(editorController);

        stickersPanel = new StickersFragment(editorController, thisActivity);


        overlaysPanel = new OverlaysFragment(0);
        overlaysPanel.leaksCategory = "leaks";
        overlaysPanel.bokehCategory = "bokeh";
        overlaysPanel.gradientsCategory = "gradients";
        overlaysPanel.particlesCategory = "particles";
        overlaysPanel.editorHost = editorController;
        overlaysPanel.sourceImage = userImageView;
        overlaysPanel.mode = 2;

        // The four photo-dependent tabs start dimmed, while backgrounds and the second tab stay at
        // full alpha.
        filtersTab.setAlpha(0.5f);
        adjustTab.setAlpha(0.5f);
        stickersTab.setAlpha(0.5f);
        overlaysTab.setAlpha(0.5f);


    }



    /**
     * The index picks which of the first four tabs gets the accent background and white text. Mode
     * 1 sets quality 100, mode 2 sets 90, mode 3 sets 70 and mode 4 sets 60, and any other value
     * changes nothing. custom only gets its text color reset here, and the
     * layout loses its background for modes 1 to 4.
     */
    public final void selectQualityOption(int option, TextView auto, TextView fullHd, TextView hd, TextView hq, TextView custom, LinearLayout customLayout) {
        switch (option) {
            case 1:
                // saveQuality is the only state this method changes. The colors come from
                // primaryColor, transparentColor and whiteColor, which are not declared in this
                // class.
                saveQuality = 100;
                auto.setBackgroundColor(primaryColor);

                fullHd.setBackgroundColor(transparentColor);
                hd.setBackgroundColor(transparentColor);
                hq.setBackgroundColor(transparentColor);
                customLayout.setBackgroundColor(transparentColor);
                auto.setTextColor(whiteColor);

                fullHd.setTextColor(primaryColor);
                hd.setTextColor(primaryColor);
                hq.setTextColor(primaryColor);
                custom.setTextColor(primaryColor);
                break;
            case 2:
                saveQuality = 90;
                auto.setBackgroundColor(transparentColor);
                fullHd.setBackgroundColor(primaryColor);
                hd.setBackgroundColor(transparentColor);
                hq.setBackgroundColor(transparentColor);
                customLayout.setBackgroundColor(transparentColor);

                auto.setTextColor(primaryColor);
                fullHd.setTextColor(whiteColor);
                hd.setTextColor(primaryColor);
                hq.setTextColor(primaryColor);
                custom.setTextColor(primaryColor);
                break;
            case 3:
                saveQuality = 70;
                auto.setBackgroundColor(transparentColor);
                fullHd.setBackgroundColor(transparentColor);
                hd.setBackgroundColor(primaryColor);
                hq.setBackgroundColor(transparentColor);
                customLayout.setBackgroundColor(transparentColor);

                auto.setTextColor(primaryColor);
                fullHd.setTextColor(primaryColor);
                hd.setTextColor(whiteColor);
                hq.setTextColor(primaryColor);
                custom.setTextColor(primaryColor);
                break;
            case 4:
                saveQuality = 60;
                auto.setBackgroundColor(transparentColor);
                fullHd.setBackgroundColor(transparentColor);
                hd.setBackgroundColor(transparentColor);
                hq.setBackgroundColor(primaryColor);
                customLayout.setBackgroundColor(transparentColor);

                auto.setTextColor(primaryColor);
                fullHd.setTextColor(primaryColor);
                hd.setTextColor(primaryColor);
                hq.setTextColor(whiteColor);
                custom.setTextColor(primaryColor);
                break;


        }
    }

    /**
     * Cases 1 and 3 to 6 set the chosen tab to alpha 1 and the rest to 0.5, case 7 sets every tab
     * to 1, and case 2 leaves alphas alone. For example, selectTab(4) lights adjustTab and then
     * adds currentPanel. A value outside 1 to 7 changes no alpha but still reaches the add below.
     */
    public final void selectTab(int i) {
        switch (i) {
            case 1:
                backgroundsTab.setAlpha(1f);
                secondTab.setAlpha(0.5f);
                filtersTab.setAlpha(0.5f);
                adjustTab.setAlpha(0.5f);
                stickersTab.setAlpha(0.5f);
                overlaysTab.setAlpha(0.5f);
                break;
            case 2:
                // Removes the panel that currentPanel points at before the add-photo dialog opens.
                if (currentPanel != null) {
                    BaseFragment.removeFragment(thisActivity, fragmentManager, currentPanel);
                }
                showAddPhotoDialog(thisActivity, 2);
                break;
            case 3:
                backgroundsTab.setAlpha(0.5f);
                secondTab.setAlpha(0.5f);

                filtersTab.setAlpha(1f);


                adjustTab.setAlpha(0.5f);

                stickersTab.setAlpha(0.5f);

                overlaysTab.setAlpha(0.5f);
                break;
            case 4:
                backgroundsTab.setAlpha(0.5f);
                secondTab.setAlpha(0.5f);
                filtersTab.setAlpha(0.5f);

                adjustTab.setAlpha(1f);
                stickersTab.setAlpha(0.5f);

                overlaysTab.setAlpha(0.5f);
                break;
            case 5:
                backgroundsTab.setAlpha(0.5f);
                secondTab.setAlpha(0.5f);
                filtersTab.setAlpha(0.5f);

                adjustTab.setAlpha(0.5f);
                stickersTab.setAlpha(1f);
                overlaysTab.setAlpha(0.5f);
                break;
            case 6:
                backgroundsTab.setAlpha(0.5f);
                secondTab.setAlpha(0.5f);
                filtersTab.setAlpha(0.5f);

                adjustTab.setAlpha(0.5f);
                stickersTab.setAlpha(0.5f);
                overlaysTab.setAlpha(1f);
                break;
            case 7:
                backgroundsTab.setAlpha(1f);
                secondTab.setAlpha(1f);
                filtersTab.setAlpha(1f);

                adjustTab.setAlpha(1f);
                stickersTab.setAlpha(1f);
                overlaysTab.setAlpha(1f);
                break;
        }
        // Tab 7 only relights every tab and tab 2 opens a dialog, so neither adds a panel. Every
        // other value adds currentPanel under currentFragmentTag, so both must be set before
        // calling. panelShown then marks a panel as open.
        if (i != 7 & i != 2) {
            addFragment(thisActivity, fragmentManager, currentPanel, currentFragmentTag);
            panelShown = true;
        }

    }


    /**
     * These ad lifecycle callbacks need no work here. The reward itself is handled in
     * onUserEarnedReward.
     */
    @Override
    public final void onRewardVideoEnded() {

    }

    @Override
    public final void onAdShown() {

    }

    @Override
    public final void onAdDismissed() {

    }

    @Override
    public final void onAdFailedToShow() {

    }

    @Override
    public final void onEditorChanged() {
        // If the controller has an editorCallback, the change is forwarded as a deselection with
        // the controller's currentType. Otherwise the open panel is closed here, as in
        // onEditModeChanged.
        if (editorController != null) {
            if (editorController.editorCallback != null) {
                editorController.editorCallback.onEditModeChanged(false, editorController.currentType);
            } else {
                if (currentPanel != null && panelShown) {
                    BaseFragment.removeFragment(thisActivity, fragmentManager, currentPanel);
                    selectTab(7);
                    panelShown = false;
                }
            }
        }
    }

    @Override
    public final void onEditModeChanged(boolean selected, ViewType type) {
        System.out.println("mmmmmmmmmmmmop001-=" + selected + ":" + type);
        // Deselecting a view closes the open panel and relights all tabs. panelShown is cleared so
        // the panel is not removed a second time.
        if (!selected) {
            if (currentPanel != null && panelShown) {
                BaseFragment.removeFragment(thisActivity, fragmentManager, currentPanel);
                selectTab(7);
                panelShown = false;
            }
        }
        if (selected) {
            // view kinds are told apart by their position in the enum
            switch (type.ordinal()) {
                // Ordinal 4 opens the stickers panel under tab 5, and ordinal 1 opens the
                // text-options panel while tab 4 is lit. Ordinal 2 closes whatever panel is
                // current and relights every tab. Any other ordinal changes nothing.
                case 4:
                    currentFragmentTag = "StickersFragment";
                    currentPanel = stickersPanel;

                    selectTab(5);

                    break;
                case 1:
                    currentFragmentTag = "TextOptFragment";
                    currentPanel = textOptPanel;

                    selectTab(4);

                    break;


                case 2:
                    if (currentPanel != null) {
                        BaseFragment.removeFragment(thisActivity, fragmentManager, currentPanel);
                        selectTab(7);
                        panelShown = false;
                    }
                    break;

            }
        }


    }

    /**
     * The add-photo step: take a photo with the camera or pick one from the gallery. The photo
     * comes back to onActivityResult with request 100.
     */
    public final void showAddPhotoDialog(final ProfileMakerActivity activity, int tab) {
        Global.addPhotoDialogShown = true;
        // The list position is shifted by one, so Camera passes 1 and Gallery passes 2 to
        // requestCameraPermission. Dismissing the dialog clears the flag that was set just above.
        new AlertDialog.Builder(activity)
                .setTitle("Add Photo")
                .setItems(new String[]{"Camera", "Gallery"}, (dialog, which) -> activity.requestCameraPermission(activity, which + 1))
                .setOnDismissListener(dialog -> Global.addPhotoDialogShown = false)
                .show();
    }

    @Override
    public final void onUnlockRequested() {
        // Called by the backgrounds panel. It shows the frame-unlocked dialog without a listener.
        showFrameUnlockedDialog(thisActivity, null);
    }

    @Override
    public final void openTextEditor(int color, String text) {
        // Request code 54 routes the edited text and color back to onActivityResult, which applies
        // them only to a selected text view.
        Intent intent = new Intent(thisActivity, TextInputActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("textColor", color);
        thisActivity.startActivityForResult(intent, 54);
    }

    @Override
    public final void onPickImage() {

    }

    @Override
    public final void onUserEarnedReward(String rewardImgFileName) {
        // The unlocked frame is saved first. unlockedFrames is then reloaded from the same prefs
        // further down.
        unlockedFramesPrefs.addUnlockedFrame(unlockedFrames, rewardImgFileName);
        // The day is formatted in the default locale and written only when it differs from the
        // stored one, so the key holds the last day a reward was earned.
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());

        if (!rewardDatePrefs.preferences.getString("rw_date_key", "").equals(today)) {
            rewardDatePrefs.editor.putString("rw_date_key", today);
            rewardDatePrefs.editor.commit();
        }

        // The count grows by one per reward and is not reset here when the day changes; for
        // example, a stored 2 becomes 3.
        int rewardCount = rewardCountPrefs.getInt(0, "rw_count_key") + 1;

        rewardCountPrefs.putInt(rewardCount, "rw_count_key");


        Log.e("onUserEarnedReward91", "rewardEarned-=" + rewardImgFileName + ":=" + unlockedFramesPrefs.getUnlockedFrames().toString());

        // Reading back from the prefs gives the panel the list that includes the new frame, and
        // refreshItems redraws it.
        unlockedFrames = unlockedFramesPrefs.getUnlockedFrames();
        backgroundsPanel.cachedItems = unlockedFrames;
        backgroundsPanel.refreshItems();
        // The unlocked frame is now the picture's frame, for the preview too.
        imagePath = rewardImgFileName;

        // Loads the unlocked frame into the mode 2 target, with Glide's default caching.
        RequestBuilder requestOptions = Glide.with(thisActivity).asBitmap().load(rewardImgFileName);
        requestOptions.into(new ProfileBitmapTargetCallback(this, 2));

    }

    @Override
    public final void onBackPressed() {
        // Back never finishes the activity directly; it always goes through the exit dialog.
        showExitDialog(thisActivity);
    }


    public final void saveImage(Bitmap.CompressFormat format, int compressQuality) {
        // Setting saveRequested and requesting a render makes the filter surface's next frame go
        // to FilterSaveCallback. The watermark is brought in front and shown only for users
        // without the purchase, so it is visible while the export runs. Clearing the selection
        // means no view is selected when the picture is saved.
        PhotoEditorView editorView = editorController.photoEditorView;

        FilterSurfaceView filterView = editorView.filterView;
        filterView.saveCallback = new FilterSaveCallback(editorView);
        filterView.saveRequested = true;
        filterView.requestRender();
        if (!AppControllerGgl.isInAppPurchased) {
            watermarkLayout.bringToFront();

            watermarkLayout.setVisibility(View.VISIBLE);
        }
        editorController.clearSelection();


        // The name is "pbr_" plus a day-month-year and hour-minute-second stamp plus the
        // extension. JPEG gives ".jpg", and every other format gives ".png".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String dateStr = sdf.format(new Date());
        if (format.equals(Bitmap.CompressFormat.JPEG)) {
            fileExtension = ".jpg";
        } else {
            fileExtension = ".png";
        }
        String fileName = "pbr_" + dateStr + fileExtension;


        ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The export callback takes the chosen format and quality with mode 2. The task, built
        // with 15 and the file name, is submitted to the helper's executor rather than run inline.
        exportManager.callback = new SaveCallback(this, format, compressQuality, 2);

        ExportTask saveTask = new ExportTask(exportManager, 15, fileName);

        exportManager.executor.submit(saveTask);

    }
}
