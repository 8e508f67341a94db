/*
 * Shows a just-saved image with options to share it, view it full screen, rate the app, go back to
 * editing or finish to the dashboard. onCreate reads the image path and the ad flag from the
 * intent, loads banner and native ads, and prepares the keep/remove confirm dialog. For
 * non-purchasers it may also show an interstitial and the purchase dialog. The back key and the
 * edit button both open that confirm dialog instead of leaving, and SavedPreviewClickListener
 * handles its two buttons. Sharing goes through a ShareAdapter given the three parallel share
 * arrays and a content uri for the image.
 */
package com.renvilin.profilephotomaker.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renvilin.profilephotomaker.Ads.AppControllerGgl;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import app.ui.BitmapTarget;
import app.ui.DialogDismissClickListener;
import app.ui.SavedPreviewClickListener;

import app.adapters.ShareAdapter;

import java.io.File;

public class SavedPreviewActivity extends MainActivity implements View.OnClickListener {

    public String imagePath;
    public boolean showAd;
    /**
     * Made once in onCreate and null before that, which onBackPressed checks.
     */
    public Dialog confirmDialog;
    public ImageView previewImage;
    public final SavedPreviewActivity selfRef = this;



    /**
     * shareNames, shareIcons and shareColors are parallel: index i of each describes the same
     * share target, so all three must keep seven entries in the same order. Index 0 is the general
     * share option.
     */
    public final String[] shareNames = new String[]{"Other", "Instagram", "Whatsapp", "Facebook", "Messenger", "Twitter", "Mail"};
    public final int[] shareIcons = new int[]{R.drawable.share_icon, R.drawable.instagram_icon, R.drawable.whatsapp_icon, R.drawable.fb_icon, R.drawable.messenger_icon, R.drawable.twitter_icon, R.drawable.gmail_icon};
    /**
     * Index 1 is a drawable resource, not a color like the other entries, so whatever reads this
     * array has to handle both kinds.
     */
    public final int[] shareColors = new int[]{R.color.Dark_Slate_Grey, R.drawable.instagram_bg, R.color.whatsapp_color, R.color.facebook_color, R.color.messenger_color, R.color.twitter_color, R.color.gmail_color};

    @Override
    public final void onBackPressed() {
        // Back never finishes the activity on its own; it only shows the confirm dialog, and that
        // dialog's buttons decide what happens next.
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_edit) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_finish) {
            // The new-task and clear-task flags drop every activity in the task, this one
            // included, so back from the dashboard cannot return here. isAdShow false goes along
            // with it.
            startActivity(new Intent(selfRef, DashboardActivity.class)
                    .putExtra("isAdShow", false)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (view.getId() == R.id.cv_ratingBtn) {
            // Opens the app_url string with whichever app handles a view intent for it.
            String url = getResources().getString(R.string.app_url);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else if (view.getId() == R.id.rl_show_iv) {
            // A new full-screen dialog with a black background is made on each tap, and a touch
            // outside it closes it.
            final Dialog previewDialog = new Dialog(view.getContext());
            previewDialog.setContentView(R.layout.dialog_layout_img_preview);
            previewDialog.setCanceledOnTouchOutside(true);
            previewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            previewDialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
            ImageView btnClose = previewDialog.findViewById(R.id.close_btn_sq_iv);
            ImageView zoomImage = previewDialog.findViewById(R.id.iv_zoomable);
            btnClose.setOnClickListener(new DialogDismissClickListener(previewDialog, 3));
            // The image is decoded as a bitmap and handed to BitmapTarget along with the dialog's
            // zoom view.
            Glide.with(selfRef).asBitmap().load(imagePath).into(new BitmapTarget(this, 4, zoomImage));
            previewDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isShowAd decides whether an interstitial shows when the screen opens, and only for
        // non-purchasers; it defaults to false.
        showAd = getIntent().getBooleanExtra("isShowAd", false);
        setContentView(R.layout.activity_saved_preview);

        FrameLayout adContainerView = this.findViewById(R.id.ad_view_container);
        AppControllerGgl.loadAdaptiveBannerAd(this, adContainerView, AppControllerGgl.getCollapsibleAdRequest(2));

        TemplateView templateView = findViewById(R.id.ad_template_sm);
        loadNativeAd(selfRef, templateView);
        confirmDialog = new Dialog(selfRef);
        confirmDialog.setContentView(R.layout.dialog_layout_confirm_del);
        confirmDialog.setCanceledOnTouchOutside(true);
        // Full width and content height, with a transparent window so only the layout's own
        // background shows.
        confirmDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Keep and remove share one listener class, told apart by the 0 and 1 passed in.
        confirmDialog.findViewById(R.id.keepBtn).setOnClickListener(new SavedPreviewClickListener(this, 0));
        confirmDialog.findViewById(R.id.removeBtn).setOnClickListener(new SavedPreviewClickListener(this, 1));

        if (!AppControllerGgl.isInAppPurchased) {
            if (showAd) {
                showInterstitialAd(selfRef, null);

            }
            // Both purchase-dialog calls run on every non-purchaser open, whatever showAd is.
            showPurchaseDialog(selfRef, connectBilling());
            reshowPurchaseDialog();

        }
        imagePath = getIntent().getStringExtra("imagePath");
        RecyclerView shareRecyclerView = findViewById(R.id.rv_shareOptions);
        previewImage = findViewById(R.id.imageView);
        MaterialCardView ratingBtn = findViewById(R.id.cv_ratingBtn);
        TextView sqTextView = findViewById(R.id.tv_image_path);
        RelativeLayout showImg = findViewById(R.id.rl_show_iv);

        // Without an image path, the preview and the path text stay empty, and shareUri below is
        // null.
        if (imagePath != null) {
            System.out.println("iiiiiiiiiiiiiiiiiiiirt1-=" + imagePath);
            Glide.with(selfRef).load(imagePath).into(previewImage);
            sqTextView.setText(imagePath);
        }
        MaterialButton finishBtn, editBtn;
        editBtn = findViewById(R.id.btn_edit);
        finishBtn = findViewById(R.id.btn_finish);
        editBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        showImg.setOnClickListener(this);
        ratingBtn.setOnClickListener(this);

        // The file is shared through the app's FileProvider: a bare path can't be opened by the
        // receiving app.
        Uri shareUri = imagePath == null ? null : FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imagePath));
        // shareUri is null when no path came in.
        shareRecyclerView.setAdapter(new ShareAdapter(selfRef, shareNames, shareIcons, shareColors, shareUri));
        RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingbar);
        // The rating is set before the max and the star count; all three are 5, so the bar shows
        // full.
        ratingBar.setRating(5);
        ratingBar.setMax(5);
        ratingBar.setNumStars(5);

    }
}
