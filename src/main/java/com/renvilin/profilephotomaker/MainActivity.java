/*
 * Hosts the editor screen and a set of helpers that its fragments call with a MainActivity
 * instance. onCreate resolves theme colours and opens four preference stores. Those fields, the
 * billing client, the stored purchase dialog and the last split rectangles are the state the
 * helpers share. Image work runs through RenderScript filters that reuse one FilterRenderState, a
 * view-to-bitmap crop and a split-image effect, while loaders turn raw JSON and asset folders into
 * item lists. Ad loads, frame locking and the locked-item dialog branch on
 * AppControllerGgl.isInAppPurchased. Call order matters: colours exist only after onCreate, and
 * showPurchaseDialog must run before reshowPurchaseDialog can show anything.
 */
package com.renvilin.profilephotomaker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.snackbar.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.renvilin.profilephotomaker.Utils.ImagePickerActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import billing.PurchaseListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.DialogButtonListener;
import app.callbacks.HighInterstitialAdCallback;
import app.callbacks.HighNativeAdCallback;
import app.callbacks.PermissionListener;
import app.callbacks.RecyclerScroller;
import app.callbacks.RewardAdClickListener;
import app.callbacks.SettingsRedirectListener;
import app.callbacks.VideoPreparedListener;

import app.ui.AppOpenAdCallback;
import app.ui.DialogDismissClickListener;
import app.ui.ExitActionListener;

import app.adapters.TextOptionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.PremiumButtonAnimator;

import state.AdsState;

import app.editor.EditorWrapper;

import filters.FilterRenderState;

import com.google.android.gms.ads.internal.client.AdRequestConfig;

import storage.PrefsHelper;

import rewards.AdShownListener;
import rewards.RewardListener;
import rewards.RewardEarnedListener;

import models.BackgroundItem;
import models.ColorItem;
import models.FilterItem;
import models.FontItem;
import models.FrameItem;

/**
 * Fields are public and most helpers take the activity as a parameter, so fragments reach this
 * state directly. The colour and preference fields are only valid after onCreate has run on the
 * instance a helper uses.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The starting values describe no transform: scale 1 and zero offset, and rotationAngle below
     * likewise starts at 0.
     */
    public float zoomLevel = 1.0f;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    /**
     * Built in onCreate over the name "is_in_app_purchased", and null on an instance whose
     * onCreate has not run.
     */
    public PrefsHelper inAppPurchasedPrefs;


    /**
     * The four colour ints are resolved from resources in onCreate and stay 0 before that.
     * updateSelectedTint tints with primaryColor and blackColor, so calling it earlier tints with
     * colour 0, which is fully transparent.
     */
    public int primaryColor;
    public int whiteColor;
    public int blackColor;
    /**
     * purchaseListener and billingClient are null until the first connectBilling call, and each
     * later call replaces both.
     */
    public PurchaseListener purchaseListener;
    public BillingClient billingClient;
    public float rotationAngle = 0.0f;
    public int transparentColor;
    /**
     * Shows a short toast and cancels it 1500 ms later, so the message lasts 1.5 s instead of the
     * full LENGTH_SHORT period. The Handler binds to the calling thread's Looper, so this must run
     * on a thread that has one, normally the main thread, or new Handler() throws. Posting the
     * cancel before show is harmless because the cancel only runs after the delay.
     */
    public final void showToast(final String message) {
        final Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, 1500);
        if (toast != null) {
            toast.show();
        }
    }


    /**
     * Opened in onCreate under the names "rw_count_spm", "un_frame_list" and "rw_date_spm", and
     * null before it.
     */
    public PrefsHelper rewardCountPrefs;
    public PrefsHelper unlockedFramesPrefs;
    public PrefsHelper rewardDatePrefs;


    /**
     * Returns the signed distance in pixels from the layout's centre to the child's centre along
     * the helper's axis; a negative value means the child's centre lies before the layout's.
     * Example: decorated start 100 and measurement 60 give a child centre of 130. With
     * clip-to-padding, startAfterPadding 20 and total space 400 give a layout centre of 220, so
     * the result is -90. Integer division truncates, so a measurement of 61 still adds 30.
     */
    public static int computeChildCenterOffset(RecyclerView.LayoutManager layoutManager, View child, OrientationHelper orientationHelper) {
        int dataStart = orientationHelper.getDecoratedStart(child);
        int dataCenter = (orientationHelper.getDecoratedMeasurement(child) / 2) + dataStart;
        int center;
        int layoutCenter;
        if (layoutManager.getClipToPadding()) {
            int startAfterPadding = orientationHelper.getStartAfterPadding();
            int totalSpace = orientationHelper.getTotalSpace();
            layoutCenter = (totalSpace / 2) + startAfterPadding;
        } else {
            // Without clip-to-padding the padding is not subtracted, and the centre is half of
            // getEnd(), the far edge of the layout along this axis.
            layoutCenter = orientationHelper.getEnd() / 2;
        }
        center = dataCenter - layoutCenter;
        return center;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The returned instance is not kept; the call only makes sure an analytics instance exists
        // for this context.
        FirebaseAnalytics.getInstance(this);
        primaryColor = getApplicationContext().getResources().getColor(R.color.primaryColor);
        whiteColor = getApplicationContext().getResources().getColor(R.color.white);
        blackColor = getApplicationContext().getResources().getColor(R.color.black_pr);
        transparentColor = getApplicationContext().getResources().getColor(android.R.color.transparent);
        // All four stores are created afresh on each onCreate, so a recreated activity gets new
        // helper objects over the same names.
        inAppPurchasedPrefs = new PrefsHelper(getApplicationContext(), "is_in_app_purchased");

        rewardCountPrefs = new PrefsHelper(getApplicationContext(), "rw_count_spm");
        unlockedFramesPrefs = new PrefsHelper(getApplicationContext(), "un_frame_list");
        rewardDatePrefs = new PrefsHelper(getApplicationContext(), "rw_date_spm");

    }



    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Replaces whatever fragment currently fills R.id.frameLayout with fragment and records the
     * change on the back stack. The activity must have set a layout that contains
     * R.id.frameLayout; otherwise findViewById returns null and getId throws NullPointerException.
     * The two-argument setCustomAnimations sets only the enter and exit animations, so popping the
     * entry plays no slide.
     */
    public static void addFragment(MainActivity activity, FragmentManager fragmentManager,
                                   Fragment fragment, String backStackStateName) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_anim, R.anim.slide_down_anim);
        FrameLayout frameLayout = activity.findViewById(R.id.frameLayout);
        ft.replace(frameLayout.getId(), fragment, backStackStateName);
        // The entry gets a null name, so back or popBackStack() pops it but a pop by name cannot
        // find it. backStackStateName only becomes the fragment's tag, usable with
        // findFragmentByTag.
        ft.addToBackStack(null);
        // commit() applies the transaction asynchronously, and throws IllegalStateException if the
        // activity has already saved its state.
        ft.commit();
    }



    /**
     * Creates a fresh purchase listener and billing client, starts the connection, and returns a
     * list shared with the connection callback. Every call builds a new client and overwrites both
     * fields, so callers always see the most recent pair.
     */
    public final ArrayList connectBilling() {
        ArrayList arrayList = new ArrayList();
        purchaseListener = new PurchaseListener(MainActivity.this);
        billingClient = BillingClient.newBuilder(this.getApplicationContext())
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();
        // startConnection returns at once and reports through EditorWrapper later, so the list is
        // still empty when returned. It is the same object EditorWrapper holds, so anything that
        // callback adds shows up in the caller's reference afterwards.
        billingClient.startConnection(new EditorWrapper(this,27, arrayList));
        return arrayList;
    }

    /**
     * Builds the purchase dialog and stores it in purchaseDialog, replacing any earlier one, but
     * does not show it; reshowPurchaseDialog shows it. The close button only dismisses, which
     * keeps the object for reuse. The continue button passes the purchases list and this activity
     * to TextOptionListener with the code 7.
     */
    public final void showPurchaseDialog(final MainActivity activity, final List purchases) {
        purchaseDialog = new Dialog(activity);
        purchaseDialog.setContentView(R.layout.layout_purchase_dialog);
        purchaseDialog.setCancelable(true);
        // -1 is MATCH_PARENT for both width and height, and the transparent window background
        // leaves the whole screen to the layout's own drawing.
        purchaseDialog.getWindow().setLayout(-1, -1);
        purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        VideoView videoView = (VideoView) purchaseDialog.findViewById(R.id.videoView);
       // The casts must match the view types in the layout; a mismatch throws ClassCastException
       // when the dialog is built, not on a later click.
       View btnClose = (ImageView) purchaseDialog.findViewById(R.id.closeBtn);
       View btnContinue = (LottieAnimationView) purchaseDialog.findViewById(R.id.continueBtn);
        TextView tvPrivacy = (TextView) purchaseDialog.findViewById(R.id.tv_privacy);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseDialog.dismiss();
            }
        });
        btnContinue.setOnClickListener(new TextOptionListener(this, activity, purchases, 7));
        // An android.resource URI that addresses the raw video of this package by its id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.purchase_video);
        // Setting the URI starts preparing the video. VideoPreparedListener receives the same view
        // and handles it once preparation completes.
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new VideoPreparedListener(videoView));
    }

    /**
     * Click handler that clears AdsState.isFullScreenAdShowing first, then opens the store listing
     * of an app chosen by the clicked view's id. Three ids each select their own package. Any
     * other id keeps the default package set before the switch, so an unexpected view still opens
     * a listing instead of failing.
     */
    public void adsButtonOnClick(View v) {
        AdsState.isFullScreenAdShowing = false;
        String packageName = "com.za.fancytext.fontstyle.keyboardapp";
        switch (v.getId()) {
            case R.id.im2_none:
                packageName = "com.za.nickname.generator.free.nickname.finder";
                break;
            case R.id.im3_none:
                packageName = "com.za.lovequotes.photoframe.editorapp";
                break;
            case R.id.im4_none:
                packageName = "com.za.backgroundchanger.photoeditor";
                break;
        }
        try {
            // If no installed app handles ACTION_VIEW for the https store URL, startActivity
            // throws ActivityNotFoundException. The catch logs it under the tag MainAct_Oth_Click,
            // and the click then does nothing.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (Exception e) {
            Log.e("MainAct_Oth_Click", e.toString());
        }
    }

    /**
     * Builds and shows an exit confirmation with the bg_exit_dialog background. ExitActionListener
     * gets the activity and the code 1, and DialogButtonListener gets the code 0. Builder dialogs
     * are cancelable by default, so back or an outside touch also closes it without either
     * listener running.
     */
    public final void showExitDialog(final MainActivity activity) {
        MaterialAlertDialogBuilder exitDialog = new MaterialAlertDialogBuilder(activity);
        exitDialog.setTitle("Exit");
        exitDialog.setMessage("Do you want to leave without saving?");
        exitDialog.setPositiveButton("Exit", new ExitActionListener(activity,1));
        exitDialog.setNegativeButton("Cancel", new DialogButtonListener(0));
        exitDialog.setBackground(this.getResources().getDrawable(R.drawable.bg_exit_dialog));
        Dialog dialog = exitDialog.create();
        dialog.show();
    }

    /**
     * On API 29 (Q) and above it asks only for CAMERA; below that it also asks for
     * WRITE_EXTERNAL_STORAGE. The last PermissionListener argument differs between the two
     * branches, 0 and 1, and fragmentID is passed through unchanged. Dexter reports the outcome to
     * the listener asynchronously, so this method returns before the user has answered.
     */
    public final void requestCameraPermission(MainActivity activity, int fragmentID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dexter.withContext(activity)
                    .withPermissions(
                            Manifest.permission.CAMERA)
                    .withListener(new PermissionListener(this, fragmentID, activity, 0)).check();
        } else {
            Dexter.withContext(activity)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener(this, fragmentID, activity, 1)).check();
        }
    }

    /**
     * Starts ImagePickerActivity in option 0 with the result capped at 1000×1000 pixels. A 1:1
     * ratio is passed but not locked. The result comes back to onActivityResult with requestCode.
     */
    public static void launchCameraIntent(Activity activity,
                                              int requestCode) {

        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y",1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        intent.putExtra("","");
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Opens the same picker in gallery mode with the unlocked 1:1 ratio hint. Unlike
     * launchCameraIntent it sends no size-cap extras. The result returns to the calling activity's
     * onActivityResult under requestCode.
     */
    public static void launchGalleryIntent(Activity activity,
                                                int requestCode) {

        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_GALLERY_IMAGE);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y",1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shown right away by builder.show(). The positive button goes through
     * SettingsRedirectListener with this activity and the given context, and the negative button
     * uses DialogButtonListener with the code 1.
     */
    public final void showPermissionDeniedDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Grant Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new SettingsRedirectListener(this,context));
        builder.setNegativeButton("Cancel", new DialogButtonListener(1));
        builder.show();
    }

    /**
     * Returns a filtered image for a known filter name. "None" and any unlisted name return input
     * itself, not a copy, so the result and input must not be recycled independently. The render
     * state's earlier context is destroyed first. Every other case creates a fresh RenderScript
     * context and two allocations. It stores them in the render state and writes into a new bitmap
     * of the same size and config. The intrinsics are built for Element.U8_4, four 8-bit channels
     * per pixel, so input is expected as ARGB_8888.
     */
    public static Bitmap applyFilter(Context context, FilterRenderState filterState, Bitmap input, String filterName) {
        // The previous run's context, with its allocations, is released before a new one is made.
        if (filterState.renderScript != null) {
            ((RenderScript) filterState.renderScript).destroy();
            filterState.renderScript = null;
        }

        // A String switch compares with equals, so names must match exactly, case and spaces
        // included. A null filterName throws NullPointerException here, after the previous context
        // was already destroyed.
        switch (filterName) {
            case "None": {

                return input;

            }
            case "Fill Light": {
                // Every case below follows this order: new context, an output bitmap with input's
                // size and config, an input allocation from the bitmap, an output allocation of
                // the same type, the intrinsic pass, then copyTo into outputBitmap. copyTo needs a
                // bitmap whose size matches the allocation, and both come from input.
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                // createTyped gives the output the input's dimensions and element, so forEach maps
                // each pixel to the pixel at the same position.
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        1.229946f, 0.020952377f, 0.38324407f, 0.0f,
                        0.4501389f, 1.1873742f, -0.10693325f, -0.34008488f,
                        0.13167344f, 1.0636892f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                // Alpha carries over whole; the lift of 11.91 (of 255) is added to red, green and
                // blue after the matrix.
                colorMatrix.setAdd(11.91f / 255.0f, 11.91f / 255.0f, 11.91f / 255.0f, 0.0f);
                // filterState keeps a reference to outputBitmap only until the next call replaces
                // the field. Bitmaps returned earlier are left alone, so a caller can keep each
                // result, as loadFilterItems does.
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;

            }
            // A diagonal matrix scales each channel on its own: red by 0.3, green by 0.65 and blue
            // by 0.49. A pixel (200, 200, 200) becomes (60, 130, 98), and alpha is kept.
            case "Low Tune": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        0.3f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.65f, 0.0f, 0.0f,
                        0.0f, 0.0f, 0.49f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;

            }
            // The fourth row and fourth column here are both (0, 0, 0, 1), so alpha passes through
            // unchanged and adds nothing to the colours. The same holds for Low Tune, Auto Fix,
            // Sepia, Balanced, Lomoish, Contrast and Tint.
            case "Due Tone": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        -0.3597053f, 0.37725273f, 0.66384166f, 0.0f,
                        1.5668082f, 0.4566682f, 1.1261392f, 0.0f,
                        -0.14710288f, 0.22607906f, -0.7299808f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;

            }
            // The fourth row and column hold non-identity weights, so alpha both feeds the colours
            // and is changed by them. An opaque black pixel, for instance, comes out with alpha of
            // about 229 (0.9 × 255) instead of 255.
            case "Temperature": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        1.2f, 0.1f, 0.2f, 0.7f,
                        0.7f, 1.0f, 0.0f, -0.5f,
                        -0.7f, 0.2f, 0.5f, 1.3f,
                        0.0f, -0.1f, 0.0f, 0.9f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;

            }
            // Scales red, green and blue by 1.44: a channel at 100 becomes 144, while 200 would
            // give 288, which is beyond the 8-bit range of a channel.
            case "Auto Fix": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        1.44f, 0.0f, 0.0f, 0.0f,
                        0.0f, 1.44f, 0.0f, 0.0f,
                        0.0f, 0.0f, 1.44f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            // Each output colour mixes all three input colours, and every weight is positive, so
            // no colour channel turns negative.
            case "Sepia": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        0.309f, 0.409f, 0.309f, 0.0f,
                        0.609f, 0.309f, 0.409f, 0.0f,
                        0.42f, 0.42f, 0.2f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Grayscale": {

                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // setGreyscale loads the intrinsic's built-in luminance weights in place of an
                // explicit matrix.
                colorMatrix.setGreyscale();
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            // Balanced, Lomoish and Contrast share a pattern: diagonal weights mostly above 1 with
            // negative cross terms, which push the channels apart. Contrast has the largest
            // diagonal, about 2.10, 1.69 and 2.02.
            case "Balanced": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        1.2748853f, -0.22851132f, 0.44108868f, 0.0f,
                        0.32366425f, 0.9551408f, -0.7059358f, 0.0f,
                        -0.6985495f, 0.17337048f, 1.164847f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Documentary": {

                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // One off-diagonal term (-0.1) sits in the fourth column, so alpha and a colour
                // channel are coupled. The rest is near identity with blue raised by 1.3.
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        1.0f, 0.0f, 0.1f, -0.1f,
                        0.0f, 1.0f, 0.2f, 0.0f,
                        0.0f, 0.0f, 1.3f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Cross Process": {

                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // The weights include -2.0 and -1.0, and the fourth column differs from the
                // identity, so alpha and colour are coupled as well as strongly reshuffled.
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        -2.0f, -1.0f, 1.0f, -2.0f,
                        0.0f, -2.0f, 0.0f, 1.0f,
                        0.0f, 0.0f, -1.0f, 1.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Lomoish": {

                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        1.728147f, -0.412105f, 0.541145f, 0.0f,
                        0.28937826f, 1.1883553f, -1.1763717f, 0.0f,
                        -1.0175253f, 0.22374965f, 1.6352267f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Negative": {

                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // The 3×3 colour block holds only negative weights. The fourth row and column are
                // all 1.0, so alpha both adds to every colour and is built from them.
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        -0.33f, -0.33f, -0.33f, 1.0f,
                        -0.59f, -0.59f, -0.59f, 1.0f,
                        -0.11f, -0.11f, -0.11f, 1.0f,
                        1.0f, 1.0f, 1.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Contrast": {

                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        2.1027913f, -0.29821262f, 0.42128146f, 0.0f,
                        0.22289757f, 1.687012f, -0.8834213f, 0.0f,
                        -0.7656889f, 0.17120072f, 2.0221398f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Brightness": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                // A 3×3 convolution whose nine coefficients sum to 1.6, so a flat area at 100
                // becomes 160. Neighbouring pixels are weighted as well, which softens detail.
                ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
                convolve.setInput((Allocation) filterState.inputAllocation);
                convolve.setCoefficients(new float[]{
                        0.2f, 0.3f, 0.2f,
                        0.1f, 0.1f, 0.1f,
                        0.2f, 0.3f, 0.2f
                });
                // The convolution reads neighbours from the allocation given to setInput, so
                // forEach takes only the output.
                convolve.forEach((Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Sharpen": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicConvolve3x3 convolve = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
                convolve.setInput((Allocation) filterState.inputAllocation);
                // These coefficients sum to 1, so flat areas keep their value, for example 100
                // stays 100. Weights rise from -2 to 2 along one diagonal, so changes across that
                // diagonal are amplified.
                convolve.setCoefficients(new float[]{
                        -2.0f, -1.0f, 0.0f,
                        -1.0f, 1.0f, 1.0f,
                        0.0f, 1.0f, 2.0f
                });
                convolve.forEach((Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
            case "Tint": {
                filterState.renderScript = RenderScript.create(context);
                filterState.outputBitmap = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
                Allocation inputAllocation = Allocation.createFromBitmap((RenderScript) filterState.renderScript, input);
                filterState.inputAllocation = inputAllocation;
                filterState.outputAllocation = Allocation.createTyped((RenderScript) filterState.renderScript, inputAllocation.getType());
                RenderScript renderScript = (RenderScript) filterState.renderScript;
                ScriptIntrinsicColorMatrix colorMatrix = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
                // The diagonal (0, 0.78, 1) zeroes red, scales green by 0.78 and keeps blue: (200,
                // 200, 200) becomes (0, 156, 200).
                colorMatrix.setColorMatrix(new Matrix4f(new float[]{
                        0.0f, 0.0f, 0.0f, 0.0f,
                        0.0f, 0.78f, 0.0f, 0.0f,
                        0.0f, 0.0f, 1.0f, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f}));
                colorMatrix.forEach((Allocation) filterState.inputAllocation, (Allocation) filterState.outputAllocation);
                ((Allocation) filterState.outputAllocation).copyTo((Bitmap) filterState.outputBitmap);
                return (Bitmap) filterState.outputBitmap;
            }
        }


        return input;
    }

    /**
     * Builds one FilterItem for each entry of the "All Filters" array in filters_data, each with a
     * preview made by applyFilter on the same bitmap. Because filterState is shared, each render
     * destroys the previous entry's context, while the earlier previews survive as separate
     * bitmaps. An item named "None" gets bitmap itself.
     */
    public static ArrayList loadFilterItems(MainActivity activity, FilterRenderState filterState, Bitmap bitmap) {
        ArrayList localArrayList = new ArrayList();
        InputStream is = activity.getResources().openRawResource(R.raw.filters_data);
        StringWriter writer = new StringWriter();
        // The text is read in 1024-char chunks; read returns -1 at the end, and each chunk writes
        // only the i characters it actually filled.
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            while (true) {
                int i = reader.read(buffer);
                if (i == -1) {
                    break;
                }
                writer.write(buffer, 0, i);
            }
        } catch (Exception e) {
            // A read error is only printed. Whatever text was gathered is still parsed below, and
            // if it is not valid JSON the parse throws and the list stays empty.
            e.printStackTrace();
        } finally {
            try {
                // The close sits in finally, so the stream is closed whether reading ended
                // normally or with an exception.
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        try {
            JSONArray jsonArray = new JSONObject(writer.toString()).getJSONArray("All Filters");
            for (int i = 0; i < jsonArray.length(); i++) {
                FilterItem filterItem = new FilterItem();
                JSONObject jo = jsonArray.getJSONObject(i);
                // These values are not kept. A missing or mistyped key throws JSONException, which
                // ends the loop and returns the items added so far.
                jo.getString("id");
                filterItem.name = jo.getString("name");
                jo.getString("image");
                jo.getBoolean("isLocked");
                // One full RenderScript pass runs per entry, so loading time grows with the number
                // of filters and the bitmap size.
                filterItem.bitmap = applyFilter(activity, filterState, bitmap, filterItem.name);
                localArrayList.add(filterItem);
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return localArrayList;
    }

    /**
     * Renders the view into an ARGB_8888 bitmap of its own size and crops to the box around pixels
     * whose packed ARGB value is not 0. A pixel with alpha 0 but colour bits set still counts as
     * content. The view must be laid out, since a width or height of 0 makes createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap cropToVisibleContent(PhotoEditorView editorView) {
        Bitmap bitmap = Bitmap.createBitmap(editorView.getWidth(), editorView.getHeight(), Bitmap.Config.ARGB_8888);
        editorView.draw(new Canvas(bitmap));
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();
        // The pixels are copied row by row, so (x, y) is at index width × y + x. A 1080×1080 view
        // needs 1,166,400 ints, about 4.7 MB, on top of the bitmap itself.
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        // bounds of the non-transparent area; right and bottom are exclusive
        int left = 0;
        // Columns are scanned left to right, and the first column with any content sets left. If
        // no pixel has content, every bound keeps its start value and the full bitmap is returned.
        findLeft:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    left = x;
                    break findLeft;
                }
            }
        }
        int top = 0;
        findTop:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // Columns before left are already known to be empty, so each row scan starts at left.
            for (int x = left; x < bitmap.getWidth(); x++) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    top = y;
                    break findTop;
                }
            }
        }
        // Scanning from the right edge stops at left, and rows above top are skipped because they
        // hold nothing.
        findRight:
        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    right = x + 1;
                    break findRight;
                }
            }
        }
        findBottom:
        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    bottom = y + 1;
                    break findBottom;
                }
            }
        }
        // Example: a 4×3 bitmap whose only non-zero pixel is (2, 1) gives left 2, top 1, right 3
        // and bottom 2, so a 1×1 crop.
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }



    public static ArrayList loadBackgroundAssets(Activity context, int startIndex) {
        ArrayList localArrayList = new ArrayList();
        try {
            String[] arrTemp = context.getResources().getAssets().list("data/backgrounds");
            if (arrTemp != null) {
                for (int i = startIndex; i < arrTemp.length; i++) {
                    localArrayList.add(new BackgroundItem("file:///android_asset/data/backgrounds/"+arrTemp[i]));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return localArrayList;
    }




    public static ArrayList listAssetFiles(Activity context, String path) {

        ArrayList localArrayList = new ArrayList();
        try {
            String[] arrTemp = context.getResources().getAssets().list("data/" + path);
            if (arrTemp != null) {
                for (String sTemp : arrTemp) {
                    localArrayList.add("file:///android_asset/data/" + path + "/" + sTemp);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return localArrayList;
    }

    /** The typography stickers (the stickers panel's second tab): asset URIs under data/typography. */
    public static ArrayList loadTypographyFiles(Activity context) {
        return listAssetFiles(context, "typography");
    }

    /** The backgrounds panel's full mode: the images under data/profile, as BackgroundItems. */
    public static ArrayList loadProfileAssets(Activity context) {
        ArrayList localArrayList = new ArrayList();
        for (Object path : listAssetFiles(context, "profile")) {
            // The cast holds because listAssetFiles adds only String elements.
            localArrayList.add(new BackgroundItem((String) path));
        }
        return localArrayList;
    }

    /**
     * Produces the same strings as listAssetFiles(context, "stickers"). The early return in the
     * catch hands back the items added before the exception.
     */
    public static ArrayList loadStickerAssets(Activity context) {
        ArrayList localArrayList = new ArrayList();
        try {
            String[] arrTemp = context.getResources().getAssets().list("data/stickers");
            if (arrTemp != null) {
                for (String fileName : arrTemp) {
                    localArrayList.add("file:///android_asset/data/stickers/" + fileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return localArrayList;
        }
        return localArrayList;
    }


    /**
     * Each FontItem carries only the bare file name, not its asset path, so a caller must add the
     * data/fonts/ folder before opening it. The "" + s concatenation yields the same string as s.
     */
    public static ArrayList loadFontAssets(Activity context) {
        FontItem fontItem;
        ArrayList localArrayList = new ArrayList();
        try {
            String[] fileList = context.getResources().getAssets().list("data/fonts");

            if (fileList != null) {
                for (String s : fileList) {
                    fontItem=new FontItem();
                    fontItem.fileName="" + s;
                    localArrayList.add(fontItem);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return localArrayList;
    }




    /**
     * Maps the all_colors integer array to ColorItems in order, replacing the first entry with
     * Color.TRANSPARENT. Example: [red, blue, green] becomes [transparent, blue, green]. An empty
     * array gives an empty list.
     */
    public static ArrayList loadColorItems(Activity context) {
        ArrayList localArrayList = new ArrayList();
        int[] colors = context.getResources().getIntArray(R.array.all_colors);
        for (int i = 0; i < colors.length; i++) {
            ColorItem colorItem=new ColorItem();
            colorItem.color=colors[i];
            if(i==0){
                colorItem.color=Color.TRANSPARENT;
            }
            localArrayList.add(colorItem);
        }
        return localArrayList;
    }





    /**
     * Reads all_dashboard_data and returns the strings in the top-level array named arrayName. A missing
     * key or a non-array value throws JSONException and gives an empty list.
     */
    public final ArrayList loadDashboardItems(Context context, String arrayName) {

        // Nothing is cached, so every call reads and parses the whole raw resource again.
        ArrayList localArrayList = new ArrayList();
        InputStream is = context.getResources().openRawResource(R.raw.all_dashboard_data);
        StringWriter writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            while (true) {
                int i = reader.read(buffer);
                if (i == -1) {
                    break;
                }
                writer.write(buffer, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        try {
            JSONArray jsonArray = new JSONObject(writer.toString()).getJSONArray(arrayName);
            for (int i = 0; i < jsonArray.length(); i++) {
                localArrayList.add(jsonArray.getString(i));
            }

        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return localArrayList;
    }




    /**
     * Parses the array named by category from the frames JSON. Lock rule: if the app is purchased,
     * every frame is unlocked. Otherwise a frame whose framePath is in unlockedFrames is unlocked.
     * Otherwise the JSON isLocked value applies. unlockedFrames may be null.
     */
    public static ArrayList loadFrameItems(Activity context, String category, ArrayList unlockedFrames) {
        // Reading follows the same chunked pattern as loadFilterItems; a read error is printed and
        // whatever text was gathered is still parsed.
        ArrayList frames = new ArrayList();
        InputStream is;

        // Both branches open frames_data2, so the purchase flag affects only the lock values
        // further down.
        if (!AppControllerGgl.isInAppPurchased) {
            is = context.getResources().openRawResource(R.raw.frames_data2);
        } else {
            is = context.getResources().openRawResource(R.raw.frames_data2);
        }
        StringWriter writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            while (true) {
                int i = reader.read(buffer);
                if (i == -1) {
                    break;
                }
                writer.write(buffer, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        try {

            JSONArray jsonArray = new JSONObject(writer.toString()).getJSONArray(category);
            for (int i = 0; i < jsonArray.length(); i++) {

                FrameItem frameItem = new FrameItem();
                JSONObject jo =jsonArray.getJSONObject(i);
                // framePath is both the stored path and the key looked up in unlockedFrames.
                // contains uses equals, so the strings must match exactly.
                String framePath = jo.getString("framePath");
                frameItem.path = framePath;
                frameItem.date_str = jo.getString("date");
                // date and type are required: a missing key throws before the item is added and
                // ends parsing with the frames collected so far.
                int type = jo.getInt("type");
                if(!AppControllerGgl.isInAppPurchased){
                    // Example: with unlockedFrames holding "a.png", an entry whose framePath is
                    // "a.png" and whose isLocked is true comes out unlocked, and isLocked is not
                    // read for it.
                    if(unlockedFrames!=null && unlockedFrames.contains(framePath)){
                        frameItem.locked=false;
                    }else {
                        boolean isLocked = jo.getBoolean("isLocked");
                        frameItem.locked = isLocked;
                    }
                }else{
                    frameItem.locked=false;
                }

                // isSelected is read but not stored in the item. A frame that lacks it still ends
                // parsing at that frame.
                boolean isSelected = jo.getBoolean("isSelected");

                frameItem.type = type;

                frames.add(frameItem);
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        return frames;
    }

    /**
     * selectedIcon selects which of the eight icons gets primaryColor, and the other seven get blackColor.
     * Values outside 1..8 change nothing. Every ImageView must have a drawable, and the colours
     * are set only in onCreate.
     */
    public final void updateSelectedTint(final ImageView im_1, final ImageView im_2, final ImageView im_3, final ImageView im_4, final ImageView im_5, final ImageView im_6, final ImageView im_7, final ImageView im_8, int selectedIcon){

        // The eight tints are applied in order from im_1 to im_8. A view with no drawable throws
        // NullPointerException partway, leaving the views before it already changed.
        switch (selectedIcon) {
            case 1:{
                im_1.getDrawable().setTint(primaryColor);
                im_2.getDrawable().setTint(blackColor);
                im_3.getDrawable().setTint(blackColor);
                im_4.getDrawable().setTint(blackColor);
                im_5.getDrawable().setTint(blackColor);
                im_6.getDrawable().setTint(blackColor);
                im_7.getDrawable().setTint(blackColor);
                im_8.getDrawable().setTint(blackColor);
                break;
            }
            case 2:{
                im_1.getDrawable().setTint(blackColor);
                im_2.getDrawable().setTint(primaryColor);
                im_3.getDrawable().setTint(blackColor);
                im_4.getDrawable().setTint(blackColor);
                im_5.getDrawable().setTint(blackColor);
                im_6.getDrawable().setTint(blackColor);
                im_7.getDrawable().setTint(blackColor);
                im_8.getDrawable().setTint(blackColor);
                break;
            }
            case 3:{
                im_1.getDrawable().setTint(blackColor);
                im_2.getDrawable().setTint(blackColor);
                im_3.getDrawable().setTint(primaryColor);
                im_4.getDrawable().setTint(blackColor);
                im_5.getDrawable().setTint(blackColor);
                im_6.getDrawable().setTint(blackColor);
                im_7.getDrawable().setTint(blackColor);
                im_8.getDrawable().setTint(blackColor);
                break;
            }
            case 4:{
                im_1.getDrawable().setTint(blackColor);
                im_2.getDrawable().setTint(blackColor);
                im_3.getDrawable().setTint(blackColor);
                im_4.getDrawable().setTint(primaryColor);
                im_5.getDrawable().setTint(blackColor);
                im_6.getDrawable().setTint(blackColor);
                im_7.getDrawable().setTint(blackColor);
                im_8.getDrawable().setTint(blackColor);
                break;
            }
            case 5:{
                im_1.getDrawable().setTint(blackColor);
                im_2.getDrawable().setTint(blackColor);
                im_3.getDrawable().setTint(blackColor);
                im_4.getDrawable().setTint(blackColor);
                im_5.getDrawable().setTint(primaryColor);
                im_6.getDrawable().setTint(blackColor);
                im_7.getDrawable().setTint(blackColor);
                im_8.getDrawable().setTint(blackColor);
                break;
            }
            case 6:{
                im_1.getDrawable().setTint(blackColor);
                im_2.getDrawable().setTint(blackColor);
                im_3.getDrawable().setTint(blackColor);
                im_4.getDrawable().setTint(blackColor);
                im_5.getDrawable().setTint(blackColor);
                im_6.getDrawable().setTint(primaryColor);
                im_7.getDrawable().setTint(blackColor);
                im_8.getDrawable().setTint(blackColor);
                break;
            }
            case 7:{
                im_1.getDrawable().setTint(blackColor);
                im_2.getDrawable().setTint(blackColor);
                im_3.getDrawable().setTint(blackColor);
                im_4.getDrawable().setTint(blackColor);
                im_5.getDrawable().setTint(blackColor);
                im_6.getDrawable().setTint(blackColor);
                im_7.getDrawable().setTint(primaryColor);
                im_8.getDrawable().setTint(blackColor);
                break;
            }
            case 8:{
                im_1.getDrawable().setTint(blackColor);
                im_2.getDrawable().setTint(blackColor);
                im_3.getDrawable().setTint(blackColor);
                im_4.getDrawable().setTint(blackColor);
                im_5.getDrawable().setTint(blackColor);
                im_6.getDrawable().setTint(blackColor);
                im_7.getDrawable().setTint(blackColor);
                im_8.getDrawable().setTint(primaryColor);
                break;
            }



        }

    }
    /**
     * Runs PremiumButtonAnimator on the view 2000 ms later, through a Handler on the calling
     * thread's Looper. A null view does nothing, and the view is not checked again when the delay
     * ends.
     */
    public void animatePremiumButton(final View view) {
        if (view != null) {
            new Handler().postDelayed(new PremiumButtonAnimator(view,1), 2000);
        }
    }
    /**
     * Smoothly scrolls the list to adapter position i through a RecyclerScroller built with this
     * activity. LinearLayoutManager implements ScrollVectorProvider, so a non-null manager always
     * gets a scroller. A null manager fails the instanceof test, and nothing happens.
     */
    public final void attachScrollListener(final int i, LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        RecyclerView.SmoothScroller linearSmoothScroller;
        if (!(linearLayoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            linearSmoothScroller = null;
        } else {
            linearSmoothScroller = new RecyclerScroller(this, recyclerView.getContext(), linearLayoutManager);
        }
        if (linearSmoothScroller != null) {
            linearSmoothScroller.setTargetPosition(i);
            linearLayoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }
    /**
     * Shows a dialog that back and outside touches cannot close, so one of its two buttons has to
     * end it. The buy button gets ClickHandler with this activity and the code 12, and the OK
     * button gets TextOptionListener with returnIntent and the code 8. The buy button's animation
     * starts before show so it is already running when the dialog appears.
     */
    public final void showFrameUnlockedDialog(final MainActivity activity,final Intent returnIntent) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_dialog_frame_unlocked);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the screen
        // horizontally and is as tall as its content.
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.purchase_button_animation);

        View btnBuy = (LottieAnimationView) dialog.findViewById(R.id.btn_buy);
        btnBuy.startAnimation(animation);

        View btnOk = (TextView) dialog.findViewById(R.id.btn_ok);

        btnBuy.setOnClickListener(new ClickHandler(this,12,dialog));

        btnOk.setOnClickListener(new TextOptionListener(dialog, returnIntent, activity, 8));
        dialog.show();
    }
    /**
     * For users who have not purchased, shows a full-screen, non-cancelable loading dialog and
     * then starts an interstitial load. The load reports to HighInterstitialAdCallback with the
     * dialog, the context and the request. For purchased users nothing happens, and the listener
     * is never called.
     */
    public final void showInterstitialAd(Activity context,AppOpenAdCallback listener){

        if (!AppControllerGgl.isInAppPurchased) {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.layout_interstitial_ad_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if(dialog.getWindow()!=null) {
                dialog.getWindow().setLayout(-1, -1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();

            // A null listener is replaced with an AppOpenAdCallback built with this activity and
            // the code 2, so the callback below always receives a listener.
            if(listener==null){
                listener=new AppOpenAdCallback(this,2);
            }

            AppOpenAdCallback finalListener = listener;

            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequestConfig requestConfig = adBuilder.config;
            // The request is built with a 5000 ms timeout set on the builder's config before the
            // AdRequest is created from the builder.
            requestConfig.timeoutMillis = 5000;
            AdRequest adRequest = new AdRequest(adBuilder);

            InterstitialAd.load(context, context.getString(R.string.interstitial_high_floor), adRequest, new HighInterstitialAdCallback(this, finalListener, dialog, context, adRequest));
            }

    }


    /**
     * Shows the dialog for a locked item. Purchased users see only buy and close, while others
     * also get the watch-ad button and its two text lines. The close button uses
     * DialogDismissClickListener with the code 5, and the buy button uses ClickHandler with the
     * activity and the code 11. The watch-ad button forwards itemCode and all three listeners to
     * RewardAdClickListener. Unlike the frame-unlocked dialog, this one can be closed with back or
     * an outside touch.
     */
    public static void showLockedItemDialog(final FragmentActivity activity, final String itemCode, final RewardEarnedListener rewardListener, final AdShownListener callback, final RewardListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_dialog_for_locked_item);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.purchase_button_animation);

        View btnBuy = (LottieAnimationView) dialog.findViewById(R.id.btn_buy);
        View btnWatchAd = (LottieAnimationView) dialog.findViewById(R.id.btn_watch_ad);
        View ivCloseBtn = (ImageView) dialog.findViewById(R.id.closeBtn);
        View tvOr = (TextView) dialog.findViewById(R.id.tv_or);
        View tvAboutRewards = (TextView) dialog.findViewById(R.id.tv_about_rewards);


        btnBuy.startAnimation(animation);

        if (AppControllerGgl.isInAppPurchased) {
            btnWatchAd.setVisibility(View.GONE);
            tvOr.setVisibility(View.GONE);
            tvAboutRewards.setVisibility(View.GONE);

        } else {
            btnWatchAd.setVisibility(View.VISIBLE);
            tvOr.setVisibility(View.VISIBLE);
            tvAboutRewards.setVisibility(View.VISIBLE);
        }

        ivCloseBtn.setOnClickListener(new DialogDismissClickListener(dialog, 5));

        btnBuy.setOnClickListener(new ClickHandler(dialog,11,activity));


        btnWatchAd.setOnClickListener(new RewardAdClickListener(dialog,activity,listener,callback, rewardListener,itemCode));


        dialog.show();
    }

    /**
     * Does nothing until showPurchaseDialog has stored a dialog; after that it shows that same
     * dialog again, with its listeners and video view intact.
     */
    public final void reshowPurchaseDialog() {
        if (purchaseDialog != null) {
            purchaseDialog.show();
        }
    }

    /**
     * Set by createSplitBitmap to the two halves of the last split, and null before its first
     * call. An overlay type with no case leaves the previous values in place.
     */
    public Rect firstHalfRect;
    public Rect secondHalfRect;
    public Dialog purchaseDialog;
    public Dialog secondaryDialog;
    public int selectedIndex = 0;

    /**
     * Draws originalBitmap into a new bitmap of the same size, split into two halves, with a grey
     * (zero-saturation) paint on none, one or both halves. The overlay type picks the split
     * direction and which half is grey. Any type without a case draws nothing and returns the new
     * bitmap blank.
     */
    public final Bitmap createSplitBitmap(Bitmap originalBitmap, int overlayType) {
        Bitmap originalBitmapTemp=Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        Bitmap.Config aConfig = originalBitmap.getConfig();
        // getConfig() can return null for bitmaps whose format has no public Config, and
        // createBitmap needs a config, so ARGB_8888 is the fallback.
        if (aConfig == null) {
            aConfig = Bitmap.Config.ARGB_8888;
        }

        Bitmap resultBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), aConfig);
        Canvas canvas = new Canvas(resultBitmap);

        Paint bmpPaint = new Paint();
        ColorMatrix cmPaint = new ColorMatrix();
        // Saturation 0 turns every colour into its grey level, so pure red and pure blue both come
        // out as shades of grey.
        cmPaint.setSaturation(0.0f);
        bmpPaint.setColorFilter(new ColorMatrixColorFilter(cmPaint));

        switch (overlayType) {
            case 1: // Vertical split, no grayscale
                // The halves meet at width / 2, and Rect's right edge is exclusive, so they
                // neither overlap nor leave a gap. With a width of 101, the first half covers
                // columns 0 to 49 and the second covers 50 to 100.
                firstHalfRect = new Rect(0, 0, originalBitmap.getWidth() / 2, originalBitmap.getHeight());
                secondHalfRect = new Rect(originalBitmap.getWidth() / 2, 0, originalBitmap.getWidth(), originalBitmap.getHeight());

                canvas.drawBitmap(originalBitmapTemp, firstHalfRect, firstHalfRect, null);
                canvas.drawBitmap(originalBitmap, secondHalfRect, secondHalfRect, null);
                break;
            case 2: // Vertical split with left grayscale
                firstHalfRect = new Rect(0, 0, originalBitmap.getWidth() / 2, originalBitmap.getHeight());
                secondHalfRect = new Rect(originalBitmap.getWidth() / 2, 0, originalBitmap.getWidth(), originalBitmap.getHeight());

                canvas.drawBitmap(originalBitmapTemp, firstHalfRect, firstHalfRect, bmpPaint);
                canvas.drawBitmap(originalBitmap, secondHalfRect, secondHalfRect, null);
                break;
            case 4: // Horizontal split with top grayscale
                firstHalfRect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight() / 2);
                secondHalfRect = new Rect(0, originalBitmap.getHeight() / 2, originalBitmap.getWidth(), originalBitmap.getHeight());

                canvas.drawBitmap(originalBitmapTemp, firstHalfRect, firstHalfRect, bmpPaint);
                canvas.drawBitmap(originalBitmap, secondHalfRect, secondHalfRect, null);
                break;
            case 6: // Vertical split with right grayscale
                firstHalfRect = new Rect(0, 0, originalBitmap.getWidth() / 2, originalBitmap.getHeight());
                secondHalfRect = new Rect(originalBitmap.getWidth() / 2, 0, originalBitmap.getWidth(), originalBitmap.getHeight());

                canvas.drawBitmap(originalBitmapTemp, firstHalfRect, firstHalfRect, null);
                canvas.drawBitmap(originalBitmap, secondHalfRect, secondHalfRect, bmpPaint);
                break;
            case 8: // Horizontal split with bottom grayscale
                firstHalfRect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight() / 2);
                secondHalfRect = new Rect(0, originalBitmap.getHeight() / 2, originalBitmap.getWidth(), originalBitmap.getHeight());

                canvas.drawBitmap(originalBitmapTemp, firstHalfRect, firstHalfRect, null);
                canvas.drawBitmap(originalBitmap, secondHalfRect, secondHalfRect, bmpPaint);
                break;
            case 9: // Horizontal split, both halves grayscale
                firstHalfRect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight() / 2);
                secondHalfRect = new Rect(0, originalBitmap.getHeight() / 2, originalBitmap.getWidth(), originalBitmap.getHeight());

                canvas.drawBitmap(originalBitmapTemp, firstHalfRect, firstHalfRect, bmpPaint);
                canvas.drawBitmap(originalBitmap, secondHalfRect, secondHalfRect, bmpPaint);
                break;
        }

        return resultBitmap;
    }

    /**
     * If the file exists, it asks the media scanner to index it with an
     * ACTION_MEDIA_SCANNER_SCAN_FILE broadcast. If it does not, it deletes the MediaStore image
     * rows whose DATA column equals the path. The path is normalised by File.getPath, so "/a//b/"
     * is matched as "/a/b". Any exception from the delete is printed and the method returns
     * normally.
     */
    public static void scanMediaFile(Context context,String absPath) {
        File file1=new File(absPath);

        if(file1.exists()){
            Intent mediaScannerIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileUri = Uri.fromFile(new File(absPath));
            mediaScannerIntent.setData(fileUri);
            context.sendBroadcast(mediaScannerIntent);
        }else{
            try {
                int deleted = context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?",
                        new String[]{new File(absPath).getPath()});
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Styles the template with default NativeTemplateStyle settings even for purchased users, then
     * loads an ad only for users who have not purchased. The native ad unit is passed as the
     * string resource id R.string.ads_native_uid_hf, and HighNativeAdCallback gets the container,
     * the activity and the request.
     */
    public static void loadNativeAd(MainActivity activity, TemplateView adContainer){

        NativeTemplateStyle.Builder stylesBuilder=new NativeTemplateStyle.Builder();
        NativeTemplateStyle styles = stylesBuilder.build();
        adContainer.setStyles(styles);

        if(!AppControllerGgl.isInAppPurchased) {

            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adBuilder);
            AppControllerGgl.loadNativeAd(activity, R.string.ads_native_uid_hf, adRequest, new HighNativeAdCallback(adContainer, activity, adRequest));

        }

    }
}
