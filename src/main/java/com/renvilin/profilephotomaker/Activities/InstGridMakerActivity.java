package com.renvilin.profilephotomaker.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.renvilin.profilephotomaker.CustomViews.GridsOnCanvas;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;

import app.ui.ActivityClickListener;
import app.snackbar.ClickHandler;
import app.ui.BitmapTargetCallback;
import app.ui.DialogDismissClickListener;
import app.ui.FormatRadioListener;
import app.ui.InstGridTabClickListener;

/**
 * Instagram grid maker: shows the photo given as "imagePath" (or as the intent data) with the
 * lines of the grid chosen in the tabs over it. Preview opens InstaPreviewActivity on the photo
 * and the chosen grid. Save opens the save dialog, whose Save button
 * (ClickHandler kind 2, then SwitchRunnable kind 26) cuts gridContainer into the grid's tiles,
 * writes them to Pictures/<app folder> and opens InstaGridSavedPreActivity.
 */
public class InstGridMakerActivity extends MainActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    /** {columns, rows} of each grid tab, the order EditorWrapper cuts the tiles in. */
    public static final int[][] gridSizes = {{3, 1}, {3, 2}, {3, 3}, {3, 4}};
    public int selectedGridIndex = 0;

    public final InstGridMakerActivity activityContext = this;
    public final InstGridMakerActivity hostActivity = this;
    public String imagePath;
    public Bitmap bitmap;
    public ImageView gridImageView;
    public GridsOnCanvas gridOverlay;
    /** The photo and the watermark, the part that is cut into tiles (the grid lines are not). */
    public View gridContainer;
    public View waterMarkLayout;
    public FrameLayout gridHolder;
    public Dialog progressDialog;
    public ArrayList<Bitmap> gridBitmaps = new ArrayList<>();
    public ArrayList<String> savedPaths = new ArrayList<>();
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inst_grid_maker);

        imagePath = getIntent().getStringExtra("imagePath");
        if (imagePath == null && getIntent().getData() != null) {
            imagePath = getIntent().getData().toString();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 16));

        gridHolder = findViewById(R.id.grid_holder);
        gridContainer = findViewById(R.id.gridContainer);
        gridImageView = findViewById(R.id.gridImageView);
        gridOverlay = findViewById(R.id.gridOverlay);
        waterMarkLayout = findViewById(R.id.rel_water_mark);
        findViewById(R.id.saveBtn).setOnClickListener(this);
        findViewById(R.id.previewBtn).setOnClickListener(this);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        for (int[] gridSize : gridSizes) {
            tabLayout.addTab(tabLayout.newTab().setText(gridSize[0] + "x" + gridSize[1]));
        }
        tabLayout.addOnTabSelectedListener(this);

        ProgressDialog saving = new ProgressDialog(this);
        saving.setMessage("Saving...");
        saving.setCancelable(false);
        progressDialog = saving;

        if (imagePath != null) {
            // Loaded once the holder has its size: the photo is fitted into it (scaled up or
            // down), so the image view, and the grid over it, get the photo's shape.
            gridHolder.post(new Runnable() {
                @Override
                public void run() {
                    int width = gridHolder.getWidth();
                    int height = gridHolder.getHeight();
                    if (width > 0 && height > 0) {
                        Glide.with(activityContext).asBitmap().load(imagePath).override(width, height).fitCenter()
                                .into(new BitmapTargetCallback(activityContext, 0));
                    } else {
                        Glide.with(activityContext).asBitmap().load(imagePath).into(new BitmapTargetCallback(activityContext, 0));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.previewBtn) {
            startActivity(new Intent(this, InstaPreviewActivity.class).putExtra("imagePath", imagePath)
                    .putExtra("diType", selectedGridIndex));
        } else if (view.getId() == R.id.saveBtn) {
            if (bitmap == null) {
                showToast("Please wait, the image is loading");
                return;
            }
            Dialog dialog = new Dialog(activityContext);
            dialog.setContentView(R.layout.dialog_layout_save);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

            btn1_auto.setOnClickListener(new InstGridTabClickListener(this, btn1_auto, btn2_full_hd, btn3_hd, btn4_hq, tv_custom, btn6_custom, 0));
            btn2_full_hd.setOnClickListener(new InstGridTabClickListener(this, btn1_auto, btn2_full_hd, btn3_hd, btn4_hq, tv_custom, btn6_custom, 1));
            btn3_hd.setOnClickListener(new InstGridTabClickListener(this, btn1_auto, btn2_full_hd, btn3_hd, btn4_hq, tv_custom, btn6_custom, 2));
            btn4_hq.setOnClickListener(new InstGridTabClickListener(this, btn1_auto, btn2_full_hd, btn3_hd, btn4_hq, tv_custom, btn6_custom, 3));

            // The radio shows the current format before the listener is set.
            radioGrp.check(compressFormat == Bitmap.CompressFormat.PNG ? R.id.radio_btn1 : R.id.radio_btn2);
            radioGrp.setOnCheckedChangeListener(new FormatRadioListener(this, 1));
            cancel_btn.setOnClickListener(new DialogDismissClickListener(dialog, 1));
            save_btn.setOnClickListener(new ClickHandler(this, 2, dialog));

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Highlights quality option (1 to 4) of the save dialog and resets the others. These
     * buttons only change the highlight: SwitchRunnable 26 saves the tiles at its own fixed
     * quality (75 on Android 10+, 95 below).
     */
    public final void selectQualityOption(int option, TextView auto, TextView fullHd, TextView hd, TextView hq, TextView custom, LinearLayout customLayout) {
        TextView[] options = {auto, fullHd, hd, hq};
        for (int i = 0; i < options.length; i++) {
            boolean selected = i == option - 1;
            options[i].setBackgroundColor(selected ? primaryColor : transparentColor);
            options[i].setTextColor(selected ? whiteColor : primaryColor);
        }
        customLayout.setBackgroundColor(transparentColor);
        custom.setTextColor(primaryColor);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedGridIndex = tab.getPosition();
        gridOverlay.setNumColumns(gridSizes[selectedGridIndex][0]);
        gridOverlay.setNumRows(gridSizes[selectedGridIndex][1]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
