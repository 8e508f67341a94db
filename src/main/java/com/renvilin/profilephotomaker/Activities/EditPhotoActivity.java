/*
 * Runs the photo editor screen. It loads the chosen picture into the editor view, builds one panel
 * fragment per bottom tab, and opens a panel when a tab is tapped or when the editor reports that
 * a text or sticker item is being edited. Tab taps and editor callbacks both go through selectTab,
 * which dims the other tabs and adds whatever currentFragment holds, while closing a panel reads
 * the same currentFragment and panelShown fields, so those fields must be set together. Text
 * content is typed on a separate screen whose result returns under request code 54. Saving opens a
 * dialog for quality and format, then saveImage flags the filter surface, builds a timestamped
 * file name and queues an export, adding a watermark for users without the purchase.
 */
package com.renvilin.profilephotomaker.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.snackbar.ClickHandler;
import app.snackbar.FilterSaveCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.ui.BitmapTarget;
import app.ui.DialogDismissClickListener;
import app.ui.EditTabClickListener;
import app.ui.FormatRadioListener;

import filters.FilterRenderState;

import editor.TextStyle;
import editor.TextHolder;
import editor.DrawingState;
import editor.EditorCallback;
import editor.EditorController;
import editor.EditorListener;
import com.renvilin.profilephotomaker.EditorPlugin.FileSaveHelper;
import editor.FilterSurfaceView;
import editor.ViewType;
import editor.GestureHandler;

import app.adjust.AdjustFragment;
import app.adjust.BackgroundsFragment;
import app.adjust.BaseFragment;
import app.adjust.EditorContext;
import app.adjust.FiltersFragment;
import app.adjust.OverlaysFragment;
import app.adjust.StickersFragment;

import tasks.ExportTask;

import callbacks.CallbackHolder;

import save.SaveCallback;

import androidx.core.content.ContextCompat;


/**
 * Registers itself as click listener, editor listener and editor callback, so the screen's button
 * taps and editor events all arrive at the methods below.
 */
public class EditPhotoActivity extends MainActivity implements View.OnClickListener, EditorListener, EditorCallback {

    /**
     * The six tab rows, numbered 1 to 6 in the same order that selectTab uses for alpha and that
     * onClick uses to choose a panel.
     */
    public LinearLayout button2Layout, button1Layout, button3Layout, button4Layout, button5Layout, button6Layout;
    public ImageView saveButton;
    public ImageView redoButton;
    public ImageView undoButton;
    public FragmentManager fragmentManager;

    public PhotoEditorView photoEditorView;

    public FileSaveHelper imageSaver;
    /**
     * A fixed reference to this activity, passed wherever listeners, fragments or intents need the
     * host, including from inside lambdas.
     */
    public final EditPhotoActivity hostActivity = this;
    public RelativeLayout watermarkLayout;
    public EditorContext textOptFragment;
    public FrameLayout frameLayout;


    /**
     * The panel that selectTab adds and that the close paths remove. It stays null until a tab is
     * chosen, and the close paths skip removal while it is null.
     */
    public BaseFragment currentFragment;


    /**
     * Counts taps on any clickable view in the screen. Because it is checked before it is
     * incremented, multiClick turns true on the third tap: the counts seen are 0, 1 and then 2.
     */
    public int clickCount = 0;
    public boolean multiClick = false;
    public boolean isFromEditImg = false;
    /**
     * Passed with currentFragment to addFragment. The initial value names the backgrounds panel,
     * but currentFragment starts null, so the two only agree once a tab is tapped.
     */
    public String currentFragmentTag = "BackgroundsFragment";
    public String imagePath;
    /**
     * True while a panel was added by selectTab and not yet removed. The close paths check it so
     * that a second close does not remove the same fragment again.
     */
    public boolean panelShown = false;

    public ArrayList items;

    public FilterRenderState filterState;


    /**
     * Built in onCreate. It owns the editor view, the undo history, the graphics and the current
     * item type that the callbacks below read.
     */
    public EditorController editorController;


    public BackgroundsFragment backgroundsFragment;
    public FiltersFragment filtersFragment;
    public AdjustFragment adjustFragment;

    public StickersFragment stickersFragment;
    public OverlaysFragment overlaysFragment;




    /**
     * Defaults for export: PNG at quality 100. saveImage overwrites fileExtension on every save
     * according to the format it is given.
     */
    public String fileExtension = ".png";
    public int quality = 100;


    public CompressFormat compressFormat = CompressFormat.PNG;
    public static final int defaultValue = 0;


    /**
     * Runs when the editor reports a change, and in both branches it ends with the open panel
     * closed. If editorCallback is set, the work is handed to onEditModeChanged with editing
     * false. In the shown code that callback is only ever this activity, and it is set when the
     * text tab is tapped. Otherwise the panel is removed here directly and the tabs are restored.
     */
    @Override
    public void onEditorChanged() {
        System.out.println("nnnnnnnnnnnnnnnnnio007-=" + editorController.currentType);


        if (editorController != null) {
            System.out.println("nnnnnnnnnnnnnnnnnio002-=" + editorController.currentType);
            EditorCallback editorCallback = editorController.editorCallback;
            if (editorCallback != null) {
                editorCallback.onEditModeChanged(false, editorController.currentType);
            } else {
                BaseFragment baseFragment = this.currentFragment;
                if (baseFragment != null && this.panelShown) {
                    BaseFragment.removeFragment(hostActivity, fragmentManager, baseFragment);
                    selectTab(7);

                    panelShown = false;
                }
            }
        }
    }

    /**
     * Required by EditorListener. Reset, clear, history and selection events are received but
     * change nothing on this screen.
     */
    @Override
    public void onEditorReset() {

    }

    @Override
    public void onEditorCleared() {

    }

    /**
     * Called with editing false to close the open panel and reset every tab to full alpha. Called
     * with editing true, it opens a panel chosen by the item type, as described below.
     */
    @Override
    public void onEditModeChanged(boolean editing, ViewType type) {
        System.out.println("mmmmmmmmmmmmop001-=" + editing + ":" + type);
        if (!editing) {
            BaseFragment baseFragment = this.currentFragment;
            if (baseFragment != null && this.panelShown) {

                BaseFragment.removeFragment(hostActivity, fragmentManager, baseFragment);
                selectTab(7);
                panelShown = false;
            }
        }
        if (editing) {
            // Dispatch uses the ViewType ordinal, so reordering that enum's constants changes
            // which panel opens. Ordinal 1 opens the text panel, 2 closes the open panel, 4 opens
            // stickers, and any other ordinal does nothing.
            int i = type.ordinal();
            if (i == 1) {
                currentFragmentTag = "TextOptFragment";
                currentFragment = textOptFragment;
                selectTab(4);
            } else if (i == 2) {
                BaseFragment baseFragment = this.currentFragment;
                if (baseFragment != null) {
                    BaseFragment.removeFragment(hostActivity, fragmentManager, baseFragment);
                    selectTab(7);
                    // Cleared, as the panel is no longer showing, so a later call with editing
                    // false does not remove it again.
                    panelShown = false;
                }
            } else if (i == 4) {
                currentFragmentTag = "StickersFragment";
                currentFragment = stickersFragment;
                selectTab(5);

            }
        }
    }


    @Override
    public void onHistoryChanged() {

    }

    @Override
    public void onSelectionChanged() {

    }

    /**
     * Hands the current text and colour to the text input screen. Its answer comes back to
     * onActivityResult under the same request code, 54, and is applied to the selected item there.
     */
    @Override
    public void openTextEditor(int colorCode, String existingTextInfo) {
        Intent intent = new Intent(hostActivity, TextInputActivity.class);
        intent.putExtra("text", existingTextInfo);
        intent.putExtra("textColor", colorCode);
        hostActivity.startActivityForResult(intent, 54);
    }



    /**
     * The toolbar's navigation arrow is routed here as well, so both ways out of the screen show
     * the same exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog(hostActivity);
    }


    /**
     * Order matters here: the layout must be set before any findViewById call, the editor
     * controller needs the editor view, and the fragments need the controller. Each panel is built
     * once here and reused on every later tab tap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditPhotoActivity mContext = hostActivity;

        SharedPreferences sharedPreferences2 = mContext.getSharedPreferences("count2", MODE_PRIVATE);
        SharedPreferences.Editor phEditor = sharedPreferences2.edit();
        ArrayList listPh = new ArrayList<>();
        // A stored counter that decides whether an interstitial shows on entry. It defaults to 0
        // when the key is missing.
        int phCount = sharedPreferences2.getInt("pr2", 0);


        setContentView(R.layout.activity_edit_photo);

        final EditPhotoActivity mActivity = hostActivity;


        FrameLayout banner = findViewById(R.id.ad_view_container);
        // Loads the banner into its container as soon as the layout exists, before the rest of the
        // screen is set up.
        AppControllerGgl.loadAdaptiveBannerAd(mActivity, banner, AppControllerGgl.getCollapsibleAdRequest(1));


        isFromEditImg = getIntent().getBooleanExtra("isFromEditImg", false);
        imagePath = getIntent().getStringExtra("imagePath");
        int navHeight = (int) getResources().getDimension(R.dimen._120sdp);


        // An interstitial shows only for users without the purchase, on an active connection, and
        // when the counter is positive and even. For example, a count of 2 or 4 shows it, while 0
        // or 3 does not.
        if (!AppControllerGgl.isInAppPurchased) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

                if (phCount > 0) {
                    if (phCount % 2 == 0) {
                        showInterstitialAd(mActivity, null);
                    }
                }

            }
        }

        // Must be set before any tab is selected, since selectTab and every removal path pass it
        // on.
        this.fragmentManager = getSupportFragmentManager();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Routes the navigation arrow through onBackPressed, so the exit dialog logic lives in one
        // place.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());


        photoEditorView = findViewById(R.id.rootView);

        ConstraintLayout rl_edit_opt = findViewById(R.id.rl_edit_opt);

        frameLayout = findViewById(R.id.frameLayout);

        ConstraintLayout rl_centre = findViewById(R.id.rl_centre);

        button1Layout = (LinearLayout) findViewById(R.id.button1);
        button2Layout = (LinearLayout) findViewById(R.id.button2);
        button3Layout = (LinearLayout) findViewById(R.id.button3);
        button4Layout = (LinearLayout) findViewById(R.id.button4);
        button5Layout = (LinearLayout) findViewById(R.id.button5);
        button6Layout = (LinearLayout) findViewById(R.id.button6);
        saveButton = (ImageView) findViewById(R.id.saveBtn);
        redoButton = findViewById(R.id.btnRedo);
        undoButton = findViewById(R.id.btnUndo);

        watermarkLayout = findViewById(R.id.rel_water_mark);


        // The controller wraps the editor view found above. It is created after setContentView,
        // because the builder needs that view.
        EditorController.Builder builder = new EditorController.Builder(mContext, photoEditorView);
        editorController = new EditorController(builder);
        // From here on, editor changes call onEditorChanged and the other EditorListener methods
        // of this activity.
        editorController.editorListener = this;
        CallbackHolder graphicManager = editorController.graphicManager;
        // Both branches assign the same listener, so this activity receives graphic events and
        // brush events whatever type each holder reports.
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
        // Holds the executor and callback that saveImage uses. It is created once and reused for
        // every save.
        imageSaver = new FileSaveHelper(this);


        // Every tab row, the save button and undo/redo all share onClick, which tells them apart
        // by view id.
        button1Layout.setOnClickListener(this);
        button2Layout.setOnClickListener(this);
        button3Layout.setOnClickListener(this);
        button4Layout.setOnClickListener(this);
        button5Layout.setOnClickListener(this);
        button6Layout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);


        // Fonts are loaded before any text item can be added from the text tab.
        MainActivity.loadFontAssets(mActivity);




        // Stretches the source image to the full width of its parent before any picture is placed
        // in it.
        ImageView photoView = editorController.photoEditorView.getSource();
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        imgParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        photoView.setLayoutParams(imgParams);


        // A new edit starts on a placeholder background. When editing an existing image, the view
        // is left for the Glide load to fill.
        if (!isFromEditImg) {
            photoView.setImageResource(R.drawable.trp_bg_square);
        }


        filterState = new FilterRenderState(12);
        // An empty filters panel until the picture has loaded and BitmapTarget builds the real one.
        filtersFragment = new FiltersFragment(filterState, photoView, new ArrayList());


        // Loads the path as a bitmap in the background and delivers it to BitmapTarget with the
        // photo view. With a null path nothing loads and the view keeps what it has.
        if (imagePath != null) {
            RequestBuilder request = Glide
                    .with(mContext)
                    .asBitmap()
                    .load(imagePath);

            BitmapTarget bitmapTarget = new BitmapTarget(this, 1, photoView);
            request.into(bitmapTarget);
        }

        // Each panel is given the controller as its host so it can change the editor directly, and
        // the modes and categories are set before the fragment is ever shown.
        BackgroundsFragment backgrounds = new BackgroundsFragment(0);
        backgrounds.helper = editorController;
        backgrounds.mode = 1;
        backgroundsFragment = backgrounds;

        AdjustFragment adjust = new AdjustFragment(0);
        adjust.selectedPosition = 0;
        adjust.isChanged = false;
        adjust.host = editorController;
        adjust.sourceMode = 1;
        adjustFragment = adjust;

        // Used as the text panel, both from the text tab and when the editor reports a text item
        // is being edited.
        textOptFragment = new EditorContext(editorController);
        stickersFragment = new StickersFragment(editorController, hostActivity);

        OverlaysFragment overlays = new OverlaysFragment(0);
        overlays.leaksCategory = "leaks";
        overlays.bokehCategory = "bokeh";
        overlays.gradientsCategory = "gradients";
        overlays.particlesCategory = "particles";
        overlays.editorHost = editorController;
        overlays.mode = 1;
        overlaysFragment = overlays;


    }



    /**
     * Options 1 to 4 set quality to 100, 90, 70 and 60. The chosen view gets a primary background
     * with white text, and the others get a transparent background with primary text. The custom
     * row is never highlighted here. Values outside 1 to 4 change nothing.
     */
    public void selectQualityOption(int option, TextView auto, TextView fullHd, TextView hd, TextView hq, TextView custom, LinearLayout customLayout) {
        switch (option) {
            case 1:
                quality = 100;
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
                quality = 90;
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
                quality = 70;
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
                quality = 60;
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
     * The quality parameter, not the field, is what reaches SaveCallback, so callers must pass the
     * value chosen in the dialog.
     */
    public void saveImage(final Bitmap.CompressFormat format, final int quality) {

        PhotoEditorView editorView = editorController.photoEditorView;
        FilterSurfaceView filterView = editorView.filterView;
        // The callback and the flag are both set before the render request, so the render that
        // follows finds them already in place.
        filterView.saveCallback = new FilterSaveCallback(editorView);
        filterView.saveRequested = true;
        filterView.requestRender();
        // For users without the purchase, the watermark is brought to the front and shown before
        // the export is queued, while the frame is still being prepared.
        if (!AppControllerGgl.isInAppPurchased) {
            watermarkLayout.bringToFront();
            watermarkLayout.setVisibility(View.VISIBLE);
        }

        // Clears the editor's selection before the image is exported.
        editorController.clearSelection();

        // Names look like pbr_ followed by ddMMyyyy_HHmmss and the extension, so two saves within
        // the same second get the same name.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String dateStr = sdf.format(new Date());
        // Only JPEG maps to .jpg. PNG and any other format get .png.
        if (format.equals(CompressFormat.JPEG)) {
            fileExtension = ".jpg";

        } else {
            fileExtension = ".png";

        }

        String fileName = "pbr_" + dateStr + fileExtension;

        ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        // The callback is replaced on every save, so it always carries this save's format and
        // quality. The task, with its fixed argument 15 and the file name, is then submitted to
        // the helper's executor.
        imageSaver.callback = new SaveCallback(this, format, quality, 1);
        ExportTask saveTask = new ExportTask(imageSaver, 15, fileName);

        imageSaver.executor.submit(saveTask);
    }


    /**
     * Each tab sets currentFragment and currentFragmentTag before selectTab, because selectTab
     * adds whatever those fields hold at that moment.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Checked before the increment, so a single or double tap leaves multiClick false.
        if (clickCount > 1) {
            multiClick = true;
        }
        clickCount++;


        if (id == R.id.button1) {
            currentFragmentTag = "BackgroundsFragment";
            currentFragment = backgroundsFragment;
            selectTab(1);

        } else if (id == R.id.button2) {
            currentFragmentTag = "FiltersFragment";
            currentFragment = filtersFragment;
            selectTab(2);
        } else if (id == R.id.button3) {
            currentFragmentTag = "AdjustImgFragment";
            currentFragment = adjustFragment;
            selectTab(3);

        } else if (id == R.id.button4) {
            // Unlike the other tabs, the text tab also adds a new text item to the editor on every
            // tap, using default text and white colour.
            currentFragmentTag = "TextOptFragment";
            currentFragment = textOptFragment;

            EditorController controller = this.editorController;
            int textColor = this.whiteColor;
            EditPhotoActivity listener = this.hostActivity;
            controller.defaultText = "Click & Hold to edit the text";
            Map<TextStyle, Object> styles = new HashMap<>();
            styles.put(TextStyle.COLOR, textColor);
            // After this assignment, onEditorChanged sends its events through onEditModeChanged
            // instead of closing the panel itself.
            controller.editorCallback = listener;
            // The drawing state is marked inactive and finished before the text item is built.
            DrawingState drawingState = controller.drawingState;
            drawingState.active = false;
            drawingState.finished = true;
            // The gesture handler and the text holder share the controller's view state and
            // listener, so moving or selecting the new text reports back to this activity.
            GestureHandler gestureHandler = new GestureHandler(controller.photoEditorView, controller.gesturesEnabled,
                    controller.editorListener, controller.viewState);
            TextHolder textHolder = new TextHolder(controller.photoEditorView, gestureHandler,
                    controller.viewState, controller.defaultTypeface, controller.graphicManager, listener);
            textHolder.textView.setText(controller.defaultText);
            MagicZTextView textView = textHolder.textView;
            // Only COLOR is put into the map, so this loop runs exactly once. The switch works on
            // the TextStyle ordinal, so reordering that enum changes which setter runs. The casts
            // throw ClassCastException if a value has the wrong type, for example an Integer in
            // the slot that expects a Float.
            for (Map.Entry<TextStyle, Object> entry : styles.entrySet()) {
                switch (entry.getKey().ordinal()) {
                    case 0:
                        textView.setTextSize(((Float) entry.getValue()).floatValue());
                        break;
                    case 1:
                        textView.setTextColor(((Integer) entry.getValue()).intValue());
                        break;
                    case 2:
                        textView.setGravity((Integer) entry.getValue());
                        break;
                    case 3:
                        textView.setTypeface((Typeface) entry.getValue());
                        break;
                    case 4:
                        if (entry.getValue() instanceof Drawable) {
                            textView.setBackground((Drawable) entry.getValue());
                        } else if (entry.getValue() instanceof Integer) {
                            textView.setBackgroundColor((Integer) entry.getValue());
                        }
                        break;
                    case 5:
                        if (entry.getValue() instanceof Integer) {
                            int appearance = (Integer) entry.getValue();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                textView.setTextAppearance(appearance);
                            } else {
                                textView.setTextAppearance(textView.getContext(), appearance);
                            }
                        }
                        break;
                    case 6: {
                        int style = (Integer) entry.getValue();
                        textView.setTypeface(textView.getTypeface(), style);
                        break;
                    }
                    case 7: {
                        int flags = (Integer) entry.getValue();
                        textView.getPaint().setFlags(flags);
                        break;
                    }
                    // These two styles read their value but apply nothing to the view.
                    case 8:
                    case 9:
                        entry.getValue();
                        break;
                    default:
                        break;
                }
            }
            // The item is added first, and then the type is set to TEXT, so that later editor
            // callbacks see a text item as current.
            controller.addView(textHolder);
            controller.currentType = ViewType.TEXT;
            selectTab(4);

        } else if (id == R.id.button5) {
            currentFragmentTag = "StickersFragment";
            currentFragment = stickersFragment;
            selectTab(5);

        } else if (id == R.id.button6) {
            currentFragmentTag = "OverlaysFragment";
            currentFragment = overlaysFragment;
            selectTab(6);

        } else if (id == R.id.saveBtn) {
            // A new dialog is built on each tap. Its option buttons and radio group write the
            // choice back through this activity.
            final Dialog dialogSave = new Dialog(hostActivity);
            dialogSave.setContentView(R.layout.dialog_layout_save);
            dialogSave.setCanceledOnTouchOutside(true);
            dialogSave.setCancelable(true);
            // Full width and content height. The transparent window background lets the layout's
            // own shape show around the dialog.
            dialogSave.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialogSave.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView auto = dialogSave.findViewById(R.id.btn1_auto);
            TextView fullHd = dialogSave.findViewById(R.id.btn2_full_hd);
            TextView hd = dialogSave.findViewById(R.id.btn3_hd);
            TextView hq = dialogSave.findViewById(R.id.btn4_hq);

            TextView tvCustom = dialogSave.findViewById(R.id.tv_custom);
            LinearLayout btnCustom = dialogSave.findViewById(R.id.btn6_custom);

            RadioGroup formatRadioGroup = dialogSave.findViewById(R.id.radio_group);
            View cancelBtn = dialogSave.findViewById(R.id.cancel_btn);
            View saveBtn = dialogSave.findViewById(R.id.save_btn);


            // All four quality options get the same set of views and differ only by their index, 0
            // to 3.
            auto.setOnClickListener(new EditTabClickListener(EditPhotoActivity.this, auto, fullHd, hd, hq, tvCustom, btnCustom, 0));


            fullHd.setOnClickListener(new EditTabClickListener(EditPhotoActivity.this, auto, fullHd, hd, hq, tvCustom, btnCustom, 1));

            hd.setOnClickListener(new EditTabClickListener(EditPhotoActivity.this, auto, fullHd, hd, hq, tvCustom, btnCustom, 2));

            hq.setOnClickListener(new EditTabClickListener(EditPhotoActivity.this, auto, fullHd, hd, hq, tvCustom, btnCustom, 3));

            cancelBtn.setOnClickListener(new DialogDismissClickListener(dialogSave, 0));

            formatRadioGroup.setOnCheckedChangeListener(new FormatRadioListener(EditPhotoActivity.this, 0));
            // The save button is the step that goes on to export. It receives the dialog so it can
            // close it.
            saveBtn.setOnClickListener(new ClickHandler(EditPhotoActivity.this, 1, dialogSave));


            // The dialog was just created, so this check always passes and show runs on every tap.
            if (!dialogSave.isShowing()) {
                dialogSave.show();
            }

        } else if (id == R.id.btnUndo) {
            // Undo and redo act on the controller's own history and do not touch the open panel.
            if (editorController != null) {
                editorController.undo();
            }

        } else if (id == R.id.btnRedo) {
            if (editorController != null) {
                editorController.redo();
            }

        }
    }

    /**
     * Tabs 1 to 6 make their row fully opaque and dim the other five to half alpha. Tab 7 restores
     * all six rows to full alpha and adds no panel. Any other number changes no alpha, yet it
     * still adds the current fragment.
     */
    public void selectTab(int tabNumber) {
        switch (tabNumber) {
            case 1:
                button1Layout.setAlpha(1);
                button2Layout.setAlpha(0.5f);
                button3Layout.setAlpha(0.5f);
                button4Layout.setAlpha(0.5f);
                button5Layout.setAlpha(0.5f);
                button6Layout.setAlpha(0.5f);
                break;
            case 2:
                button1Layout.setAlpha(0.5f);
                button2Layout.setAlpha(1);
                button3Layout.setAlpha(0.5f);
                button4Layout.setAlpha(0.5f);
                button5Layout.setAlpha(0.5f);
                button6Layout.setAlpha(0.5f);
                break;
            case 3:
                button1Layout.setAlpha(0.5f);
                button2Layout.setAlpha(0.5f);
                button3Layout.setAlpha(1);
                button4Layout.setAlpha(0.5f);
                button5Layout.setAlpha(0.5f);
                button6Layout.setAlpha(0.5f);
                break;
            case 4:
                button1Layout.setAlpha(0.5f);
                button2Layout.setAlpha(0.5f);
                button3Layout.setAlpha(0.5f);
                button4Layout.setAlpha(1);
                button5Layout.setAlpha(0.5f);
                button6Layout.setAlpha(0.5f);
                break;
            case 5:
                button1Layout.setAlpha(0.5f);
                button2Layout.setAlpha(0.5f);
                button3Layout.setAlpha(0.5f);
                button4Layout.setAlpha(0.5f);
                button5Layout.setAlpha(1);
                button6Layout.setAlpha(0.5f);
                break;
            case 6:
                button1Layout.setAlpha(0.5f);
                button2Layout.setAlpha(0.5f);
                button3Layout.setAlpha(0.5f);
                button4Layout.setAlpha(0.5f);
                button5Layout.setAlpha(0.5f);
                button6Layout.setAlpha(1);
                break;
            case 7:
                button1Layout.setAlpha(1);
                button2Layout.setAlpha(1);
                button3Layout.setAlpha(1);
                button4Layout.setAlpha(1);
                button5Layout.setAlpha(1);
                button6Layout.setAlpha(1);
                break;
        }

        // Tab 7 is only used by the close paths, so skipping it here keeps a closed panel from
        // being added again straight away.
        if (tabNumber != 7) {
            MainActivity.addFragment(hostActivity, fragmentManager, currentFragment, currentFragmentTag);
            panelShown = true;
        }
    }


    /**
     * Handles only request code 54, which openTextEditor uses. Results for any other code go no
     * further than the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is ignored on cancel or when data is null. The text and color are applied
        // only when the selected view resolves to a text view.
        if (requestCode == 54) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String resultText = data.getStringExtra("text");
                    // Black is only a fallback. It is applied only when the extra is present, so a
                    // missing colour leaves the view unchanged.
                    int resultColor = data.getIntExtra("textColor", Color.BLACK);
                    Map<TextStyle, Object> map = new HashMap<>();
                    map.put(TextStyle.COLOR, resultColor);
                    // The selected item is looked up again for each use, so the text and the
                    // colour both go to whatever is selected when the result arrives, not when the
                    // editor was opened.
                    if (editorController.getSelectedItem() != null) {
                        if (editorController.getTextView(editorController.getSelectedItem()) != null) {
                            editorController.getTextView(editorController.getSelectedItem()).setText(resultText);
                            // An emptied text comes back without a color and keeps its own.
                            if (data.hasExtra("textColor")) {
                                editorController.getTextView(editorController.getSelectedItem()).setTextColor(resultColor);
                            }
                        }
                    }
                }
            }
        }
    }


}
