package models;

import android.graphics.Bitmap;

/** A filter of the filters panel: its name (as applyFilter knows it) and its preview. */
public class FilterItem {
    public String name;
    public Bitmap bitmap;
}
