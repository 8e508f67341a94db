/*
 * Reads the grid index and the tile paths from the launching intent and turns each path into a
 * one-key adapter row. A custom binder loads each row's path into its ImageView through Glide. The
 * grid gets as many columns as the first entry of the chosen gridSizes row.
 */
package com.renvilin.profilephotomaker.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.ActivityClickListener;
import app.ui.SavedItemClickListener;

/**
 * Shows the tiles that the grid maker saved ("mylist", in cutting order) laid out as the grid
 * "diType" was chosen with. A tap on a tile shares it to Instagram (SavedItemClickListener).
 */
public class InstaGridSavedPreActivity extends MainActivity {
    public final InstaGridSavedPreActivity contextRef = this;
    public final InstaGridSavedPreActivity activityRef = this;
    public ArrayList<String> imageList;
    public int gridType;
    public GridView gridView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_grid_saved_pre);

        // Defaults to 0 when the extra is absent; it must be a valid row index of
        // InstGridMakerActivity.gridSizes, since it is used as one when the columns are set.
        gridType = getIntent().getIntExtra("diType", 0);
        imageList = getIntent().getStringArrayListExtra("mylist");
        // A missing extra becomes an empty list, so the loop adds no rows and the grid shows empty
        // instead of failing on null.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 17));

        // One row per tile path, in imageList's order, so a click position indexes imageList.
        List<Map<String, String>> rows = new ArrayList<>();
        for (String path : imageList) {
            Map<String, String> row = new HashMap<>();
            row.put("path", path);
            rows.add(row);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, rows, R.layout.layout_gridview_item,
                new String[]{"path"}, new int[]{R.id.imageView});
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Object data, String text) {
                // Here text is the row's "path" string, and Glide loads it into the cell
                // asynchronously. Returning true tells SimpleAdapter the view is already bound, so
                // it skips its own ImageView binding of the value.
                Glide.with(contextRef).load(text).into((ImageView) view);
                return true;
            }
        });

        gridView = findViewById(R.id.gridView);
        // For example, a gridSizes row starting with 3 gives three columns, so the tiles wrap row
        // by row in list order.
        gridView.setNumColumns(InstGridMakerActivity.gridSizes[gridType][0]);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SavedItemClickListener(this));
    }
}
