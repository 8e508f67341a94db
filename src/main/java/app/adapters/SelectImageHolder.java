package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row for a picked image: the thumbnail and transparentIcon from rv_row_select_images.
 */
public final class SelectImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView transparentIcon;

    public SelectImageHolder(View v) {
        super(v);
    }
}
