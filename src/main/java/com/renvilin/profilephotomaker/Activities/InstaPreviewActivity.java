package com.renvilin.profilephotomaker.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;

import app.ui.ActivityClickListener;
import app.ui.BitmapTarget;

/**
 * Previews a photo ("imagePath") cut as grid "diType" (an index of gridSizes): the photo, and its
 * tiles in a grid with the grid's columns. BitmapTarget kind 3 cuts the tiles into imageList and
 * hands them to gridView through a PreviewGridAdapter.
 */
public class InstaPreviewActivity extends MainActivity {
    public final InstaPreviewActivity activityRef = this;
    public int[][] gridSizes = InstGridMakerActivity.gridSizes;
    public int previewType;
    public ArrayList<Bitmap> imageList = new ArrayList<>();
    public GridView gridView;
    public ImageView imageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_preview);

        previewType = getIntent().getIntExtra("diType", 0);
        String imagePath = getIntent().getStringExtra("imagePath");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 19));

        imageView = findViewById(R.id.imageView);
        gridView = findViewById(R.id.gridView);
        gridView.setNumColumns(gridSizes[previewType][0]);

        if (imagePath != null) {
            Glide.with(activityRef).asBitmap().load(imagePath).into(new BitmapTarget(this, 3, imageView));
        }
    }
}
